package coroutines.internal

import coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.UndeliveredElementException

/**
 * The cancellation cause is ignored; only the bound element reaches the handler.
 */
internal fun <E> bindCancellationFun(
    onUndeliveredElement: (E) -> Unit,
    element: E,
    context: CoroutineContext
): (Throwable) -> Unit = { _ -> callUndeliveredElement(onUndeliveredElement, element, context) }

internal fun <E> callUndeliveredElement(
    onUndeliveredElement: (E) -> Unit,
    element: E,
    context: CoroutineContext
) {
    // Handler failures go to the context's exception handling instead of propagating to the
    // caller.
    callUndeliveredElementCatchingException(onUndeliveredElement, element)?.let { ex ->
        handleCoroutineException(context, ex)
    }
}

/**
 * Returns a new exception on the first failure, or when the failure is the passed exception's own
 * cause. Later failures are added as suppressed to the passed exception. Returns null only when
 * nothing failed and none was passed.
 */
internal fun <E> callUndeliveredElementCatchingException(
    onUndeliveredElement: (E) -> Unit,
    element: E,
    undeliveredElementException: UndeliveredElementException? = null
): UndeliveredElementException? {
    try {
        onUndeliveredElement(element)
    } catch (ex: Throwable) {
        if (undeliveredElementException == null || undeliveredElementException.cause === ex) {
            return UndeliveredElementException(
                "Exception in undelivered element handler for $element", ex
            )
        }
        // If we have more than one undelivered element, combine their exceptions together
        undeliveredElementException.addSuppressed(ex)
    }
    return undeliveredElementException
}

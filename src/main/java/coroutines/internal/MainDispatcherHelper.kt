package coroutines.internal

import coroutines.MainCoroutineDispatcher

// When true, a placeholder dispatcher is returned instead of failing right away
private val DETAILED_ERROR_DIAGNOSIS = true

/**
 * Returns a placeholder carrying the cause and hint; the other branch rethrows the cause, or
 * throws the missing-module error when there is none.
 */
internal fun createMissingDispatcher(cause: Throwable? = null, hintOnError: String? = null): MissingMainCoroutineDispatcher = if (DETAILED_ERROR_DIAGNOSIS) {
    MissingMainCoroutineDispatcher(cause, hintOnError)
} else {
    cause?.let { throw it } ?: missing()
}

internal fun MainCoroutineDispatcher.isMissing(): Boolean =
    immediate is MissingMainCoroutineDispatcher

internal fun missing(): Nothing {
    throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
}

/**
 * A factory that throws while creating its dispatcher yields a placeholder with that factory's
 * hint.
 */
internal fun MainDispatcherFactory.tryCreateDispatcher(factories: List<MainDispatcherFactory>): MainCoroutineDispatcher = try {
    createDispatcher(factories)
} catch (cause: Throwable) {
    createMissingDispatcher(cause, hintOnError())
}

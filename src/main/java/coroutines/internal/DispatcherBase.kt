package coroutines.internal

import coroutines.classSimpleName
import coroutines.hexAddress

abstract class DispatcherBase {

    /**
     * Identifies the instance by simple class name and hex address.
     */
    override fun toString(): String = "$classSimpleName@$hexAddress"

    abstract fun transform(value: Any?): Any?
}

package app.di

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wrapper around a Function1 to make it behave like a LiveData
 * [Observer].  Equality and hash code follow the wrapped function.
 */
internal class CallbackWrapper(
    private val kind: Int,
    private val callback: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = callback

    override fun onChanged(p1: Any?) {
        callback(p1)
    }

    /**
     * Only the wrapped callbacks are compared, and kind is ignored, so two wrappers around the
     * same function count as one observer when LiveData adds or removes observers.
     */
    override fun equals(p0: Any?): Boolean {
        // The cast assumes any Observer that is also a FunctionAdapter is a CallbackWrapper; any
        // other such class makes this throw ClassCastException.
        return (p0 is Observer<*> && p0 is FunctionAdapter) &&
                (callback == (p0 as CallbackWrapper).callback)
    }

    /**
     * The hash code comes from the callback, matching equals.
     */
    override fun hashCode(): Int {
        return callback.hashCode()
    }
}

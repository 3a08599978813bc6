package com.privivel.vinconnect.calls.presentation

import androidx.lifecycle.Observer

/**
 * Adapts a Kotlin function to a LiveData Observer
 */
internal class CallDetailsObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        // Equality on the wrapped function lets LiveData treat two wrappers around the same lambda
        // as one observer, so removeObserver with a new wrapper can work.
        return other is CallDetailsObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

package com.brinora.ui.activities

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

// FunctionObserverAdapter: adapts a Kotlin function to the Observer interface.
// It implements FunctionAdapter and Observer, forwarding onChanged to the provided lambda.
class FunctionObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {

    // functionDelegate: Returns the underlying lambda function delegate.
    override fun getFunctionDelegate(): Function<*> = function

    // equals: Compares this adapter with another object for equality.
    // Equality is based on whether both are Observers and both are FunctionAdapters with the same delegate.
    override fun equals(other: Any?): Boolean {
        // Equality is checked only against the delegate, so two adapters wrapping the same
        // function are equal. This lets LiveData find an observer that was added twice, or remove
        // it.
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    // hashCode: Returns the hash code of the underlying function delegate.
    override fun hashCode(): Int {
        // Hashing the delegate keeps hashCode consistent with equals.
        return function.hashCode()
    }

    // onChanged: Called when the data is changed, invokes the underlying function with the new value.
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}

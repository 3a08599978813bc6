/*
 * Function object that returns the activity's default ViewModelProvider.Factory each time it is
 * invoked.
 */
package com.privivel.vinconnect.customers.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CustomerDetailsViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

/*
 * Supplies ViewModel creation extras on demand, returning the given producer's extras when one
 * exists and otherwise the activity's default creation extras.
 */
package com.privivel.vinconnect.customers.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CustomerDetailsTabActivityExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

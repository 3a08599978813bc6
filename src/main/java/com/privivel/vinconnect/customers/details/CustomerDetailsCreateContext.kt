/*
 * Carries a customer's id, name, sales rep id and reassignment flags as a Parcelable that
 * @Parcelize generates.
 */
package com.privivel.vinconnect.customers.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CustomerDetailsCreateContext(
    val customerId: Long,
    val customerName: String?,
    val salesRepId: Long,
    val isOrphaned: Boolean,
    val completedReassignment: Boolean? = null
) : Parcelable

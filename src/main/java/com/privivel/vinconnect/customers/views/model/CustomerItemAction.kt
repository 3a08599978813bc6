package com.privivel.vinconnect.customers.views.model

import android.os.Parcelable
import androidx.annotation.StringRes
import com.privivel.vinconnect.R
import kotlinx.parcelize.Parcelize

/**
 * What the trailing control of a customer row does; the button actions carry their label.
 */
@Parcelize
enum class CustomerItemAction(@StringRes val primaryButtonText: Int?) : Parcelable {
    DEFAULT(null),
    DETAILS(null),
    CREATE_CUSTOMER(R.string.customer_action_create),
    CREATE_COBUYER(R.string.customer_action_create_cobuyer),
    REASSIGN_CUSTOMER(R.string.customer_action_reassign),
    REQUEST_REASSIGNMENT_CUSTOMER(R.string.customer_action_request),
}

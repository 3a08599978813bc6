/*
 * Holds the add-customer dialog's title, message, two button labels, progress flag and status, all
 * mutable and changed in place by the three show methods. Each show method assigns all six fields,
 * so nothing from a previous state carries over. @Parcelize makes the whole model, status
 * included, writable to a Parcel.
 */
package com.privivel.vinconnect.customers.model

import android.os.Parcelable
import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils
import kotlinx.parcelize.Parcelize

/**
 * What CustomerAddDialog shows while it checks whether the user may create a customer. A fresh
 * model shows progress, which makes the dialog start the check.
 */
@Parcelize
data class AddCustomerDialogModel(
    var title: String? = null,
    var message: String? = null,
    var buttonOne: String? = null,
    var buttonTwo: String? = null,
    var showProgress: Boolean = true,
    var currentStatus: AddCustomerStatusType = AddCustomerStatusType.LOADING
) : Parcelable {

    /**
     * Clears message and both buttons as well as setting the checking title, so moving back from
     * an error state, for example on retry, shows only progress.
     */
    fun showLoading() {
        currentStatus = AddCustomerStatusType.LOADING
        showProgress = true
        title = StringUtils.s(R.string.add_customer_checking_title)
        message = null
        buttonOne = null
        buttonTwo = null
    }

    /**
     * Progress goes off and every text field is filled from the denied strings; buttonOne is the
     * dismiss label and buttonTwo the view-tasks label.
     */
    fun showPermissionDenied() {
        currentStatus = AddCustomerStatusType.PERMISSION_DENIED
        showProgress = false
        title = StringUtils.s(R.string.add_customer_denied_title)
        message = StringUtils.s(R.string.add_customer_denied_message)
        buttonOne = StringUtils.s(R.string.add_customer_dismiss)
        buttonTwo = StringUtils.s(R.string.add_customer_view_tasks)
    }

    /**
     * Same shape as the denied state, but with the error strings and the retry label in buttonTwo
     * instead of view tasks.
     */
    fun showError() {
        currentStatus = AddCustomerStatusType.ERROR
        showProgress = false
        title = StringUtils.s(R.string.add_customer_error_title)
        message = StringUtils.s(R.string.add_customer_error_message)
        buttonOne = StringUtils.s(R.string.add_customer_dismiss)
        buttonTwo = StringUtils.s(R.string.add_customer_retry)
    }
}

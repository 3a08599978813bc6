/*
 * Maps each validation failure to the string resource shown for it, and ValidateCustomerInfoForm
 * passes these messageRes ids on as its error codes.
 */
package com.privivel.vinconnect.customers.addInformation.use_case

import androidx.annotation.StringRes
import com.privivel.vinconnect.R

enum class ValidationCode(@StringRes val messageRes: Int) {

    // Names
    EMPTY_FIRST_NAME(R.string.first_name_required),
    EMPTY_LAST_NAME(R.string.last_name_required),
    // Suffix
    SUFFIX_SIZE(R.string.suffix_max_longitude),
    SUFFIX_ENTRY(R.string.suffix_entry_restrictions),
    // ZIP Code
    ZIPCODE_ENTRY(R.string.zipcode_entry_restrictions),
    //Emails
    INVALID_EMAIL(R.string.email_valid_required),
    INVALID_ALT_EMAIL(R.string.alt_email_valid_required),
    // Phones
    INVALID_MOBILE_PHONE(R.string.mobile_phone_valid_required),
    INVALID_HOME_PHONE(R.string.home_phone_valid_required),
    INVALID_WORK_PHONE(R.string.work_phone_valid_required),
    // Success
    NONE(-1) // No error
}

package com.privivel.vinconnect.util

import android.util.Patterns

object EmailUtils {
    /** True when the text is an e-mail address (name@domain.tld). */
    fun validateEmail(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

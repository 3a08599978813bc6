package com.privivel.vinconnect.authentication.model

import java.util.Date

/**
 * Login message cache
 */
data class LoginMessageCache(
    val messageId: Int,
    val expirationTimeStamp: Date,
    val dontShowAgain: Boolean
)

package com.privivel.vinconnect.authentication

/**
 * Delay of 2000 ms, that is two seconds, used within the SSO fragment.
 */
private const val MILLISECOND_DELAY = 2000L

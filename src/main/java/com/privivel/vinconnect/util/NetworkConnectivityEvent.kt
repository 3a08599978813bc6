/*
 * Immutable event value carrying a single Throwable, compared by value equality.
 */
package com.privivel.vinconnect.util

data class NetworkConnectivityEvent(val exp: Throwable)

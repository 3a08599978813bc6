/*
 * Immutable event value carrying a single Boolean retry flag, compared by value.
 */
package com.privivel.vinconnect.util

data class NetworkConnectivityRetryEvent(val retry: Boolean)

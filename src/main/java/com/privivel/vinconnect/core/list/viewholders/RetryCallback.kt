package com.privivel.vinconnect.core.list.viewholders

/**
 * Retry action for the network state items.
 */
interface RetryCallback {
    /**
     * Invoked from the error view's click handler in NetworkStateViewHolder.
     */
    fun onRetry()
}

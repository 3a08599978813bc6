/*
 * Callback contract whose single method receives a RetrofitNetworkError from whoever reports it.
 */
package com.privivel.vinconnect.core.interfaces

import com.privivel.vinconnect.core.network.models.RetrofitNetworkError

interface ErrorListener {
    fun onError(e: RetrofitNetworkError)
}

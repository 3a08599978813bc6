package com.privivel.vinconnect.core.network

// Hands the resolved vehicle URL to the caller's callback.
internal suspend fun deliverVehicleUrl(callback: (String) -> Unit, url: String){
    // Invoked on the caller's coroutine context; the callback must not assume a particular thread.
    callback(url)
}

/*
 * Callbacks reporting that a save failed, with a code and message, or succeeded.
 */
package com.privivel.vinconnect.leads

interface OnSavedListener {
    fun onError(tag: Any, errorCode: Int, errorMessage: String)
    fun onSuccess(tag: Any)
}

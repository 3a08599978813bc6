/*
 * Callback a caller implements to be told that a text was sent.
 */
package com.privivel.vinconnect.text

interface TextSentCallback {

    fun onSuccess()
}

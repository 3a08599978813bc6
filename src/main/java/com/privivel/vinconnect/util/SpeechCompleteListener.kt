/*
 * Receives recognized candidate phrases, or an error code and message.
 */
package com.privivel.vinconnect.util

import java.util.ArrayList

interface SpeechCompleteListener {
    fun onSpeechComplete(guesses: ArrayList<String>)
    fun onSpeechError(errorCode: Int, errorMessage: String)
}

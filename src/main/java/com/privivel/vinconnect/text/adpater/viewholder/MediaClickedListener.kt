/*
 * Callback for media taps; it extends the text callbacks so that one object can serve both a
 * bubble and its attachments.
 */
package com.privivel.vinconnect.text.adpater.viewholder

interface MediaClickedListener: OnTextClickListener {
    fun onMediaClicked(messagePosition: Int?, fullSizedUrl: String?)
}

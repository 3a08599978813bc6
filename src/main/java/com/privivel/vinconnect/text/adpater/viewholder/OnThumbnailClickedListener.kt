/*
 * Callbacks from thumbnail holders, each given the holder's adapter position at tap time.
 */
package com.privivel.vinconnect.text.adpater.viewholder

interface OnThumbnailClickedListener {
    fun onThumbnailSelected(position: Int)
    fun onCancelSelected(position: Int)
}

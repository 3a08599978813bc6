/*
 * Position-based callbacks for message taps; onLongClick returns whether the press was consumed.
 */
package com.privivel.vinconnect.text.adpater.viewholder

interface OnTextClickListener {
    fun onMessageClicked(position: Int)
    fun onLongClick(position: Int): Boolean
}

/*
 * Common base for message rows, so an adapter can keep incoming, outgoing and footer holders under
 * one type.
 */
package com.privivel.vinconnect.text.adpater.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.privivel.vinconnect.text.model.Message

abstract class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun onBind(message: Message)
}

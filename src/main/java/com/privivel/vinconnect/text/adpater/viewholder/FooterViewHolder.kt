/*
 * Holder for the footer row of the message list; it inflates footer_message and shows the
 * message's text in its one TextView.
 */
package com.privivel.vinconnect.text.adpater.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.privivel.vinconnect.R
import com.privivel.vinconnect.text.model.Message

class FooterViewHolder(itemView: View) : MessageViewHolder(itemView) {

    private val textView = itemView.findViewById<TextView>(R.id.message)

    companion object {
        // Inflates with attachToRoot false so that RecyclerView adds the view to the parent
        // itself.
        fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): FooterViewHolder {
            val view = inflater.inflate(R.layout.footer_message, parent, false)
            return FooterViewHolder(view)
        }
    }

    override fun onBind(message: Message) {
        textView.text = message.message
    }
}

/*
 * A RecyclerView row that shows load progress or a tappable error for a list. create inflates the
 * row layout, the constructor finds the progress bar and error text and tints the error's
 * drawables, and init wires taps on the error to the RetryCallback. Each bindTo call then toggles
 * the two views from the current NetworkState. The callback is fixed per holder, so rows bound to
 * different lists need separate holders.
 */
package com.privivel.vinconnect.core.list.viewholders

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.list.models.NetworkState
import com.privivel.vinconnect.core.list.models.Status

open class NetworkStateViewHolder(
    view: View,
    private val retryCallback: RetryCallback
) : RecyclerView.ViewHolder(view) {

    private val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
    /**
     * The accent tint is set once here, so rebinding never changes it.
     */
    private val errorContainer = view.findViewById<TextView>(R.id.error_container).apply {
        val color = ContextCompat.getColor(view.context, R.color.colorAccent)
        setCompoundDrawableTintList(ColorStateList.valueOf(color))
    }

    init {
        // The listener is set once per holder rather than in bindTo, so rebinding does not
        // reattach it.
        errorContainer.setOnClickListener { retryCallback.onRetry() }
    }


    /**
     * Null or SUCCESS hides both views, RUNNING shows only the progress bar, and FAILED shows only
     * the error text.
     */
    fun bindTo(networkState: NetworkState?) {
        progressBar.visibility = toVisibility(networkState?.status == Status.RUNNING)
        errorContainer.visibility = toVisibility(networkState?.status == Status.FAILED)
    }

    private fun setTextViewDrawableColor(textView: TextView, color: Int) {
        for (drawable in textView.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter =
                    PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, retryCallback: RetryCallback): NetworkStateViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.network_state_list_item, parent, false)
            return NetworkStateViewHolder(
                view,
                retryCallback
            )
        }

        /**
         * GONE is used rather than INVISIBLE, so a hidden view takes no space in the row.
         */
        fun toVisibility(constraint: Boolean): Int {
            return if (constraint) View.VISIBLE else View.GONE
        }
    }
}

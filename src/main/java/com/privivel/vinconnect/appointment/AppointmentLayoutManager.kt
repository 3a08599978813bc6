/*
 * Extends LinearLayoutManager, vertical unless told otherwise, so that after every layout pass and
 * after every horizontal or vertical scroll step it reports two adapter positions to an optional
 * listener: the first partly visible item and the first fully visible item. The positions are read
 * only after the base class has finished, so they always describe the new layout.
 */
package com.privivel.vinconnect.appointment

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AppointmentLayoutManager(context: Context,
                               orientation: Int = LinearLayoutManager.VERTICAL,
                               reverseLayout: Boolean = false) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * Optional; when it is null, layout and scrolling run exactly as in LinearLayoutManager.
     */
    var listener: OnScrolledListener? = null

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        listener?.onFirstView(findFirstVisibleItemPosition(), findFirstCompletelyVisibleItemPosition())
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // The distance actually consumed, which can be less than dx at the list's ends, is passed
        // back unchanged.
        val scroll = super.scrollHorizontallyBy(dx, recycler, state)
        listener?.onFirstView(findFirstVisibleItemPosition(), findFirstCompletelyVisibleItemPosition())
        return scroll
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scroll = super.scrollVerticallyBy(dy, recycler, state)
        listener?.onFirstView(findFirstVisibleItemPosition(), findFirstCompletelyVisibleItemPosition())
        return scroll
    }

    interface OnScrolledListener {
        /**
         * Either position can be RecyclerView.NO_POSITION (-1), for example on an empty list or
         * when no row fits entirely on screen.
         */
        fun onFirstView(topPosition: Int, topVisiblePosition: Int)
    }
}

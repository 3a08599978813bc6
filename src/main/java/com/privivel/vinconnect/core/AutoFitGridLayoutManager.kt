package com.privivel.vinconnect.core

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid whose number of columns follows the list width: as many columns of at least
 * [columnWidth] pixels as fit, and never fewer than one.
 */
class AutoFitGridLayoutManager(context: Context, private val columnWidth: Int) : GridLayoutManager(context, 1) {

    private var lastWidth = 0

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        val space = width - paddingLeft - paddingRight
        if (columnWidth > 0 && space > 0 && space != lastWidth) {
            spanCount = (space / columnWidth).coerceAtLeast(1)
            lastWidth = space
        }
        super.onLayoutChildren(recycler, state)
    }
}

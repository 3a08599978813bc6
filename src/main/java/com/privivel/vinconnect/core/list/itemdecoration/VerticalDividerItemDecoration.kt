/*
 * getItemOffsets leaves a gap below every adapter row except the last, and onDraw paints the
 * divider into the gap below each attached child except the last one on screen. Both use a height
 * of at least 1 pixel.
 */
package com.privivel.vinconnect.core.list.itemdecoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] across the full width below every row of a vertical list except the last.
 */
class VerticalDividerItemDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION is skipped. For itemCount 5, positions 0 to 3 get a bottom offset and
        // position 4 gets none.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            // A drawable with no intrinsic height reports -1, so coerceAtLeast(1) still reserves 1
            // pixel.
            outRect.bottom = divider.intrinsicHeight.coerceAtLeast(1)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Iterates attached children, not adapter items, and leaves out the last attached child.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            // Starts the divider below the child's bottom margin.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight.coerceAtLeast(1))
            divider.draw(canvas)
        }
    }
}

package com.privivel.vinconnect.view

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [drawable] below every row but the last, inset by [paddingLeft] / [paddingRight] dp, so
 * the line starts under the row text rather than under its icon.
 */
class SmartDividerItemDecoration(
    private val drawable: Drawable,
    private val paddingLeft: Float = 0f,
    private val paddingRight: Float = 0f
) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val density = parent.resources.displayMetrics.density
        val left = parent.paddingLeft + (paddingLeft * density).toInt()
        val right = parent.width - parent.paddingRight - (paddingRight * density).toInt()
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            drawable.setBounds(left, top, right, top + drawable.intrinsicHeight.coerceAtLeast(1))
            drawable.draw(canvas)
        }
    }
}

/*
 * Both gates read isEnabled when a gesture starts, through the drag callback set once in init and
 * through the onStartNestedScroll override, so flipping the flag affects the next gesture.
 */
package com.privivel.vinconnect.view

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * App bar behavior whose dragging and nested scrolling can be switched off with [isEnabled].
 */
class DisabledAppBarLayoutBehavior @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : AppBarLayout.Behavior(context, attrs) {

    var isEnabled: Boolean = true

    init {
        setDragCallback(object : DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = isEnabled
        })
    }

    /**
     * Returning false keeps the behavior out of that nested scroll, so the app bar neither
     * collapses nor expands. When disabled, super is not consulted at all.
     */
    override fun onStartNestedScroll(
        parent: CoordinatorLayout, child: AppBarLayout, directTargetChild: android.view.View,
        target: android.view.View, nestedScrollAxes: Int, type: Int
    ): Boolean = isEnabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
}

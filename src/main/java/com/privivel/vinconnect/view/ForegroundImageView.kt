/*
 * Image view that reads a foreground drawable from its styled attributes and forwards drawable
 * events to it. The drawable is stored through the platform foreground property. verifyDrawable
 * accepts it so that its invalidations redraw this view, and drawableStateChanged pushes the
 * view's state into it when it is stateful. ForegroundInfo holds a gravity and two reusable
 * rectangles for placing a drawable inside the view's bounds.
 */
package com.privivel.vinconnect.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat
import com.privivel.vinconnect.R

class ForegroundImageView@JvmOverloads constructor(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {
    private class ForegroundInfo {
        var mDrawable: Drawable? = null
        var mGravity = Gravity.FILL
        var mSelfBounds = Rect()
        var mOverlayBounds = Rect()
    }

    private val mForegroundInfo = ForegroundInfo()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ForegroundImageView)

        val drawable = typedArray.getDrawable(0)
        if (drawable != null) {
            // When the attribute is missing, the existing foreground is left unchanged.
            foreground = drawable
        }

        typedArray.recycle()
    }

    private fun onDrawForegroundCopy(canvas: Canvas) {
        val foreground = foreground
        foreground?.let {
            val selfBounds = mForegroundInfo.mSelfBounds
            val overlayBounds = mForegroundInfo.mOverlayBounds


            selfBounds.set(0, 0, width, height)
            val layoutDirection = layoutDirection
            // With the FILL gravity the overlay takes all of selfBounds whatever the intrinsic
            // size, so in a 200 by 100 view it becomes 0,0,200,100.
            Gravity.apply(mForegroundInfo.mGravity, foreground.intrinsicWidth, foreground.intrinsicHeight, selfBounds, overlayBounds, layoutDirection)
            foreground.bounds = overlayBounds
            foreground.draw(canvas)
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who) || who == foreground
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        foreground?.let {
            if (it.isStateful) {
                it.state = drawableState
            }
        }
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        val foreground = mForegroundInfo.mDrawable
        foreground?.let { DrawableCompat.setHotspot(it, x,y) }
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        mForegroundInfo.mDrawable?.jumpToCurrentState()
    }
}

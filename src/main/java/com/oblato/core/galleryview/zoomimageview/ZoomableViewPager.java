package com.oblato.core.galleryview.zoomimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that provides the option of enabling or disabling touch.  Meant for the {@link ZoomableImageView}
 * to disable touch on the image gallery.
 */
public class ZoomableViewPager extends ViewPager {
	private boolean touchEnabled = true;
	public ZoomableViewPager(Context context) {
		super(context);
	}

	public ZoomableViewPager(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// While disabled the pager never intercepts, so horizontal drags reach the zoomed image
		// instead of swiping pages.
		if (!touchEnabled) return false;
		return super.onInterceptTouchEvent(event);
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}
}

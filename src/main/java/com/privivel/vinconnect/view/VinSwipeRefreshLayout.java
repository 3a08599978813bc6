/*
 * SwipeRefreshLayout that stops a nested scroll from pulling the refresh indicator once the child
 * has scrolled, holding isScrolling from the first consumed step until onStopNestedScroll.
 */
package com.privivel.vinconnect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VinSwipeRefreshLayout extends SwipeRefreshLayout {

    boolean isScrolling;

    public VinSwipeRefreshLayout(Context context) {
        super(context);
    }

    public VinSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStopNestedScroll(View child) {
        isScrolling = false;
        super.onStopNestedScroll(child);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Example: a list consumes dy -30, then reaches its top with dyUnconsumed -20; the -20 is
        // zeroed before super, so no refresh pull occurs until the nested scroll stops.
        if ((dxConsumed != 0) || (dyConsumed != 0)) {
            isScrolling = true;
        }

        // Swipe to refresh shouldn't trigger while views
        // are currently scrolling.
        if (isScrolling) {
            dxUnconsumed = 0;
            dyUnconsumed = 0;
        }

        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

}

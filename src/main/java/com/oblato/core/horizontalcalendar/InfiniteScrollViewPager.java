package com.oblato.core.horizontalcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager's height is taken from the child at index 1, which can differ from the middle page
 * after swapping. Without this, wrap_content would not size the pager to its content.
 */
public class InfiniteScrollViewPager extends ViewPager {

    public InfiniteScrollViewPager(Context context) {
        super(context);
    }

    public InfiniteScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        super.onMeasure(parentWidthMeasureSpec, parentHeightMeasureSpec);
        int height = 0;
        View child = getChildAt(1);
        if (child != null) {
            // The child is re-measured with the pager's own specs, so its height follows the
            // parent's height constraint.
            child.measure(parentWidthMeasureSpec, parentHeightMeasureSpec);
            height = child.getMeasuredHeight();
        }
        // The pages are measured again at that height: ViewPager gave them its own, 0 under wrap_content.
        super.onMeasure(parentWidthMeasureSpec, MeasureSpec.makeMeasureSpec(resolveSize(height, parentHeightMeasureSpec), MeasureSpec.EXACTLY));
    }


    public void setInfiniteScrollPageAdapter(InfiniteScrollPagerAdapter adapter) {
        super.setAdapter(adapter);
        addOnPageChangeListener(new InfiniteScrollPageListener(adapter, this));
        //set to middle before anyone has a chance to see it
        setCurrentItem(1, false);
    }
}

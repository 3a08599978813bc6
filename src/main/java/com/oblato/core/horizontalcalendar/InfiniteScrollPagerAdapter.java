/*
 * Backs the three-page endless pager with three PageHolders at fixed positions left, middle and
 * right, holding relative indices that start at -1, 0 and 1. Subclasses supply createView and
 * getContent for an index; InfiniteScrollPageListener shifts the indices and feeds getContent into
 * the views. The three indices are saved to a Bundle and restored from it.
 */
package com.oblato.core.horizontalcalendar;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class InfiniteScrollPagerAdapter<T extends View & InfiniteScrollView> extends PagerAdapter {

    private static final int COUNT = 3;

    /**
     * Slot order must match the PAGE_LEFT, PAGE_MIDDLE and PAGE_RIGHT constants, which
     * getPageHolder uses as list positions.
     */
    private final ArrayList<PageHolder<T>> pages = new ArrayList<PageHolder<T>>(COUNT);

    public InfiniteScrollPagerAdapter() {
        initPageHolders();
    }

    private void initPageHolders() {
        pages.add(InfiniteScrollPageListener.PAGE_LEFT, new PageHolder<T>(-1));
        pages.add(InfiniteScrollPageListener.PAGE_MIDDLE, new PageHolder<T>(0));
        pages.add(InfiniteScrollPageListener.PAGE_RIGHT, new PageHolder<T>(1));

    }

    public PageHolder<T> getPageHolder(int position) {
        return pages.get(position);
    }

    public abstract T createView(ViewGroup container, int index, int position);

    public abstract Object getContent(int index);

    @Override
    public int getCount() {
        return COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and recreate every page on
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PageHolder<T> pageHolder = pages.get(position);
        // The holder keeps the new view so that the listener can update it in place later.
        T view = createView(container, pageHolder.getIndex(), position);

        pageHolder.setView(view);

        container.addView(view);
        // The view itself serves as the page key, which isViewFromObject compares by identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    private static final String MIDDLE_INDEX = "middle_index";

    private static final String RIGHT_INDEX = "right_index";

    private static final String LEFT_INDEX = "left_index";


    @Override
    public Parcelable saveState() {
        int middleIndex = getPageHolder(InfiniteScrollPageListener.PAGE_MIDDLE).getIndex();
        int leftIndex = getPageHolder(InfiniteScrollPageListener.PAGE_LEFT).getIndex();
        int rightIndex = getPageHolder(InfiniteScrollPageListener.PAGE_RIGHT).getIndex();
        Bundle bundle = new Bundle();
        bundle.putInt(MIDDLE_INDEX, middleIndex);
        bundle.putInt(RIGHT_INDEX, rightIndex);
        bundle.putInt(LEFT_INDEX, leftIndex);
        return bundle;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            // A missing key reads as 0.
            int middleIndex = bundle.getInt(MIDDLE_INDEX);
            getPageHolder(InfiniteScrollPageListener.PAGE_MIDDLE).setIndex(middleIndex);

            int leftIndex = bundle.getInt(LEFT_INDEX);
            getPageHolder(InfiniteScrollPageListener.PAGE_LEFT).setIndex(leftIndex);

            int rightIndex = bundle.getInt(RIGHT_INDEX);
            getPageHolder(InfiniteScrollPageListener.PAGE_RIGHT).setIndex(rightIndex);
        }
    }

}

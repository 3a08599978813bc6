package com.oblato.core.galleryview;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * The same adapter feeds both the pager pages and the thumbnail tabs, so position i in one matches
 * tab i in the other.
 */
public abstract class GalleryPagerAdapter extends PagerAdapter {

    // returns the view to use for the tab at the given position in the thumbnail strip.
    public abstract View getTabView(int position, ViewGroup viewGroup);
}

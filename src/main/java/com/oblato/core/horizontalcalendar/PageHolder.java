/*
 * Pairs a page view with an integer index, both settable later; the no-argument and index-only
 * constructors leave the view null, and the no-argument one starts at index 0.
 */
package com.oblato.core.horizontalcalendar;

import android.view.View;

public class PageHolder<T extends View & InfiniteScrollView> {
    private T view;
    private int index;

    public PageHolder() {
        this(0);
    }

    public PageHolder(int index) {
        this(null, index);
    }

    public PageHolder(T view, int index) {
        this.view = view;
        this.index = index;
    }

    public T getView() {
        return view;
    }

    public void setView(T view) {
        this.view = view;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

/*
 * Content and a title for one page of the endless scroll pager.
 */
package com.oblato.core.horizontalcalendar;

public interface InfiniteScrollView {

    public void updateView(Object content);

    String getTitle();
}

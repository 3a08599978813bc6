/*
 * Makes a three-page ViewPager appear endless. After a swipe settles, the listener shifts the
 * month index of all three page holders by one, rebinds every page's content, and silently jumps
 * back to the middle page. The middle page therefore always shows the current index, and the pages
 * on either side hold its neighbours.
 */
package com.oblato.core.horizontalcalendar;

import androidx.viewpager.widget.ViewPager;

public class InfiniteScrollPageListener extends ViewPager.SimpleOnPageChangeListener {
	
	private InfiniteScrollPagerAdapter adapter;
	private ViewPager viewPager;
	public static final int PAGE_LEFT = 0;
	public static final int PAGE_MIDDLE = 1;
	public static final int PAGE_RIGHT = 2;
	/**
	 * The last page the ViewPager reported; it is read when scrolling becomes idle.
	 */
	int pageSelected;

	
	public InfiniteScrollPageListener(InfiniteScrollPagerAdapter adapter,
			ViewPager viewPager) {
		this.adapter = adapter;
		this.viewPager = viewPager;
	}

	@Override
	public void onPageSelected(int position) {
		super.onPageSelected(position);
		pageSelected = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Work waits until the scroll is idle, so the pages are not rebound during a drag or
		// settle.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			PageHolder leftPageHolder = adapter.getPageHolder(PAGE_LEFT);
			PageHolder middlePageHolder = adapter.getPageHolder(PAGE_MIDDLE);
			PageHolder rightPageHolder = adapter.getPageHolder(PAGE_RIGHT);
			int leftIndex = leftPageHolder.getIndex();
			int middleIndex = middlePageHolder.getIndex();
			int rightIndex = rightPageHolder.getIndex();
			// Moving left shifts every index down by one. For example, -1/0/1 becomes -2/-1/0.
			if (pageSelected == PAGE_LEFT) {
				leftPageHolder.setIndex(leftIndex - 1);
				middlePageHolder.setIndex(leftIndex);
				rightPageHolder.setIndex(middleIndex);
				setContent(rightPageHolder);
				setContent(middlePageHolder);
				setContent(leftPageHolder);
			} else if (pageSelected == PAGE_RIGHT) {
				leftPageHolder.setIndex(middleIndex);
				middlePageHolder.setIndex(rightIndex);
				rightPageHolder.setIndex(rightIndex + 1);
				setContent(leftPageHolder);
				setContent(middlePageHolder);
				setContent(rightPageHolder);
			} 
			// The jump back has no animation, and the rebound middle page now shows what the user
			// swiped to.
			viewPager.setCurrentItem(PAGE_MIDDLE, false);
		}
	}

	private void setContent(PageHolder pageHolder) {
		// Requires the holder's view to be set, which happens in instantiateItem.
		Object content = adapter.getContent(pageHolder.getIndex());
		InfiniteScrollView view = (InfiniteScrollView) pageHolder.getView();
		view.updateView(content);
	}
	
}

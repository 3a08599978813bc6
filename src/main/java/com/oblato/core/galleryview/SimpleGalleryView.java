/*
 * A concrete gallery with a pager, a thumbnail tab strip, and an action bar that shows a one-based
 * "page / total" counter. Each toggle from the base class runs up to three animations together:
 * the pager scales and shifts, the action bar fades, and the strip slides. A shared counter of
 * running animations blocks further toggles until all of them end. The end of the strip's
 * animation hides it and stops the auto-hide timer, or restarts the timer once it is shown. A
 * single tap reports the current page's view and index to a Callbacks listener.
 */
package com.oblato.core.galleryview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * <p>A simple gallery view with a page count action bar and a thumbnail strip.</p>
 */
public class SimpleGalleryView extends GalleryView implements ViewPager.OnPageChangeListener {
    /**
     * This field and the others below have no initializers, so values assigned while the base
     * constructor calls getViewPager and getActionBar are kept.
     */
    private ViewPager viewPager;
    private Callbacks listener;

    private TextView photoCount;
    protected boolean isAnimating;
    /**
     * Number of animations started but not yet ended across all three views. isAnimating is true
     * while it is above zero.
     */
    private int runningAnimations;

    public SimpleGalleryView(Context context) {
        super(context);
    }

    public SimpleGalleryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected ViewPager getViewPager(LayoutInflater inflater, ViewGroup viewGroup) {
        viewPager = (ViewPager) inflater.inflate(R.layout.view_pager, viewGroup, false);
        // Keeps the counter in step with swipes through onPageSelected.
        viewPager.addOnPageChangeListener(this);
        return viewPager;
    }

    @Override
    protected TabLayout getTabLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        return (TabLayout) inflater.inflate(R.layout.tab_layout, viewGroup, false);
    }

    @Override
    protected View getActionBar(LayoutInflater inflater, ViewGroup viewGroup) {
        View bar = inflater.inflate(R.layout.gallery_action_bar, viewGroup, false);
        // The action bar layout must contain a page_count TextView, or the next line throws.
        photoCount = (TextView) bar.findViewById(R.id.page_count);
        photoCount.setTextColor(Color.WHITE);
        return bar;
    }

    @Override
    public ViewPager.PageTransformer getPageTransformer() {
        return new ZoomOutPageTransformer();
    }

    @Override
    public void setPagerAdapter(@NonNull GalleryPagerAdapter adapter) {
        super.setPagerAdapter(adapter);
        // The pager starts on page 0, so with 5 pages the counter reads "1 / 5" right after
        // attaching.
        setPhotoCount(0);
    }

    private void setPhotoCount(int position){
        if(getAdapter() != null && photoCount != null){
            // Converts the zero-based position to one-based text, so position 2 of 5 reads "3 /
            // 5".
            photoCount.setText(String.format("%s / %s",position + 1, getAdapter().getCount()));
        }
    }

    protected void animateViewPager(TabLayout tabLayout, ViewPager viewPager, boolean isOverlay, boolean overlayVisible){
        // In overlay mode the pager does not share space with the strip, so it is not resized.
        if(viewPager == null || tabLayout == null || isOverlay){
            return;
        }
        // Worked example with the strip at the bottom, a 100 px strip and an 800 px pager: shift
        // is 50 and scale is 1.125. While hiding the controls, the pager scales about its centre
        // to span -50 to 850 and moves down 50, so it covers 0 to 900 and fills the strip's space.
        final int height = tabLayout.getHeight();
        // 0 == Bottom, 1 == Top
        // one half of the height offset to make sure the view shifts in the correct direction
        float shift =  (getStripPosition() == 0 ? height : -height) / 2f;
        // fit our degree of shift type float into a scale factor
        float scaleDegree = 1 + ((float) height / (float) viewPager.getHeight());
        // Scale is absolute, so showing the controls returns it to 1. The y move is relative, so
        // the opposite shift undoes the earlier one.
        if(!overlayVisible){
            scaleDegree = 1f;
        }

        viewPager.animate()
                .setDuration(getTransitionDuration())
                .scaleY(scaleDegree)
                .scaleX(scaleDegree)
                .yBy(overlayVisible ? shift : -shift)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Pre-decrement, so isAnimating stays true until the last running
                        // animation ends.
                        isAnimating = --runningAnimations > 0;
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        runningAnimations++;
                        isAnimating = true;
                    }
                });
    }

    protected void animateTabStrip(final TabLayout tabStrip, final boolean isVisible){
        // A strip hidden with GONE, which setThumbnails does for one tab or fewer, is not
        // animated, so its start and stop of the timer do not happen.
        if(tabStrip == null || tabStrip.getVisibility() == View.GONE){
            return;
        }
        // Hiding moves a bottom strip down by its height and a top strip up. Showing moves it back
        // by the same amount.
        float offset = tabStrip.getHeight();
        if(getStripPosition() == TOP){
            offset = -tabStrip.getHeight();
        }
        tabStrip.animate()
                .setDuration(getTransitionDuration())
                .yBy(isVisible ? offset : -offset)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        runningAnimations++;
                        isAnimating = true;
                        // When showing, the strip is made visible before it slides back in.
                        if(!isVisible){
                            tabStrip.setVisibility(VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isAnimating = --runningAnimations > 0;
                        if(isVisible){
                            // INVISIBLE still keeps the strip's space in the RelativeLayout, so
                            // the pager's ABOVE or BELOW rule still resolves. The timer stops
                            // because the controls are hidden.
                            tabStrip.setVisibility(INVISIBLE);
                            removeTimer();
                        }else{
                            // Once shown again, the auto-hide countdown starts over.
                            startTimer();
                        }
                    }
                });
    }

    /**
     * An animation to display the top bar, fades in and out.
     * @param actionStrip ActionBar View to fade in from transparent to opaque / or vice versa
     * @param isVisible true if this bar shouldn't be visible
     */
    protected void animateActionStrip(final View actionStrip, final boolean isVisible){
        if(actionStrip == null){
            return;
        }
        // Hiding fades out in half the duration, 100 ms at the default 200, while showing takes
        // the full 200 ms.
        actionStrip.animate()
                .alpha(isVisible ? 0 : 1)
                .setDuration(isVisible ? getTransitionDuration() / 2 : getTransitionDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        runningAnimations++;
                        isAnimating = true;
                        if(!isVisible){
                            actionStrip.setVisibility(VISIBLE);
                            // Alpha is reset to 0 so the fade-in starts from fully transparent.
                            actionStrip.setAlpha(0);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isAnimating = --runningAnimations > 0;
                        if(isVisible){
                            actionStrip.setVisibility(INVISIBLE);
                        }
                    }
                });
    }

    @Override
    protected void playTransitions(TabLayout tabStrip, View actionBar, ViewPager viewPager, boolean isOverlay, boolean isVisible) {
        // Toggles that arrive during any animation are ignored, so the relative y moves cannot
        // pile up and the three views stay in step.
        if(!isAnimating){
            animateViewPager(tabStrip, viewPager, isOverlay, isVisible);
            animateActionStrip(actionBar, isVisible);
            animateTabStrip(tabStrip, isVisible);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the counter in step with the selected page.
        setPhotoCount(position);
    }

    @Override
    protected GalleryGestureListener getGestureDetectorListener() {
        // Called from the base constructor, so every base gesture detector uses this listener.
        return new SimpleGalleryGestureListener();
    }

    protected class SimpleGalleryGestureListener extends GalleryGestureListener{

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Taps are ignored until a callback is set.
            if(listener != null && viewPager != null){
                int position = viewPager.getCurrentItem();
                // Child order is not adapter position: the page shown is the child laid out where
                // the pager has scrolled to.
                View page = null;
                // If no child matches, for example in the middle of a swipe, page stays null and
                // the listener receives null. If several children match, the last one wins.
                for(int i = 0; i < viewPager.getChildCount(); i++){
                    // Picks the child whose left edge, less the padding, equals the scroll offset.
                    // With 1080 px pages and a scrollX of 2160, the child with left 2160 is
                    // chosen.
                    if(viewPager.getChildAt(i).getLeft() - viewPager.getPaddingLeft() == viewPager.getScrollX()){
                        page = viewPager.getChildAt(i);
                    }
                }
                listener.onExpandClicked(page, position);
            }
            // Returns false so the tap is not consumed.
            return false;
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns tap reports off.
     */
    public void setCallbackListener(Callbacks listener){
        this.listener = listener;
    }

    public interface Callbacks {
        void onExpandClicked(View view, int position);
    }
}

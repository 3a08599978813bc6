package com.oblato.core.galleryview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * <p>Provides base functionality for a view containing {@link ViewPager} that allows for toggling overlay
 * controls on/off via timeout or long press.</p>
 *
 * <p>This uses a fade (or other) transition between showing and hiding attached views. These are:
 * a {@link ViewPager}, a {@link TabLayout} and an "action bar" {@link View}.</p>
 *
 * <p>Each piece should be extended to provide full functionality.</p>
 */
public abstract class GalleryView extends RelativeLayout implements View.OnTouchListener {

    private static final String INSTANCE_STATE_KEY = "instanceState";
    private static final String TOGGLE_KEY = "toggle";
    private static final String DURATION_KEY = "duration";
    private static final String TIMER_LENGTH_KEY = "timer_length";
    private static final String TIMER_ENABLED_KEY = "timer_enabled";
    private static final String VISIBLE_KEY = "visible_key";

    public static final int BOTTOM = 0, TOP = 1;

    private Context context;

    // contains pages to show
    private ViewPager pager;
    // displays as a list, responsible for changing current page in the pager
    private TabLayout tabLayout;
    // Action Bar to put on screen
    private View actionBar;

    // automatically hides overlays from view when true
    private boolean isTimerEnabled;
    // true if the timer is running
    private boolean isTimerOn;
    // length of the timer in milliseconds
    long timerLength;
    // how fast it should fade / move the contents on screen
    protected long transitionDuration = 200;
    /**
     * When true the pager fills the layout under the strip and action bar instead of being placed
     * beside the strip.
     */
    private boolean isOverlay;
    // position of the tabLayout to the ViewPager
    private int stripPosition;
    /**
     * Gates every show/hide transition, both timed and long press; when false the overlays never
     * change.
     */
    private boolean canToggle;
    // true if the overlays were hidden when the instance state was saved
    private boolean shouldNotBeVisible;

    private GestureDetector tapGestureDetector;
    private Handler handler = new Handler();
    /**
     * The timer fires this once; it toggles from the current visibility, which hides visible
     * overlays.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            toggleControls(isOverlayVisible(tabLayout, actionBar));
        }
    };

    private GalleryPagerAdapter adapter;

    public GalleryView(Context context){
        this(context, null);
    }

    public GalleryView (Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        this.context = context;
        tapGestureDetector  = new GestureDetector(context, getGestureDetectorListener());
        if(attributeSet != null){
            TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet,
                    R.styleable.GalleryView, 0 ,0);

            try{
                isTimerEnabled = a.getBoolean(R.styleable.GalleryView_timerEnabled, false);
                isOverlay = a.getBoolean(R.styleable.GalleryView_overlay, false);
                stripPosition = a.getInteger(R.styleable.GalleryView_imageStripPosition, BOTTOM);
                // Attribute values are read as integers, so the millisecond defaults here are 3000
                // for the timeout and 200 for the transition.
                timerLength = a.getInteger(R.styleable.GalleryView_timeoutLength, 3000);
                transitionDuration = a.getInteger(R.styleable.GalleryView_transitionDuration, 200);
                canToggle = a.getBoolean(R.styleable.GalleryView_toggleOverlay, false);
            }finally {
                a.recycle();
            }
        }
        init();
    }

    public void init(){
        LayoutInflater inflater = LayoutInflater.from(context);
        if(inflater != null){
            // The pager is built before the tab layout, but setViewPagerPosition reads tabLayout's
            // id, so all three pieces must exist before any addView below.
            pager = getViewPager(inflater, this);
            tabLayout = getTabLayout(inflater, this);
            actionBar = getActionBar(inflater, this);
        }

        if(pager != null){
            pager.setOffscreenPageLimit(3);
            pager.setPageTransformer(false, getPageTransformer());
            pager.setOnTouchListener(this);
            // Called from the constructor, so subclass overrides run before subclass field
            // initialisers; pieces they create must not rely on subclass fields.
            addView(pager, setViewPagerPosition(pager));
        }

        if(tabLayout != null){
            tabLayout.setOnTouchListener(this);
            addView(tabLayout, setThumbnailStripPosition(tabLayout));
        }

        if(actionBar != null){
            actionBar.setOnTouchListener(this);
            addView(actionBar, setActionBarPosition(actionBar));
        }
    }

    public void setPagerAdapter(@NonNull GalleryPagerAdapter adapter){
        this.adapter = adapter;
        // Assumes getViewPager returned a non-null pager.
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(3);
        attachElements();
    }

    public final void attachElements(){
        if(pager != null && tabLayout != null){
            // setupWithViewPager rebuilds the tabs from the adapter, so thumbnails must be set
            // after it or they are discarded.
            tabLayout.setupWithViewPager(pager);
            setThumbnails();
        }
    }

    // all pieces are attached here.
    // inflate/get tabLayout, viewPager and action bar layouts.
    protected abstract ViewPager getViewPager(LayoutInflater inflater, ViewGroup viewGroup);
    protected abstract TabLayout getTabLayout(LayoutInflater inflater, ViewGroup viewGroup);
    protected abstract View getActionBar(LayoutInflater inflater, ViewGroup viewGroup);

    protected GalleryGestureListener getGestureDetectorListener(){
        return new GalleryGestureListener();
    }

    public abstract ViewPager.PageTransformer getPageTransformer();

    /**
     * @return integer with value {@link #BOTTOM} or {@link #TOP}.
     */
    public final int getStripPosition(){
        return stripPosition;
    }

    public final boolean isOverlay(){
        return isOverlay;
    }

    /**
     * @return true if the timer is currently running
     */
    public final boolean isTimerOn(){
        return isTimerOn;
    }

    /**
     * @return true if timer is enabled
     */
    public final boolean isTimerEnabled(){
        return isTimerEnabled;
    }

    /**
     * set to true if overlays should be hidden after a period of time
     * @param canHide tells overlays to hide after a threshold of inactivity
     */
    public final void setTimerEnabled(boolean canHide){
        // The running callback is cancelled while the old flag still allows removeTimer to act;
        // disabling first would leave it posted.
        removeTimer();
        isTimerEnabled = canHide;
        if(isOverlayVisible(tabLayout, actionBar)){
            startTimer();
        }
    }

    /**
     * Sets the timeout length in milliseconds
     * @param timerLength time before the action bar / strips should hide from view
     */
    public final void setTimerLength(long timerLength){
        this.timerLength = timerLength;
    }

    /**
     * @return time in milliseconds before timer will trigger
     */
    public final long getTimerLength(){
        return timerLength;
    }

    /**
     * @return duration of the transitions in milliseconds
     */
    public final long getTransitionDuration(){
        return transitionDuration;
    }

    /**
     * Sets the duration of the transitions for showing/hiding the view
     * @param transitionDuration duration in milliseconds
     */
    public final void setTransitionDuration(long transitionDuration){
        this.transitionDuration = transitionDuration;
    }

    public final boolean getCanToggleOverlay(){
        return canToggle;
    }

    public final void setCanToggleOverlay(boolean canToggle){
        this.canToggle = canToggle;
    }

    protected final GalleryPagerAdapter getAdapter(){
        return adapter;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(INSTANCE_STATE_KEY, super.onSaveInstanceState());
        bundle.putBoolean(TOGGLE_KEY, canToggle);
        bundle.putLong(DURATION_KEY, transitionDuration);
        bundle.putLong(TIMER_LENGTH_KEY, timerLength);
        bundle.putBoolean(TIMER_ENABLED_KEY, isTimerEnabled);
        // Stored inverted: true means the overlays were hidden at save time.
        bundle.putBoolean(VISIBLE_KEY, !isOverlayVisible(tabLayout, actionBar));
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if(state instanceof Bundle){
            Bundle bundle = (Bundle) state;
            setCanToggleOverlay(bundle.getBoolean(TOGGLE_KEY, false));
            shouldNotBeVisible = bundle.getBoolean(VISIBLE_KEY, false);
            setTransitionDuration(bundle.getLong(DURATION_KEY));
            setTimerLength(bundle.getLong(TIMER_LENGTH_KEY));
            // Runs last among the setters so a visible overlay starts its timer with the restored
            // length.
            setTimerEnabled(bundle.getBoolean(TIMER_ENABLED_KEY, false));
            state = bundle.getParcelable(INSTANCE_STATE_KEY);
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if(changed){
            // Only on a size change: restored-hidden overlays are hidden by toggling as if
            // visible, and isTimerOn is forced true so the strip's hide animation can clear it.
            if(shouldNotBeVisible){
                removeTimer();
                isTimerOn = true;
                toggleControls(true);
            }else{
                startTimer();
            }
        }
    }

    protected LayoutParams setThumbnailStripPosition(TabLayout tabLayout){
        LayoutParams layoutParams = (LayoutParams) tabLayout.getLayoutParams();
        // Any stripPosition other than TOP is treated as BOTTOM.
        if(stripPosition == TOP){
            layoutParams.addRule(ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        }else{
            layoutParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        }
        tabLayout.setLayoutParams(layoutParams);
        return layoutParams;
    }

    protected LayoutParams setActionBarPosition(View actionBar){
        LayoutParams layoutParams = (LayoutParams) actionBar.getLayoutParams();
        // The action bar always sits on the edge opposite the strip.
        if(stripPosition == TOP){
            layoutParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        }else{
            layoutParams.addRule(ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        }
        actionBar.setLayoutParams(layoutParams);
        return layoutParams;
    }

    protected LayoutParams setViewPagerPosition(ViewPager pager){
        LayoutParams layoutParams = (LayoutParams) pager.getLayoutParams();
        // In overlay mode no rule is added, so the pager stays full size behind the strip.
        if(!isOverlay){
            if(stripPosition == TOP){
                layoutParams.addRule(BELOW, tabLayout.getId());
            }else{
                layoutParams.addRule(ABOVE, tabLayout.getId());
            }
            pager.setLayoutParams(layoutParams);
        }
        return layoutParams;
    }

    /**
     * Inflates the given view into the Tab of the current position and then sets
     * up the controller for setting its custom view.
     */
    public final void setThumbnails(){
        if(tabLayout != null){
            // With zero or one page a thumbnail strip is pointless, so it is removed from layout
            // entirely; GONE also makes animateTabStrip skip it.
            if(tabLayout.getTabCount() <= 1){
                tabLayout.setVisibility(GONE);
                return;
            }else{
                tabLayout.setVisibility(VISIBLE);
            }

            for(int i = 0; i < tabLayout.getTabCount(); i ++){
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if(tab != null){
                    // Needs an adapter; attachElements reaches here only through setPagerAdapter.
                    View tabView = adapter.getTabView(i, tabLayout);
                    tab.setCustomView(tabView);
                }
            }
        }
    }

    protected final void startTimer(){
        // isTimerOn stops double posting, so repeated calls keep one pending callback.
        if(isTimerEnabled() && !isTimerOn){
            isTimerOn = true;
            handler.postDelayed(runnable, timerLength);
        }
    }

    protected final void removeTimer(){
        if(isTimerEnabled() && isTimerOn){
            isTimerOn = false;
            handler.removeCallbacks(runnable);
        }
    }

    protected final void resetTimer(){
        // Restarts the countdown only when one is already running, so touching while hidden never
        // starts a timer.
        if(isTimerEnabled && isTimerOn){
            removeTimer();
            startTimer();
        }
    }

    /**
     * play the set transitions on all attached views
     * @param overlayVisible true if the views are currently overlay visible
     */
    public final void toggleControls(boolean overlayVisible){
        if(canToggle){
            playTransitions(tabLayout, actionBar, pager, isOverlay, overlayVisible);
        }
    }

    protected abstract void playTransitions(TabLayout tabStrip, View actionBar, ViewPager viewPager, boolean isOverlay, boolean overlayVisible);

    protected final boolean isOverlayVisible(TabLayout tabLayout, View actionBar){
        return (tabLayout != null && tabLayout.getVisibility() == VISIBLE)
                || (actionBar != null && actionBar.getVisibility() == VISIBLE);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(isOverlayVisible(tabLayout, actionBar)){
            resetTimer();
        }
        if(tapGestureDetector != null){
            tapGestureDetector.onTouchEvent(event);
        }
        // Returns false so the pager and tabs still receive the touch for swiping and selection.
        return false;
    }

    protected class GalleryGestureListener extends GestureDetector.SimpleOnGestureListener{
        @Override
        public void onLongPress(MotionEvent e) {
            toggleControls(isOverlayVisible(tabLayout, actionBar));
        }
    }
}

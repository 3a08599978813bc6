/*
 * Puts the subclass's pager adapter into a ViewPager tied to a tab bar, and keeps one floating
 * action button and one refresh spinner shared by all pages. The adapter must also implement
 * FabDetails, which this class calls to show the FAB for the page that settles and hide it for the
 * page being dragged away from. The refresh flag survives recreation through the saved-instance
 * bundle and is reapplied once the view exists.
 */
package com.privivel.vinconnect.core.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.core.interfaces.FabDetails;
import com.privivel.vinconnect.core.view.BaseFragment;

/**
 * Hosts the tabs of a detail view in a pager and manages the shared FAB and refresh indicator.
 */
public abstract class DetailHostFragment extends BaseFragment {

    private static final String KEY_REFRESH = "key_refresh";
    ViewPager pager;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FloatingActionButton fab;
    /**
     * Source of truth for the spinner; kept even while no view exists, so a setRefresh call made
     * before the view is built is applied later in onViewCreated.
     */
    private boolean isRefreshing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(savedInstanceState != null) {
            isRefreshing = savedInstanceState.getBoolean(KEY_REFRESH);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(KEY_REFRESH, isRefreshing);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.multitab_detail, container, false);
        pager = layout.findViewById(R.id.list_pager);
        pager.setAdapter(getPagerAdapter());
        pager.addOnPageChangeListener(new DetailHostPageChangeListener());
        // Keeps every page alive off screen, e.g. a three-tab adapter gives a limit of 3, so
        // switching tabs never destroys a page; this needs getPagerAdapter to have returned a
        // non-null adapter above.
        pager.setOffscreenPageLimit(pager.getAdapter().getCount());
        TabLayout tabbar = layout.findViewById(R.id.tabbar);
        tabbar.setupWithViewPager(pager);
        fab = layout.findViewById(R.id.fab);
        swipeRefreshLayout = layout.findViewById(R.id.details_swiperefresh);
        // The pull-to-refresh gesture is off; the layout serves only as a spinner driven by
        // setRefresh.
        swipeRefreshLayout.setEnabled(false);


        // Only on first creation; after recreation the pager keeps its restored page.
        if (savedInstanceState == null) {
            pager.setCurrentItem(getInitPage());
        }

        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setRefresh(isRefreshing);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Runs after the view hierarchy's saved state is applied, so getCurrentItem here reflects
        // the restored page.
        super.onViewStateRestored(savedInstanceState);
        //FAB state should still be restored unlike page state
        ((FabDetails) getPagerAdapter()).setFab(fab, pager.getCurrentItem());
    }

    /**
     * FAB updates in onViewStateRestored and the page listener call getPagerAdapter() rather than
     * pager.getAdapter(), so they reach the pager's adapter only when both are the same object.
     */
    public abstract <T extends PagerAdapter & FabDetails> T getPagerAdapter();

    public void setRefresh(boolean shouldShowRefreshing) {
        isRefreshing = shouldShowRefreshing;

        if(swipeRefreshLayout != null){
            // Posting defers the change to the view's message queue; the runnable reads
            // isRefreshing when it runs, so if setRefresh is called twice before then, the later
            // value wins.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if(swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(isRefreshing);
                    }
                }
            });
        }
    }

    /**
     * Replaces the adapter with whatever getPagerAdapter now returns and jumps to
     * startingPosition.
     */
    protected void updateAdapter(int startingPosition) {
        pager.setAdapter(getPagerAdapter());
        pager.setCurrentItem(startingPosition);
    }

    protected int getInitPage() {
        return 0;
    }

    public class DetailHostPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        int position;

        @Override
        public void onPageSelected(int newPosition) {
            position = newPosition;
        }

        @Override
        public void onPageScrollStateChanged(int newState) {
            // A null adapter skips FAB handling entirely.
            if(getPagerAdapter() == null) {
                return;
            }

            // Dragging hides the FAB for the page being left and an idle pager shows it for the
            // selected page; SETTLING changes nothing. E.g. swiping from tab 0 to 1: DRAGGING
            // calls hideFab(fab, 0), onPageSelected stores 1, IDLE calls setFab(fab, 1).
            if (newState == ViewPager.SCROLL_STATE_IDLE) {
                ((FabDetails) getPagerAdapter()).setFab(fab, position);
            } else if (newState == ViewPager.SCROLL_STATE_DRAGGING) {
                ((FabDetails) getPagerAdapter()).hideFab(fab, position);
            }
        }
    }
}

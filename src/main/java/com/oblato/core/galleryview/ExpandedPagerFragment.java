/*
 * Hosts a zoomable pager and keeps track of which page to show when the view is recreated or state
 * is saved. On first creation the page comes from the arguments set by newInstance, and later from
 * saved state. onDestroyView records the current page for a rebuilt view. setAdapter may be called
 * before or after the view exists: an early adapter is held and attached in onCreateView, and
 * every attach jumps to the remembered page.
 */
package com.oblato.core.galleryview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.oblato.core.galleryview.zoomimageview.ZoomableViewPager;

public class ExpandedPagerFragment extends Fragment {

    private static final String KEY_POSITION = "current_position";
    private static final String POSITION = "position";

    private PagerAdapter adapter;
    private ViewPager viewPager;
    /**
     * Zero-based page to open on. It is 0 when the arguments lack the key.
     */
    private int position;

    public static ExpandedPagerFragment newInstance(int position){
        ExpandedPagerFragment fragment = new ExpandedPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments, so a page the user swiped to survives recreation
        // instead of resetting to the launch page.
        if(savedInstanceState != null){
            position = savedInstanceState.getInt(KEY_POSITION);
        }else{
            // Expects creation through newInstance, or some other setArguments call, so that
            // arguments are present.
            position = getArguments().getInt(POSITION, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root must be a ZoomableViewPager for this cast to succeed.
        viewPager = (ZoomableViewPager) inflater.inflate(R.layout.fragment_view_pager, container, false);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(false, getPageTransformer());
        // Applies an adapter given before the view existed. The null check avoids attaching it
        // twice.
        if(adapter != null && viewPager.getAdapter() == null){
            setAdapter(adapter);
        }
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        // Keep the page the user was on so a recreated view opens on it again.
        if(viewPager != null){
            position = viewPager.getCurrentItem();
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(viewPager != null){
            // If no view was ever created the key is not written, and onCreate then reads 0
            // instead of the argument.
            outState.putInt(KEY_POSITION, viewPager.getCurrentItem());
        }
    }

    /**
     * Subclasses override this to change how pages animate while swiping.
     */
    protected ViewPager.PageTransformer getPageTransformer(){
        return new ZoomOutPageTransformer();
    }

    public final void setAdapter(@NonNull PagerAdapter adapter){
        this.adapter = adapter;
        if(viewPager != null){
            viewPager.setAdapter(adapter);
            // Must follow setAdapter, because the pager has no pages to select before it. Passing
            // false jumps straight to the page without scrolling.
            viewPager.setCurrentItem(position, false);
        }
    }
}

/*
 * RecyclerView that toggles a separate empty view from its adapter's item count and can refuse
 * touch scrolling. setAdapter moves one data observer from the old adapter to the new one, and
 * every observed change, as well as setEmpty and setEmptyViewEnabled, reruns toggleEmpty.
 */
package com.privivel.vinconnect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 *  RecyclerView with listener that handles toggling the provided empty view.
 */
public class VinRecyclerView extends RecyclerView {

    private View        empty;
    private boolean     canScroll = true;
    /**
     * False by default, so a given empty view stays GONE until this is enabled.
     */
    private boolean     emptyViewEnabled;

    /**
     * Updates the empty view whenever the adapter's data changes.
     */
    private final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            toggleEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            toggleEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            toggleEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            toggleEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            toggleEmpty();
        }
    };

    public VinRecyclerView(Context context) {
        this(context, null);
    }

    public VinRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VinRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        // Returning true while canScroll is false consumes the event before RecyclerView's own
        // onTouchEvent, where drag scrolling happens.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !canScroll;
            }
        });
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter oldAdapter = getAdapter();

        // Unregistering first keeps the observer on a single adapter, so changes in a replaced
        // adapter no longer toggle the empty view; a null adapter only detaches it.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }

        toggleEmpty();
    }

    private void toggleEmpty() {
        Adapter adapter;
        int     itemCount;

        if (!emptyViewEnabled) {
            if (empty != null) {
                empty.setVisibility(GONE);
            }
        } else {
            adapter   = getAdapter();

            if ((adapter != null) && (empty != null)) {
                itemCount = adapter.getItemCount();
                // INVISIBLE rather than GONE keeps the empty view's space while items show: 0
                // items gives VISIBLE, 3 items INVISIBLE, and a null adapter or empty view leaves
                // it unchanged.
                empty.setVisibility((itemCount == 0) ? VISIBLE : INVISIBLE);
            }
        }
    }

    public void setEmptyViewEnabled(boolean isEmptyEnabled) {
        this.emptyViewEnabled = isEmptyEnabled;

        toggleEmpty();
    }

    public void setEmpty(View empty) {
        this.empty = empty;
        toggleEmpty();
    }

}

/*
 * Base RecyclerView adapter that keeps its rows in a mutable list and sends the matching
 * fine-grained change notification for each append, insert, remove, replace or move. Subclasses
 * create and bind holders for real items; this class wires row clicks to an OnRowSelectedListener,
 * reports when binding nears the end of the list so more can be loaded, and lets a null entry at
 * the end stand for a paging indicator. When initial loading is both enabled and on, it instead
 * reports a fixed set of placeholder rows and blocks touches on the list.
 */
package com.privivel.vinconnect.core.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.core.view.EndOfListListener;
import com.privivel.vinconnect.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<TItem, U extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_LOADING = R.id.fake_loading_page;
    /**
     * Number of placeholder rows reported by getItemCount while initial loading is shown,
     * regardless of how many real items exist.
     */
    private static final int LOADING_PAGE_SIZE = 10;
    /**
     * Real rows; a null entry marks the paging indicator added by addPagingIndicator and is
     * skipped by binding and clicks.
     */
    protected List<TItem> items = new ArrayList<>();
    private OnRowSelectedListener<TItem> clickListener;
    private HeaderItemDecoration headerItemDecoration;
    private EndOfListListener endOfListListener;
    private static final float END_OF_LIST_PERCENT = 0.3f; //Percent of the way down the list of items
    private RecyclerView recyclerView;
    /**
     * Starts true but has no effect until setInitialLoadingEnabled(true) is called; placeholders
     * show only when both flags are true.
     */
    private boolean isInitialLoading = true;
    private boolean isInitialLoadingEnabled = false;

    /**
     * Appends rather than replaces: existing items stay and only the new range is announced, e.g.
     * 5 items plus 3 gives notifyItemRangeInserted(5, 3); a null or empty list changes nothing.
     */
    public void setItems(List<TItem> items) {
        if (items != null) {
            int initSize = this.items.size();
            if (this.items.addAll(items)) {
                notifyItemRangeInserted(initSize, this.items.size() - initSize);
            }
        }
    }

    /**
     * Valid positions are 0 through size; any other position leaves the list untouched, sends no
     * notification and returns false.
     */
    public boolean addItem(TItem item, int position) {
        try {
            items.add(position, item);
            notifyItemInserted(position);
        } catch (IndexOutOfBoundsException e) {
            return false;
        }

        return true;
    }

    public void addItems(List<TItem> items) {
        if (items != null) {
            int initialSize = this.items.size();
            if (this.items.addAll(items)) {
                notifyItemRangeInserted(initialSize, this.items.size() - initialSize);
            }
        }
    }

    /**
     * Returns the removed item, or null without notifying when position is outside 0 to size-1,
     * e.g. -1.
     */
    public TItem removeItem(int position) {
        try {
            TItem removed = items.remove(position);
            notifyItemRemoved(position);
            return removed;
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Locates the first element equal to item; if none matches, returns null and nothing changes.
     */
    public TItem removeItem(TItem item) {
        int position = findPosition(item);

        if(position < 0) {
            return null;
        }

        return removeItem(position);
    }

    /**
     * An invalid position throws on remove before the add, so the list is left unchanged and null
     * is returned; otherwise the old item is returned and the row is reported as changed, not as
     * removed and inserted.
     */
    public TItem replaceItem(TItem item, int position) {
        try {
            TItem removed = items.remove(position);
            items.add(position, item);
            notifyItemChanged(position);
            return removed;
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * destination indexes the list after the item at start is taken out; equal positions return
     * false with no notification.
     */
    public boolean moveItem(int start, int destination) {
        if(start == destination) {
            return false;
        }

        try {
            TItem item = items.remove(start);
            items.add(destination, item);
            notifyItemMoved(start, destination);
        } catch (IndexOutOfBoundsException e) {
            return false;
        }

        return true;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addHeader(Context context, int stringId) {
        addHeader(context, StringUtils.s(stringId));
    }

    public void addHeader(Context context, String text) {
        TextView header = (TextView) LayoutInflater.from(context).inflate(R.layout.header, null);
        header.setText(text);
        addHeader(header);
    }

    /**
     * Only one header decoration is kept: the previous one is passed to detachItemDecoration
     * before the field is replaced.
     */
    public void addHeader(View headerView) {
        detachItemDecoration(headerItemDecoration);

        headerItemDecoration = new HeaderItemDecoration(headerView);

        attachItemDecoration(headerItemDecoration);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

        // headerItemDecoration is still null here if addHeader has not been called.
        attachItemDecoration(headerItemDecoration);

        //Turning off scrolling when initial load state is set
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch while placeholders show, so the list can
                // neither scroll nor register taps; otherwise touches pass through.
                return isInitialLoadingSet();
            }
        });
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        detachItemDecoration(headerItemDecoration);

        this.recyclerView = null;
    }

    public void addPagingIndicator() {
        // The indicator is a null item appended at the end, so it counts in getRealItemCount and
        // getItems.
        addItem(null, items.size());
    }

    public void removePagingIndicator() {
        // Removes the last null entry; if there is none, lastIndexOf gives -1 and removeItem(-1)
        // returns null without changing anything.
        removeItem(items.lastIndexOf(null));
    }

    /**
     * Changes the adapter's initial loading state. The adapter must be set up to enable initial loading
     * before this setting can take effect.
     * @param isLoading true if the adapter should show loading placeholders, false if it should show
     *                  items as normal
     */
    public void setIsInitialLoading(boolean isLoading) {
        // Notifies only on a real change, so repeated calls with the same value do not rebind the
        // list.
        if(isInitialLoading != isLoading) {
            isInitialLoading = isLoading;
            notifyDataSetChanged();
        }
    }

    /**
     * @return the current initial loading state, regardless of whether it is enabled
     */
    public boolean isInitialLoading() {
        return isInitialLoading;
    }

    /**
     * @return true if the adapter supports initial loading functionality
     */
    public boolean isInitialLoadingEnabled() {
        return isInitialLoadingEnabled;
    }

    protected void setInitialLoadingEnabled(boolean isEnabled) {
        if(isInitialLoadingEnabled != isEnabled) {
            isInitialLoadingEnabled = isEnabled;
            notifyDataSetChanged();
        }
    }

    /**
     * @return false if the loading state should be ignored or if the adapter should show actual
     * items instead
     */
    private boolean isInitialLoadingSet() {
        // Both flags must be true; this one check gates the row count, view type, binding and
        // touch blocking together.
        return isInitialLoadingEnabled && isInitialLoading;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final U viewHolder = onCreateItemViewHolder(parent, viewType);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not creation time, so it stays correct after
                // inserts and moves; a holder no longer bound gives NO_POSITION (-1), which
                // getItem turns into null and onItemClicked ignores.
                onItemClicked(v, viewHolder.getBindingAdapterPosition());
            }
        };
        // Holders implementing ClickListener receive the listener to attach to their own views;
        // others get it on the whole row.
        if (viewHolder instanceof ClickListener) {
            ((ClickListener) viewHolder).onClick(clickListener);
        } else {
            viewHolder.itemView.setOnClickListener(clickListener);
        }

        return viewHolder;
    }

    /**
     * Method for use by subclasses with additional view types. Types returned should equal
     * BaseListAdapter.TYPE_LOADING or greater.
     */
    @Override
    public int getItemViewType(int position) {
        // While placeholders show, every row reports TYPE_LOADING, so onCreateItemViewHolder
        // receives that type for all of them.
        if(isInitialLoadingSet()) {
            return TYPE_LOADING;
        }

        // The inherited default type is 0.
        return super.getItemViewType(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isInitialLoadingSet()) {
            onBindPlaceholder(holder, position);
        } else {
            TItem item = items.get(position);

            // Null entries such as the paging indicator are not passed to the subclass's bind
            // method.
            if (item != null) {
                onBindViewHolder((U) holder, item);
                // Rows for which canSelect returns false are made unclickable.
                holder.itemView.setClickable(canSelect(item));

                // Fires when position lies past a cut of size minus round(size * 0.3): with 20
                // items the cut is 14, so binding positions 15 to 19 fires; with fewer than 5
                // items no index qualifies, e.g. 4 items gives a cut of 3. It fires on every such
                // bind, so the listener may be called many times.
                if (position > items.size() - (Math.round(items.size() * END_OF_LIST_PERCENT))) {
                    notifyEndOfList();
                }
            }
        }
    }

    /**
     * Override to check for more view types
     */
    protected void onBindPlaceholder(RecyclerView.ViewHolder holder, int position) {
        //Must be overridden if adapter supports initial loading functionality
    }

    public TItem getItem(int position) {
        // Out-of-range positions, including -1, give null instead of throwing.
        if (isValidPosition(position)) {
            return items.get(position);
        }

        return null;
    }

    public int findPosition(TItem item){
        // Uses equals and returns the first match, or -1 when absent.
        return items.indexOf(item);
    }

    protected void onItemClicked(View v, int position) {
        if (clickListener != null) {
            TItem item = getItem(position);

            // Null items, whether the paging indicator or an invalid position, are never reported
            // as selections.
            if (item != null) {
                clickListener.onRowSelected(item);
            }
        }
    }

    private boolean isValidPosition(int position) {
        return position < items.size() && position >= 0;
    }

    private void attachItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
    }

    private void detachItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
    }

    public void setRowSelectedListener(OnRowSelectedListener<TItem> clickListener) {
        this.clickListener = clickListener;
    }

    public boolean canSelect(TItem item) {
        return true;
    }

    @Override
    public int getItemCount() {
        // Placeholders replace the real count entirely, so positions passed to binding in this
        // mode index placeholders, not items.
        if (isInitialLoadingSet()) { //Placeholder stuff
            return LOADING_PAGE_SIZE;
        }

        return items.size();
    }

    /**
     * The real list size, including any paging indicator, even while placeholders are reported.
     */
    public int getRealItemCount() {
        return items.size();
    }

    public abstract U onCreateItemViewHolder(final ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(U holder, TItem item);

    public void setEndOfListListener(EndOfListListener listener) {
        endOfListListener = listener;
    }

    private void notifyEndOfList() {
        if (endOfListListener != null) {
            endOfListListener.onEndOfList();
        }
    }

    public ArrayList<TItem> getItems(){
        // Returns a new list, so changing it does not affect the adapter's rows; the items
        // themselves are shared.
        return new ArrayList<>(items);
    }

    public interface ClickListener {
        void onClick(View.OnClickListener listener);
    }

    public interface OnRowSelectedListener<TItem> {
        void onRowSelected(TItem item);
    }

    /**
     * Draws a header view above the first item of the list.
     */
    private static class HeaderItemDecoration extends RecyclerView.ItemDecoration {
        private View customView;

        HeaderItemDecoration(View mCustomView) {
            this.customView = mCustomView;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);

            // Lays the header out across the parent's width at the height measured in
            // getItemOffsets, which runs during layout before this draw pass.
            customView.layout(parent.getLeft(), 0, parent.getRight(), customView.getMeasuredHeight());

            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);

                // The header is drawn only while the row at adapter position 0 is on screen; once
                // it scrolls away nothing is drawn.
                if (parent.getChildAdapterPosition(view) == 0) {
                    c.save();
                    final int height = customView.getMeasuredHeight();
                    // Places the header in the space reserved above the first row, e.g. a row at
                    // top 48 with a 48-pixel header draws it at 0.
                    final int top = view.getTop() - height;
                    c.translate(0, top);
                    customView.draw(c);
                    c.restore();
                    break;
                }
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                try {
                    // Measures with AT_MOST the parent's size so the header is no larger than the
                    // list, then reserves its measured height above the first row; if measuring
                    // throws, no space is reserved.
                    customView.measure(View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.AT_MOST));

                    outRect.set(0, customView.getMeasuredHeight(), 0, 0);
                } catch (Exception e) {
                    outRect.setEmpty();
                }
            } else {
                outRect.setEmpty();
            }
        }
    }
}

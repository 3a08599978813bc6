package com.privivel.vinconnect.view;

import android.graphics.Canvas;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderItemDecorator extends RecyclerView.ItemDecoration {

    private StickyHeaderInterface mListener;

    public StickyHeaderItemDecorator(StickyHeaderInterface listener) {
        mListener = listener;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Use the topmost visible item to decide which header to draw.
        View topChild = parent.getChildAt(0);
        // An empty list has no children, so nothing is drawn.
        if (topChild == null) {
            return;
        }
        int topChildPosition = parent.getChildAdapterPosition(topChild);
        // The top child may have no adapter position while it is being removed or animated;
        // drawing is skipped for that frame.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        View currentHeader = getHeaderViewForItem(topChildPosition, parent);
        // The header is not attached to the RecyclerView, so it has to be measured and laid out by
        // hand before getBottom or draw give real values.
        fixLayoutSize(parent, currentHeader);

        // Display the current header until the next header hits it, at which point we
        // move the current header to the scrolling position of the next header.
        Pair<View, Integer> nextHeaderAndIndex = getChildInContact(parent, currentHeader.getBottom());
        // No child touches the header's bottom edge, for example when the list is shorter than the
        // header, so nothing is drawn at all.
        if (nextHeaderAndIndex == null) {
            return;
        }

        View nextHeader = nextHeaderAndIndex.first;
        int nextHeaderIndex = nextHeaderAndIndex.second;
        // Index 0 is the top child itself, so only a lower child counts as a next header that
        // pushes the current one up.
        if (nextHeaderIndex > 0 && mListener.isHeader(parent.getChildAdapterPosition(nextHeader))) {
            moveHeader(c, currentHeader, nextHeader);
            return;
        }

        drawHeader(c, currentHeader);
    }

    /**
     * Creates and binds the header view for the given item at {@code position}.
     *
     * @param position The position of the item that this header will represent.
     * @param parent The parent RecyclerView.
     * @return An initialized view for the header corresponding to the item at {@code position}.
     */
    private View getHeaderViewForItem(int position, RecyclerView parent) {
        int         headerPosition = mListener.getHeaderPositionForItem(position);
        View        header         = mListener.getHeaderView(headerPosition, parent);

        mListener.bindHeaderData(header, headerPosition);
        return header;
    }

    /**
     * Draw the header view on the canvas {@code c} at position (0, 0).
     *
     * @param c The canvas which contains the view.
     * @param header The view to be drawn.
     */
    private void drawHeader(Canvas c, View header) {
        c.save();
        // Translating by zero leaves the canvas where it is; the header is drawn at the top-left
        // of the list.
        c.translate(0, 0);
        header.draw(c);
        c.restore();
    }

    /**
     * Draw the header view, currently at the top of the {@code RecyclerView}, on the canvas
     * {@code c} at a y-coordinate corresponding to the {@code nextHeader} so as to represent
     * the "scrolling off" the {@code RecyclerView}'s viewport.
     *
     * @param c The canvas which contains the view.
     * @param currentHeader The view to be moved.
     * @param nextHeader     The 'top-most' header to be used as the y-coordinate for the current header.
     */
    private void moveHeader(Canvas c, View currentHeader, View nextHeader) {
        c.save();
        // Puts the header's bottom on the next header's top. E.g. a next header at y=30 and a
        // header 50 tall draw at y=-20, partly off screen.
        c.translate(0, nextHeader.getTop() - currentHeader.getHeight());
        currentHeader.draw(c);
        c.restore();
    }

    /**
     * Finds the first child within {@code parent} that spans the y-coordinate
     * {@code contactPointy} and returns that child along with its child index,
     * or {@code null} if no such child is present.
     *
     * @param parent The parent RecyclerView that this decoration applied to.
     * @param contactPointy The y-coordinate of the view in contact.
     * @return The child in contact along with its child index, otherwise null.
     */
    private Pair<View, Integer> getChildInContact(RecyclerView parent, int contactPointy) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Top is inclusive and bottom exclusive, so a point on a shared edge belongs to the
            // lower child.
            if (child.getBottom() > contactPointy && child.getTop() <= contactPointy) {
                return new Pair<>(child, i);
            }
        }

        return null;
    }

    /**
     * Measures and lays out the header view's layout so that we can draw it.
     *
     * @param parent The RecyclerView on which to draw the header View.
     * @param header The header View to layout.
     */
    private void fixLayoutSize(ViewGroup parent, View header) {
        // Specs for parent (RecyclerView)
        int widthSpec     = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // The height is UNSPECIFIED so the header can take its natural height whatever the list's
        // height.
        int heightSpec    = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidth    = parent.getPaddingLeft() + parent.getPaddingRight();
        int childHeight   = parent.getPaddingTop() + parent.getPaddingBottom();
        // Padding is given so that MATCH_PARENT headers fit inside the list's padded width. The
        // header must already have layout params, or this throws.
        int widthSpecHdr  = ViewGroup.getChildMeasureSpec(widthSpec, childWidth, header.getLayoutParams().width);
        int heightSpecHdr = ViewGroup.getChildMeasureSpec(heightSpec, childHeight, header.getLayoutParams().height);

        header.measure(widthSpecHdr, heightSpecHdr);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    public interface StickyHeaderInterface {

        /**
         * Returns the header row position for the item at {@code itemPosition}. This header row
         * position will be used to create and bind the header view if this item is at the top
         * of the viewport.
         *
         * @param itemPosition The adapter position of the item at the top of the viewport.
         * @return The position of the header item in the data set.
         */
        int getHeaderPositionForItem(int itemPosition);

        /**
         * Creates a new header view inflated from the host layout.
         *
         * @param headerPosition The position of the header at the top of the current view.
         * @param parent The parent RecyclerView.
         * @return A new instance of the header view inflated from the host layout.
         */
        View getHeaderView(int headerPosition, ViewGroup parent);

        /**
         * Binds the given view to the position. The typical use of this method is to update the
         * content of the header based on the position.
         *
         * @param header The header view to update.
         * @param headerPosition The position of the header view determined by {@link #getHeaderPositionForItem(int)}.
         */
        void bindHeaderData(View header, int headerPosition);

        /**
         * Determines if an item is a header item. This is important because we do not want
         * to draw the header view twice when one scrolls past the other.
         *
         * @param itemPosition The position of the item being evaluated.
         * @return true if this item is a header item, false otherwise.
         */
        boolean isHeader(int itemPosition);

    }

}

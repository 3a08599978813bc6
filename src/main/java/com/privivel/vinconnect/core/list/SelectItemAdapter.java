package com.privivel.vinconnect.core.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * This adapter manages a selection list. It is useful for lists of items that must keep
 * a "selected" state on the items.
 * <p>
 *
 * Calling setItems without a startIndex sets the index to be 0. {@link #setItems(List,int)}<br>
 * This will tell the adapter to select the first item on the list. If onItemClicked is overridden
 * in a child adapter, {@link #onItemClicked(View, int)} should also be called.
 *
 * @param <T>	The item type the adapter is managing.
 * @param <A>	The view holder type used for the items.
 */
public abstract class SelectItemAdapter<T, A extends SelectItemAdapter.SelectItemViewHolder> extends BaseListAdapter<T,A> {

	/**
	 * Both the remembered item and its position are kept; the item is used to find the position
	 * again after the list is replaced.
	 */
	private T selectedItem;
	private int selectedPosition;

	private RecyclerView recyclerView;

	public SelectItemAdapter(T selectedItem) {
		super();
		this.selectedItem = selectedItem;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView( recyclerView );
		this.recyclerView = recyclerView;
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView( recyclerView );
		this.recyclerView = null;
	}

	@Override
	public void setItems(List<T> users) {
		setItems(users, 0);
	}

	public void setItems(List<T> items, int defaultIndex) {
		super.setItems(items);
		// If there is no remembered item, or its position is less than defaultIndex, the selection
		// falls back to defaultIndex. For example, with defaultIndex 0, a found position 3 is
		// kept.
		if(selectedItem == null || (selectedPosition = findPosition( selectedItem )) < defaultIndex) {
			selectedPosition = defaultIndex;
		}
		// An empty or null list fires no click; otherwise the selection is reported through
		// onItemClicked with a null view.
		if(items != null && items.size() > 0) {
			onItemClicked( null,selectedPosition );
		}
	}

	@Override
	protected void onItemClicked(View view, final int position) {
		// The radio state is updated before listeners are told, so they see the new selection.
		selectedItem = getItem( position );
		changeSelectedRadioButton(selectedPosition, position);
		super.onItemClicked( view, position );
	}

	private void changeSelectedRadioButton(int oldPosition, int newPosition) {
		selectedPosition = newPosition;
		// Only visible holders are updated here; rows off screen pick up the state in
		// onBindViewHolder.
		if( recyclerView != null ) {
			final SelectItemViewHolder old = (SelectItemViewHolder) recyclerView.findViewHolderForAdapterPosition( oldPosition );
			final SelectItemViewHolder holder = (SelectItemViewHolder) recyclerView.findViewHolderForAdapterPosition( newPosition );
			if( old != null ) {
				old.setSelected( false );
			}
			if( holder != null ) {
				holder.setSelected( true );
			}
		}
	}

	@Override
	public void onBindViewHolder(A holder, T item) {
		// Selection is matched by adapter position, not by the item.
		holder.setSelected( holder.getBindingAdapterPosition() == selectedPosition );
	}

	public abstract static class SelectItemViewHolder extends RecyclerView.ViewHolder {
		public SelectItemViewHolder(View itemView) {
			super(itemView);
		}

		public abstract void setSelected(boolean selected);
	}
}

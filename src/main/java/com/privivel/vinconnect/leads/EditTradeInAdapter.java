/*
 * Shows an editable list of trade-in vehicles that ends in a footer row. Each row is an
 * ItemHolder: either a TradeInVehicleItem or a footer flag. getItemViewType reports footer rows as
 * R.id.list_footer. onCreateItemViewHolder uses that type to build either a ListFooterViewHolder
 * labelled with the add-trade-in text or the nested ListItemViewHolder. The adapter listens to
 * each item holder, so tapping its remove icon deletes the row here and passes the removed vehicle
 * to Callbacks.
 */
package com.privivel.vinconnect.leads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.core.list.BaseListAdapter;
import com.privivel.vinconnect.core.list.BaseSectionViewHolder;
import com.privivel.vinconnect.leads.domain.model.TradeInVehicleItem;
import com.privivel.vinconnect.util.VehicleUtils;

import java.util.Objects;

public class EditTradeInAdapter extends BaseListAdapter<EditTradeInAdapter.ItemHolder, BaseSectionViewHolder>
	implements ListItemViewHolder.OnImageSelected {

	private Callbacks callbacks;

	public EditTradeInAdapter(Callbacks callbacks) {
		super();
		this.callbacks = callbacks;
	}

	@Override
	public void onBindViewHolder(BaseSectionViewHolder holder, ItemHolder itemHolder) {
		// The view holder receives only the wrapped TradeInVehicleItem; a footer's item may be
		// null, and the footer holder's bindData does nothing with its data.
		holder.bindData(itemHolder.getItem());
	}

	@Override
	public BaseSectionViewHolder onCreateItemViewHolder(ViewGroup parent, int typeId) {
		// The type id is the value getItemViewType returns, so R.id.list_footer here means the row
		// is a footer.
		if (R.id.list_footer == typeId) {
			ListFooterViewHolder viewHolder = ListFooterViewHolder.createViewHolder(parent);
			viewHolder.setButtonText(R.string.add_a_trade_in);
			return viewHolder;
		} else {
			ListItemViewHolder viewHolder = ListItemViewHolder.createViewHolder(parent);
			// Registering the adapter routes the row's remove click to onRemove below.
			viewHolder.setListener(this);
			return viewHolder;
		}
	}

	@Override
	public void onDrag(com.privivel.vinconnect.leads.ListItemViewHolder viewHolder) {
	}

	@Override
	public void onRemove(com.privivel.vinconnect.leads.ListItemViewHolder viewHolder) {
		// getBindingAdapterPosition is the row's position at click time, so a row that has shifted
		// since binding is still removed correctly. The callback fires only when the removed
		// holder has a vehicle and a listener is set, so removing an empty holder reports nothing.
		ItemHolder holder = removeItem(viewHolder.getBindingAdapterPosition());
		if (holder != null && holder.getItem() != null && callbacks != null) {
			callbacks.onTradeInRemoved(holder.getItem());
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Footer rows get a fixed type so their holders are never recycled for vehicle rows; every
		// other row keeps the base adapter's type.
		if (isFooter(position)) {
			return R.id.list_footer;
		}

		return super.getItemViewType(position);
	}

	public boolean isFooter(int position) {
		// A null entry from getItem counts as not a footer.
		ItemHolder item = getItem(position);
		return item != null && item.isFooter();
	}

	public boolean addItem(ItemHolder itemHolder) {
		// Inserts at one less than getRealItemCount(); with a count of 3 the new holder goes to
		// index 2.
		return addItem(itemHolder, getRealItemCount() - 1);
	}

	/**
	 * Pairs a vehicle with a flag marking the footer row; a footer holder can carry a null item.
	 */
	public static class ItemHolder {

		private TradeInVehicleItem item;
		private boolean isFooter;

		public ItemHolder(TradeInVehicleItem item, boolean isFooter) {
			this.item = item;
			this.isFooter = isFooter;
		}

		public TradeInVehicleItem getItem() {
			return item;
		}

		public void setItem(TradeInVehicleItem item) {
			this.item = item;
		}

		public boolean isFooter() {
			return isFooter;
		}

		public void setFooter(boolean footer) {
			isFooter = footer;
		}

		@Override
		public String toString() {
			if (item != null) {
				return item.toString();
			}
			// Returns null rather than a string when there is no vehicle.
			return null;
		}
	}

	/**
	 * Reuses the parent holder's layout and views but binds TradeInVehicleItem data instead of
	 * LeadVehicle.
	 */
	public static class ListItemViewHolder extends com.privivel.vinconnect.leads.ListItemViewHolder {

		public static ListItemViewHolder createViewHolder(ViewGroup parent) {
			final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			View itemView = inflater.inflate(R.layout.inventory_edit_list_item, parent, false);

			return new ListItemViewHolder(itemView);
		}

		public ListItemViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void bindData(Object data) {
			// Any other data type leaves the row's existing text untouched.
			if (data instanceof TradeInVehicleItem) {

				TradeInVehicleItem item = (TradeInVehicleItem) data;
				Context context = itemView.getContext();

				// requireNonNull throws NullPointerException when year or mileage is missing. The
				// stock-number argument is passed as null, so only the mileage feeds the subtitle.
				mainTitle.setText(VehicleUtils.buildTitle(Objects.requireNonNull(item.getYear()).toString(), item.getMake(), item.getModel(), item.getTrim()));
				subTitle.setText(VehicleUtils.buildStockNumberAndMiles(context, null, Objects.requireNonNull(item.getMileage()).toString()));
			}
		}
	}

	/**
	 * Told about each vehicle the user removes from the list.
	 */
	public interface Callbacks {
		void onTradeInRemoved(TradeInVehicleItem item);
	}
}

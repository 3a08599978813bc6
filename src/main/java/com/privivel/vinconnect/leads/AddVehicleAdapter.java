/*
 * Binds inventory vehicles into selectable list rows that can be added to a lead. Selection
 * handling comes from SelectItemAdapter, which receives the preselected item. onBindViewHolder
 * fills in the title, trim, vehicle info and prices, and buildVehicleInfo assembles the info line.
 * Formatting helpers are given the application instance from VinConnect.
 */
package com.privivel.vinconnect.leads;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;

import com.privivel.vinconnect.VinConnect;
import com.privivel.vinconnect.core.list.SelectItemAdapter;
import com.privivel.vinconnect.core.list.SelectListItemViewHolder;
import com.privivel.vinconnect.inventory.model.InventoryListItem;
import com.privivel.vinconnect.util.VehicleUtils;

/**
 * Used to display list of vehicles a user can add to their lead
 */
public class AddVehicleAdapter extends SelectItemAdapter<InventoryListItem, SelectListItemViewHolder> {

    public AddVehicleAdapter(InventoryListItem selectedItem) {
        super(selectedItem);
    }

    @Override
    public SelectListItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return SelectListItemViewHolder.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(SelectListItemViewHolder holder, InventoryListItem inventoryListItem) {
        super.onBindViewHolder(holder, inventoryListItem);

        holder.setMainTitle(VehicleUtils.buildTitle(inventoryListItem));

        holder.setSubTitle(inventoryListItem.getTrim());
        holder.setMainText(buildVehicleInfo(inventoryListItem));
        // The first price line always shows the internet price.
        holder.setMessageOne(VehicleUtils.buildPrice(VinConnect.Companion.getInstance(), inventoryListItem.getInternetPrice()));
        // A second price line shows the lot price only when both prices exist and differ; for
        // example, internet 20000 and lot 21000 shows both, while equal or missing prices clear
        // the line. The explicit empty string is needed because recycled rows would otherwise keep
        // the previous vehicle's lot price.
        if (inventoryListItem.getLotPrice() != null && inventoryListItem.getInternetPrice() != null 
                && !inventoryListItem.getLotPrice().equals(inventoryListItem.getInternetPrice())) {
        	holder.setMessageTwo(VehicleUtils.buildPrice(VinConnect.Companion.getInstance(), inventoryListItem.getLotPrice()));
        } else {
        	holder.setMessageTwo("");
        }
    }

	private CharSequence buildVehicleInfo(InventoryListItem inventoryListItem) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		
		//inventory type first when present, then stock number and mileage
		if (inventoryListItem.getInventoryType() != null && !inventoryListItem.getInventoryType().toString().isEmpty()) {
            // An empty type string is skipped, so the line never starts with a lone space.
            builder.append(new SpannableString(inventoryListItem.getInventoryType().toString()));
            builder.append(" ");
		}
		
		builder.append(VehicleUtils.buildStockNumberAndMiles(VinConnect.Companion.getInstance(), inventoryListItem));
		
		return builder;
	}
}

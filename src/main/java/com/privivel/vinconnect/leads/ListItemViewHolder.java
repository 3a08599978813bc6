/*
 * Row view for an editable vehicle list. The constructor inflates inventory_edit_list_item and
 * finds the text and image views inside normalized_cell. It hides the underbar and drag handle,
 * shows a vehicle placeholder, and sends remove-icon clicks to OnImageSelected.onRemove. bindData
 * fills the title, type, stock-and-miles and price from a LeadVehicle and loads its first photo.
 * Subclasses reuse the protected views with their own binding.
 */
package com.privivel.vinconnect.leads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privivel.design_system.glide.GlideApp;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.VinConnect;
import com.privivel.vinconnect.core.list.BaseSectionViewHolder;
import com.privivel.vinconnect.leads.models.LeadVehicle;
import com.privivel.vinconnect.util.VehicleUtils;

public class ListItemViewHolder extends BaseSectionViewHolder implements View.OnClickListener, View.OnTouchListener {

    public interface OnImageSelected {
        void onRemove(ListItemViewHolder viewHolder);
        void onDrag(ListItemViewHolder viewHolder);
    }

    protected OnImageSelected listener;
    protected ImageView image;
    protected TextView mainTitle;
    protected TextView subTitle;
    protected TextView mainText;
    protected TextView messageOne;

    public static ListItemViewHolder createViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.inventory_edit_list_item, parent, false);

        return new ListItemViewHolder(itemView);
    }

    public ListItemViewHolder(View itemView) {
        super(itemView);
        // Injects into this holder from the app's network component each time a holder is built.
        VinConnect.Companion.getInstance().getNetworkComponent().inject(this);
        View content = itemView.findViewById(R.id.normalized_cell);

        image = content.findViewById(R.id.thumbnail);
        mainTitle = content.findViewById(R.id.column_1_row_1);
        subTitle = content.findViewById(R.id.column_1_row_2);
        mainText = content.findViewById(R.id.column_1_row_3);
        messageOne = content.findViewById(R.id.column_2_row_2);

        View underbar = content.findViewById(R.id.underbar);
        underbar.setVisibility(View.GONE);

        // Shows the vehicle placeholder before any binding, with the same drawable as the error
        // fallback.
        GlideApp.with(image)
                .load(R.drawable.ic_vehicle)
                .error(R.drawable.ic_vehicle)
                .into(image);

        ImageView removeIcon = itemView.findViewById(R.id.remove);
        ImageView dragIcon = itemView.findViewById(R.id.drag);


        dragIcon.setVisibility(View.GONE);
        // Only the remove icon gets a click listener; this holder is the handler.
        removeIcon.setOnClickListener(this);

    }

    @Override
    public void bindData(Object data) {
        // Requires the exact LeadVehicle class, so subclasses and other types leave the row
        // unchanged.
        if (data != null && LeadVehicle.class.equals(data.getClass())) {

            LeadVehicle vehicle = (LeadVehicle) data;


            String url = getPhotoUrl(vehicle);
            if (url != null) {
                // Rewrites the image host: both "akimage-qa" and "akimage-staging" become
                // "akimage", so ".../akimage-qa/x.jpg" loads as ".../akimage/x.jpg". The
                // placeholder shows while the image loads.
                GlideApp.with(image)
                        .load(url.replace("akimage-qa", "akimage")
                                .replace("akimage-staging", "akimage"))
                        .placeholder(R.drawable.ic_vehicle)
                        .into(image);
            } else {
                // Loading the placeholder explicitly replaces any photo left over from a previous
                // binding of this recycled holder.
                GlideApp.with(image)
                        .load(R.drawable.ic_vehicle)
                        .into(image);
            }

            Context context = itemView.getContext();

            mainTitle.setText(VehicleUtils.buildTitle(vehicle.year, vehicle.make, vehicle.model, vehicle.trim));
            subTitle.setText(VehicleUtils.buildType(vehicle.inventoryType));
            mainText.setText(VehicleUtils.buildStockNumberAndMiles(context, vehicle));
            messageOne.setText(VehicleUtils.buildPrice(context, vehicle.price));
        }
    }

    /**
     * Returns the first photo URL, or null when the array is null or empty; a null first entry
     * also yields null and so the placeholder.
     */
    private String getPhotoUrl(LeadVehicle vehicle) {
        String url = null;
        String[] photoUrls = vehicle.photoUrls;
        if (photoUrls != null && photoUrls.length > 0) {
            url = photoUrls[0];
        }

        return url;
    }

    public void setListener(OnImageSelected listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A remove-icon click reports this holder so the listener can look up its position.
        if (listener != null) {
            listener.onRemove(this);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        // Reports a drag only on the initial press, and always returns true so the touch is
        // consumed.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            listener.onDrag(this);
        }

        return true;
    }
}

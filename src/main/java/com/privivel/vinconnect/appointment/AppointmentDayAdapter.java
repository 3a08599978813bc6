/*
 * Shows in a list only the appointments whose start time falls on one chosen day. Each row gets an
 * avatar, the customer name, purpose and status, vehicle text, and start time. setItems keeps a
 * private copy of the full list, and setDate filters that copy into the displayed items, so
 * changing the date refilters without reloading data. Avatars load through Glide, using a portrait
 * URL from the injected NetworkRepository when the customer has an id.
 */
package com.privivel.vinconnect.appointment;

import android.widget.ImageView;

import com.privivel.design_system.glide.GlideApp;
import com.privivel.design_system.glide.GlideOptions;
import com.privivel.design_system.glide.GlideRequests;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.VinConnect;
import com.privivel.vinconnect.appointment.model.RemoteAppointment;
import com.privivel.vinconnect.core.NormalizedAdapter;
import com.privivel.vinconnect.core.list.BaseListViewModel;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.util.DateUtils;
import com.privivel.vinconnect.util.StringUtils;
import com.privivel.vinconnect.view.SmartDividerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Renders the appointments that fall on the selected day.
 */
public class AppointmentDayAdapter extends NormalizedAdapter<RemoteAppointment> implements SmartDividerAdapter {

    @Inject
    NetworkRepository networkRepository;

    private BaseListViewModel viewModel;
    private ArrayList<RemoteAppointment> fullAppointmentList;
    private Date selectedDate;

    public AppointmentDayAdapter(Date selectedDate, BaseListViewModel baseListViewModel) {
        // Injection runs first in the constructor, so networkRepository is already set before any
        // row asks for an avatar.
        VinConnect.Companion.getInstance().getNetworkComponent().inject(this);
        this.selectedDate = selectedDate;
        this.viewModel = baseListViewModel;
    }

    @Override
    public void setItems(List<RemoteAppointment> items) {
        // Copies the incoming list, so later changes to the caller's list do not change the filter
        // source. A null list throws here.
        fullAppointmentList = new ArrayList<>(items);
        // Refilters using the date held so far. If no date has been set yet, setDate returns early
        // and the displayed items stay as they were.
        setDate(selectedDate);
    }

    public void setDate(Date date) {
        // The date is stored even when the method returns early. A date set before any items
        // arrive is therefore applied once setItems runs.
        selectedDate = date;

        if (date == null || fullAppointmentList == null) {
            return;
        }

        // Keep only the appointments starting on the selected day
        ArrayList<RemoteAppointment> filteredAppointments = new ArrayList<>();
        // Both calendars use the default time zone. apptDate is reused for every appointment in
        // the loop instead of allocating one per item.
        Calendar apptDate = Calendar.getInstance();
        Calendar selectedCal = Calendar.getInstance();
        selectedCal.setTime(selectedDate);
        for (RemoteAppointment remoteAppointment : fullAppointmentList) {
            apptDate.setTime(remoteAppointment.getStartTimeUtc());
            if (DateUtils.isSameDay(apptDate, selectedCal)) {
                filteredAppointments.add(remoteAppointment);
            }
        }

        clearItems();
        // Calls the parent's setItems rather than this class's override. The override would
        // replace fullAppointmentList with only the filtered day and lose the other days.
        super.setItems(filteredAppointments);
    }

    @Override
    protected void setImageView(ImageView imageView, RemoteAppointment appointment) {

        GlideRequests requests = GlideApp.with(imageView);

        // The portrait is requested only when both the customer and its id are present. Otherwise
        // the default avatar is loaded directly, still circle-cropped so all rows look alike.
        if (appointment.getCustomer() != null && appointment.getCustomer().getId() != null) {
            requests.load(networkRepository.getAuthenticatedPortraitGlideUrl(appointment.getCustomer().getId()))
                    .apply(GlideOptions.circleCropTransform())
                    .error(R.drawable.ic_avatar_person)
                    .placeholder(R.drawable.ic_avatar_person)
                    .into(imageView);
        } else {
            requests.load(R.drawable.ic_avatar_person)
                    .apply(GlideOptions.circleCropTransform())
                    .into(imageView);
        }

    }

    @Override
    protected CharSequence getMainTitle(RemoteAppointment remoteAppointment) {
        // A null customer gives no title, as setImageView also checks for it.
        return remoteAppointment.getCustomer() == null ? null : StringUtils.join(" ", remoteAppointment.getCustomer().getFirstName(),
                remoteAppointment.getCustomer().getLastName());
    }

    @Override
    protected CharSequence getSubTitle(RemoteAppointment remoteAppointment) {
        // A missing status becomes null, which is passed to StringUtils.join together with the
        // purpose.
        String status = remoteAppointment.getStatus() != null ? remoteAppointment.getStatus().toString() : null;
        return StringUtils.join(" - ", remoteAppointment.getPurpose().toString(), status);
    }

    @Override
    protected CharSequence getMainText(RemoteAppointment remoteAppointment) {
        return remoteAppointment.getVehicleString();
    }

    @Override
    protected CharSequence getMessageThree(RemoteAppointment appointment) {
        return null;
    }

    @Override
    protected CharSequence getMessageOne(RemoteAppointment appointment) {
        return null;
    }

    @Override
    protected CharSequence getMessageTwo(RemoteAppointment appointment) {
        return DateUtils.formatStandardTime(appointment.getStartTimeUtc(), false);
    }

    @Override
    public boolean shouldDrawDivider(int position) {
        return position < fullAppointmentList.size() - 1;
    }
}

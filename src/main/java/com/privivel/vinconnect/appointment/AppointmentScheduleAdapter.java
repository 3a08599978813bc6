/*
 * Shows a scrolling schedule of appointments grouped into date sections, with the current
 * section's date pinned at the top while scrolling. Each list item carries an optional
 * appointment, an optional date and a message. A row with a date, or with no appointment, starts a
 * section. Rows and the pinned header are inflated from the same layout. The sticky-header
 * decoration added on attach calls back into getHeaderPositionForItem, getHeaderView and
 * bindHeaderData, which reuse setDateViews to draw the date. The injected network repository is
 * used only to build customer portrait URLs.
 */
package com.privivel.vinconnect.appointment;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privivel.design_system.glide.GlideApp;
import com.privivel.design_system.glide.GlideOptions;
import com.privivel.design_system.glide.GlideRequests;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.VinConnect;
import com.privivel.vinconnect.appointment.model.AppointmentListItem;
import com.privivel.vinconnect.appointment.model.AppointmentStatus;
import com.privivel.vinconnect.appointment.model.RemoteAppointment;
import com.privivel.vinconnect.core.list.BaseListAdapter;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.util.DateUtils;
import com.privivel.vinconnect.util.ScaleUtils;
import com.privivel.vinconnect.util.StringUtils;
import com.privivel.vinconnect.view.SmartDividerAdapter;
import com.privivel.vinconnect.view.StickyHeaderItemDecorator;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class AppointmentScheduleAdapter extends BaseListAdapter<AppointmentScheduleAdapter.AppointmentAdapterItem, AppointmentScheduleAdapter.ViewHolder> implements StickyHeaderItemDecorator.StickyHeaderInterface, SmartDividerAdapter {
    /**
     * The date column and message are found on the row root, while the thumbnail and six text
     * cells are looked up inside the list_item view, so that view must exist in the layout for
     * those lookups to succeed.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public LinearLayout headerSection;
        public TextView mainTitle;
        public TextView subTitle;
        public TextView mainText;
        public TextView messageOne;
        public TextView messageTwo;
        public TextView messageThree;
        public View appointment;
        public CardView appointmentCard;
        public TextView message;
        public TextView dateNumber;
        public TextView dateText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.headerSection = itemView.findViewById(R.id.header);
            this.dateNumber = itemView.findViewById(R.id.date_number);
            this.dateText = itemView.findViewById(R.id.date_text);
            this.message = itemView.findViewById(R.id.message);

            this.appointment = itemView.findViewById(R.id.list_item);
            this.appointmentCard = itemView.findViewById(R.id.appointment_card);
            this.image = appointment.findViewById(R.id.thumbnail);
            this.mainTitle = appointment.findViewById(R.id.column_1_row_1);
            this.subTitle = appointment.findViewById(R.id.column_1_row_2);
            this.mainText = appointment.findViewById(R.id.column_1_row_3);
            this.messageOne = appointment.findViewById(R.id.column_2_row_1);
            this.messageTwo = appointment.findViewById(R.id.column_2_row_2);
            this.messageThree = appointment.findViewById(R.id.column_2_row_3);
        }
    }

    private Context context;
    /**
     * One header view, inflated on first request and reused for every pinned header; it is rebound
     * each time rather than inflated again.
     */
    private View headerView;
    /**
     * Theme accent color for the date text of today's section; all other dates are drawn in black.
     */
    int todayColor;
    /**
     * Package-visible rather than private so the members injector in this package can assign it;
     * it stays null until the constructor's inject call runs.
     */
    @Inject NetworkRepository networkRepository;

    public AppointmentScheduleAdapter(Context context) {
        this.context = context;
        this.todayColor = ResourcesCompat.getColor(context.getResources(), R.color.colorAccent, context.getTheme());

        // Must run before any binding, since setAppointmentInfo dereferences networkRepository
        // whenever a customer has an id.
        VinConnect.Companion.getInstance().getNetworkComponent().inject(this);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        StickyHeaderItemDecorator decoration = new StickyHeaderItemDecorator(this);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, AppointmentAdapterItem item) {
        holder.message.setText(item.getMessage());
        setDateViews(holder, item.getDate(), item.isToday());
        setAppointmentInfo(holder, item);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.appointmentCard.getLayoutParams();
        // Rows are recycled, so the bottom margin is set on every bind: 18 dp after the last row
        // of a section and 0 otherwise, or a reused view would keep an earlier gap.
        layoutParams.setMargins(0, 0, 0, item.isSectionEnd() ? ScaleUtils.Companion.dpToPx(18f) : 0);
        holder.appointmentCard.setLayoutParams(layoutParams);
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.appointment_schedule_list, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Returns whether the item had an appointment to show; the card is hidden when it has none,
     * and set visible again otherwise because a recycled holder may have been hidden by an earlier
     * bind. The holder must be this adapter's ViewHolder or the cast fails.
     */
    public boolean setAppointmentInfo(final RecyclerView.ViewHolder holder, AppointmentAdapterItem item) {
        ViewHolder viewHolder = (ViewHolder)holder;
        RemoteAppointment appointment = item.getAppointment();
        if (appointment == null) {
            viewHolder.appointmentCard.setVisibility(View.GONE);
            return false;
        } else {
            viewHolder.appointmentCard.setVisibility(View.VISIBLE);
        }

        // With no customer the title is set to null, which clears text left over from a recycled
        // row.
        viewHolder.mainTitle.setText(appointment.getCustomer() != null
                ? StringUtils.join(" ", appointment.getCustomer().getFirstName(), appointment.getCustomer().getLastName())
                : null);
        // Status is optional and passed as null for the join; purpose is read
        // without a check here.
        String status = appointment.getStatus() != null ? appointment.getStatus().toString() : null;
        viewHolder.subTitle.setText(StringUtils.join(" - ", appointment.getPurpose().toString(), status));
        viewHolder.mainText.setText(appointment.getVehicleString());

        viewHolder.messageTwo.setText(DateUtils.formatStandardTime(appointment.getStartTimeUtc(), false));

        GlideRequests glide = GlideApp.with(context);
        // A customer with an id gets an authenticated portrait URL, circle-cropped, with the
        // generic avatar shown while loading and on failure; otherwise the avatar drawable is
        // loaded directly, so a recycled image view never keeps another customer's picture.
        if (appointment.getCustomer() != null && appointment.getCustomer().getId() != null) {
            glide.load(networkRepository.getAuthenticatedPortraitGlideUrl(appointment.getCustomer().getId().longValue()))
                 .apply(GlideOptions.circleCropTransform())
                 .error(R.drawable.ic_avatar_person)
                 .placeholder(R.drawable.ic_avatar_person)
                 .into(viewHolder.image);
        } else {
            glide.load(R.drawable.ic_avatar_person)
                 .apply(GlideOptions.circleCropTransform())
                 .into(viewHolder.image);
        }

        return true;
    }

    /**
     * Uses the default time zone and locale, so a Tuesday the 5th gives "5" and "Tue" in English;
     * a null date clears both texts. Shared by rows and the pinned header.
     */
    public void setDateViews(ViewHolder viewHolder, Date date, boolean isToday) {
        String dateNumberText = null;
        String dateTitleText = null;

        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            dateTitleText = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
            dateNumberText = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        }

        viewHolder.dateNumber.setText(dateNumberText);
        viewHolder.dateText.setText(dateTitleText);

        // Color is set on every call so a recycled view that last showed today reverts to black.
        int today = isToday ? todayColor : Color.BLACK;
        viewHolder.dateNumber.setTextColor(today);
        viewHolder.dateText.setTextColor(today);
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = itemPosition;
        while (!isHeader(headerPosition) && headerPosition > 0) {
            headerPosition--;
        }

        return headerPosition;
    }

    @Override
    public View getHeaderView(int headerPosition, ViewGroup parent) {
        if (headerView == null) {
            headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.appointment_schedule_list, parent, false);
        }

        return headerView;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        // A new holder wraps the shared header view only to reach its children; hiding the card
        // and message leaves just the date column.
        ViewHolder headerViewHolder = new ViewHolder(header);
        headerViewHolder.appointmentCard.setVisibility(View.GONE);
        headerViewHolder.message.setVisibility(View.GONE);

        AppointmentAdapterItem item = getItem(headerPosition);
        // With no item at that position the header keeps its hidden card and message but its
        // previous date text.
        if (item == null) {
            return;
        }

        setDateViews(headerViewHolder, item.getDate(), item.isToday());
    }

    @Override
    public boolean isHeader(int itemPosition) {
        AppointmentAdapterItem item = getItem(itemPosition);

        return itemPosition > 0 && item != null && (item.getDate() != null || item.getAppointment() == null);
    }

    @Override
    public boolean shouldDrawDivider(int position) {
        // Every row except the last gets a divider; an empty list gives a limit of -1, so no
        // position qualifies.
        return position < items.size() - 1;
    }

    /**
     * Callback for a status chosen for a list item at a given position.
     */
    public interface AppointmentAdapterListener {
        void onStatusSelected(AppointmentListItem item, AppointmentStatus status, int position);
    }

    public static class AppointmentAdapterItem implements Comparable<AppointmentAdapterItem>, Parcelable {
        private RemoteAppointment appointment;
        private Date date;
        private String message;
        private boolean isSectionEnd;
        private boolean isToday;

        public AppointmentAdapterItem() {}

        public AppointmentAdapterItem(RemoteAppointment appointment, Date date, String message) {
            this.appointment = appointment;
            this.date = date;
            this.message = message;
        }

        public AppointmentAdapterItem(RemoteAppointment appointment, Date date, String message, boolean isSectionEnd, boolean isToday) {
            this(appointment, date, message);
            this.isSectionEnd = isSectionEnd;
            this.isToday = isToday;
        }

        public RemoteAppointment getAppointment() {
            return appointment;
        }

        public void setAppointment(RemoteAppointment appointment) {
            this.appointment = appointment;
        }

        public Date getDate() {
            return date;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public boolean isSectionEnd() {
            return isSectionEnd;
        }

        public void setSectionEnd(boolean sectionEnd) {
            isSectionEnd = sectionEnd;
        }

        public boolean isToday() {
            return isToday;
        }

        public void setToday(boolean today) {
            isToday = today;
        }

        @Override
        public int compareTo(AppointmentAdapterItem another) {
            // When either side lacks an appointment the two compare as equal, so such items are
            // not ordered relative to others.
            if (this.appointment != null && another.getAppointment() != null) {
                return this.appointment.compareTo(another.getAppointment());
            }

            return 0;
        }

        public static final Creator<AppointmentAdapterItem> CREATOR = new Creator<AppointmentAdapterItem>() {
            @Override
            public AppointmentAdapterItem createFromParcel(Parcel source) {
                return new AppointmentAdapterItem(source);
            }

            @Override
            public AppointmentAdapterItem[] newArray(int size) {
                return new AppointmentAdapterItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.appointment, flags);
            // The date is written as epoch milliseconds with -1 marking null, because a long
            // cannot hold null.
            dest.writeLong(this.date != null ? this.date.getTime() : -1L);
            dest.writeString(this.message);
            dest.writeByte(this.isSectionEnd ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isToday ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one order without
         * the other misreads every later field.
         */
        protected AppointmentAdapterItem(Parcel in) {
            this.appointment = in.readParcelable(AppointmentListItem.class.getClassLoader());
            long tmpDate = in.readLong();
            this.date = tmpDate == -1 ? null : new Date(tmpDate);
            this.message = in.readString();
            this.isSectionEnd = in.readByte() != 0;
            this.isToday = in.readByte() != 0;
        }
    }
}

/*
 * Binds the views of the appointment_schedule_list layout, a LinearLayout root holding a header
 * and a card, to typed fields. bind finds six required children by ID. The one with ID list_item
 * is an included layout, so it is wrapped in a PhotoListItemBinding and its inner views are
 * reached through listItem. Any missing ID aborts the build with a NullPointerException naming it.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class AppointmentScheduleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView appointmentCard;

  @NonNull
  public final TextView dateNumber;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout header;

  /**
   * A nested binding rather than a view; its root is the included list_item view.
   */
  @NonNull
  public final PhotoListItemBinding listItem;

  @NonNull
  public final TextView message;

  private AppointmentScheduleListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView appointmentCard, @NonNull TextView dateNumber, @NonNull TextView dateText,
      @NonNull LinearLayout header, @NonNull PhotoListItemBinding listItem,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.appointmentCard = appointmentCard;
    this.dateNumber = dateNumber;
    this.dateText = dateText;
    this.header = header;
    this.listItem = listItem;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind runs on the layout root. A true attachToParent then adds
    // the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.appointment_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentScheduleListBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order and stop at the first absent view.
    int id;
    missingId: {
      id = R.id.appointment_card;
      CardView appointmentCard = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCard == null) {
        break missingId;
      }

      id = R.id.date_number;
      TextView dateNumber = ViewBindings.findChildViewById(rootView, id);
      if (dateNumber == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list_item;
      View listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }
      // PhotoListItemBinding.bind checks the included layout's own IDs and may throw before the
      // message lookup runs.
      PhotoListItemBinding binding_listItem = PhotoListItemBinding.bind(listItem);

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new AppointmentScheduleListBinding((LinearLayout) rootView, appointmentCard,
          dateNumber, dateText, header, binding_listItem, message);
    }
    // Because id was set before the failing lookup, it names the first missing view; for example,
    // a missing header reports header even if message is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

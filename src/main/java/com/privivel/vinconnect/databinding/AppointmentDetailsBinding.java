/*
 * Binds the views of the appointment_details layout to typed fields so callers can reach them
 * without doing their own lookups. Callers either inflate the layout through one of the inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which resolves every
 * required ID under the root and then hands the results to the private constructor. Three included
 * sub-layouts are wrapped in their own binding objects by calling their bind methods, so their
 * views are reached through appointmentCustomer, appointmentDetails and appointmentStatus. If any
 * ID cannot be found, no object is built and a NullPointerException naming that ID is thrown.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.LabelAndValue;

public final class AppointmentDetailsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same object as the public nestedScrollView
   * field, since bind casts the one root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Wraps an included sub-layout; its inner views are reached through this binding rather than
   * through direct fields of this class.
   */
  @NonNull
  public final AppointmentDetailCustomerBinding appointmentCustomer;

  @NonNull
  public final AppointmentDetailTimeLocationBinding appointmentDetails;

  @NonNull
  public final CardView appointmentDetailsCard;

  @NonNull
  public final AppointmentDetailStatusBinding appointmentStatus;

  @NonNull
  public final LabelAndValue completedBy;

  @NonNull
  public final LabelAndValue confirmedBy;

  @NonNull
  public final LabelAndValue createdBy;

  @NonNull
  public final CardView customerCard;

  @NonNull
  public final CardView historyCard;

  @NonNull
  public final LabelAndValue modifiedBy;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextInputEditText note;

  @NonNull
  public final CardView notesCard;

  @NonNull
  public final TextInputLayout notesLayout;

  @NonNull
  public final LabelAndValue rescheduledBy;

  @NonNull
  public final CardView statusCard;

  @NonNull
  public final ImageView viewHistoryArrow;

  @NonNull
  public final TextView viewHistoryLabel;

  @NonNull
  public final View viewHistoryZone;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private AppointmentDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppointmentDetailCustomerBinding appointmentCustomer,
      @NonNull AppointmentDetailTimeLocationBinding appointmentDetails,
      @NonNull CardView appointmentDetailsCard,
      @NonNull AppointmentDetailStatusBinding appointmentStatus,
      @NonNull LabelAndValue completedBy, @NonNull LabelAndValue confirmedBy,
      @NonNull LabelAndValue createdBy, @NonNull CardView customerCard,
      @NonNull CardView historyCard, @NonNull LabelAndValue modifiedBy,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextInputEditText note,
      @NonNull CardView notesCard, @NonNull TextInputLayout notesLayout,
      @NonNull LabelAndValue rescheduledBy, @NonNull CardView statusCard,
      @NonNull ImageView viewHistoryArrow, @NonNull TextView viewHistoryLabel,
      @NonNull View viewHistoryZone) {
    this.rootView = rootView;
    this.appointmentCustomer = appointmentCustomer;
    this.appointmentDetails = appointmentDetails;
    this.appointmentDetailsCard = appointmentDetailsCard;
    this.appointmentStatus = appointmentStatus;
    this.completedBy = completedBy;
    this.confirmedBy = confirmedBy;
    this.createdBy = createdBy;
    this.customerCard = customerCard;
    this.historyCard = historyCard;
    this.modifiedBy = modifiedBy;
    this.nestedScrollView = nestedScrollView;
    this.note = note;
    this.notesCard = notesCard;
    this.notesLayout = notesLayout;
    this.rescheduledBy = rescheduledBy;
    this.statusCard = statusCard;
    this.viewHistoryArrow = viewHistoryArrow;
    this.viewHistoryLabel = viewHistoryLabel;
    this.viewHistoryZone = viewHistoryZone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the returned view is the layout's own root,
    // which bind needs; attaching is then done by hand. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.appointment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by ID in a fixed order inside the labelled block. The first
   * lookup that returns null breaks out, and because id was set just before that lookup, it still
   * names the missing view when the error is built below.
   */
  @NonNull
  public static AppointmentDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appointmentCustomer;
      // findChildViewById searches the root's descendants and returns null when none of them has
      // the ID, which triggers the break.
      View appointmentCustomer = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCustomer == null) {
        break missingId;
      }
      // The included view is bound with the sub-layout's own bind, which checks that layout's IDs
      // and can itself throw before the remaining lookups here run.
      AppointmentDetailCustomerBinding binding_appointmentCustomer = AppointmentDetailCustomerBinding.bind(appointmentCustomer);

      id = R.id.appointmentDetails;
      View appointmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDetails == null) {
        break missingId;
      }
      AppointmentDetailTimeLocationBinding binding_appointmentDetails = AppointmentDetailTimeLocationBinding.bind(appointmentDetails);

      id = R.id.appointment_details_card;
      CardView appointmentDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDetailsCard == null) {
        break missingId;
      }

      id = R.id.appointmentStatus;
      View appointmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (appointmentStatus == null) {
        break missingId;
      }
      AppointmentDetailStatusBinding binding_appointmentStatus = AppointmentDetailStatusBinding.bind(appointmentStatus);

      id = R.id.completedBy;
      LabelAndValue completedBy = ViewBindings.findChildViewById(rootView, id);
      if (completedBy == null) {
        break missingId;
      }

      id = R.id.confirmedBy;
      LabelAndValue confirmedBy = ViewBindings.findChildViewById(rootView, id);
      if (confirmedBy == null) {
        break missingId;
      }

      id = R.id.createdBy;
      LabelAndValue createdBy = ViewBindings.findChildViewById(rootView, id);
      if (createdBy == null) {
        break missingId;
      }

      id = R.id.customerCard;
      CardView customerCard = ViewBindings.findChildViewById(rootView, id);
      if (customerCard == null) {
        break missingId;
      }

      id = R.id.historyCard;
      CardView historyCard = ViewBindings.findChildViewById(rootView, id);
      if (historyCard == null) {
        break missingId;
      }

      id = R.id.modifiedBy;
      LabelAndValue modifiedBy = ViewBindings.findChildViewById(rootView, id);
      if (modifiedBy == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view; the cast throws
      // ClassCastException if the layout's root is not a NestedScrollView.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.note;
      TextInputEditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.notesCard;
      CardView notesCard = ViewBindings.findChildViewById(rootView, id);
      if (notesCard == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      TextInputLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.rescheduledBy;
      LabelAndValue rescheduledBy = ViewBindings.findChildViewById(rootView, id);
      if (rescheduledBy == null) {
        break missingId;
      }

      id = R.id.statusCard;
      CardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.viewHistoryArrow;
      ImageView viewHistoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryArrow == null) {
        break missingId;
      }

      id = R.id.viewHistoryLabel;
      TextView viewHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryLabel == null) {
        break missingId;
      }

      id = R.id.viewHistoryZone;
      View viewHistoryZone = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryZone == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as the private
      // root and once as nestedScrollView.
      return new AppointmentDetailsBinding((NestedScrollView) rootView, binding_appointmentCustomer,
          binding_appointmentDetails, appointmentDetailsCard, binding_appointmentStatus,
          completedBy, confirmedBy, createdBy, customerCard, historyCard, modifiedBy,
          nestedScrollView, note, notesCard, notesLayout, rescheduledBy, statusCard, viewHistoryArrow,
          viewHistoryLabel, viewHistoryZone);
    }
    // Example: if appointmentDetailsCard is absent, id still holds R.id.appointment_details_card,
    // getResourceName turns it into the package:id/appointment_details_card form, and the
    // exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the showroom_visit_details_fragment layout, whose root is a ConstraintLayout, and exposes
 * its three CardViews, customer text and image views, header text views, four LabelAndValue views
 * and a ComposeView. Both inflate methods end in bind, which looks up each of the fourteen
 * children in a fixed order and builds the binding only when all are found. Otherwise it throws,
 * naming the first id that could not be found.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.LabelAndValue;

public final class ShowroomVisitDetailsFragmentBinding implements ViewBinding {
  /**
   * Holds the same view passed to bind, cast to ConstraintLayout, and is reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final CardView customerCard;

  @NonNull
  public final TextView customerEmail;

  @NonNull
  public final AppCompatImageView customerImage;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final CardView roadCard;

  @NonNull
  public final TextView roadHeader;

  /**
   * The four LabelAndValue fields are typed by the app's own view class, so the view at each of
   * these ids must be that class or a subclass, or its assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LabelAndValue salesRepLabelValue;

  @NonNull
  public final LabelAndValue statusLabelValue;

  @NonNull
  public final LabelAndValue tradeInVehicleLabelValue;

  @NonNull
  public final LabelAndValue vehicleLabelValue;

  @NonNull
  public final CardView visitCard;

  @NonNull
  public final TextView visitHeader;

  /**
   * Private; only bind calls it, after all fourteen lookups succeed, so none of the stored views
   * is null.
   */
  private ShowroomVisitDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull CardView customerCard,
      @NonNull TextView customerEmail, @NonNull AppCompatImageView customerImage,
      @NonNull TextView customerName, @NonNull TextView customerPhone, @NonNull CardView roadCard,
      @NonNull TextView roadHeader, @NonNull LabelAndValue salesRepLabelValue,
      @NonNull LabelAndValue statusLabelValue, @NonNull LabelAndValue tradeInVehicleLabelValue,
      @NonNull LabelAndValue vehicleLabelValue, @NonNull CardView visitCard,
      @NonNull TextView visitHeader) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.customerCard = customerCard;
    this.customerEmail = customerEmail;
    this.customerImage = customerImage;
    this.customerName = customerName;
    this.customerPhone = customerPhone;
    this.roadCard = roadCard;
    this.roadHeader = roadHeader;
    this.salesRepLabelValue = salesRepLabelValue;
    this.statusLabelValue = statusLabelValue;
    this.tradeInVehicleLabelValue = tradeInVehicleLabelValue;
    this.vehicleLabelValue = vehicleLabelValue;
    this.visitCard = visitCard;
    this.visitHeader = visitHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowroomVisitDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters on the root element of the XML are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowroomVisitDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches; parent only supplies layout parameters.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.showroom_visit_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so a failing bind leaves the new root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ShowroomVisitDetailsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks here with id still naming it. For example, if customerImage is
    // missing, customerCard and customerEmail are found but discarded. The message names
    // customerImage even when views later in the order are missing too.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.customerCard;
      CardView customerCard = ViewBindings.findChildViewById(rootView, id);
      if (customerCard == null) {
        break missingId;
      }

      id = R.id.customerEmail;
      TextView customerEmail = ViewBindings.findChildViewById(rootView, id);
      if (customerEmail == null) {
        break missingId;
      }

      id = R.id.customerImage;
      AppCompatImageView customerImage = ViewBindings.findChildViewById(rootView, id);
      if (customerImage == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customerPhone;
      TextView customerPhone = ViewBindings.findChildViewById(rootView, id);
      if (customerPhone == null) {
        break missingId;
      }

      id = R.id.roadCard;
      CardView roadCard = ViewBindings.findChildViewById(rootView, id);
      if (roadCard == null) {
        break missingId;
      }

      id = R.id.roadHeader;
      TextView roadHeader = ViewBindings.findChildViewById(rootView, id);
      if (roadHeader == null) {
        break missingId;
      }

      id = R.id.salesRepLabelValue;
      LabelAndValue salesRepLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (salesRepLabelValue == null) {
        break missingId;
      }

      id = R.id.statusLabelValue;
      LabelAndValue statusLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (statusLabelValue == null) {
        break missingId;
      }

      id = R.id.tradeInVehicleLabelValue;
      LabelAndValue tradeInVehicleLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (tradeInVehicleLabelValue == null) {
        break missingId;
      }

      id = R.id.vehicleLabelValue;
      LabelAndValue vehicleLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLabelValue == null) {
        break missingId;
      }

      id = R.id.visitCard;
      CardView visitCard = ViewBindings.findChildViewById(rootView, id);
      if (visitCard == null) {
        break missingId;
      }

      id = R.id.visitHeader;
      TextView visitHeader = ViewBindings.findChildViewById(rootView, id);
      if (visitHeader == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass, so a wrong root type throws
      // ClassCastException here, never before a missing child is reported.
      return new ShowroomVisitDetailsFragmentBinding((ConstraintLayout) rootView, composeView,
          customerCard, customerEmail, customerImage, customerName, customerPhone, roadCard,
          roadHeader, salesRepLabelValue, statusLabelValue, tradeInVehicleLabelValue,
          vehicleLabelValue, visitCard, visitHeader);
    }
    // id holds the first failed lookup; getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

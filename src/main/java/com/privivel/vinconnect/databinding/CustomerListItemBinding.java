/*
 * Binds the customer_list_item layout, a ConstraintLayout row with seven text views and two image
 * views, to typed fields. inflate creates the row and hands it to bind, or bind can be applied to
 * an existing row. bind resolves nine children by id and also exposes the root itself as
 * parentLayout. It throws as soon as one child is missing, so a binding it returns has every field
 * filled.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class CustomerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customerAddress;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView hotIndicator;

  @NonNull
  public final TextView leadStatus;

  @NonNull
  public final TextView leadVehicle;

  /**
   * Same object as rootView, so the row root is also reachable as a field.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView salesRep;

  @NonNull
  public final ImageView thumbnail;

  private CustomerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customerAddress, @NonNull TextView customerName,
      @NonNull TextView customerPhone, @NonNull TextView date, @NonNull ImageView hotIndicator,
      @NonNull TextView leadStatus, @NonNull TextView leadVehicle,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView salesRep,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.customerAddress = customerAddress;
    this.customerName = customerName;
    this.customerPhone = customerPhone;
    this.date = date;
    this.hotIndicator = hotIndicator;
    this.leadStatus = leadStatus;
    this.leadVehicle = leadVehicle;
    this.parentLayout = parentLayout;
    this.salesRep = salesRep;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching happens by addView
    // afterwards, and only when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.customer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first failure. If customerName and salesRep are
    // both missing, id is R.id.customerName at the throw, because salesRep is never searched.
    missingId: {
      id = R.id.customerAddress;
      TextView customerAddress = ViewBindings.findChildViewById(rootView, id);
      if (customerAddress == null) {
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

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.hotIndicator;
      ImageView hotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hotIndicator == null) {
        break missingId;
      }

      id = R.id.leadStatus;
      TextView leadStatus = ViewBindings.findChildViewById(rootView, id);
      if (leadStatus == null) {
        break missingId;
      }

      id = R.id.leadVehicle;
      TextView leadVehicle = ViewBindings.findChildViewById(rootView, id);
      if (leadVehicle == null) {
        break missingId;
      }

      // The root itself, taken by cast between the leadVehicle and salesRep lookups. It has no
      // null check and does not set id, so a missing salesRep still reports salesRep. A root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.salesRep;
      TextView salesRep = ViewBindings.findChildViewById(rootView, id);
      if (salesRep == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several neighbouring TextView
      // parameters mean a swap would compile but bind the wrong views.
      return new CustomerListItemBinding((ConstraintLayout) rootView, customerAddress, customerName,
          customerPhone, date, hotIndicator, leadStatus, leadVehicle, parentLayout, salesRep,
          thumbnail);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

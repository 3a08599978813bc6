/*
 * Keeps typed references to a customer card's root ConstraintLayout and its five child views.
 * inflate builds the view tree from the layout resource, attaches it to the parent when asked and
 * passes it to bind. bind finds each child by id and throws if any is absent. getRoot gives
 * callers the root to place in their hierarchy.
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

/**
 * Binding for appointment_detail_customer, the customer card included in appointment_details.
 */
public final class AppointmentDetailCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeCustomer;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView thumbnail;

  private AppointmentDetailCustomerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView changeCustomer, @NonNull TextView customerName, @NonNull TextView email, @NonNull TextView phone, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.changeCustomer = changeCustomer;
    this.customerName = customerName;
    this.email = email;
    this.phone = phone;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentDetailCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentDetailCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it, and attaching is done below.
    View root = inflater.inflate(R.layout.appointment_detail_customer, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentDetailCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of the labelled block to the shared error path, with id still
    // naming the missing view.
    missingId: {
      id = R.id.changeCustomer;
      TextView changeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (changeCustomer == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The cast holds only if the layout's root element is a ConstraintLayout.
      return new AppointmentDetailCustomerBinding((ConstraintLayout) rootView, changeCustomer, customerName, email, phone, thumbnail);
    }
    // The message names the missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

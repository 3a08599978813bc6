/*
 * Binds the customer_cell layout: a ConstraintLayout root with four TextViews and one ImageView
 * beneath it. Both inflate overloads create the view tree and pass its root to bind, which finds
 * all five children and builds the instance only if none is missing.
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

public final class CustomerCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customer;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView vehicle;

  /**
   * Private; bind is the only caller, and it passes only views it has found non-null.
   */
  private CustomerCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView customer,
      @NonNull TextView duration, @NonNull TextView status, @NonNull ImageView thumbnail,
      @NonNull TextView vehicle) {
    this.rootView = rootView;
    this.customer = customer;
    this.duration = duration;
    this.status = status;
    this.thumbnail = thumbnail;
    this.vehicle = vehicle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the cell's own root. With attachToParent true, a
    // null parent throws NullPointerException at addView; with it false, adding the view is left
    // to the caller.
    View root = inflater.inflate(R.layout.customer_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerCellBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Checks follow field order, so the first absent id is the one reported: if both status and
      // vehicle are missing, the message names status.
      id = R.id.customer;
      TextView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.vehicle;
      TextView vehicle = ViewBindings.findChildViewById(rootView, id);
      if (vehicle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after all
      // five lookups pass.
      return new CustomerCellBinding((ConstraintLayout) rootView, customer, duration, status,
          thumbnail, vehicle);
    }
    // Reached only via a break, with id still holding the failed lookup, so a missing thumbnail
    // gives a message ending in id/thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

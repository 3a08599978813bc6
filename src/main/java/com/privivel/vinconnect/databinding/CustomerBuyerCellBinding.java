/*
 * Binds the customer_buyer_cell layout, a ConstraintLayout root with three TextViews and an
 * ImageView found by ID. inflate builds the tree and hands its root to bind, which checks each ID
 * in turn and builds the binding only when all are found, otherwise throwing a
 * NullPointerException with the missing ID's resource name.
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

public final class CustomerBuyerCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customer;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView phoneNumber;

  /**
   * A plain ImageView here; bind checks only that R.id.thumbnail exists and is some ImageView, so
   * subclasses such as AppCompatImageView also pass.
   */
  @NonNull
  public final ImageView thumbnail;

  private CustomerBuyerCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView customer,
      @NonNull TextView email, @NonNull TextView phoneNumber, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.customer = customer;
    this.email = email;
    this.phoneNumber = phoneNumber;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerBuyerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerBuyerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here; attaching is done by hand below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.customer_buyer_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerBuyerCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks to the throw after the block, carrying the current id;
    // for a layout lacking R.id.email, customer is found first and the error names email.
    missingId: {
      id = R.id.customer;
      TextView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new CustomerBuyerCellBinding((ConstraintLayout) rootView, customer, email, phoneNumber,
          thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or attaches the customer_header_large layout and holds typed references to its
 * ConstraintLayout root and thirteen views inside it. Both inflate overloads funnel into bind,
 * which looks up every view by id and builds the instance through the private constructor only
 * after all are found, so each public field is non-null. A missing view stops bind with an
 * exception that names the first absent id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

/**
 * Immutable holder; callers read the public fields directly, and the views stay reachable for as
 * long as the instance is kept.
 */
public final class CustomerHeaderLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView altEmail;

  @NonNull
  public final ImageView btnAddCustomer;

  @NonNull
  public final TextView customerCellPhone;

  @NonNull
  public final TextView customerCellPhoneLabel;

  @NonNull
  public final TextView customerHomePhone;

  @NonNull
  public final TextView customerHomePhoneLabel;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerStreetAddress;

  @NonNull
  public final TextView customerWorkPhone;

  @NonNull
  public final TextView customerWorkPhoneLabel;

  @NonNull
  public final TextView email;

  /**
   * A ConstraintLayout Guideline, looked up and required like the visible views, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Private so only bind builds instances; eleven of the thirteen views are TextViews, so a
   * swapped argument compiles and silently binds the wrong view.
   */
  private CustomerHeaderLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView altEmail, @NonNull ImageView btnAddCustomer,
      @NonNull TextView customerCellPhone, @NonNull TextView customerCellPhoneLabel,
      @NonNull TextView customerHomePhone, @NonNull TextView customerHomePhoneLabel,
      @NonNull TextView customerName, @NonNull TextView customerStreetAddress,
      @NonNull TextView customerWorkPhone, @NonNull TextView customerWorkPhoneLabel,
      @NonNull TextView email, @NonNull Guideline guideline, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.altEmail = altEmail;
    this.btnAddCustomer = btnAddCustomer;
    this.customerCellPhone = customerCellPhone;
    this.customerCellPhoneLabel = customerCellPhoneLabel;
    this.customerHomePhone = customerHomePhone;
    this.customerHomePhoneLabel = customerHomePhoneLabel;
    this.customerName = customerName;
    this.customerStreetAddress = customerStreetAddress;
    this.customerWorkPhone = customerWorkPhone;
    this.customerWorkPhoneLabel = customerWorkPhoneLabel;
    this.email = email;
    this.guideline = guideline;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The object passed to bind, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static CustomerHeaderLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerHeaderLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind casts; attaching is done by
    // hand afterwards.
    View root = inflater.inflate(R.layout.customer_header_large, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerHeaderLargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the return with id still set to the view just searched, which is the one
    // that was missing.
    missingId: {
      // Ids in this layout are snake_case and map to camelCase fields, so alt_email fills
      // altEmail.
      id = R.id.alt_email;
      TextView altEmail = ViewBindings.findChildViewById(rootView, id);
      if (altEmail == null) {
        break missingId;
      }

      id = R.id.btn_add_customer;
      ImageView btnAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomer == null) {
        break missingId;
      }

      id = R.id.customer_cell_phone;
      TextView customerCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (customerCellPhone == null) {
        break missingId;
      }

      id = R.id.customer_cell_phone_label;
      TextView customerCellPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerCellPhoneLabel == null) {
        break missingId;
      }

      id = R.id.customer_home_phone;
      TextView customerHomePhone = ViewBindings.findChildViewById(rootView, id);
      if (customerHomePhone == null) {
        break missingId;
      }

      id = R.id.customer_home_phone_label;
      TextView customerHomePhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerHomePhoneLabel == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customer_street_address;
      TextView customerStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (customerStreetAddress == null) {
        break missingId;
      }

      id = R.id.customer_work_phone;
      TextView customerWorkPhone = ViewBindings.findChildViewById(rootView, id);
      if (customerWorkPhone == null) {
        break missingId;
      }

      id = R.id.customer_work_phone_label;
      TextView customerWorkPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerWorkPhoneLabel == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new CustomerHeaderLargeBinding((ConstraintLayout) rootView, altEmail, btnAddCustomer,
          customerCellPhone, customerCellPhoneLabel, customerHomePhone, customerHomePhoneLabel,
          customerName, customerStreetAddress, customerWorkPhone, customerWorkPhoneLabel, email,
          guideline, thumbnail);
    }
    // For a missing thumbnail, id is R.id.thumbnail and the message ends with id/thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

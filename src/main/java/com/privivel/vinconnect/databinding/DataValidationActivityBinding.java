/*
 * Gives typed access to the views of the data_validation_activity layout, whose root is a
 * CoordinatorLayout. inflate builds the layout and passes its root to bind. bind looks up 17
 * required ids in order and throws a NullPointerException naming the first one that is absent;
 * otherwise it hands every view to the private constructor. The views include two sets of
 * container, list and title views, and five pairs of a TextInputEditText with its TextInputLayout,
 * each pair bound as two separate fields.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.privivel.vinconnect.R;

public final class DataValidationActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given root to CoordinatorLayout, so that cast is
   * where a root of another type fails.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout contactInfoContainer;

  @NonNull
  public final ConstraintLayout contactInfoList;

  @NonNull
  public final TextView contactInfoTitle;

  /**
   * Each input field has a separate layout field: email and emailLayout, and likewise
   * listingPrice, mileage, postalCode and retailPrice. Both halves are looked up by their own ids,
   * so if either id is absent from the layout, bind fails.
   */
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextInputEditText listingPrice;

  @NonNull
  public final TextInputLayout listingPriceLayout;

  @NonNull
  public final TextInputEditText mileage;

  @NonNull
  public final TextInputLayout mileageLayout;

  @NonNull
  public final TextInputEditText postalCode;

  @NonNull
  public final TextInputLayout postalCodeLayout;

  @NonNull
  public final TextInputEditText retailPrice;

  @NonNull
  public final TextInputLayout retailPriceLayout;

  @NonNull
  public final ConstraintLayout vehicleInfoContainer;

  @NonNull
  public final ConstraintLayout vehicleInfoList;

  @NonNull
  public final TextView vehicleInfoTitle;

  /**
   * Only bind calls this. Arguments must stay in the same order as that call, because several
   * parameters share a type (four ConstraintLayout, five TextInputEditText, five TextInputLayout)
   * and a swap would still compile.
   */
  private DataValidationActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout contactInfoContainer, @NonNull ConstraintLayout contactInfoList,
      @NonNull TextView contactInfoTitle, @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailLayout, @NonNull TextView header,
      @NonNull TextInputEditText listingPrice, @NonNull TextInputLayout listingPriceLayout,
      @NonNull TextInputEditText mileage, @NonNull TextInputLayout mileageLayout,
      @NonNull TextInputEditText postalCode, @NonNull TextInputLayout postalCodeLayout,
      @NonNull TextInputEditText retailPrice, @NonNull TextInputLayout retailPriceLayout,
      @NonNull ConstraintLayout vehicleInfoContainer, @NonNull ConstraintLayout vehicleInfoList,
      @NonNull TextView vehicleInfoTitle) {
    this.rootView = rootView;
    this.contactInfoContainer = contactInfoContainer;
    this.contactInfoList = contactInfoList;
    this.contactInfoTitle = contactInfoTitle;
    this.email = email;
    this.emailLayout = emailLayout;
    this.header = header;
    this.listingPrice = listingPrice;
    this.listingPriceLayout = listingPriceLayout;
    this.mileage = mileage;
    this.mileageLayout = mileageLayout;
    this.postalCode = postalCode;
    this.postalCodeLayout = postalCodeLayout;
    this.retailPrice = retailPrice;
    this.retailPriceLayout = retailPriceLayout;
    this.vehicleInfoContainer = vehicleInfoContainer;
    this.vehicleInfoList = vehicleInfoList;
    this.vehicleInfoTitle = vehicleInfoTitle;
  }

  /**
   * Returns the CoordinatorLayout itself rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach, so layout params on the root are not
   * resolved against a parent.
   */
  @NonNull
  public static DataValidationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent.addView is called when it
   * is true.
   */
  @NonNull
  public static DataValidationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root, which bind requires;
    // attaching, if wanted, is done separately below.
    View root = inflater.inflate(R.layout.data_validation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataValidationActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids here are snake_case while the fields are camelCase; for example,
    // R.id.contact_info_container fills contactInfoContainer. The order of checks decides which id
    // is reported when several are absent: if header and mileage are both missing, header is
    // reported.
    missingId: {
      id = R.id.contact_info_container;
      ConstraintLayout contactInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoContainer == null) {
        break missingId;
      }

      id = R.id.contact_info_list;
      ConstraintLayout contactInfoList = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoList == null) {
        break missingId;
      }

      id = R.id.contact_info_title;
      TextView contactInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoTitle == null) {
        break missingId;
      }

      id = R.id.email;
      // If a view has the email id but is not a TextInputEditText, it fails with
      // ClassCastException at this assignment instead of reaching the missing-id path.
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.listing_price;
      TextInputEditText listingPrice = ViewBindings.findChildViewById(rootView, id);
      if (listingPrice == null) {
        break missingId;
      }

      id = R.id.listing_price_layout;
      TextInputLayout listingPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (listingPriceLayout == null) {
        break missingId;
      }

      id = R.id.mileage;
      TextInputEditText mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.mileage_layout;
      TextInputLayout mileageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mileageLayout == null) {
        break missingId;
      }

      id = R.id.postal_code;
      TextInputEditText postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.postal_code_layout;
      TextInputLayout postalCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeLayout == null) {
        break missingId;
      }

      id = R.id.retail_price;
      TextInputEditText retailPrice = ViewBindings.findChildViewById(rootView, id);
      if (retailPrice == null) {
        break missingId;
      }

      id = R.id.retail_price_layout;
      TextInputLayout retailPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (retailPriceLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_info_container;
      ConstraintLayout vehicleInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfoContainer == null) {
        break missingId;
      }

      id = R.id.vehicle_info_list;
      ConstraintLayout vehicleInfoList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfoList == null) {
        break missingId;
      }

      id = R.id.vehicle_info_title;
      TextView vehicleInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfoTitle == null) {
        break missingId;
      }

      // Every local passed here was checked non-null above, which is what the NonNull annotations
      // on the fields depend on.
      return new DataValidationActivityBinding((CoordinatorLayout) rootView, contactInfoContainer,
          contactInfoList, contactInfoTitle, email, emailLayout, header, listingPrice,
          listingPriceLayout, mileage, mileageLayout, postalCode, postalCodeLayout, retailPrice,
          retailPriceLayout, vehicleInfoContainer, vehicleInfoList, vehicleInfoTitle);
    }
    // Looks up the name of the failing id, in the form package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure. The caller gets this exception naming the first absent view
    // instead of a binding with a gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

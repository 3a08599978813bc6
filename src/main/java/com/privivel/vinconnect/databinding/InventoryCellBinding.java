/*
 * Binds the inventory_cell layout, a ConstraintLayout root holding a vehicle image, an image badge
 * and six TextViews for name, type, trim, prices and stock miles. bind resolves the children in a
 * fixed order and throws with the first missing id. The root itself also fills parentLayout. Once
 * built, the object holds every view as a final field, so code filling a cell can set text and
 * images without further lookups.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class InventoryCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imageBadge;

  /**
   * The same object that getRoot returns. It needs no id lookup and cannot be missing.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView trim;

  @NonNull
  public final AppCompatImageView vehicleImage;

  @NonNull
  public final TextView vehicleLotPrice;

  @NonNull
  public final TextView vehicleName;

  @NonNull
  public final TextView vehiclePrice;

  @NonNull
  public final TextView vehicleStockMiles;

  @NonNull
  public final TextView vehicleType;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null.
   */
  private InventoryCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView imageBadge,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView trim,
      @NonNull AppCompatImageView vehicleImage, @NonNull TextView vehicleLotPrice,
      @NonNull TextView vehicleName, @NonNull TextView vehiclePrice,
      @NonNull TextView vehicleStockMiles, @NonNull TextView vehicleType) {
    this.rootView = rootView;
    this.imageBadge = imageBadge;
    this.parentLayout = parentLayout;
    this.trim = trim;
    this.vehicleImage = vehicleImage;
    this.vehicleLotPrice = vehicleLotPrice;
    this.vehicleName = vehicleName;
    this.vehiclePrice = vehiclePrice;
    this.vehicleStockMiles = vehicleStockMiles;
    this.vehicleType = vehicleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inventory_cell, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageBadge;
      TextView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      // Not checked, since it is the root cast to ConstraintLayout. id is untouched here, so a
      // later failure still reports the right id.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.trim;
      TextView trim = ViewBindings.findChildViewById(rootView, id);
      if (trim == null) {
        break missingId;
      }

      // The AppCompatImageView type comes from this declaration. A view with the vehicleImage id
      // of another class makes the assignment throw ClassCastException.
      id = R.id.vehicleImage;
      AppCompatImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.vehicleLotPrice;
      TextView vehicleLotPrice = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLotPrice == null) {
        break missingId;
      }

      id = R.id.vehicleName;
      TextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      id = R.id.vehiclePrice;
      TextView vehiclePrice = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePrice == null) {
        break missingId;
      }

      id = R.id.vehicleStockMiles;
      TextView vehicleStockMiles = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStockMiles == null) {
        break missingId;
      }

      id = R.id.vehicleType;
      TextView vehicleType = ViewBindings.findChildViewById(rootView, id);
      if (vehicleType == null) {
        break missingId;
      }

      // rootView and parentLayout are passed as the same ConstraintLayout. The TextView arguments
      // must follow the constructor's order, since a swap among them would still compile.
      return new InventoryCellBinding((ConstraintLayout) rootView, imageBadge, parentLayout, trim,
          vehicleImage, vehicleLotPrice, vehicleName, vehiclePrice, vehicleStockMiles, vehicleType);
    }
    // Example: a layout lacking vehiclePrice passes imageBadge, trim, vehicleImage,
    // vehicleLotPrice and vehicleName. It then breaks out with id set to R.id.vehiclePrice, and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

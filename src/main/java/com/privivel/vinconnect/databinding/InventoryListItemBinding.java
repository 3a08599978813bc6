/*
 * Binds one row of the inventory_list_item layout: a thumbnail, name, info and trim texts, and an
 * underbar view. The root RelativeLayout is exposed twice, through getRoot and through the
 * parentLayout field. inflate builds the row and passes its root to bind, which looks up each
 * child id in order and throws a NullPointerException naming the first one that is missing.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class InventoryListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView trim;

  @NonNull
  public final View underbar;

  @NonNull
  public final TextView vehicleInfo;

  @NonNull
  public final TextView vehicleName;

  private InventoryListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView thumbnail, @NonNull TextView trim,
      @NonNull View underbar, @NonNull TextView vehicleInfo, @NonNull TextView vehicleName) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.thumbnail = thumbnail;
    this.trim = trim;
    this.underbar = underbar;
    this.vehicleInfo = vehicleInfo;
    this.vehicleName = vehicleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row root itself. With attachToParent
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.inventory_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The root itself is taken as parentLayout without any lookup, so it needs no null check. It
      // is cast before any child lookup, so a root that is not a RelativeLayout fails here with a
      // ClassCastException before any id is tried.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // Children are resolved in this order and the first miss ends the lookup, so only that id
      // appears in the error.
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.trim;
      TextView trim = ViewBindings.findChildViewById(rootView, id);
      if (trim == null) {
        break missingId;
      }

      id = R.id.underbar;
      View underbar = ViewBindings.findChildViewById(rootView, id);
      if (underbar == null) {
        break missingId;
      }

      id = R.id.vehicleInfo;
      TextView vehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfo == null) {
        break missingId;
      }

      id = R.id.vehicleName;
      TextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      // rootView and parentLayout are passed as the same RelativeLayout, so the binding holds two
      // references to one view.
      return new InventoryListItemBinding((RelativeLayout) rootView, parentLayout, thumbnail, trim,
          underbar, vehicleInfo, vehicleName);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

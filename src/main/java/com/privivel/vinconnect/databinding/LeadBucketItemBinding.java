/*
 * Binds lead_bucket_item, a ConstraintLayout row with customer, lead, vehicle and time-frame text
 * plus a thumbnail image. bind resolves the five children by id in order and stops at the first
 * one missing. parentLayout is not looked up; it is the root itself, so it is the same object
 * getRoot returns.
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

public final class LeadBucketItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView leadInfo;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView timeFrame;

  @NonNull
  public final TextView vehicleInfo;

  private LeadBucketItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customerName, @NonNull TextView leadInfo,
      @NonNull ConstraintLayout parentLayout, @NonNull ImageView thumbnail,
      @NonNull TextView timeFrame, @NonNull TextView vehicleInfo) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.leadInfo = leadInfo;
    this.parentLayout = parentLayout;
    this.thumbnail = thumbnail;
    this.timeFrame = timeFrame;
    this.vehicleInfo = vehicleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadBucketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadBucketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params without attaching the view; attaching happens only
    // when requested. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.lead_bucket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadBucketItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is set before its lookup, so when the block is left early, id names the view that
      // was not found.
      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.leadInfo;
      TextView leadInfo = ViewBindings.findChildViewById(rootView, id);
      if (leadInfo == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view cannot be found by
      // id; the root is reused instead. This cast comes before the remaining lookups, so a root of
      // another type throws ClassCastException here, before any later missing view is reported.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.timeFrame;
      TextView timeFrame = ViewBindings.findChildViewById(rootView, id);
      if (timeFrame == null) {
        break missingId;
      }

      id = R.id.vehicleInfo;
      TextView vehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfo == null) {
        break missingId;
      }

      return new LeadBucketItemBinding((ConstraintLayout) rootView, customerName, leadInfo,
          parentLayout, thumbnail, timeFrame, vehicleInfo);
    }
    // The numeric id is converted to its resource name so the NullPointerException message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

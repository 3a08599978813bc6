/*
 * Binds the task_dashboard_item layout to a holder with one typed field per view: four texts, a
 * thumbnail image and the root. inflate produces the view tree and bind resolves each child by id,
 * throwing with the id's resource name if one is missing. parentLayout and the private rootView
 * are the same ConstraintLayout.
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

public final class TaskDashboardItemBinding implements ViewBinding {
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

  private TaskDashboardItemBinding(@NonNull ConstraintLayout rootView,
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
  public static TaskDashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is left to addView so the
    // returned binding wraps the item root and not the parent.
    View root = inflater.inflate(R.layout.task_dashboard_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDashboardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // customerName and leadInfo are checked before thumbnail, timeFrame and vehicleInfo, so the
    // first absent view in that order is the one the error reports.
    missingId: {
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

      // Taken from the root by cast, because the root holds this id and findChildViewById never
      // checks the root itself.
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

      return new TaskDashboardItemBinding((ConstraintLayout) rootView, customerName, leadInfo,
          parentLayout, thumbnail, timeFrame, vehicleInfo);
    }
    // For a missing thumbnail the message reads Missing required view with ID:
    // com.privivel.vinconnect:id/thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

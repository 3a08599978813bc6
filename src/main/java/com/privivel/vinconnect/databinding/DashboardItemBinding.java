/*
 * Binds the dashboard item layout, whose ConstraintLayout root contains a count TextView and a
 * title TextView. bind looks up the two labels by id and throws a NullPointerException naming
 * whichever is missing first. The root is exposed both through getRoot and through the layout
 * field.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class DashboardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView titleLabel;

  private DashboardItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countLabel,
      @NonNull ConstraintLayout layout, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.countLabel = countLabel;
    this.layout = layout;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards when attachToParent is set, which makes
    // parent required in that case.
    View root = inflater.inflate(R.layout.dashboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If countLabel resolves but titleLabel does not, id ends as R.id.titleLabel and the exception
    // reports that name.
    missingId: {
      id = R.id.countLabel;
      TextView countLabel = ViewBindings.findChildViewById(rootView, id);
      if (countLabel == null) {
        break missingId;
      }

      // The layout field is the root itself rather than a child lookup, so it needs no null check
      // and the same object is stored twice.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new DashboardItemBinding((ConstraintLayout) rootView, countLabel, layout, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

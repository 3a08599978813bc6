/*
 * Binds the dashboard list activity layout, whose CoordinatorLayout root holds a FrameLayout with
 * the list_fragment id. bind looks up that FrameLayout by id and throws a NullPointerException
 * with its resource name if it is absent. Otherwise it wraps the FrameLayout together with the
 * root.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class DashboardListActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout listFragment;

  private DashboardListActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout listFragment) {
    this.rootView = rootView;
    this.listFragment = listFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_list_activity, parent, false);
    // Adding the view after a detached inflate keeps bind working on the layout root; a null
    // parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardListActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_fragment;
      FrameLayout listFragment = ViewBindings.findChildViewById(rootView, id);
      if (listFragment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout and fails with a
      // ClassCastException otherwise.
      return new DashboardListActivityBinding((CoordinatorLayout) rootView, listFragment);
    }
    // This is reached only when list_fragment was not found, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

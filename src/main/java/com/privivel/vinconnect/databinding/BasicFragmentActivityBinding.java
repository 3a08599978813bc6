/*
 * Binds the basic_fragment_activity layout, whose CoordinatorLayout root carries a
 * FloatingActionButton and a FrameLayout found by the ids baseFab and base_fragment. bind checks
 * those two in that order and sets mainContent to the root itself, so mainContent and getRoot
 * always return the same view.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privivel.vinconnect.R;

public final class BasicFragmentActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton baseFab;

  @NonNull
  public final FrameLayout baseFragment;

  @NonNull
  public final CoordinatorLayout mainContent;

  private BasicFragmentActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton baseFab, @NonNull FrameLayout baseFragment,
      @NonNull CoordinatorLayout mainContent) {
    this.rootView = rootView;
    this.baseFab = baseFab;
    this.baseFragment = baseFragment;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent reaches the inflater only for layout params; attaching is done by hand below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.basic_fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicFragmentActivityBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.baseFab;
      FloatingActionButton baseFab = ViewBindings.findChildViewById(rootView, id);
      if (baseFab == null) {
        break missingId;
      }

      id = R.id.base_fragment;
      FrameLayout baseFragment = ViewBindings.findChildViewById(rootView, id);
      if (baseFragment == null) {
        break missingId;
      }

      // The root is reused as mainContent; if it is not a CoordinatorLayout this cast throws
      // ClassCastException.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      return new BasicFragmentActivityBinding((CoordinatorLayout) rootView, baseFab, baseFragment,
          mainContent);
    }
    // If baseFab is found but base_fragment is not, id holds R.id.base_fragment when the message
    // is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

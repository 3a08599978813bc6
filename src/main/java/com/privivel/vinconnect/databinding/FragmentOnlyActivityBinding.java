/*
 * Binds the fragment_only_activity layout, whose CoordinatorLayout root holds a FrameLayout with
 * the base_fragment id. inflate builds the view tree and hands the root to bind. bind looks up the
 * required child and throws if it is absent. The resulting object keeps the root and child as
 * final fields, so later code reaches them without searching again.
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

public final class FragmentOnlyActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout baseFragment;

  @NonNull
  public final CoordinatorLayout mainContent;

  private FragmentOnlyActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout baseFragment, @NonNull CoordinatorLayout mainContent) {
    this.rootView = rootView;
    this.baseFragment = baseFragment;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_only_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlyActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.base_fragment;
      // Returns null when no view below rootView carries this id.
      FrameLayout baseFragment = ViewBindings.findChildViewById(rootView, id);
      if (baseFragment == null) {
        break missingId;
      }

      // mainContent is the root itself, so it is cast rather than looked up, and it cannot be
      // missing. Both fields refer to the same CoordinatorLayout.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      return new FragmentOnlyActivityBinding((CoordinatorLayout) rootView, baseFragment,
          mainContent);
    }
    // Reached only when a lookup returned null. id then holds that lookup's id, and
    // getResourceName expands it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

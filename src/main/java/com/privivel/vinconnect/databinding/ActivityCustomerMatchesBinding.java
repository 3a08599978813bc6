/*
 * Binds the activity_customer_matches layout, whose CoordinatorLayout root also serves as
 * mainContent, and exposes the nav_host_fragment container. inflate creates the tree and passes
 * the root to bind. bind needs only one lookup and throws a NullPointerException naming that id if
 * it fails.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class ActivityCustomerMatchesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityCustomerMatchesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainContent, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerMatchesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // mainContent is the root itself, cast rather than found by id, so it never triggers the
      // missing-view path. It and the rootView field end up referring to the same object.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      // The only child found by id. Because id is set just before the lookup, a failure reports
      // nav_host_fragment.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // Casting the root a second time yields the same object as mainContent; a
      // non-CoordinatorLayout root would already have failed on the earlier cast.
      return new ActivityCustomerMatchesBinding((CoordinatorLayout) rootView, mainContent,
          navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

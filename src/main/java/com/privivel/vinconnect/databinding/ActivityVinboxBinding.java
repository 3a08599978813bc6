/*
 * Binds the activity_vinbox layout: app bar, toolbar, status bar background, an inner content
 * ConstraintLayout, a fragment container for navigation, and the root itself exposed as
 * vinboxLayout. inflate creates the tree and always finishes through bind. bind finds the children
 * by id in a fixed order and, at the first missing one, throws a NullPointerException carrying
 * that view's resource name. Only vinboxLayout is obtained without a lookup, so the root's type is
 * the one thing bind does not check by id.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.privivel.vinconnect.R;

public final class ActivityVinboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View statusBarBackgroundView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout vinboxContentLayout;

  /**
   * Refers to the same object as rootView, exposed under the layout's own id name.
   */
  @NonNull
  public final ConstraintLayout vinboxLayout;

  @NonNull
  public final FragmentContainerView vinboxNavContent;

  private ActivityVinboxBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull View statusBarBackgroundView, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout vinboxContentLayout, @NonNull ConstraintLayout vinboxLayout,
      @NonNull FragmentContainerView vinboxNavContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.statusBarBackgroundView = statusBarBackgroundView;
    this.toolbar = toolbar;
    this.vinboxContentLayout = vinboxContentLayout;
    this.vinboxLayout = vinboxLayout;
    this.vinboxNavContent = vinboxNavContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVinboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVinboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vinbox, parent, false);
    // A true attachToParent requires a non-null parent, since the add happens here, outside the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVinboxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.statusBarBackgroundView;
      View statusBarBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackgroundView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Unlike vinboxLayout, this ConstraintLayout is a child found by id, so a layout without it
      // fails binding even though the root is the same type.
      id = R.id.vinbox_content_layout;
      ConstraintLayout vinboxContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (vinboxContentLayout == null) {
        break missingId;
      }

      // The cast sits between lookups but sets no id; if the root is not a ConstraintLayout, a
      // ClassCastException is thrown here instead of the missing-view error.
      ConstraintLayout vinboxLayout = (ConstraintLayout) rootView;

      id = R.id.vinbox_nav_content;
      FragmentContainerView vinboxNavContent = ViewBindings.findChildViewById(rootView, id);
      if (vinboxNavContent == null) {
        break missingId;
      }

      // Three arguments are ConstraintLayouts (the root, the inner content layout and the root
      // again as vinboxLayout), so mixing up their order compiles but exposes the wrong view.
      return new ActivityVinboxBinding((ConstraintLayout) rootView, appbar, statusBarBackgroundView,
          toolbar, vinboxContentLayout, vinboxLayout, vinboxNavContent);
    }
    // Example: if only the vinbox_nav_content lookup fails, id was last set to that view, so the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_base layout: app bar, toolbar, status bar background view, content frame, tab
 * layout and six tab items (attachments, history, info, infoTasks, leads, vehicle), all under a
 * ConstraintLayout root. inflate builds the tree and hands the root to bind. bind finds each of
 * the eleven children by id in a fixed order and stops at the first one missing. Callers get
 * either a binding whose every field is non-null, or a NullPointerException naming that first
 * missing id.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.privivel.vinconnect.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TabItem attachmentsTab;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TabItem historyTab;

  @NonNull
  public final TabItem infoTab;

  @NonNull
  public final TabItem infoTasks;

  @NonNull
  public final TabItem leadsTab;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBarBackgroundView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabItem vehicleTab;

  private ActivityBaseBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TabItem attachmentsTab, @NonNull FrameLayout contentFrame,
      @NonNull TabItem historyTab, @NonNull TabItem infoTab, @NonNull TabItem infoTasks,
      @NonNull TabItem leadsTab, @NonNull View statusBarBackgroundView,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TabItem vehicleTab) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.attachmentsTab = attachmentsTab;
    this.contentFrame = contentFrame;
    this.historyTab = historyTab;
    this.infoTab = infoTab;
    this.infoTasks = infoTasks;
    this.leadsTab = leadsTab;
    this.statusBarBackgroundView = statusBarBackgroundView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.vehicleTab = vehicleTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent below only when asked, so layout
    // parameters come from parent while attaching stays under the caller's control.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order listed below. If, say, contentFrame and toolbar are both absent,
    // the error names contentFrame, because it is checked earlier.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.attachmentsTab;
      TabItem attachmentsTab = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsTab == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      // The assignment target's type drives the generic lookup, so a view with this id that is not
      // a FrameLayout fails with a ClassCastException rather than the missing-view error.
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.historyTab;
      TabItem historyTab = ViewBindings.findChildViewById(rootView, id);
      if (historyTab == null) {
        break missingId;
      }

      id = R.id.infoTab;
      TabItem infoTab = ViewBindings.findChildViewById(rootView, id);
      if (infoTab == null) {
        break missingId;
      }

      id = R.id.infoTasks;
      TabItem infoTasks = ViewBindings.findChildViewById(rootView, id);
      if (infoTasks == null) {
        break missingId;
      }

      id = R.id.leadsTab;
      TabItem leadsTab = ViewBindings.findChildViewById(rootView, id);
      if (leadsTab == null) {
        break missingId;
      }

      id = R.id.statusBarBackgroundView;
      View statusBarBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackgroundView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vehicleTab;
      TabItem vehicleTab = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTab == null) {
        break missingId;
      }

      // Six of these arguments share the TabItem type, so swapping any two of them here or in the
      // constructor still compiles but binds the wrong tab; the order must match the parameter
      // list exactly.
      return new ActivityBaseBinding((ConstraintLayout) rootView, appbar, attachmentsTab,
          contentFrame, historyTab, infoTab, infoTasks, leadsTab, statusBarBackgroundView,
          tabLayout, toolbar, vehicleTab);
    }
    // Reached only through a break, so id holds the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

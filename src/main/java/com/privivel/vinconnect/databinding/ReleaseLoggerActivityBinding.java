/*
 * Maps the release_logger_activity layout to typed fields. The layout is a coordinator layout
 * holding a RecyclerView, a progress bar, an empty-state text, a bottom app bar and an email
 * action button. The inflate overloads pass the tree to bind, which finds five children in field
 * order and takes mainView from the root itself. bind throws naming the first child that is
 * absent.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privivel.vinconnect.R;

public final class ReleaseLoggerActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FloatingActionButton fabEmail;

  /**
   * mainView is the same CoordinatorLayout that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is a plain androidx RecyclerView, unlike the VinRecyclerView type used by
   * RecyclerListFragmentBinding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ReleaseLoggerActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull TextView emptyText,
      @NonNull FloatingActionButton fabEmail, @NonNull CoordinatorLayout mainView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.emptyText = emptyText;
    this.fabEmail = fabEmail;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseLoggerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseLoggerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the coordinator root rather than parent.
    View root = inflater.inflate(R.layout.release_logger_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseLoggerActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id then names that view. For example, if bottomAppBar
    // and emptyText exist but fabEmail does not, the message names fabEmail.
    missingId: {
      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.fabEmail;
      FloatingActionButton fabEmail = ViewBindings.findChildViewById(rootView, id);
      if (fabEmail == null) {
        break missingId;
      }

      // The root cast happens between lookups. If the root is not a CoordinatorLayout,
      // ClassCastException is thrown here, ahead of any later missing-id message for progressBar
      // or recyclerView.
      CoordinatorLayout mainView = (CoordinatorLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast again, so the same object fills both rootView and mainView.
      return new ReleaseLoggerActivityBinding((CoordinatorLayout) rootView, bottomAppBar, emptyText,
          fabEmail, mainView, progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name of the missing id is appended before throwing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

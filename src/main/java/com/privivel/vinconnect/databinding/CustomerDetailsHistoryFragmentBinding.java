/*
 * Binds the customer_details_history_fragment layout under a ConstraintLayout root with eleven
 * required descendants, among them a nested ConstraintLayout, a RecyclerView and a
 * SwipeRefreshLayout. Both inflate overloads build the tree and pass its root to bind. bind finds
 * each view by id in a fixed order and builds the instance only when none is missing. Otherwise it
 * throws NullPointerException naming the first missing id.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privivel.vinconnect.R;

public final class CustomerDetailsHistoryFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addNoteFab;

  @NonNull
  public final ImageView cancelFilter;

  @NonNull
  public final TextView emptyHeader;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView emptySubText;

  @NonNull
  public final TextView filterInfo;

  @NonNull
  public final TextView filterStatus;

  /**
   * Found by the recycleLayout id beneath the root, whereas rootView is the view handed to bind;
   * both are ConstraintLayouts but come from different sources.
   */
  @NonNull
  public final ConstraintLayout recycleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private; only bind calls it, after checking all eleven views for null.
   */
  private CustomerDetailsHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addNoteFab, @NonNull ImageView cancelFilter,
      @NonNull TextView emptyHeader, @NonNull ImageView emptyImage,
      @NonNull RelativeLayout emptyLayout, @NonNull TextView emptySubText,
      @NonNull TextView filterInfo, @NonNull TextView filterStatus,
      @NonNull ConstraintLayout recycleLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.addNoteFab = addNoteFab;
    this.cancelFilter = cancelFilter;
    this.emptyHeader = emptyHeader;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptySubText = emptySubText;
    this.filterInfo = filterInfo;
    this.filterStatus = filterStatus;
    this.recycleLayout = recycleLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerDetailsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root gets no parent-derived layout parameters and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerDetailsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root. With attachToParent true, a null
    // parent throws NullPointerException at addView, and a missing child throws in bind after the
    // root has already been added.
    View root = inflater.inflate(R.layout.customer_details_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a non-null binding or throws; a root that is not a ConstraintLayout fails with
   * ClassCastException only once every lookup has passed.
   */
  @NonNull
  public static CustomerDetailsHistoryFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Lookup order fixes the reported id: if emptyLayout and filterInfo are both absent, the
      // message names emptyLayout.
      id = R.id.addNoteFab;
      FloatingActionButton addNoteFab = ViewBindings.findChildViewById(rootView, id);
      if (addNoteFab == null) {
        break missingId;
      }

      id = R.id.cancelFilter;
      ImageView cancelFilter = ViewBindings.findChildViewById(rootView, id);
      if (cancelFilter == null) {
        break missingId;
      }

      id = R.id.emptyHeader;
      TextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptySubText;
      TextView emptySubText = ViewBindings.findChildViewById(rootView, id);
      if (emptySubText == null) {
        break missingId;
      }

      id = R.id.filterInfo;
      TextView filterInfo = ViewBindings.findChildViewById(rootView, id);
      if (filterInfo == null) {
        break missingId;
      }

      id = R.id.filterStatus;
      TextView filterStatus = ViewBindings.findChildViewById(rootView, id);
      if (filterStatus == null) {
        break missingId;
      }

      id = R.id.recycleLayout;
      ConstraintLayout recycleLayout = ViewBindings.findChildViewById(rootView, id);
      if (recycleLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups, so a wrong root type never hides a
      // missing-id report.
      return new CustomerDetailsHistoryFragmentBinding((ConstraintLayout) rootView, addNoteFab,
          cancelFilter, emptyHeader, emptyImage, emptyLayout, emptySubText, filterInfo, filterStatus,
          recycleLayout, recyclerView, swipeRefresh);
    }
    // Only a break reaches here; id holds the failed lookup, so a missing filterStatus yields a
    // message ending in id/filterStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

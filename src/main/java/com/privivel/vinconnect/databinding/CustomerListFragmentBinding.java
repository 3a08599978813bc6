/*
 * Binds the customer_list_fragment layout, whose root is a VinSwipeRefreshLayout around a floating
 * action button, an empty-state group, a VinRecyclerView and a search header. Instances come from
 * inflate or bind. bind looks up six child views by id, in field order, and throws on the first
 * that is absent. The root is exposed twice, through getRoot and through the public swiperefresh
 * field.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.VinRecyclerView;
import com.privivel.vinconnect.view.VinSwipeRefreshLayout;

public final class CustomerListFragmentBinding implements ViewBinding {
  @NonNull
  private final VinSwipeRefreshLayout rootView;

  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText1;

  @NonNull
  public final VinRecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchHeader;

  /**
   * Holds the same object as rootView, so callers can reach the refresh layout as a field.
   */
  @NonNull
  public final VinSwipeRefreshLayout swiperefresh;

  private CustomerListFragmentBinding(@NonNull VinSwipeRefreshLayout rootView,
      @NonNull FloatingActionButton addFab, @NonNull ConstraintLayout emptyContainer,
      @NonNull ImageView emptyImage, @NonNull TextView emptyText1,
      @NonNull VinRecyclerView recyclerView, @NonNull LinearLayout searchHeader,
      @NonNull VinSwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.emptyContainer = emptyContainer;
    this.emptyImage = emptyImage;
    this.emptyText1 = emptyText1;
    this.recyclerView = recyclerView;
    this.searchHeader = searchHeader;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public VinSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here. Attaching happens through
    // addView, and only when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.customer_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids here mix snake_case and camelCase, but the fields are camelCase either way. For example,
    // empty_text_1 is stored in emptyText1. On a break, id holds the id that was not found.
    missingId: {
      id = R.id.addFab;
      FloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.empty_container;
      ConstraintLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text_1;
      TextView emptyText1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyText1 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The lookup is generic, so the cast to VinRecyclerView happens at this assignment. A
      // different view class with this id raises ClassCastException rather than the missing-view
      // exception.
      VinRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchHeader;
      LinearLayout searchHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHeader == null) {
        break missingId;
      }

      // Taken from the root by cast, because findChildViewById looks only below the root. The cast
      // comes after the six lookups, so a root of the wrong type is noticed only once all children
      // are found.
      VinSwipeRefreshLayout swiperefresh = (VinSwipeRefreshLayout) rootView;

      // The rootView and swiperefresh arguments are the same object.
      return new CustomerListFragmentBinding((VinSwipeRefreshLayout) rootView, addFab,
          emptyContainer, emptyImage, emptyText1, recyclerView, searchHeader, swiperefresh);
    }
    // Reached only through a break. The message names the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed references to the views of the no_header_list_fragment layout: a swipe-refresh root
 * around a recycler list, plus an empty-state group with one image and two text views. Both
 * inflate overloads build the view tree and pass it to bind, which looks up each required child by
 * ID and throws as soon as one is absent. Callers then use the public final fields and place
 * getRoot() in the screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.VinRecyclerView;
import com.privivel.vinconnect.view.VinSwipeRefreshLayout;

public final class NoHeaderListFragmentBinding implements ViewBinding {
  @NonNull
  private final VinSwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText1;

  @NonNull
  public final TextView emptyText2;

  @NonNull
  public final VinRecyclerView recyclerView;

  @NonNull
  public final VinSwipeRefreshLayout swiperefresh;

  private NoHeaderListFragmentBinding(@NonNull VinSwipeRefreshLayout rootView,
      @NonNull RelativeLayout empty, @NonNull ImageView emptyImage, @NonNull TextView emptyText1,
      @NonNull TextView emptyText2, @NonNull VinRecyclerView recyclerView,
      @NonNull VinSwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyImage = emptyImage;
    this.emptyText1 = emptyText1;
    this.emptyText2 = emptyText2;
    this.recyclerView = recyclerView;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public VinSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoHeaderListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoHeaderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the result the layout root rather than
    // the parent, while a non-null parent still supplies layout params; attachToParent true needs
    // a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.no_header_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoHeaderListFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID, which is then reported.
    int id;
    // Lookups run in a fixed order and stop at the first miss; if empty_text_1 is absent, id still
    // holds R.id.empty_text_1 when the block is left, so that name is what gets reported.
    missingId: {
      id = R.id.empty;
      RelativeLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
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

      id = R.id.empty_text_2;
      TextView emptyText2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyText2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      VinRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is cast rather than searched for among the
      // root's children; a root of another type throws ClassCastException here.
      VinSwipeRefreshLayout swiperefresh = (VinSwipeRefreshLayout) rootView;

      return new NoHeaderListFragmentBinding((VinSwipeRefreshLayout) rootView, empty, emptyImage,
          emptyText1, emptyText2, recyclerView, swiperefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

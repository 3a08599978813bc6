/*
 * Keeps typed references to the views of the no_header_list_top_fragment layout: a swipe-refresh
 * root, a recycler list, a container view and an empty-state group with an image and two text
 * views. The inflate overloads create the tree and delegate to bind, which resolves every required
 * child by ID before building the object. Any child that cannot be found stops binding with an
 * exception, so a returned instance always has all fields set.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.VinRecyclerView;
import com.privivel.vinconnect.view.VinSwipeRefreshLayout;

public final class NoHeaderListTopFragmentBinding implements ViewBinding {
  @NonNull
  private final VinSwipeRefreshLayout rootView;

  /**
   * Typed as ConstraintLayout here, unlike the list layout without a top container, so code shared
   * between the two screens cannot treat this field as one type.
   */
  @NonNull
  public final ConstraintLayout empty;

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

  @NonNull
  public final ConstraintLayout viewContainer;

  private NoHeaderListTopFragmentBinding(@NonNull VinSwipeRefreshLayout rootView,
      @NonNull ConstraintLayout empty, @NonNull ImageView emptyImage, @NonNull TextView emptyText1,
      @NonNull TextView emptyText2, @NonNull VinRecyclerView recyclerView,
      @NonNull VinSwipeRefreshLayout swiperefresh, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyImage = emptyImage;
    this.emptyText1 = emptyText1;
    this.emptyText2 = emptyText2;
    this.recyclerView = recyclerView;
    this.swiperefresh = swiperefresh;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public VinSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoHeaderListTopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the XML root are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoHeaderListTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens below by hand,
    // and only when asked, so a null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.no_header_list_top_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoHeaderListTopFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID, which is then reported.
    int id;
    // Each lookup sets id before searching, so the first view that is not found leaves its own ID
    // for the error message after the block.
    missingId: {
      id = R.id.empty;
      ConstraintLayout empty = ViewBindings.findChildViewById(rootView, id);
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

      // Taken from the root by cast, not by lookup; it sits between lookups, so if view_container
      // is then missing the error names view_container, not the refresh layout.
      VinSwipeRefreshLayout swiperefresh = (VinSwipeRefreshLayout) rootView;

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      return new NoHeaderListTopFragmentBinding((VinSwipeRefreshLayout) rootView, empty, emptyImage,
          emptyText1, emptyText2, recyclerView, swiperefresh, viewContainer);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

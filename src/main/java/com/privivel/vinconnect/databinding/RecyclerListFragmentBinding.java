/*
 * Maps the recycler_list_fragment layout to typed fields. These are a VinRecyclerView in a
 * VinSwipeRefreshLayout, a date header, a filter info line with a cancel image, and the empty,
 * emptyImage, emptyText and emptyTextDescription views. The inflate overloads build the tree and
 * pass it to bind. bind resolves all nine views beneath the root in field order, then casts the
 * root, and throws naming the first view that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.VinRecyclerView;
import com.privivel.vinconnect.view.VinSwipeRefreshLayout;

public final class RecyclerListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelFilter;

  @NonNull
  public final TextView dateHeader;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyTextDescription;

  @NonNull
  public final TextView filterInfo;

  /**
   * The two list fields use app view classes, so callers get them typed without casting.
   */
  @NonNull
  public final VinRecyclerView recyclerView;

  @NonNull
  public final VinSwipeRefreshLayout swipeRefresh;

  private RecyclerListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelFilter, @NonNull TextView dateHeader, @NonNull RelativeLayout empty,
      @NonNull ImageView emptyImage, @NonNull TextView emptyText,
      @NonNull TextView emptyTextDescription, @NonNull TextView filterInfo,
      @NonNull VinRecyclerView recyclerView, @NonNull VinSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.cancelFilter = cancelFilter;
    this.dateHeader = dateHeader;
    this.empty = empty;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.emptyTextDescription = emptyTextDescription;
    this.filterInfo = filterInfo;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives this layout's ConstraintLayout root rather than parent;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.recycler_list_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each findChildViewById result is assigned to its declared type without a written cast. A
    // view of a different class under one of these ids therefore throws ClassCastException at the
    // assignment instead of reaching the null check.
    missingId: {
      id = R.id.cancelFilter;
      ImageView cancelFilter = ViewBindings.findChildViewById(rootView, id);
      if (cancelFilter == null) {
        break missingId;
      }

      id = R.id.dateHeader;
      TextView dateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      // empty is found by its own id, separately from the emptyImage and emptyText lookups, so
      // each of these must exist for bind to succeed.
      id = R.id.empty;
      RelativeLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyTextDescription;
      TextView emptyTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextDescription == null) {
        break missingId;
      }

      id = R.id.filterInfo;
      TextView filterInfo = ViewBindings.findChildViewById(rootView, id);
      if (filterInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      VinRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      VinSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Adjacent parameters share types, for example emptyText, emptyTextDescription and
      // filterInfo are all TextViews, so swapping arguments would compile and silently wire the
      // wrong view.
      return new RecyclerListFragmentBinding((ConstraintLayout) rootView, cancelFilter, dateHeader,
          empty, emptyImage, emptyText, emptyTextDescription, filterInfo, recyclerView,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the full resource name of the last id assigned, which is the one whose
    // lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

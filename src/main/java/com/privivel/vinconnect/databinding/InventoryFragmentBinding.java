/*
 * Binds the views of the inventory_fragment layout: filter status and info texts with a cancel
 * image, an empty-state group (layout, header, image, sub-text), a list container with its
 * RecyclerView, a SwipeRefreshLayout and a floating action button. inflate builds the layout and
 * passes its root to bind. bind resolves each id in a fixed order and constructs the binding only
 * when all of them are found, otherwise it throws a NullPointerException naming the first missing
 * id. The root must be a ConstraintLayout, which bind casts to at the end.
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

/**
 * All fields are final and set once through the private constructor, which only bind calls.
 */
public final class InventoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelFilter;

  @NonNull
  public final TextView emptyHeader;

  @NonNull
  public final ImageView emptyImage;

  /**
   * The header, image and sub-text views of the empty state are bound as separate fields and
   * looked up from the root, not through this layout, so each of them needs its own id.
   */
  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView emptySubText;

  @NonNull
  public final TextView filterInfo;

  @NonNull
  public final TextView filterStatus;

  /**
   * recycleLayout (a ConstraintLayout) and recyclerView (the RecyclerView) have ids that differ by
   * only a few letters, yet they are separate views of different types.
   */
  @NonNull
  public final ConstraintLayout recycleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton scanVinFab;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Parameters are matched by position, in field declaration order; several are TextViews, so a
   * misordered argument would still compile.
   */
  private InventoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelFilter, @NonNull TextView emptyHeader,
      @NonNull ImageView emptyImage, @NonNull RelativeLayout emptyLayout,
      @NonNull TextView emptySubText, @NonNull TextView filterInfo,
      @NonNull TextView filterStatus, @NonNull ConstraintLayout recycleLayout,
      @NonNull RecyclerView recyclerView, @NonNull FloatingActionButton scanVinFab,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.cancelFilter = cancelFilter;
    this.emptyHeader = emptyHeader;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptySubText = emptySubText;
    this.filterInfo = filterInfo;
    this.filterStatus = filterStatus;
    this.recycleLayout = recycleLayout;
    this.recyclerView = recyclerView;
    this.scanVinFab = scanVinFab;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params and the returned view
    // is the layout's root. Attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.inventory_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each break leaves this block and skips the return, so the throw after it runs only when a
    // lookup found nothing, with id holding the id that failed.
    missingId: {
      // Lookups run in this order, and only the first missing id is reported; later ids are not
      // checked after a miss.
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

      id = R.id.scanVinFab;
      FloatingActionButton scanVinFab = ViewBindings.findChildViewById(rootView, id);
      if (scanVinFab == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child was found; a root of another
      // type fails here with a ClassCastException.
      return new InventoryFragmentBinding((ConstraintLayout) rootView, cancelFilter, emptyHeader,
          emptyImage, emptyLayout, emptySubText, filterInfo, filterStatus, recycleLayout,
          recyclerView, scanVinFab, swipeRefresh);
    }
    // Resolves the failed id to its resource name so that the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

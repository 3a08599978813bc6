/*
 * Gives typed access to the views of the lead_vehicles_fragment layout: the three floating buttons
 * and their labels, the menu block, the list with its swipe-refresh wrapper, the empty-state group
 * and the view container. inflate inflates the layout and hands the root to bind, or callers run
 * bind on a root they already have. bind resolves all thirteen children in a fixed order and
 * throws on the first one it cannot find. The root must be a MotionLayout; the same instance is
 * kept both as the private root and as the public motionLayout field.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.VinRecyclerView;
import com.privivel.vinconnect.view.VinSwipeRefreshLayout;

public final class LeadVehiclesFragmentBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FloatingActionButton addVehicleFab;

  @NonNull
  public final ConstraintLayout empty;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText1;

  @NonNull
  public final TextView emptyText2;

  @NonNull
  public final FloatingActionButton interestFab;

  @NonNull
  public final TextView interestLabel;

  /**
   * Typed as plain View, so callers get only View methods from this field unless they cast it.
   */
  @NonNull
  public final View menuBlockLayout;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final VinRecyclerView recyclerView;

  @NonNull
  public final VinSwipeRefreshLayout swiperefresh;

  @NonNull
  public final FloatingActionButton tradeInFab;

  @NonNull
  public final TextView tradeInLabel;

  @NonNull
  public final ConstraintLayout viewContainer;

  private LeadVehiclesFragmentBinding(@NonNull MotionLayout rootView,
      @NonNull FloatingActionButton addVehicleFab, @NonNull ConstraintLayout empty,
      @NonNull ImageView emptyImage, @NonNull TextView emptyText1, @NonNull TextView emptyText2,
      @NonNull FloatingActionButton interestFab, @NonNull TextView interestLabel,
      @NonNull View menuBlockLayout, @NonNull MotionLayout motionLayout,
      @NonNull VinRecyclerView recyclerView, @NonNull VinSwipeRefreshLayout swiperefresh,
      @NonNull FloatingActionButton tradeInFab, @NonNull TextView tradeInLabel,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.addVehicleFab = addVehicleFab;
    this.empty = empty;
    this.emptyImage = emptyImage;
    this.emptyText1 = emptyText1;
    this.emptyText2 = emptyText2;
    this.interestFab = interestFab;
    this.interestLabel = interestLabel;
    this.menuBlockLayout = menuBlockLayout;
    this.motionLayout = motionLayout;
    this.recyclerView = recyclerView;
    this.swiperefresh = swiperefresh;
    this.tradeInFab = tradeInFab;
    this.tradeInLabel = tradeInLabel;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadVehiclesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadVehiclesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; attaching is done explicitly afterwards, so the inflater only
    // uses parent for layout params.
    View root = inflater.inflate(R.layout.lead_vehicles_fragment, parent, false);
    // Requires a non-null parent when true, since addView is called on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadVehiclesFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // findChildViewById searches below rootView, and each result must be non-null before the
      // next lookup runs, so the order here decides which id a failure reports.
      id = R.id.addVehicleFab;
      FloatingActionButton addVehicleFab = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleFab == null) {
        break missingId;
      }

      id = R.id.empty;
      // findChildViewById is generic, so the declared type is enforced by a cast at this
      // assignment; a view with this id but a different class throws ClassCastException instead of
      // being reported as missing.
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

      id = R.id.interestFab;
      FloatingActionButton interestFab = ViewBindings.findChildViewById(rootView, id);
      if (interestFab == null) {
        break missingId;
      }

      id = R.id.interestLabel;
      TextView interestLabel = ViewBindings.findChildViewById(rootView, id);
      if (interestLabel == null) {
        break missingId;
      }

      id = R.id.menuBlockLayout;
      View menuBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuBlockLayout == null) {
        break missingId;
      }

      // The root itself, cast only after the first eight lookups succeed; id is not updated
      // because this step has no lookup that can fail.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.recycler_view;
      VinRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      VinSwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.tradeInFab;
      FloatingActionButton tradeInFab = ViewBindings.findChildViewById(rootView, id);
      if (tradeInFab == null) {
        break missingId;
      }

      id = R.id.tradeInLabel;
      TextView tradeInLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradeInLabel == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // rootView and motionLayout both receive the same MotionLayout, so getRoot() and
      // binding.motionLayout can be used interchangeably.
      return new LeadVehiclesFragmentBinding((MotionLayout) rootView, addVehicleFab, empty,
          emptyImage, emptyText1, emptyText2, interestFab, interestLabel, menuBlockLayout,
          motionLayout, recyclerView, swiperefresh, tradeInFab, tradeInLabel, viewContainer);
    }
    // id is the first id that was missing; the message uses the layout's own name, so a missing
    // emptyImage is reported as empty_image, not by its field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

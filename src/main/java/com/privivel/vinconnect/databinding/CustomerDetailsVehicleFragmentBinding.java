/*
 * Binds the customer_details_vehicle_fragment layout, whose root is a MotionLayout, to typed
 * fields. Besides the add button, empty-state views, list and refresh container, these fields
 * cover two more buttons with labels and a menu block view. inflate builds the tree and calls
 * bind. bind searches for twelve children by id in a fixed order and throws on the first missing
 * one. It takes motionLayout straight from the root rather than searching for it.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privivel.vinconnect.R;

public final class CustomerDetailsVehicleFragmentBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. It refers to the same object as the public motionLayout
   * field.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FloatingActionButton addVehicleFab;

  @NonNull
  public final TextView emptyHeader;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView emptySubText;

  @NonNull
  public final FloatingActionButton interestFab;

  @NonNull
  public final TextView interestLabel;

  /**
   * Typed as a plain View, so any view kind carrying this id satisfies the lookup.
   */
  @NonNull
  public final View menuBlockLayout;

  /**
   * Not looked up by id. bind fills it by casting the root, so it is identical to rootView.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FloatingActionButton tradeInFab;

  @NonNull
  public final TextView tradeInLabel;

  /**
   * Fourteen views arrive here, and rootView and motionLayout are the same instance. bind calls
   * this only after every lookup has succeeded.
   */
  private CustomerDetailsVehicleFragmentBinding(@NonNull MotionLayout rootView,
      @NonNull FloatingActionButton addVehicleFab, @NonNull TextView emptyHeader,
      @NonNull ImageView emptyImage, @NonNull RelativeLayout emptyLayout,
      @NonNull TextView emptySubText, @NonNull FloatingActionButton interestFab,
      @NonNull TextView interestLabel, @NonNull View menuBlockLayout,
      @NonNull MotionLayout motionLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull FloatingActionButton tradeInFab,
      @NonNull TextView tradeInLabel) {
    this.rootView = rootView;
    this.addVehicleFab = addVehicleFab;
    this.emptyHeader = emptyHeader;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptySubText = emptySubText;
    this.interestFab = interestFab;
    this.interestLabel = interestLabel;
    this.menuBlockLayout = menuBlockLayout;
    this.motionLayout = motionLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tradeInFab = tradeInFab;
    this.tradeInLabel = tradeInLabel;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerDetailsVehicleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerDetailsVehicleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the layout's root instead of the parent, which the inflater
    // would return after attaching. The parent only shapes LayoutParams here.
    View root = inflater.inflate(R.layout.customer_details_vehicle_fragment, parent, false);
    // Requesting attachment with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerDetailsVehicleFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw at the end, leaving id set to the
    // view it was looking for.
    missingId: {
      // The twelve lookups follow this order, so with several views missing only the earliest one
      // is reported.
      id = R.id.addVehicleFab;
      FloatingActionButton addVehicleFab = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleFab == null) {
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

      // This cast runs before the last four lookups and sets no id. A root that is not a
      // MotionLayout therefore throws ClassCastException here, even if views later in the order
      // are missing too.
      MotionLayout motionLayout = (MotionLayout) rootView;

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

      // Reached only when all twelve lookups found a view. The root is passed twice, once as
      // rootView and once as motionLayout.
      return new CustomerDetailsVehicleFragmentBinding((MotionLayout) rootView, addVehicleFab,
          emptyHeader, emptyImage, emptyLayout, emptySubText, interestFab, interestLabel,
          menuBlockLayout, motionLayout, recyclerView, swipeRefresh, tradeInFab, tradeInLabel);
    }
    // For example, if only tradeInLabel is missing, id holds R.id.tradeInLabel. The message then
    // ends with its resource name in the package:id/tradeInLabel form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

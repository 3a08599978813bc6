/*
 * Binds the views of the appointment_manager_list_fragment layout to typed fields. bind resolves
 * nine required children by ID in the order the fields are declared, and only then calls the
 * private constructor, so a returned object holds no null fields. No field aliases the root; the
 * CoordinatorLayout root is reachable only through getRoot.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.VinRecyclerView;
import com.privivel.vinconnect.view.VinSwipeRefreshLayout;

public final class AppointmentManagerListFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the passed view to CoordinatorLayout, so any other
   * root type throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addAppointment;

  @NonNull
  public final TextView dateHeader;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyTextDescription;

  @NonNull
  public final VinRecyclerView recyclerView;

  @NonNull
  public final VinSwipeRefreshLayout swipeRefresh;

  private AppointmentManagerListFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addAppointment, @NonNull TextView dateHeader,
      @NonNull View divider, @NonNull RelativeLayout empty, @NonNull ImageView emptyImage,
      @NonNull TextView emptyText, @NonNull TextView emptyTextDescription,
      @NonNull VinRecyclerView recyclerView, @NonNull VinSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.addAppointment = addAppointment;
    this.dateHeader = dateHeader;
    this.divider = divider;
    this.empty = empty;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.emptyTextDescription = emptyTextDescription;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentManagerListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout parameters derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentManagerListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off so that the returned root is the layout's own. When
    // attachToParent is true, the view is added to parent by hand, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.appointment_manager_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentManagerListFragmentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break from the labelled block it names the view
    // that was not found; views after it are not searched.
    int id;
    missingId: {
      id = R.id.addAppointment;
      // findChildViewById searches only the root's descendants and returns null for an absent ID,
      // which triggers the break.
      FloatingActionButton addAppointment = ViewBindings.findChildViewById(rootView, id);
      if (addAppointment == null) {
        break missingId;
      }

      id = R.id.dateHeader;
      TextView dateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      // The root cast happens only here, after all nine children were found.
      return new AppointmentManagerListFragmentBinding((CoordinatorLayout) rootView, addAppointment,
          dateHeader, divider, empty, emptyImage, emptyText, emptyTextDescription, recyclerView,
          swipeRefresh);
    }
    // Example: if emptyImage is absent, the first four lookups succeed, the fifth breaks out with
    // id set to R.id.emptyImage, and the thrown message ends with its package:id/emptyImage
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

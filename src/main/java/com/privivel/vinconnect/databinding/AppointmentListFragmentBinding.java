/*
 * Binds the views of the appointment_list_fragment layout, whose root is a CoordinatorLayout, to
 * typed fields. The inflate methods create the layout and pass its root to bind. bind finds seven
 * required children by ID, reuses the root itself as mainContent, and builds the object through
 * the private constructor. A missing child stops the build with a NullPointerException naming its
 * ID.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblato.core.horizontalcalendar.CalendarFrame;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.VinSwipeRefreshLayout;

public final class AppointmentListFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to mainContent, as bind casts the same root for both fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addAppointment;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout appointmentListFragment;

  @NonNull
  public final VinSwipeRefreshLayout appointmentRefresh;

  @NonNull
  public final CalendarFrame calendar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final CoordinatorLayout mainContent;

  private AppointmentListFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addAppointment, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout appointmentListFragment,
      @NonNull VinSwipeRefreshLayout appointmentRefresh, @NonNull CalendarFrame calendar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView dateText,
      @NonNull CoordinatorLayout mainContent) {
    this.rootView = rootView;
    this.addAppointment = addAppointment;
    this.appbar = appbar;
    this.appointmentListFragment = appointmentListFragment;
    this.appointmentRefresh = appointmentRefresh;
    this.calendar = calendar;
    this.collapsingToolbar = collapsingToolbar;
    this.dateText = dateText;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind sees the layout's root rather than the parent.
    // It is added by hand afterwards, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.appointment_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentListFragmentBinding bind(@NonNull View rootView) {
    // Each ID is stored in id before its lookup, so a break out of the labelled block leaves id
    // naming the first view not found; once one is missing, the later views are never searched.
    int id;
    missingId: {
      id = R.id.addAppointment;
      FloatingActionButton addAppointment = ViewBindings.findChildViewById(rootView, id);
      if (addAppointment == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.appointment_list_fragment;
      FrameLayout appointmentListFragment = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListFragment == null) {
        break missingId;
      }

      id = R.id.appointment_refresh;
      VinSwipeRefreshLayout appointmentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (appointmentRefresh == null) {
        break missingId;
      }

      id = R.id.calendar;
      CalendarFrame calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // mainContent needs no search because it is the root; the cast fails with ClassCastException
      // if the layout's root is another type.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      return new AppointmentListFragmentBinding((CoordinatorLayout) rootView, addAppointment,
          appbar, appointmentListFragment, appointmentRefresh, calendar, collapsingToolbar, dateText,
          mainContent);
    }
    // Example: with date_text absent, the six earlier lookups succeed, the seventh breaks out with
    // id equal to R.id.date_text, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the one required child of the appointment_details_activity layout, a FrameLayout, together
 * with its LinearLayout root. inflate builds the tree and passes it to bind, which looks the child
 * up by id and throws with the id's resource name when it is absent.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class AppointmentDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id appointment_details_fragment; the field name is that id written in camel
   * case.
   */
  @NonNull
  public final FrameLayout appointmentDetailsFragment;

  private AppointmentDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appointmentDetailsFragment) {
    this.rootView = rootView;
    this.appointmentDetailsFragment = appointmentDetailsFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root, which bind casts to
    // LinearLayout. Any attaching is done by hand below.
    View root = inflater.inflate(R.layout.appointment_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentDetailsActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      id = R.id.appointment_details_fragment;
      FrameLayout appointmentDetailsFragment = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDetailsFragment == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookup
      // has already succeeded.
      return new AppointmentDetailsActivityBinding((LinearLayout) rootView,
          appointmentDetailsFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

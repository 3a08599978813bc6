/*
 * Keeps typed references to a status card's root ConstraintLayout, its confirmation checkbox and
 * its status spinner. inflate builds the view tree, attaches it to the parent when asked and
 * passes it to bind, which finds both children by id and throws if either is absent.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privivel.vinconnect.R;

/**
 * Binding for appointment_detail_status, the status card included in appointment_details.
 */
public final class AppointmentDetailStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox confirmed;

  @NonNull
  public final AppCompatSpinner status;

  private AppointmentDetailStatusBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox confirmed, @NonNull AppCompatSpinner status) {
    this.rootView = rootView;
    this.confirmed = confirmed;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentDetailStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentDetailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params, and attachment is left to the step below.
    View root = inflater.inflate(R.layout.appointment_detail_status, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentDetailStatusBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks to the error path with id still set to that child's id.
    missingId: {
      id = R.id.confirmed;
      CheckBox confirmed = ViewBindings.findChildViewById(rootView, id);
      if (confirmed == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatSpinner status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new AppointmentDetailStatusBinding((ConstraintLayout) rootView, confirmed, status);
    }
    // Reports the missing view by resource name, not numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

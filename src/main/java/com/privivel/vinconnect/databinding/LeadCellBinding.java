/*
 * Binds lead_cell, a ConstraintLayout cell showing a lead's date, source, type, trim and vehicle
 * name, with an AppCompatImageView for the type. inflate loads the layout and then passes it to
 * bind. bind resolves six children by id in a fixed order and treats the root itself as
 * parentLayout. If any lookup fails, bind throws instead of returning a partly filled binding.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class LeadCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leadDate;

  @NonNull
  public final TextView leadSource;

  @NonNull
  public final TextView leadType;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView trim;

  @NonNull
  public final AppCompatImageView typeImage;

  @NonNull
  public final TextView vehicleName;

  private LeadCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView leadDate,
      @NonNull TextView leadSource, @NonNull TextView leadType,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView trim,
      @NonNull AppCompatImageView typeImage, @NonNull TextView vehicleName) {
    this.rootView = rootView;
    this.leadDate = leadDate;
    this.leadSource = leadSource;
    this.leadType = leadType;
    this.parentLayout = parentLayout;
    this.trim = trim;
    this.typeImage = typeImage;
    this.vehicleName = vehicleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent shape the layout params while the attachment is done
    // below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.lead_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before every lookup means a break leaves id naming the failing view. For
      // example, if leadDate and leadSource exist but leadType does not, the message names
      // leadType.
      id = R.id.leadDate;
      TextView leadDate = ViewBindings.findChildViewById(rootView, id);
      if (leadDate == null) {
        break missingId;
      }

      id = R.id.leadSource;
      TextView leadSource = ViewBindings.findChildViewById(rootView, id);
      if (leadSource == null) {
        break missingId;
      }

      id = R.id.leadType;
      TextView leadType = ViewBindings.findChildViewById(rootView, id);
      if (leadType == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById looks only at descendants, so
      // parentLayout and getRoot refer to the same view. A non-ConstraintLayout root throws
      // ClassCastException here, ahead of the lookups for trim, typeImage and vehicleName.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.trim;
      TextView trim = ViewBindings.findChildViewById(rootView, id);
      if (trim == null) {
        break missingId;
      }

      id = R.id.typeImage;
      AppCompatImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.vehicleName;
      TextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      return new LeadCellBinding((ConstraintLayout) rootView, leadDate, leadSource, leadType,
          parentLayout, trim, typeImage, vehicleName);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

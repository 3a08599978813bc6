/*
 * Gives typed access to the views of the attachment_cell layout. Either inflate overload builds
 * the tree and passes its root to bind, which looks up each required child by id and stores them
 * all in one immutable instance. The root doubles as parentLayout, so both fields hold the same
 * ConstraintLayout. A tree lacking any looked-up id makes bind throw rather than return a partly
 * filled object.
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

public final class AttachmentCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attachmentDate;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final TextView attachmentType;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatImageView typeImage;

  /**
   * Private, so every instance comes from bind after each view has been checked as non-null.
   */
  private AttachmentCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attachmentDate, @NonNull TextView attachmentName,
      @NonNull TextView attachmentType, @NonNull TextView description,
      @NonNull ConstraintLayout parentLayout, @NonNull AppCompatImageView typeImage) {
    this.rootView = rootView;
    this.attachmentDate = attachmentDate;
    this.attachmentName = attachmentName;
    this.attachmentType = attachmentType;
    this.description = description;
    this.parentLayout = parentLayout;
    this.typeImage = typeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent reaches the inflater only so the root gets that parent's layout params; attaching
    // is done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.attachment_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentCellBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.attachmentDate;
      TextView attachmentDate = ViewBindings.findChildViewById(rootView, id);
      if (attachmentDate == null) {
        break missingId;
      }

      id = R.id.attachmentName;
      TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.attachmentType;
      TextView attachmentType = ViewBindings.findChildViewById(rootView, id);
      if (attachmentType == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root itself fills parentLayout, and the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.typeImage;
      AppCompatImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      return new AttachmentCellBinding((ConstraintLayout) rootView, attachmentDate, attachmentName,
          attachmentType, description, parentLayout, typeImage);
    }
    // For example, if attachmentDate is found but attachmentName is not, id is left at
    // R.id.attachmentName and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

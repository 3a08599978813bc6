/*
 * Inflates or attaches the customer_history_cell layout and holds typed references to its
 * ConstraintLayout root and five views looked up inside it. Both inflate overloads end in bind,
 * which builds the instance only when every lookup succeeds and otherwise throws naming the
 * missing id. The root is also exposed as parentLayout, so that field and getRoot return one
 * object.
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

/**
 * Immutable holder; the public fields give direct access to the cell's views with no further
 * lookups.
 */
public final class CustomerHistoryCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageType;

  /**
   * Not searched for: bind fills it with rootView itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatImageView typeImage;

  @NonNull
  public final TextView userName;

  /**
   * Private so only bind creates instances; four TextView parameters share a type, so their order
   * must match bind's call.
   */
  private CustomerHistoryCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageDate, @NonNull TextView messageText, @NonNull TextView messageType,
      @NonNull ConstraintLayout parentLayout, @NonNull AppCompatImageView typeImage,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.messageDate = messageDate;
    this.messageText = messageText;
    this.messageType = messageType;
    this.parentLayout = parentLayout;
    this.typeImage = typeImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerHistoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerHistoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the cell's own root for bind's cast, while parent still supplies
    // LayoutParams; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.customer_history_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerHistoryCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failing lookup breaks here with id naming the view just searched, for example
    // R.id.typeImage if only the three text views were found.
    missingId: {
      id = R.id.messageDate;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.messageType;
      TextView messageType = ViewBindings.findChildViewById(rootView, id);
      if (messageType == null) {
        break missingId;
      }

      // rootView is the view whose id would be parentLayout, so it is cast rather than looked up
      // and needs no null check; a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.typeImage;
      AppCompatImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new CustomerHistoryCellBinding((ConstraintLayout) rootView, messageDate, messageText,
          messageType, parentLayout, typeImage, userName);
    }
    // The full resource name, ending in id/ plus the missing entry, becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

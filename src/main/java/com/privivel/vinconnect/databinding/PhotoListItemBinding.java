/*
 * Keeps typed references to the photo_list_item layout: a constraint root with a thumbnail, a
 * badge text, a left icon, six text views in two columns of three rows and two plain views used as
 * bars. inflate builds the row and bind resolves each child by ID in a fixed order. The first
 * missing child ends binding with an exception that names it, so a returned instance has every
 * field set.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class PhotoListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView column1Row1;

  @NonNull
  public final TextView column1Row2;

  @NonNull
  public final TextView column1Row3;

  @NonNull
  public final TextView column2Row1;

  @NonNull
  public final TextView column2Row2;

  @NonNull
  public final TextView column2Row3;

  @NonNull
  public final TextView imageBadge;

  @NonNull
  public final ImageView leftIcon;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View overdueBar;

  /**
   * The root itself, held under a second name next to rootView.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final View underbar;

  private PhotoListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView column1Row1,
      @NonNull TextView column1Row2, @NonNull TextView column1Row3, @NonNull TextView column2Row1,
      @NonNull TextView column2Row2, @NonNull TextView column2Row3, @NonNull TextView imageBadge,
      @NonNull ImageView leftIcon, @NonNull View overdueBar,
      @NonNull ConstraintLayout parentLayout, @NonNull ImageView thumbnail,
      @NonNull View underbar) {
    this.rootView = rootView;
    this.column1Row1 = column1Row1;
    this.column1Row2 = column1Row2;
    this.column1Row3 = column1Row3;
    this.column2Row1 = column2Row1;
    this.column2Row2 = column2Row2;
    this.column2Row3 = column2Row3;
    this.imageBadge = imageBadge;
    this.leftIcon = leftIcon;
    this.overdueBar = overdueBar;
    this.parentLayout = parentLayout;
    this.thumbnail = thumbnail;
    this.underbar = underbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the row layout params from its container without attaching it;
    // attachToParent true then adds it, and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.photo_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoListItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID, which is then reported.
    int id;
    // Lookups go column by column and row by row, then the badge, icon, bars and thumbnail; for
    // example if column_2_row_1 is absent, the three column-one views are found first and the
    // message names column_2_row_1.
    missingId: {
      id = R.id.column_1_row_1;
      TextView column1Row1 = ViewBindings.findChildViewById(rootView, id);
      if (column1Row1 == null) {
        break missingId;
      }

      id = R.id.column_1_row_2;
      TextView column1Row2 = ViewBindings.findChildViewById(rootView, id);
      if (column1Row2 == null) {
        break missingId;
      }

      id = R.id.column_1_row_3;
      TextView column1Row3 = ViewBindings.findChildViewById(rootView, id);
      if (column1Row3 == null) {
        break missingId;
      }

      id = R.id.column_2_row_1;
      TextView column2Row1 = ViewBindings.findChildViewById(rootView, id);
      if (column2Row1 == null) {
        break missingId;
      }

      id = R.id.column_2_row_2;
      TextView column2Row2 = ViewBindings.findChildViewById(rootView, id);
      if (column2Row2 == null) {
        break missingId;
      }

      id = R.id.column_2_row_3;
      TextView column2Row3 = ViewBindings.findChildViewById(rootView, id);
      if (column2Row3 == null) {
        break missingId;
      }

      id = R.id.imageBadge;
      TextView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.overdue_bar;
      View overdueBar = ViewBindings.findChildViewById(rootView, id);
      if (overdueBar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so its own ID is never searched; a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.underbar;
      View underbar = ViewBindings.findChildViewById(rootView, id);
      if (underbar == null) {
        break missingId;
      }

      // rootView and parentLayout are the same object, passed twice so both getRoot() and the
      // field give the row's root.
      return new PhotoListItemBinding((ConstraintLayout) rootView, column1Row1, column1Row2,
          column1Row3, column2Row1, column2Row2, column2Row3, imageBadge, leftIcon, overdueBar,
          parentLayout, thumbnail, underbar);
    }
    // Only reached through a break, so id always names a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

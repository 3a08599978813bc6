/*
 * Gives typed access to the views of the list_item layout: a grid of six text cells in two
 * columns, a left image and a bottom image, a barrier, and spacer and underline views. inflate
 * inflates the layout and passes the root to bind, and bind can also take a root that is already
 * inflated, as with a recycled row. bind looks up all eleven children in a fixed order, throws on
 * the first one it cannot find, and casts the root to ConstraintLayout only when every child is
 * present.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper view; bind requires it to be present like every other view, even
   * though it is not a visible widget.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final TextView column1Row1;

  @NonNull
  public final TextView column1Row2;

  @NonNull
  public final TextView column1Row3;

  @NonNull
  public final TextView column1Row4;

  @NonNull
  public final TextView column2Row1;

  @NonNull
  public final TextView column2Row2;

  @NonNull
  public final ImageView leftImage;

  /**
   * Held as plain View with no subtype, as is underline, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final View underline;

  private ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView bottomImage, @NonNull TextView column1Row1,
      @NonNull TextView column1Row2, @NonNull TextView column1Row3,
      @NonNull TextView column1Row4, @NonNull TextView column2Row1,
      @NonNull TextView column2Row2, @NonNull ImageView leftImage, @NonNull View spacer,
      @NonNull View underline) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomImage = bottomImage;
    this.column1Row1 = column1Row1;
    this.column1Row2 = column1Row2;
    this.column1Row3 = column1Row3;
    this.column1Row4 = column1Row4;
    this.column2Row1 = column2Row1;
    this.column2Row2 = column2Row2;
    this.leftImage = leftImage;
    this.spacer = spacer;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row root gets no layout params from a list container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; parent only supplies layout params, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    // Requires a non-null parent when true, since addView is called on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups follow the field order, and ids use the layout's underscore names: field
      // column1Row1 is found under column_1_row_1.
      id = R.id.barrier;
      // findChildViewById is generic, so the Barrier type is checked by a cast here; a view with
      // this id of another class throws ClassCastException instead of being reported missing.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_image;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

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

      id = R.id.column_1_row_4;
      TextView column1Row4 = ViewBindings.findChildViewById(rootView, id);
      if (column1Row4 == null) {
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

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found, so a non-ConstraintLayout root
      // throws ClassCastException only when the layout is otherwise complete.
      return new ListItemBinding((ConstraintLayout) rootView, barrier, bottomImage, column1Row1,
          column1Row2, column1Row3, column1Row4, column2Row1, column2Row2, leftImage, spacer,
          underline);
    }
    // For example, if column_1_row_3 and left_image are both absent, id still holds column_1_row_3
    // because that lookup broke out first, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

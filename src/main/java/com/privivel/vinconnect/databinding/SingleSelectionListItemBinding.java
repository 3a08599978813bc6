/*
 * Binds single_selection_list_item, a RelativeLayout row with two columns of three text views, a
 * radio button and an underbar view. bind looks up the children in a fixed order, throws naming
 * the first missing id, and otherwise builds the binding. parentLayout is not looked up; it is the
 * root itself.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class SingleSelectionListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * The same object as getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Declared as plain View, so a view of any class with id underbar satisfies the lookup.
   */
  @NonNull
  public final View underbar;

  private SingleSelectionListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView column1Row1, @NonNull TextView column1Row2, @NonNull TextView column1Row3,
      @NonNull TextView column2Row1, @NonNull TextView column2Row2, @NonNull TextView column2Row3,
      @NonNull RelativeLayout parentLayout, @NonNull RadioButton radioButton,
      @NonNull View underbar) {
    this.rootView = rootView;
    this.column1Row1 = column1Row1;
    this.column1Row2 = column1Row2;
    this.column1Row3 = column1Row3;
    this.column2Row1 = column2Row1;
    this.column2Row2 = column2Row2;
    this.column2Row3 = column2Row3;
    this.parentLayout = parentLayout;
    this.radioButton = radioButton;
    this.underbar = underbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.single_selection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSelectionListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks here with id set to it. For example, if column_2_row_1 is missing,
    // id is R.id.column_2_row_1 at the break, and radio_button and underbar are never searched
    // for.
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

      // The root is cast in the middle of the lookups, so a root that is not a RelativeLayout
      // throws ClassCastException before radio_button and underbar are checked. A missing column
      // view is still reported first, because those lookups come earlier.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.underbar;
      View underbar = ViewBindings.findChildViewById(rootView, id);
      if (underbar == null) {
        break missingId;
      }

      // This second cast gives the same object already stored as parentLayout.
      return new SingleSelectionListItemBinding((RelativeLayout) rootView, column1Row1, column1Row2,
          column1Row3, column2Row1, column2Row2, column2Row3, parentLayout, radioButton, underbar);
    }
    // id holds the first failed lookup; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the accelerate_deal_bottom_sheet_item layout to typed fields. inflate builds the view
 * tree and passes its root to bind, which looks up the button text view and the divider under that
 * root and throws if either id is absent. The root must be a ConstraintLayout, because bind casts
 * it without checking.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class AccelerateDealBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final View divider;

  private AccelerateDealBottomSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView button, @NonNull View divider) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccelerateDealBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccelerateDealBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand below still lets the parent supply
    // layout parameters, but it means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.accelerate_deal_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccelerateDealBottomSheetItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup leaves this labelled block as soon as a view is missing, so id still names that
    // view. If both are absent, the message names button, because it is checked first.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails here with a ClassCastException, not
      // with the missing-view error below.
      return new AccelerateDealBottomSheetItemBinding((ConstraintLayout) rootView, button, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the three-option radio layout: a ConstraintLayout root
 * holding a header TextView and a RadioGroup with three RadioButtons. Both inflate overloads
 * funnel into bind, which looks up each of the five children by id. It builds the binding only
 * when all five are found, and otherwise throws a NullPointerException naming the first missing
 * id. The fields are final, so each instance reflects one inflated view tree.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class CustomerReconcileRadioThreeButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup buttonGroup;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionThree;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final TextView radioSelectionHeader;

  private CustomerReconcileRadioThreeButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup buttonGroup, @NonNull RadioButton optionOne,
      @NonNull RadioButton optionThree, @NonNull RadioButton optionTwo,
      @NonNull TextView radioSelectionHeader) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.optionOne = optionOne;
    this.optionThree = optionThree;
    this.optionTwo = optionTwo;
    this.radioSelectionHeader = radioSelectionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerReconcileRadioThreeButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerReconcileRadioThreeButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false and adds the view itself, so bind receives the layout's
    // own root rather than the parent. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.customer_reconcile_radio_three_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerReconcileRadioThreeButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the view it was
    // seeking. For example, if optionThree is absent, buttonGroup and optionOne resolve and the
    // message names optionThree.
    missingId: {
      id = R.id.buttonGroup;
      RadioGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.optionOne;
      RadioButton optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.optionThree;
      RadioButton optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.optionTwo;
      RadioButton optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.radioSelectionHeader;
      TextView radioSelectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (radioSelectionHeader == null) {
        break missingId;
      }

      return new CustomerReconcileRadioThreeButtonBinding((ConstraintLayout) rootView, buttonGroup,
          optionOne, optionThree, optionTwo, radioSelectionHeader);
    }
    // This is reachable only through a break, so id is always assigned; getResourceName turns the
    // numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

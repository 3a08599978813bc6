/*
 * Gives typed access to the views of the two-option radio layout: a ConstraintLayout root with a
 * header TextView and a RadioGroup holding two RadioButtons. Both inflate overloads end in bind,
 * which checks the four children in order and throws a NullPointerException naming the first one
 * missing. The structure matches the three-option binding, minus optionThree.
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

public final class CustomerReconcileRadioTwoButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup buttonGroup;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final TextView radioSelectionHeader;

  private CustomerReconcileRadioTwoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup buttonGroup, @NonNull RadioButton optionOne,
      @NonNull RadioButton optionTwo, @NonNull TextView radioSelectionHeader) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.radioSelectionHeader = radioSelectionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerReconcileRadioTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, without layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerReconcileRadioTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.customer_reconcile_radio_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerReconcileRadioTwoButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null, so if both optionTwo and
    // radioSelectionHeader are missing, only optionTwo is reported.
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

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails with a ClassCastException instead of the missing-view message.
      return new CustomerReconcileRadioTwoButtonBinding((ConstraintLayout) rootView, buttonGroup,
          optionOne, optionTwo, radioSelectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

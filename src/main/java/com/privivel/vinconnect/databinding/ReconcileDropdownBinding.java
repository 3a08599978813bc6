/*
 * Maps the reconcile_dropdown layout, a labeled spinner row with a divider, to typed fields.
 * inflate builds the tree and passes it to bind. bind looks up the spinner, divider and label
 * beneath the root, throws naming the first one absent, and uses the root itself as spinnerLayout.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class ReconcileDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner optionSpinner;

  /**
   * The divider is typed only as View, so any view class with that id passes the lookup.
   */
  @NonNull
  public final View spinnerDivider;

  @NonNull
  public final TextView spinnerLabel;

  /**
   * spinnerLayout and the private root refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout spinnerLayout;

  private ReconcileDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner optionSpinner, @NonNull View spinnerDivider,
      @NonNull TextView spinnerLabel, @NonNull LinearLayout spinnerLayout) {
    this.rootView = rootView;
    this.optionSpinner = optionSpinner;
    this.spinnerDivider = spinnerDivider;
    this.spinnerLabel = spinnerLabel;
    this.spinnerLayout = spinnerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReconcileDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReconcileDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so bind receives this layout's root rather than parent.
    View root = inflater.inflate(R.layout.reconcile_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReconcileDropdownBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run spinner, divider, label; if both the spinner and the label are missing, only the
    // spinner's id appears in the message.
    missingId: {
      id = R.id.optionSpinner;
      // The generic result is assigned without an explicit cast, so a view of another class under
      // this id throws ClassCastException here rather than reaching the null check.
      AppCompatSpinner optionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (optionSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerDivider;
      View spinnerDivider = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDivider == null) {
        break missingId;
      }

      id = R.id.spinnerLabel;
      TextView spinnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLabel == null) {
        break missingId;
      }

      // findChildViewById does not look at the root itself, so spinnerLayout comes from casting
      // the root; a root of another type throws ClassCastException.
      LinearLayout spinnerLayout = (LinearLayout) rootView;

      return new ReconcileDropdownBinding((LinearLayout) rootView, optionSpinner, spinnerDivider,
          spinnerLabel, spinnerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name of the first missing view is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

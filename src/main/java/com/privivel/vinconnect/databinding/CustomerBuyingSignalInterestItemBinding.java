/*
 * Binds the customer_buying_signal_interest_item layout: a ConstraintLayout root holding two plain
 * View children and three TextViews. inflate builds the tree and bind resolves each ID in a fixed
 * order, returning a binding whose fields are all non-null or throwing a NullPointerException for
 * the first ID it cannot find.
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

public final class CustomerBuyingSignalInterestItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class under R.id.divider satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View divider;

  /**
   * Also a plain View, so bind checks only that R.id.priorityColoration exists, not its class.
   */
  @NonNull
  public final View priorityColoration;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private CustomerBuyingSignalInterestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View priorityColoration, @NonNull TextView status,
      @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.priorityColoration = priorityColoration;
    this.status = status;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerBuyingSignalInterestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerBuyingSignalInterestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind requires; parent
    // must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.customer_buying_signal_interest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerBuyingSignalInterestItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.priorityColoration;
      View priorityColoration = ViewBindings.findChildViewById(rootView, id);
      if (priorityColoration == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout fails
      // the cast here with ClassCastException.
      return new CustomerBuyingSignalInterestItemBinding((ConstraintLayout) rootView, divider,
          priorityColoration, status, summary, title);
    }
    // For example, if status is absent, divider and priorityColoration are found first and the
    // message ends in :id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

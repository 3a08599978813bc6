/*
 * Binds the customer_matches layout: a ConstraintLayout root with a warning text, a FrameLayout
 * holder, a header card, an add-new-record text and an included header. The header's views get
 * their own CustomerHeaderLargeBinding. bind looks up each child by id and wraps the header view
 * in that nested binding before it continues. Any view it does not find ends in the exception at
 * the bottom of bind.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class CustomerMatchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customerMatchesWarning;

  @NonNull
  public final FrameLayout fragmentHolder;

  /**
   * A nested binding rather than a View, so callers reach the header's views through it.
   */
  @NonNull
  public final CustomerHeaderLargeBinding header;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final TextView txtAddNewRecord;

  private CustomerMatchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customerMatchesWarning, @NonNull FrameLayout fragmentHolder,
      @NonNull CustomerHeaderLargeBinding header, @NonNull CardView headerCard,
      @NonNull TextView txtAddNewRecord) {
    this.rootView = rootView;
    this.customerMatchesWarning = customerMatchesWarning;
    this.fragmentHolder = fragmentHolder;
    this.header = header;
    this.headerCard = headerCard;
    this.txtAddNewRecord = txtAddNewRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by addView only when attachToParent is true, which requires a non-null parent.
   * Otherwise parent only supplies layout params during inflation.
   */
  @NonNull
  public static CustomerMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customer_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerMatchesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.customerMatchesWarning;
      TextView customerMatchesWarning = ViewBindings.findChildViewById(rootView, id);
      if (customerMatchesWarning == null) {
        break missingId;
      }

      id = R.id.fragment_holder;
      FrameLayout fragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because it is handed to CustomerHeaderLargeBinding.bind rather
      // than stored directly.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs in the middle of the lookups, so the header is bound before header_card and
      // txt_add_new_record are checked. Only the resulting binding is kept; the local View is not
      // stored.
      CustomerHeaderLargeBinding binding_header = CustomerHeaderLargeBinding.bind(header);

      id = R.id.header_card;
      CardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.txt_add_new_record;
      TextView txtAddNewRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtAddNewRecord == null) {
        break missingId;
      }

      // binding_header, not the header View, fills the header field. The root is cast to
      // ConstraintLayout, which throws ClassCastException for any other root type.
      return new CustomerMatchesBinding((ConstraintLayout) rootView, customerMatchesWarning,
          fragmentHolder, binding_header, headerCard, txtAddNewRecord);
    }
    // Reached only after a break. id holds the first required id that was not found, and this line
    // resolves it to a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

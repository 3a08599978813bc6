/*
 * Binds lead_claim_fragment: a CoordinatorLayout holding an extended floating button, a CardView,
 * and five LabelAndValue rows for customer, source, status, type and vehicle. bind checks each
 * child in order and reuses the root as parentLayout. It returns a binding only when all seven
 * children are present; otherwise it throws, naming the first missing view.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.LabelAndValue;

public final class LeadClaimFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton claimLeadButton;

  @NonNull
  public final LabelAndValue customer;

  @NonNull
  public final CardView historyCard;

  @NonNull
  public final LabelAndValue leadSource;

  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final LabelAndValue status;

  @NonNull
  public final LabelAndValue type;

  @NonNull
  public final LabelAndValue vehicle;

  private LeadClaimFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton claimLeadButton, @NonNull LabelAndValue customer,
      @NonNull CardView historyCard, @NonNull LabelAndValue leadSource,
      @NonNull CoordinatorLayout parentLayout, @NonNull LabelAndValue status,
      @NonNull LabelAndValue type, @NonNull LabelAndValue vehicle) {
    this.rootView = rootView;
    this.claimLeadButton = claimLeadButton;
    this.customer = customer;
    this.historyCard = historyCard;
    this.leadSource = leadSource;
    this.parentLayout = parentLayout;
    this.status = status;
    this.type = type;
    this.vehicle = vehicle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadClaimFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadClaimFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent provides layout params even though the inflater does not attach the view.
    // Attaching is manual, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.lead_claim_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadClaimFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so breaking out of the block leaves id naming the view
      // that failed. For example, if historyCard is absent, lookups stop there and the message
      // names historyCard, even if later views are also missing.
      id = R.id.claimLeadButton;
      ExtendedFloatingActionButton claimLeadButton = ViewBindings.findChildViewById(rootView, id);
      if (claimLeadButton == null) {
        break missingId;
      }

      id = R.id.customer;
      LabelAndValue customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.historyCard;
      CardView historyCard = ViewBindings.findChildViewById(rootView, id);
      if (historyCard == null) {
        break missingId;
      }

      id = R.id.leadSource;
      LabelAndValue leadSource = ViewBindings.findChildViewById(rootView, id);
      if (leadSource == null) {
        break missingId;
      }

      // The root itself serves as parentLayout because findChildViewById searches only its
      // children. The cast runs before the status, type and vehicle lookups, so a root of the
      // wrong type throws ClassCastException first.
      CoordinatorLayout parentLayout = (CoordinatorLayout) rootView;

      id = R.id.status;
      LabelAndValue status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.type;
      LabelAndValue type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.vehicle;
      LabelAndValue vehicle = ViewBindings.findChildViewById(rootView, id);
      if (vehicle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so getRoot and parentLayout return the same
      // object.
      return new LeadClaimFragmentBinding((CoordinatorLayout) rootView, claimLeadButton, customer,
          historyCard, leadSource, parentLayout, status, type, vehicle);
    }
    // The numeric id becomes a readable resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

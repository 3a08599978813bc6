/*
 * Holds typed references to the views of the customer_matchs_list_item layout, so a caller can
 * fill one customer card without repeated id lookups. Both inflate methods build the view tree and
 * hand it to bind. bind looks up each required child by id in a fixed order and passes the results
 * to the private constructor, or throws naming the first id it could not find. The root is a
 * CardView, and the cardView field refers to that same root object. Every field is final and is
 * set once, at construction.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class CustomerMatchsListItemBinding implements ViewBinding {
  /**
   * getRoot returns this, typed as CardView so callers get the card without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView altEmailAddress;

  @NonNull
  public final AppCompatButton btnReassignCustomer;

  /**
   * This is the same object as the root view, not a separate child; bind fills it by casting the
   * root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cellPhoneNumber;

  @NonNull
  public final ConstraintLayout compositeLayout;

  @NonNull
  public final TextView emailAddress;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView homePhoneNumber;

  @NonNull
  public final TextView leadStatus;

  @NonNull
  public final TextView matchesLeadVehicle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView salesRep;

  @NonNull
  public final TextView streetAddress;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final View underbar;

  @NonNull
  public final TextView workPhoneNumber;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument arrives
   * non-null.
   */
  private CustomerMatchsListItemBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull TextView altEmailAddress, @NonNull AppCompatButton btnReassignCustomer,
      @NonNull CardView cardView, @NonNull TextView cellPhoneNumber,
      @NonNull ConstraintLayout compositeLayout, @NonNull TextView emailAddress,
      @NonNull Guideline guideline, @NonNull TextView homePhoneNumber,
      @NonNull TextView leadStatus, @NonNull TextView matchesLeadVehicle, @NonNull TextView name,
      @NonNull TextView salesRep, @NonNull TextView streetAddress, @NonNull ImageView thumbnail,
      @NonNull View underbar, @NonNull TextView workPhoneNumber) {
    this.rootView = rootView;
    this.address = address;
    this.altEmailAddress = altEmailAddress;
    this.btnReassignCustomer = btnReassignCustomer;
    this.cardView = cardView;
    this.cellPhoneNumber = cellPhoneNumber;
    this.compositeLayout = compositeLayout;
    this.emailAddress = emailAddress;
    this.guideline = guideline;
    this.homePhoneNumber = homePhoneNumber;
    this.leadStatus = leadStatus;
    this.matchesLeadVehicle = matchesLeadVehicle;
    this.name = name;
    this.salesRep = salesRep;
    this.streetAddress = streetAddress;
    this.thumbnail = thumbnail;
    this.underbar = underbar;
    this.workPhoneNumber = workPhoneNumber;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so card methods can be called on the result
   * directly.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerMatchsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerMatchsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false, so the inflater can use the parent to build
    // the root's layout params while adding the view stays under this method's control.
    View root = inflater.inflate(R.layout.customer_matchs_list_item, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // This throws if the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static CustomerMatchsListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so a null result breaks out with id still
    // naming that view. Because the lookups run in this order, if both address and name were
    // missing the message would name address.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.alt_email_address;
      TextView altEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (altEmailAddress == null) {
        break missingId;
      }

      id = R.id.btn_reassign_customer;
      AppCompatButton btnReassignCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnReassignCustomer == null) {
        break missingId;
      }

      // The card is the root itself, so it is taken by a cast rather than a lookup. A root that is
      // not a CardView fails here with ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.cell_phone_number;
      TextView cellPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (cellPhoneNumber == null) {
        break missingId;
      }

      id = R.id.composite_layout;
      ConstraintLayout compositeLayout = ViewBindings.findChildViewById(rootView, id);
      if (compositeLayout == null) {
        break missingId;
      }

      id = R.id.email_address;
      TextView emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.home_phone_number;
      TextView homePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (homePhoneNumber == null) {
        break missingId;
      }

      id = R.id.leadStatus;
      TextView leadStatus = ViewBindings.findChildViewById(rootView, id);
      if (leadStatus == null) {
        break missingId;
      }

      id = R.id.matchesLeadVehicle;
      TextView matchesLeadVehicle = ViewBindings.findChildViewById(rootView, id);
      if (matchesLeadVehicle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sales_rep;
      TextView salesRep = ViewBindings.findChildViewById(rootView, id);
      if (salesRep == null) {
        break missingId;
      }

      id = R.id.street_address;
      TextView streetAddress = ViewBindings.findChildViewById(rootView, id);
      if (streetAddress == null) {
        break missingId;
      }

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

      id = R.id.work_phone_number;
      TextView workPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (workPhoneNumber == null) {
        break missingId;
      }

      // This is reached only when all sixteen lookups succeed, and the root is passed twice, as
      // rootView and as cardView.
      return new CustomerMatchsListItemBinding((CardView) rootView, address, altEmailAddress,
          btnReassignCustomer, cardView, cellPhoneNumber, compositeLayout, emailAddress, guideline,
          homePhoneNumber, leadStatus, matchesLeadVehicle, name, salesRep, streetAddress, thumbnail,
          underbar, workPhoneNumber);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists yet when this throws, so a failure leaves nothing partly bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

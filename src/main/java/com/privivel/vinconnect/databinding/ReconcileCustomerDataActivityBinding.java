/*
 * Maps the reconcile_customer_data_activity layout, a scroll view of cards for each customer
 * field, to typed fields. Cards are stored directly. Seven included sub-layouts are first found as
 * plain Views and then wrapped by their own binding classes' bind methods, so callers reach inner
 * controls through nested bindings such as firstName. The inflate overloads feed bind, which
 * either returns a fully populated instance or throws naming the first missing id.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class ReconcileCustomerDataActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cityCard;

  /**
   * This is a nested binding over the included row, not a View; its own controls are reached
   * through it.
   */
  @NonNull
  public final CustomerReconcileRadioTwoButtonBinding cityStateZip;

  @NonNull
  public final CustomerReconcileHeaderBinding customerHeader;

  @NonNull
  public final CustomerReconcileRadioTwoButtonBinding firstName;

  @NonNull
  public final CardView firstNameCard;

  @NonNull
  public final CustomerReconcileRadioTwoButtonBinding lastName;

  @NonNull
  public final CardView lastNameCard;

  /**
   * mainContent is the same object as the root view, so it and getRoot return one instance.
   */
  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final CustomerReconcileRadioThreeButtonBinding middleName;

  @NonNull
  public final CardView middleNameCard;

  @NonNull
  public final CustomerReconcileRadioTwoButtonBinding primaryAddress;

  @NonNull
  public final CardView primaryAddressCard;

  @NonNull
  public final CustomerReconcileRadioTwoButtonBinding suffix;

  @NonNull
  public final CardView suffixCard;

  private ReconcileCustomerDataActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cityCard, @NonNull CustomerReconcileRadioTwoButtonBinding cityStateZip,
      @NonNull CustomerReconcileHeaderBinding customerHeader,
      @NonNull CustomerReconcileRadioTwoButtonBinding firstName, @NonNull CardView firstNameCard,
      @NonNull CustomerReconcileRadioTwoButtonBinding lastName, @NonNull CardView lastNameCard,
      @NonNull NestedScrollView mainContent,
      @NonNull CustomerReconcileRadioThreeButtonBinding middleName,
      @NonNull CardView middleNameCard,
      @NonNull CustomerReconcileRadioTwoButtonBinding primaryAddress,
      @NonNull CardView primaryAddressCard, @NonNull CustomerReconcileRadioTwoButtonBinding suffix,
      @NonNull CardView suffixCard) {
    this.rootView = rootView;
    this.cityCard = cityCard;
    this.cityStateZip = cityStateZip;
    this.customerHeader = customerHeader;
    this.firstName = firstName;
    this.firstNameCard = firstNameCard;
    this.lastName = lastName;
    this.lastNameCard = lastNameCard;
    this.mainContent = mainContent;
    this.middleName = middleName;
    this.middleNameCard = middleNameCard;
    this.primaryAddress = primaryAddress;
    this.primaryAddressCard = primaryAddressCard;
    this.suffix = suffix;
    this.suffixCard = suffixCard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReconcileCustomerDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReconcileCustomerDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the layout's own root, not parent, is handed to bind; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.reconcile_customer_data_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReconcileCustomerDataActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if cityCard and
    // cityStateZip are found but customerHeader is absent, id is R.id.customerHeader when the
    // block is left, no later lookups run, and the message names that view.
    missingId: {
      id = R.id.cityCard;
      CardView cityCard = ViewBindings.findChildViewById(rootView, id);
      if (cityCard == null) {
        break missingId;
      }

      id = R.id.cityStateZip;
      View cityStateZip = ViewBindings.findChildViewById(rootView, id);
      if (cityStateZip == null) {
        break missingId;
      }
      // The child is wrapped only after its null check, so a nested bind never receives null. Any
      // checks inside the included layout are left to that class's bind.
      CustomerReconcileRadioTwoButtonBinding binding_cityStateZip = CustomerReconcileRadioTwoButtonBinding.bind(cityStateZip);

      id = R.id.customerHeader;
      View customerHeader = ViewBindings.findChildViewById(rootView, id);
      if (customerHeader == null) {
        break missingId;
      }
      // The header uses its own binding type, distinct from the radio-row bindings used for the
      // name and address fields.
      CustomerReconcileHeaderBinding binding_customerHeader = CustomerReconcileHeaderBinding.bind(customerHeader);

      id = R.id.firstName;
      View firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }
      CustomerReconcileRadioTwoButtonBinding binding_firstName = CustomerReconcileRadioTwoButtonBinding.bind(firstName);

      id = R.id.firstNameCard;
      CardView firstNameCard = ViewBindings.findChildViewById(rootView, id);
      if (firstNameCard == null) {
        break missingId;
      }

      id = R.id.lastName;
      View lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }
      CustomerReconcileRadioTwoButtonBinding binding_lastName = CustomerReconcileRadioTwoButtonBinding.bind(lastName);

      id = R.id.lastNameCard;
      CardView lastNameCard = ViewBindings.findChildViewById(rootView, id);
      if (lastNameCard == null) {
        break missingId;
      }

      // mainContent is the root itself. findChildViewById searches only the root's descendants, so
      // the root is taken by casting instead of a lookup, and a root of another type makes this
      // cast throw ClassCastException.
      NestedScrollView mainContent = (NestedScrollView) rootView;

      id = R.id.middleName;
      View middleName = ViewBindings.findChildViewById(rootView, id);
      if (middleName == null) {
        break missingId;
      }
      // middleName is the only field wrapped with the three-button binding; the other five radio
      // rows use the two-button one.
      CustomerReconcileRadioThreeButtonBinding binding_middleName = CustomerReconcileRadioThreeButtonBinding.bind(middleName);

      id = R.id.middleNameCard;
      CardView middleNameCard = ViewBindings.findChildViewById(rootView, id);
      if (middleNameCard == null) {
        break missingId;
      }

      id = R.id.primaryAddress;
      View primaryAddress = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddress == null) {
        break missingId;
      }
      CustomerReconcileRadioTwoButtonBinding binding_primaryAddress = CustomerReconcileRadioTwoButtonBinding.bind(primaryAddress);

      id = R.id.primaryAddressCard;
      CardView primaryAddressCard = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressCard == null) {
        break missingId;
      }

      id = R.id.suffix;
      View suffix = ViewBindings.findChildViewById(rootView, id);
      if (suffix == null) {
        break missingId;
      }
      CustomerReconcileRadioTwoButtonBinding binding_suffix = CustomerReconcileRadioTwoButtonBinding.bind(suffix);

      id = R.id.suffixCard;
      CardView suffixCard = ViewBindings.findChildViewById(rootView, id);
      if (suffixCard == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters. Several of them share a type,
      // such as the five two-button bindings and the six cards, so a swap would compile without
      // error.
      return new ReconcileCustomerDataActivityBinding((NestedScrollView) rootView, cityCard,
          binding_cityStateZip, binding_customerHeader, binding_firstName, firstNameCard,
          binding_lastName, lastNameCard, mainContent, binding_middleName, middleNameCard,
          binding_primaryAddress, primaryAddressCard, binding_suffix, suffixCard);
    }
    // The resource name of whichever id was last assigned becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

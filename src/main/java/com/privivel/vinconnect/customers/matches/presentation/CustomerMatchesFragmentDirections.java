/*
 * Describes the one navigation action from the matches screen to the request-access screen,
 * together with its two arguments: a non-null CustomerListItem under "customer_item" and the
 * "customer_duplicate" flag. The static factory method builds an
 * ActionMatchesFragmentToRequestAccessFragment, whose setters may change either argument before
 * navigating. getArguments packs the map into a Bundle, and getActionId names the action through a
 * resource id. The outer class has a private constructor and only holds the factory method.
 */
package com.privivel.vinconnect.customers.matches.presentation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.customers.model.CustomerListItem;

import java.io.Serializable;
import java.util.HashMap;

public class CustomerMatchesFragmentDirections {
  private CustomerMatchesFragmentDirections() {
  }

  @NonNull
  @CheckResult
  public static ActionMatchesFragmentToRequestAccessFragment actionMatchesFragmentToRequestAccessFragment(
      @org.jetbrains.annotations.NotNull CustomerListItem customerItem, boolean customerDuplicate) {
    return new ActionMatchesFragmentToRequestAccessFragment(customerItem, customerDuplicate);
  }

  public static class ActionMatchesFragmentToRequestAccessFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMatchesFragmentToRequestAccessFragment(
        @org.jetbrains.annotations.NotNull CustomerListItem customerItem,
        boolean customerDuplicate) {
      // The non-null rule is enforced at run time here, and the same check guards setCustomerItem.
      if (customerItem == null) {
        throw new IllegalArgumentException("Argument \"customer_item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customer_item", customerItem);
      this.arguments.put("customer_duplicate", customerDuplicate);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMatchesFragmentToRequestAccessFragment setCustomerItem(
        @org.jetbrains.annotations.NotNull CustomerListItem customerItem) {
      if (customerItem == null) {
        throw new IllegalArgumentException("Argument \"customer_item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customer_item", customerItem);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMatchesFragmentToRequestAccessFragment setCustomerDuplicate(
        boolean customerDuplicate) {
      this.arguments.put("customer_duplicate", customerDuplicate);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("customer_item")) {
        CustomerListItem customerItem = (CustomerListItem) arguments.get("customer_item");
        // Parcelable is checked before Serializable, and a null item takes the Parcelable branch
        // because casting null succeeds. The final else is reached only for a type implementing
        // neither interface.
        if (Parcelable.class.isAssignableFrom(CustomerListItem.class) || customerItem == null) {
          __result.putParcelable("customer_item", (Parcelable) Parcelable.class.cast(customerItem));
        } else if (Serializable.class.isAssignableFrom(CustomerListItem.class)) {
          __result.putSerializable("customer_item", (Serializable) Serializable.class.cast(customerItem));
        } else {
          throw new UnsupportedOperationException(CustomerListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Only present keys are written, although the constructor always sets both.
      if (arguments.containsKey("customer_duplicate")) {
        boolean customerDuplicate = (boolean) arguments.get("customer_duplicate");
        __result.putBoolean("customer_duplicate", customerDuplicate);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("ResourceType")
    @NonNull
    public CustomerListItem getCustomerItem() {
      return (CustomerListItem) arguments.get("customer_item");
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("ResourceType")
    public boolean getCustomerDuplicate() {
      // Unboxing relies on the constructor having stored the flag, which it always does.
      return (boolean) arguments.get("customer_duplicate");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionMatchesFragmentToRequestAccessFragment that = (ActionMatchesFragmentToRequestAccessFragment) object;
      if (arguments.containsKey("customer_item") != that.arguments.containsKey("customer_item")) {
        return false;
      }
      if (getCustomerItem() != null ? !getCustomerItem().equals(that.getCustomerItem()) : that.getCustomerItem() != null) {
        return false;
      }
      if (arguments.containsKey("customer_duplicate") != that.arguments.containsKey("customer_duplicate")) {
        return false;
      }
      if (getCustomerDuplicate() != that.getCustomerDuplicate()) {
        return false;
      }
      // The action id joins the comparison, but within this class it is a fixed resource id, so
      // equality rests on the two arguments.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCustomerItem() != null ? getCustomerItem().hashCode() : 0);
      result = 31 * result + (getCustomerDuplicate() ? 1 : 0);
      // The action id is folded into the hash after the two arguments, using the same
      // 31-multiplier scheme.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The output starts with the action id, for example
      // ActionMatchesFragmentToRequestAccessFragment(actionId=<id>){customerItem=...,
      // customerDuplicate=true}.
      return "ActionMatchesFragmentToRequestAccessFragment(actionId=" + getActionId() + "){"
          + "customerItem=" + getCustomerItem()
          + ", customerDuplicate=" + getCustomerDuplicate()
          + "}";
    }

    @Override
    public int getActionId() {
      // This is the resource id of the navigation action, which NavController uses to find the
      // destination when navigating with these directions.
      return R.id.action_matchesFragment_to_requestAccessFragment;
    }
  }
}

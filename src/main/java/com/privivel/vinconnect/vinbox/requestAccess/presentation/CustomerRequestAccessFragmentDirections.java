/*
 * Describes the two navigation actions that leave the customer request access screen: one to the
 * add-note screen and one to the request details screen. Each static method returns a new action
 * object. Its private constructor null-checks the arguments and stores them in a HashMap, and
 * setters can then replace single values and return the same object for chaining. The navigation
 * component takes the destination from getActionId() and the arguments from getArguments(), which
 * builds a Bundle from the map. Both actions carry the notes, the customer item and the duplicate
 * flag; only the details action also carries a CardStatus.
 */
package com.privivel.vinconnect.vinbox.requestAccess.presentation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.privivel.design_system.views.statusCard.model.CardStatus;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.customers.model.CustomerListItem;

import java.io.Serializable;
import java.util.HashMap;

public class CustomerRequestAccessFragmentDirections {
  /**
   * The class only groups static factory methods and is never instantiated.
   */
  private CustomerRequestAccessFragmentDirections() {
  }

  @NonNull
  public static ActionCustomerRequestAccessFragmentToAddNoteRequestAccessFragment actionCustomerRequestAccessFragmentToAddNoteRequestAccessFragment(
      @NonNull String requestNotes, @NonNull CustomerListItem customerItem,
      boolean customerDuplicate) {
    // Arguments are passed on in the same order. The constructor throws IllegalArgumentException
    // for a null notes string or a null item.
    return new ActionCustomerRequestAccessFragmentToAddNoteRequestAccessFragment(requestNotes, customerItem, customerDuplicate);
  }

  @NonNull
  public static ActionCustomerRequestAccessFragmentToCustomerRequestDetailsFragment actionCustomerRequestAccessFragmentToCustomerRequestDetailsFragment(
      @NonNull CustomerListItem customerItem, @NonNull CardStatus cardStatus,
      boolean customerDuplicate, @NonNull String requestNotes) {
    // Passes all four arguments on. The constructor rejects a null item, status or notes string
    // with IllegalArgumentException.
    return new ActionCustomerRequestAccessFragmentToCustomerRequestDetailsFragment(customerItem, cardStatus, customerDuplicate, requestNotes);
  }

  public static class ActionCustomerRequestAccessFragmentToAddNoteRequestAccessFragment implements NavDirections {
    /**
     * Holds request_notes, customer_item and customer_duplicate. The constructor fills all three,
     * and no setter removes a key, so every getter finds its value.
     */
    private final HashMap arguments = new HashMap();

    private ActionCustomerRequestAccessFragmentToAddNoteRequestAccessFragment(
        @NonNull String requestNotes, @NonNull CustomerListItem customerItem,
        boolean customerDuplicate) {
      // Checks run in parameter order, so a null notes string fails before the item is examined.
      if (requestNotes == null) {
        throw new IllegalArgumentException("Argument \"request_notes\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request_notes", requestNotes);
      if (customerItem == null) {
        throw new IllegalArgumentException("Argument \"customer_item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customer_item", customerItem);
      this.arguments.put("customer_duplicate", customerDuplicate);
    }

    /**
     * Replaces the notes in place and returns this so calls can chain. The new value also changes
     * the results of equals and hashCode.
     */
    @NonNull
    public ActionCustomerRequestAccessFragmentToAddNoteRequestAccessFragment setRequestNotes(
        @NonNull String requestNotes) {
      if (requestNotes == null) {
        throw new IllegalArgumentException("Argument \"request_notes\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request_notes", requestNotes);
      return this;
    }

    @NonNull
    public ActionCustomerRequestAccessFragmentToAddNoteRequestAccessFragment setCustomerItem(
        @NonNull CustomerListItem customerItem) {
      if (customerItem == null) {
        throw new IllegalArgumentException("Argument \"customer_item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customer_item", customerItem);
      return this;
    }

    @NonNull
    public ActionCustomerRequestAccessFragmentToAddNoteRequestAccessFragment setCustomerDuplicate(
        boolean customerDuplicate) {
      // Overwrites the stored flag. No null check is needed because the parameter is a primitive.
      this.arguments.put("customer_duplicate", customerDuplicate);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call from the current map. A setter called after an earlier
      // getArguments() therefore shows up in the next one.
      Bundle __result = new Bundle();
      if (arguments.containsKey("request_notes")) {
        String requestNotes = (String) arguments.get("request_notes");
        __result.putString("request_notes", requestNotes);
      }
      if (arguments.containsKey("customer_item")) {
        CustomerListItem customerItem = (CustomerListItem) arguments.get("customer_item");
        // Parcelable is tried first and Serializable second. If the class implements neither,
        // UnsupportedOperationException is thrown here, when the arguments are read, not when the
        // action is created.
        if (Parcelable.class.isAssignableFrom(CustomerListItem.class) || customerItem == null) {
          __result.putParcelable("customer_item", Parcelable.class.cast(customerItem));
        } else if (Serializable.class.isAssignableFrom(CustomerListItem.class)) {
          __result.putSerializable("customer_item", Serializable.class.cast(customerItem));
        } else {
          throw new UnsupportedOperationException(CustomerListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("customer_duplicate")) {
        boolean customerDuplicate = (boolean) arguments.get("customer_duplicate");
        // The boxed flag is unboxed and written with putBoolean.
        __result.putBoolean("customer_duplicate", customerDuplicate);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRequestNotes() {
      // Never null, because both the constructor and setRequestNotes reject null.
      return (String) arguments.get("request_notes");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CustomerListItem getCustomerItem() {
      return (CustomerListItem) arguments.get("customer_item");
    }

    @SuppressWarnings("unchecked")
    public boolean getCustomerDuplicate() {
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
      ActionCustomerRequestAccessFragmentToAddNoteRequestAccessFragment that = (ActionCustomerRequestAccessFragmentToAddNoteRequestAccessFragment) object;
      // Compares each argument by key presence and then by value, in constructor order, and
      // finally compares the action id. Objects of a different class were already rejected by the
      // class check above.
      if (arguments.containsKey("request_notes") != that.arguments.containsKey("request_notes")) {
        return false;
      }
      if (getRequestNotes() != null ? !getRequestNotes().equals(that.getRequestNotes()) : that.getRequestNotes() != null) {
        return false;
      }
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds in, with factor 31: the notes, the item, the flag as 1 or 0, and then the action id.
      // Both equals and hashCode therefore depend on the same values.
      result = 31 * result + (getRequestNotes() != null ? getRequestNotes().hashCode() : 0);
      result = 31 * result + (getCustomerItem() != null ? getCustomerItem().hashCode() : 0);
      result = 31 * result + (getCustomerDuplicate() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text shows the action id first, then each argument read through its getter.
      return "ActionCustomerRequestAccessFragmentToAddNoteRequestAccessFragment(actionId=" + getActionId() + "){"
          + "requestNotes=" + getRequestNotes()
          + ", customerItem=" + getCustomerItem()
          + ", customerDuplicate=" + getCustomerDuplicate()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph. The navigation component looks it up
      // there to find the destination.
      return R.id.action_customer_request_access_fragment_to_addNoteRequestAccessFragment;
    }
  }

  public static class ActionCustomerRequestAccessFragmentToCustomerRequestDetailsFragment implements NavDirections {
    /**
     * Holds customer_item, card_status, customer_duplicate and request_notes, all filled by the
     * constructor and never removed.
     */
    private final HashMap arguments = new HashMap();

    private ActionCustomerRequestAccessFragmentToCustomerRequestDetailsFragment(
        @NonNull CustomerListItem customerItem, @NonNull CardStatus cardStatus,
        boolean customerDuplicate, @NonNull String requestNotes) {
      // Null checks run in parameter order. If both the item and the notes are null, the exception
      // message names customer_item.
      if (customerItem == null) {
        throw new IllegalArgumentException("Argument \"customer_item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customer_item", customerItem);
      if (cardStatus == null) {
        throw new IllegalArgumentException("Argument \"card_status\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("card_status", cardStatus);
      this.arguments.put("customer_duplicate", customerDuplicate);
      if (requestNotes == null) {
        throw new IllegalArgumentException("Argument \"request_notes\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request_notes", requestNotes);
    }

    @NonNull
    public ActionCustomerRequestAccessFragmentToCustomerRequestDetailsFragment setCustomerItem(
        @NonNull CustomerListItem customerItem) {
      if (customerItem == null) {
        throw new IllegalArgumentException("Argument \"customer_item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customer_item", customerItem);
      return this;
    }

    @NonNull
    public ActionCustomerRequestAccessFragmentToCustomerRequestDetailsFragment setCardStatus(
        @NonNull CardStatus cardStatus) {
      // Rejects null like the constructor, so getCardStatus never returns null.
      if (cardStatus == null) {
        throw new IllegalArgumentException("Argument \"card_status\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("card_status", cardStatus);
      return this;
    }

    @NonNull
    public ActionCustomerRequestAccessFragmentToCustomerRequestDetailsFragment setCustomerDuplicate(
        boolean customerDuplicate) {
      this.arguments.put("customer_duplicate", customerDuplicate);
      return this;
    }

    @NonNull
    public ActionCustomerRequestAccessFragmentToCustomerRequestDetailsFragment setRequestNotes(
        @NonNull String requestNotes) {
      if (requestNotes == null) {
        throw new IllegalArgumentException("Argument \"request_notes\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request_notes", requestNotes);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("customer_item")) {
        CustomerListItem customerItem = (CustomerListItem) arguments.get("customer_item");
        // Same branch rule as the add-note action: Parcelable first, then Serializable, otherwise
        // throw.
        if (Parcelable.class.isAssignableFrom(CustomerListItem.class) || customerItem == null) {
          __result.putParcelable("customer_item", Parcelable.class.cast(customerItem));
        } else if (Serializable.class.isAssignableFrom(CustomerListItem.class)) {
          __result.putSerializable("customer_item", Serializable.class.cast(customerItem));
        } else {
          throw new UnsupportedOperationException(CustomerListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("card_status")) {
        CardStatus cardStatus = (CardStatus) arguments.get("card_status");
        // CardStatus goes through the same Parcelable-then-Serializable test. If its class
        // implements neither, this call throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(CardStatus.class) || cardStatus == null) {
          __result.putParcelable("card_status", Parcelable.class.cast(cardStatus));
        } else if (Serializable.class.isAssignableFrom(CardStatus.class)) {
          __result.putSerializable("card_status", Serializable.class.cast(cardStatus));
        } else {
          throw new UnsupportedOperationException(CardStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("customer_duplicate")) {
        boolean customerDuplicate = (boolean) arguments.get("customer_duplicate");
        // The boxed flag is unboxed for putBoolean.
        __result.putBoolean("customer_duplicate", customerDuplicate);
      }
      if (arguments.containsKey("request_notes")) {
        String requestNotes = (String) arguments.get("request_notes");
        // Written with putString. The value is never null here, because the constructor and setter
        // reject null.
        __result.putString("request_notes", requestNotes);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CustomerListItem getCustomerItem() {
      return (CustomerListItem) arguments.get("customer_item");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CardStatus getCardStatus() {
      return (CardStatus) arguments.get("card_status");
    }

    @SuppressWarnings("unchecked")
    public boolean getCustomerDuplicate() {
      return (boolean) arguments.get("customer_duplicate");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRequestNotes() {
      return (String) arguments.get("request_notes");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCustomerRequestAccessFragmentToCustomerRequestDetailsFragment that = (ActionCustomerRequestAccessFragmentToCustomerRequestDetailsFragment) object;
      if (arguments.containsKey("customer_item") != that.arguments.containsKey("customer_item")) {
        return false;
      }
      // The comparisons follow the constructor's key order: item, status, flag, notes, and then
      // the action id.
      if (getCustomerItem() != null ? !getCustomerItem().equals(that.getCustomerItem()) : that.getCustomerItem() != null) {
        return false;
      }
      if (arguments.containsKey("card_status") != that.arguments.containsKey("card_status")) {
        return false;
      }
      if (getCardStatus() != null ? !getCardStatus().equals(that.getCardStatus()) : that.getCardStatus() != null) {
        return false;
      }
      if (arguments.containsKey("customer_duplicate") != that.arguments.containsKey("customer_duplicate")) {
        return false;
      }
      if (getCustomerDuplicate() != that.getCustomerDuplicate()) {
        return false;
      }
      if (arguments.containsKey("request_notes") != that.arguments.containsKey("request_notes")) {
        return false;
      }
      if (getRequestNotes() != null ? !getRequestNotes().equals(that.getRequestNotes()) : that.getRequestNotes() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with hashes item 2, status 3, notes 4, flag false and action id A, the steps are
      // 31+2 = 33, 31*33+3 = 1026, 31*1026+0 = 31806, 31*31806+4 = 985990, and finally
      // 31*985990+A. Int arithmetic wraps on overflow.
      result = 31 * result + (getCustomerItem() != null ? getCustomerItem().hashCode() : 0);
      result = 31 * result + (getCardStatus() != null ? getCardStatus().hashCode() : 0);
      result = 31 * result + (getCustomerDuplicate() ? 1 : 0);
      result = 31 * result + (getRequestNotes() != null ? getRequestNotes().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and then the four arguments in constructor order.
      return "ActionCustomerRequestAccessFragmentToCustomerRequestDetailsFragment(actionId=" + getActionId() + "){"
          + "customerItem=" + getCustomerItem()
          + ", cardStatus=" + getCardStatus()
          + ", customerDuplicate=" + getCustomerDuplicate()
          + ", requestNotes=" + getRequestNotes()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the action to the request details destination in the navigation graph.
      return R.id.action_customer_request_access_fragment_to_customer_request_details_fragment;
    }
  }
}

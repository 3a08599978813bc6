/*
 * Carries the four required navigation arguments of the request details screen: a
 * CustomerListItem, a CardStatus, a duplicate flag and request notes text. Values live in one map
 * keyed by the argument names and are read from or written to a Bundle or a SavedStateHandle under
 * those same keys. The two static readers and the Builder each refuse a missing key or a null
 * object value, so every instance they produce holds all four entries. Builder is the way to
 * create or edit a set, since instances expose no setters.
 */
package com.privivel.vinconnect.vinbox.requestDetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.privivel.design_system.views.statusCard.model.CardStatus;
import com.privivel.vinconnect.customers.model.CustomerListItem;

import java.io.Serializable;
import java.util.HashMap;

public class RequestDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument key to value; customer_duplicate is stored boxed as a Boolean and the
   * getters cast and unbox on read.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static readers, which fill the map key by key or throw before returning.
   */
  private RequestDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RequestDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RequestDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RequestDetailsFragmentArgs __result = new RequestDetailsFragmentArgs();
    // Setting the app class loader lets the bundle unmarshal CustomerListItem and CardStatus
    // values, whose classes a default platform loader may not resolve.
    bundle.setClassLoader(RequestDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("customer_item")) {
      // Guard on the declared class: a value can only have been put into a Bundle if its type is
      // Parcelable or Serializable, so any other type is reported as unsupported before reading.
      if (!Parcelable.class.isAssignableFrom(CustomerListItem.class) && !Serializable.class.isAssignableFrom(CustomerListItem.class)) {
        throw new UnsupportedOperationException(CustomerListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      @SuppressWarnings("unchecked")
      CustomerListItem customerItem = (CustomerListItem) bundle.get("customer_item");
      if (customerItem == null) {
        throw new IllegalArgumentException("Argument \"customer_item\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customer_item", customerItem);
    } else {
      throw new IllegalArgumentException("Required argument \"customer_item\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("card_status")) {
      if (!Parcelable.class.isAssignableFrom(CardStatus.class) && !Serializable.class.isAssignableFrom(CardStatus.class)) {
        throw new UnsupportedOperationException(CardStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      @SuppressWarnings("unchecked")
      CardStatus cardStatus = (CardStatus) bundle.get("card_status");
      if (cardStatus == null) {
        throw new IllegalArgumentException("Argument \"card_status\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("card_status", cardStatus);
    } else {
      throw new IllegalArgumentException("Required argument \"card_status\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("customer_duplicate")) {
      // Primitive read with no null check; the containsKey test above is what makes the flag
      // required, because getBoolean alone would quietly return false for a missing key.
      boolean customerDuplicate = bundle.getBoolean("customer_duplicate");
      __result.arguments.put("customer_duplicate", customerDuplicate);
    } else {
      throw new IllegalArgumentException("Required argument \"customer_duplicate\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("request_notes")) {
      String requestNotes;
      // getString yields null both for a stored null and for a non-string value under this key,
      // and either case is rejected just below.
      requestNotes = bundle.getString("request_notes");
      if (requestNotes == null) {
        throw new IllegalArgumentException("Argument \"request_notes\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("request_notes", requestNotes);
    } else {
      throw new IllegalArgumentException("Required argument \"request_notes\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RequestDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RequestDetailsFragmentArgs __result = new RequestDetailsFragmentArgs();
    // Mirrors fromBundle over a SavedStateHandle, which keeps values as they were set, so no class
    // loader or Parcelable/Serializable guard precedes the reads.
    if (savedStateHandle.contains("customer_item")) {
      CustomerListItem customerItem;
      customerItem = savedStateHandle.get("customer_item");
      if (customerItem == null) {
        throw new IllegalArgumentException("Argument \"customer_item\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customer_item", customerItem);
    } else {
      throw new IllegalArgumentException("Required argument \"customer_item\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("card_status")) {
      CardStatus cardStatus;
      cardStatus = savedStateHandle.get("card_status");
      if (cardStatus == null) {
        throw new IllegalArgumentException("Argument \"card_status\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("card_status", cardStatus);
    } else {
      throw new IllegalArgumentException("Required argument \"card_status\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("customer_duplicate")) {
      boolean customerDuplicate;
      customerDuplicate = savedStateHandle.get("customer_duplicate");
      __result.arguments.put("customer_duplicate", customerDuplicate);
    } else {
      throw new IllegalArgumentException("Required argument \"customer_duplicate\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("request_notes")) {
      String requestNotes;
      requestNotes = savedStateHandle.get("request_notes");
      if (requestNotes == null) {
        throw new IllegalArgumentException("Argument \"request_notes\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("request_notes", requestNotes);
    } else {
      throw new IllegalArgumentException("Required argument \"request_notes\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CustomerListItem getCustomerItem() {
    // Casts the stored value; for instances made by the readers or the Builder the key is always
    // present and non-null, which is what backs the NonNull annotation.
    return (CustomerListItem) arguments.get("customer_item");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CardStatus getCardStatus() {
    return (CardStatus) arguments.get("card_status");
  }

  @SuppressWarnings("unchecked")
  public boolean getCustomerDuplicate() {
    // Unboxes the stored Boolean to the primitive return type.
    return (boolean) arguments.get("customer_duplicate");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRequestNotes() {
    return (String) arguments.get("request_notes");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each argument is written only if its key is present; absent keys are left out of the bundle
    // rather than stored as null.
    if (arguments.containsKey("customer_item")) {
      CustomerListItem customerItem = (CustomerListItem) arguments.get("customer_item");
      // Parcelable is picked when the declared class implements it, or when the value is null
      // since a null passes through putParcelable; Serializable is the fallback, and a type with
      // neither ends in UnsupportedOperationException.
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
      __result.putBoolean("customer_duplicate", customerDuplicate);
    }
    if (arguments.containsKey("request_notes")) {
      String requestNotes = (String) arguments.get("request_notes");
      __result.putString("request_notes", requestNotes);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Same branching as toBundle, writing into a new SavedStateHandle under the keys that
    // fromSavedStateHandle reads back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("customer_item")) {
      CustomerListItem customerItem = (CustomerListItem) arguments.get("customer_item");
      if (Parcelable.class.isAssignableFrom(CustomerListItem.class) || customerItem == null) {
        __result.set("customer_item", Parcelable.class.cast(customerItem));
      } else if (Serializable.class.isAssignableFrom(CustomerListItem.class)) {
        __result.set("customer_item", Serializable.class.cast(customerItem));
      } else {
        throw new UnsupportedOperationException(CustomerListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("card_status")) {
      CardStatus cardStatus = (CardStatus) arguments.get("card_status");
      if (Parcelable.class.isAssignableFrom(CardStatus.class) || cardStatus == null) {
        __result.set("card_status", Parcelable.class.cast(cardStatus));
      } else if (Serializable.class.isAssignableFrom(CardStatus.class)) {
        __result.set("card_status", Serializable.class.cast(cardStatus));
      } else {
        throw new UnsupportedOperationException(CardStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("customer_duplicate")) {
      boolean customerDuplicate = (boolean) arguments.get("customer_duplicate");
      __result.set("customer_duplicate", customerDuplicate);
    }
    if (arguments.containsKey("request_notes")) {
      String requestNotes = (String) arguments.get("request_notes");
      __result.set("request_notes", requestNotes);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RequestDetailsFragmentArgs that = (RequestDetailsFragmentArgs) object;
    // Key presence is compared before the value, so a set lacking an argument never equals one
    // holding it; object values use equals and the flag uses ==.
    if (arguments.containsKey("customer_item") != that.arguments.containsKey("customer_item")) {
      return false;
    }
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
    return true;
  }

  @Override
  public int hashCode() {
    // 31-multiplier mix over the same four values equals compares, in argument order: with item
    // hash a, status hash b, flag true and notes hash c the result is 31*(31*(31*(31 + a) + b) +
    // 1) + c, with int overflow wrapping silently.
    int result = 1;
    result = 31 * result + (getCustomerItem() != null ? getCustomerItem().hashCode() : 0);
    result = 31 * result + (getCardStatus() != null ? getCardStatus().hashCode() : 0);
    result = 31 * result + (getCustomerDuplicate() ? 1 : 0);
    result = 31 * result + (getRequestNotes() != null ? getRequestNotes().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RequestDetailsFragmentArgs{"
        + "customerItem=" + getCustomerItem()
        + ", cardStatus=" + getCardStatus()
        + ", customerDuplicate=" + getCustomerDuplicate()
        + ", requestNotes=" + getRequestNotes()
        + "}";
  }

  /**
   * Mutable staging map for a new or edited argument set; build copies it into a new instance, so
   * one builder can produce several variants without them affecting each other.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull CustomerListItem customerItem, @NonNull CardStatus cardStatus,
        boolean customerDuplicate, @NonNull String requestNotes) {
        // Nulls are checked one at a time, each just before its put, so the first null argument in
        // parameter order decides the exception message.
        if (customerItem == null) {
            throw new IllegalArgumentException("Argument \"customer_item\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("customer_item", customerItem);
        if (cardStatus == null) {
            throw new IllegalArgumentException("Argument \"card_status\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("card_status", cardStatus);
        // A primitive cannot be null, so the flag is stored without a check.
        this.arguments.put("customer_duplicate", customerDuplicate);
        if (requestNotes == null) {
            throw new IllegalArgumentException("Argument \"request_notes\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("request_notes", requestNotes);
    }

    public Builder(@NonNull RequestDetailsFragmentArgs original) {
      // Copies the original's entries, so edits through this builder never reach the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public RequestDetailsFragmentArgs build() {
      RequestDetailsFragmentArgs result = new RequestDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCustomerItem(@NonNull CustomerListItem customerItem) {
      if (customerItem == null) {
        throw new IllegalArgumentException("Argument \"customer_item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customer_item", customerItem);
      return this;
    }

    @NonNull
    public Builder setCardStatus(@NonNull CardStatus cardStatus) {
      if (cardStatus == null) {
        throw new IllegalArgumentException("Argument \"card_status\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("card_status", cardStatus);
      return this;
    }

    @NonNull
    public Builder setCustomerDuplicate(boolean customerDuplicate) {
      this.arguments.put("customer_duplicate", customerDuplicate);
      return this;
    }

    @NonNull
    public Builder setRequestNotes(@NonNull String requestNotes) {
      if (requestNotes == null) {
        throw new IllegalArgumentException("Argument \"request_notes\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request_notes", requestNotes);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CustomerListItem getCustomerItem() {
      // Reads the staged values, which both builder constructors fill for all four keys, so the
      // casts and the Boolean unboxing have a value to work on.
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
  }
}

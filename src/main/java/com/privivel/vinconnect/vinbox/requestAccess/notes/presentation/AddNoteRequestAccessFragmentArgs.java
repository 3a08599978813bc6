/*
 * Carries three navigation arguments in a map keyed by their names: request_notes (a String),
 * customer_item (a CustomerListItem) and customer_duplicate (a boolean). Instances come either
 * from an incoming Bundle or SavedStateHandle, through fromBundle and fromSavedStateHandle, or
 * from the nested Builder. The from methods reject a missing key or a null object value, and the
 * Builder checks its values the same way. toBundle and toSavedStateHandle write the values back
 * under the same keys, so their output can be read by the matching from method.
 */
package com.privivel.vinconnect.vinbox.requestAccess.notes.presentation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.privivel.vinconnect.customers.model.CustomerListItem;

import java.io.Serializable;
import java.util.HashMap;

public class AddNoteRequestAccessFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value, with the boolean stored boxed. The from methods throw on
   * any absent key, and the Builder constructors either set all three keys or copy a full map, so
   * every instance holds all three keys.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two from methods, which fill the map before returning.
   */
  private AddNoteRequestAccessFragmentArgs() {
  }

  /**
   * Copies the builder's map, so later setter calls on that Builder do not change this object.
   */
  private AddNoteRequestAccessFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AddNoteRequestAccessFragmentArgs fromBundle(Bundle bundle) {
    AddNoteRequestAccessFragmentArgs __result = new AddNoteRequestAccessFragmentArgs();
    // Points unmarshalling at this class's loader so the CustomerListItem stored in the bundle can
    // be rebuilt when it is read below.
    bundle.setClassLoader(AddNoteRequestAccessFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("request_notes")) {
      String requestNotes;
      requestNotes = bundle.getString("request_notes");
      if (requestNotes == null) {
        throw new IllegalArgumentException("Argument \"request_notes\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("request_notes", requestNotes);
    } else {
      throw new IllegalArgumentException("Required argument \"request_notes\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("customer_item")) {
      CustomerListItem customerItem;
      // Tested on the class, not the value, so the outcome is the same on every call; it throws
      // only if CustomerListItem implements neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(CustomerListItem.class) || Serializable.class.isAssignableFrom(CustomerListItem.class)) {
        customerItem = (CustomerListItem) bundle.get("customer_item");
      } else {
        throw new UnsupportedOperationException(CustomerListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (customerItem == null) {
        throw new IllegalArgumentException("Argument \"customer_item\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customer_item", customerItem);
    } else {
      throw new IllegalArgumentException("Required argument \"customer_item\" is missing and does not have an android:defaultValue");
    }
    // The key must be present even though getBoolean would return false for a missing key, so an
    // absent flag is an error rather than a default of false.
    if (bundle.containsKey("customer_duplicate")) {
      boolean customerDuplicate;
      customerDuplicate = bundle.getBoolean("customer_duplicate");
      __result.arguments.put("customer_duplicate", customerDuplicate);
    } else {
      throw new IllegalArgumentException("Required argument \"customer_duplicate\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AddNoteRequestAccessFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Same order and checks as fromBundle, but with no class loader step and no Parcelable or
    // Serializable test.
    AddNoteRequestAccessFragmentArgs __result = new AddNoteRequestAccessFragmentArgs();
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
    if (savedStateHandle.contains("customer_duplicate")) {
      boolean customerDuplicate;
      // Unboxed from the stored value, so a key present with a null value throws
      // NullPointerException here, not the IllegalArgumentException used for the other arguments.
      customerDuplicate = savedStateHandle.get("customer_duplicate");
      __result.arguments.put("customer_duplicate", customerDuplicate);
    } else {
      throw new IllegalArgumentException("Required argument \"customer_duplicate\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRequestNotes() {
    return (String) arguments.get("request_notes");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CustomerListItem getCustomerItem() {
    return (CustomerListItem) arguments.get("customer_item");
  }

  @SuppressWarnings("unchecked")
  public boolean getCustomerDuplicate() {
    // Unboxing succeeds because every instance holds this key, set from a boolean.
    return (boolean) arguments.get("customer_duplicate");
  }

  /**
   * Writes each argument under the key fromBundle reads, so fromBundle accepts the result.
   */
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("request_notes")) {
      String requestNotes = (String) arguments.get("request_notes");
      __result.putString("request_notes", requestNotes);
    }
    if (arguments.containsKey("customer_item")) {
      CustomerListItem customerItem = (CustomerListItem) arguments.get("customer_item");
      // Parcelable wins when CustomerListItem implements both interfaces; the Serializable branch
      // applies only to a type that is Serializable alone.
      if (Parcelable.class.isAssignableFrom(CustomerListItem.class) || customerItem == null) {
        __result.putParcelable("customer_item", (Parcelable) Parcelable.class.cast(customerItem));
      } else if (Serializable.class.isAssignableFrom(CustomerListItem.class)) {
        __result.putSerializable("customer_item", (Serializable) Serializable.class.cast(customerItem));
      } else {
        throw new UnsupportedOperationException(CustomerListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("customer_duplicate")) {
      boolean customerDuplicate = (boolean) arguments.get("customer_duplicate");
      __result.putBoolean("customer_duplicate", customerDuplicate);
    }
    return __result;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key, and fromSavedStateHandle reads the same keys back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("request_notes")) {
      String requestNotes = (String) arguments.get("request_notes");
      __result.set("request_notes", requestNotes);
    }
    if (arguments.containsKey("customer_item")) {
      CustomerListItem customerItem = (CustomerListItem) arguments.get("customer_item");
      if (Parcelable.class.isAssignableFrom(CustomerListItem.class) || customerItem == null) {
        __result.set("customer_item", (Parcelable) Parcelable.class.cast(customerItem));
      } else if (Serializable.class.isAssignableFrom(CustomerListItem.class)) {
        __result.set("customer_item", (Serializable) Serializable.class.cast(customerItem));
      } else {
        throw new UnsupportedOperationException(CustomerListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("customer_duplicate")) {
      boolean customerDuplicate = (boolean) arguments.get("customer_duplicate");
      __result.set("customer_duplicate", customerDuplicate);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AddNoteRequestAccessFragmentArgs that = (AddNoteRequestAccessFragmentArgs) object;
    // Key presence is compared before values, so two instances differ when one lacks a key the
    // other has.
    if (arguments.containsKey("request_notes") != that.arguments.containsKey("request_notes")) {
      return false;
    }
    if (getRequestNotes() != null ? !getRequestNotes().equals(that.getRequestNotes()) : that.getRequestNotes() != null) {
      return false;
    }
    if (arguments.containsKey("customer_item") != that.arguments.containsKey("customer_item")) {
      return false;
    }
    // Relies on CustomerListItem.equals; if that type does not override it, two args are equal
    // only when they share the same item object.
    if (getCustomerItem() != null ? !getCustomerItem().equals(that.getCustomerItem()) : that.getCustomerItem() != null) {
      return false;
    }
    if (arguments.containsKey("customer_duplicate") != that.arguments.containsKey("customer_duplicate")) {
      return false;
    }
    if (getCustomerDuplicate() != that.getCustomerDuplicate()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the three values with the 31 multiplier, starting from 1. With notes hash n, item
    // hash c and customerDuplicate true, the result is 31*(31*(31+n)+c)+1, which is 29792 + 961n +
    // 31c, wrapping on int overflow. Equal objects get equal hashes because equals compares the
    // same three values.
    int result = 1;
    result = 31 * result + (getRequestNotes() != null ? getRequestNotes().hashCode() : 0);
    result = 31 * result + (getCustomerItem() != null ? getCustomerItem().hashCode() : 0);
    result = 31 * result + (getCustomerDuplicate() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddNoteRequestAccessFragmentArgs{"
        + "requestNotes=" + getRequestNotes()
        + ", customerItem=" + getCustomerItem()
        + ", customerDuplicate=" + getCustomerDuplicate()
        + "}";
  }

  /**
   * Collects arguments before an args object is built. It keeps its own map, so build can be
   * called more than once and each result is a separate snapshot.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(AddNoteRequestAccessFragmentArgs original) {
      // Copies all three entries of the original; setters then change only this builder's map, not
      // the original object.
      arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String requestNotes, @NonNull CustomerListItem customerItem,
        boolean customerDuplicate) {
      // Checks at runtime because @NonNull is only an annotation and does not stop a null from
      // being passed; the first null argument is the one reported.
      if (requestNotes == null) {
        throw new IllegalArgumentException("Argument \"request_notes\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request_notes", requestNotes);
      if (customerItem == null) {
        throw new IllegalArgumentException("Argument \"customer_item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customer_item", customerItem);
      // Stored as a boxed Boolean, which the boolean getters unbox.
      this.arguments.put("customer_duplicate", customerDuplicate);
    }

    @NonNull
    public AddNoteRequestAccessFragmentArgs build() {
      // Does no validation of its own, because the constructors and setters have already rejected
      // nulls.
      AddNoteRequestAccessFragmentArgs result = new AddNoteRequestAccessFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRequestNotes(@NonNull String requestNotes) {
      if (requestNotes == null) {
        throw new IllegalArgumentException("Argument \"request_notes\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request_notes", requestNotes);
      return this;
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
    public Builder setCustomerDuplicate(boolean customerDuplicate) {
      // No null check is needed because a primitive cannot be null.
      this.arguments.put("customer_duplicate", customerDuplicate);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRequestNotes() {
      return (String) arguments.get("request_notes");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CustomerListItem getCustomerItem() {
      return (CustomerListItem) arguments.get("customer_item");
    }

    @SuppressWarnings("unchecked")
    public boolean getCustomerDuplicate() {
      // Unboxing succeeds because both Builder constructors put this key.
      return (boolean) arguments.get("customer_duplicate");
    }
  }
}

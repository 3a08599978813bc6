/*
 * Holds the two navigation arguments of the customer request access screen in one untyped HashMap:
 * a CustomerListItem under "customer_item" and a boolean under "customer_duplicate". fromBundle
 * and fromSavedStateHandle read them back and reject a missing key or a null item; Builder creates
 * new ones. toBundle and toSavedStateHandle write the same keys back out. Every path into the
 * private constructors either sets both keys or throws, so each instance holds both. The getters
 * rely on that when they cast and unbox.
 */
package com.privivel.vinconnect.vinbox.requestAccess.presentation;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.privivel.vinconnect.customers.model.CustomerListItem;

import java.io.Serializable;
import java.util.HashMap;

public class CustomerRequestAccessFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names as strings. Values are stored boxed, so the flag lives here as a
   * Boolean and must be unboxed when read.
   */
  private final HashMap arguments = new HashMap();

  private CustomerRequestAccessFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later changes to the Builder's map do not reach the instance
   * built from it.
   */
  private CustomerRequestAccessFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CustomerRequestAccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CustomerRequestAccessFragmentArgs __result = new CustomerRequestAccessFragmentArgs();
    // The bundle needs this app's class loader to rebuild a custom Parcelable or Serializable
    // CustomerListItem when the value is read.
    bundle.setClassLoader(CustomerRequestAccessFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("customer_item")) {
      // The type test runs only when the key is present. The bundle can hold the item only if its
      // class is Parcelable or Serializable.
      if (!Parcelable.class.isAssignableFrom(CustomerListItem.class) && !Serializable.class.isAssignableFrom(CustomerListItem.class)) {
        throw new UnsupportedOperationException(CustomerListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      CustomerListItem customerItem;
      // Bundle.get returns an Object. The cast throws ClassCastException if the key holds a value
      // of another type.
      customerItem = (CustomerListItem) bundle.get("customer_item");
      if (customerItem == null) {
        throw new IllegalArgumentException("Argument \"customer_item\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customer_item", customerItem);
    } else {
      throw new IllegalArgumentException("Required argument \"customer_item\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("customer_duplicate")) {
      boolean customerDuplicate;
      // containsKey is checked first because getBoolean returns false for a missing key, which
      // would hide an absent argument.
      customerDuplicate = bundle.getBoolean("customer_duplicate");
      __result.arguments.put("customer_duplicate", customerDuplicate);
    } else {
      throw new IllegalArgumentException("Required argument \"customer_duplicate\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(
      api = Build.VERSION_CODES.M
  )
  @SuppressWarnings("unchecked")
  public static CustomerRequestAccessFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    CustomerRequestAccessFragmentArgs __result = new CustomerRequestAccessFragmentArgs();
    // Same rules as fromBundle. Both keys must exist and the item must be non-null, otherwise
    // IllegalArgumentException is thrown.
    if (savedStateHandle.contains("customer_item")) {
      CustomerListItem customerItem;
      customerItem = (CustomerListItem) savedStateHandle.get("customer_item");
      if (customerItem == null) {
        throw new IllegalArgumentException("Argument \"customer_item\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customer_item", customerItem);
    } else {
      throw new IllegalArgumentException("Required argument \"customer_item\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("customer_duplicate")) {
      boolean customerDuplicate;
      // The stored Boolean is unboxed into the primitive on assignment.
      customerDuplicate = savedStateHandle.get("customer_duplicate");
      __result.arguments.put("customer_duplicate", customerDuplicate);
    } else {
      throw new IllegalArgumentException("Required argument \"customer_duplicate\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CustomerListItem getCustomerItem() {
    // Never null for a built instance, because every creation path stores a non-null item or
    // throws.
    return (CustomerListItem) arguments.get("customer_item");
  }

  @SuppressWarnings("unchecked")
  public boolean getCustomerDuplicate() {
    // Unboxes the stored Boolean. Every built instance has this key, so the map lookup always
    // finds a value.
    return (boolean) arguments.get("customer_duplicate");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("customer_item")) {
      CustomerListItem customerItem = (CustomerListItem) arguments.get("customer_item");
      // The Parcelable branch is tried first. A null would also take it, because casting null
      // succeeds, so only a non-null, non-Parcelable item reaches the Serializable branch.
      if (Parcelable.class.isAssignableFrom(CustomerListItem.class) || customerItem == null) {
        __result.putParcelable("customer_item", Parcelable.class.cast(customerItem));
      } else if (Serializable.class.isAssignableFrom(CustomerListItem.class)) {
        __result.putSerializable("customer_item", Serializable.class.cast(customerItem));
      } else {
        throw new UnsupportedOperationException(CustomerListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Written with putBoolean so that fromBundle can read it back with getBoolean.
    if (arguments.containsKey("customer_duplicate")) {
      boolean customerDuplicate = (boolean) arguments.get("customer_duplicate");
      __result.putBoolean("customer_duplicate", customerDuplicate);
    }
    return __result;
  }

  @RequiresApi(
      api = Build.VERSION_CODES.M
  )
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, but stores into a new SavedStateHandle and picks Parcelable or
    // Serializable the same way.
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
    CustomerRequestAccessFragmentArgs that = (CustomerRequestAccessFragmentArgs) object;
    // Each argument is compared first by whether its key is present and then by value. The item
    // comparison handles null on either side.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the values with factor 31. For example, with an item hash of 5 and
    // customerDuplicate true: 31*1+5 = 36, then 31*36+1 = 1117.
    result = 31 * result + (getCustomerItem() != null ? getCustomerItem().hashCode() : 0);
    result = 31 * result + (getCustomerDuplicate() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CustomerRequestAccessFragmentArgs{"
        + "customerItem=" + getCustomerItem()
        + ", customerDuplicate=" + getCustomerDuplicate()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Both arguments are required here, so build() on a builder made this way always yields an
     * instance holding both keys.
     */
    public Builder(@NonNull CustomerListItem customerItem, boolean customerDuplicate) {
      if (customerItem == null) {
        throw new IllegalArgumentException("Argument \"customer_item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customer_item", customerItem);
      this.arguments.put("customer_duplicate", customerDuplicate);
    }

    /**
     * Copies the original's entries, so the builder can change values without touching the
     * original instance.
     */
    public Builder(@NonNull CustomerRequestAccessFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public CustomerRequestAccessFragmentArgs build() {
      // The private constructor copies this map, so the builder can still be changed or reused
      // after build().
      CustomerRequestAccessFragmentArgs result = new CustomerRequestAccessFragmentArgs(arguments);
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
    public Builder setCustomerDuplicate(boolean customerDuplicate) {
      // Overwrites any earlier value. A primitive cannot be null, so no check is needed.
      this.arguments.put("customer_duplicate", customerDuplicate);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CustomerListItem getCustomerItem() {
      return (CustomerListItem) arguments.get("customer_item");
    }

    @SuppressWarnings("unchecked")
    public boolean getCustomerDuplicate() {
      // Both builder constructors fill this key, so the unboxing cast always finds a value.
      return (boolean) arguments.get("customer_duplicate");
    }
  }
}

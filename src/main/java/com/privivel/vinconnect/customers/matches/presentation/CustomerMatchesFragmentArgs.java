/*
 * Carries three navigation arguments in one untyped map: a CustomerListItem under "customer" and
 * the booleans "customer_duplicate" and "is_adding_cobuyer". fromBundle and fromSavedStateHandle
 * read them back and throw IllegalArgumentException when any key is absent or the customer is
 * null. toBundle and toSavedStateHandle write whichever keys are present, so a read followed by a
 * write round-trips. The nested Builder fills the map on the sending side, and equals, hashCode
 * and toString read it through the typed getters.
 */
package com.privivel.vinconnect.customers.matches.presentation;

import android.annotation.SuppressLint;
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

public class CustomerMatchesFragmentArgs implements NavArgs {
  /**
   * This raw map is shared by every getter and writer. Its keys are the argument names as strings,
   * and the booleans are stored boxed.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private CustomerMatchesFragmentArgs() {
  }

  /**
   * Only Builder.build calls this constructor. Copying the entries means later builder changes do
   * not reach this object.
   */
  @SuppressWarnings("unchecked")
  private CustomerMatchesFragmentArgs(@SuppressWarnings("unused")HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CustomerMatchesFragmentArgs fromBundle(@org.jetbrains.annotations.NotNull Bundle bundle) {
    CustomerMatchesFragmentArgs __result = new CustomerMatchesFragmentArgs();
    // Setting the class loader first lets the bundle unpack the CustomerListItem class when it is
    // read.
    bundle.setClassLoader(CustomerMatchesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("customer")) {
      // This guard rejects a customer type that is neither Parcelable nor Serializable, since a
      // bundle could not hold such a value.
      if (!Parcelable.class.isAssignableFrom(CustomerListItem.class) && !Serializable.class.isAssignableFrom(CustomerListItem.class)) {
        throw new UnsupportedOperationException(CustomerListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      CustomerListItem customer;
      // bundle.get returns Object, so this cast throws ClassCastException if the key holds another
      // type.
      customer = (CustomerListItem)bundle.get("customer");
      if (customer == null) {
        throw new IllegalArgumentException("Argument \"customer\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customer", customer);
    } else {
      // Every argument is required: a missing key throws instead of falling back to a default.
      throw new IllegalArgumentException("Required argument \"customer\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("customer_duplicate")) {
      boolean customerDuplicate;
      // getBoolean returns false when the stored value is not a boolean, so only a missing key
      // raises an error here.
      customerDuplicate = bundle.getBoolean("customer_duplicate");
      __result.arguments.put("customer_duplicate", customerDuplicate);
    } else {
      throw new IllegalArgumentException("Required argument \"customer_duplicate\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("is_adding_cobuyer")) {
      boolean isAddingCobuyer;
      isAddingCobuyer = bundle.getBoolean("is_adding_cobuyer");
      __result.arguments.put("is_adding_cobuyer", isAddingCobuyer);
    } else {
      throw new IllegalArgumentException("Required argument \"is_adding_cobuyer\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  public static CustomerMatchesFragmentArgs fromSavedStateHandle(
      @org.jetbrains.annotations.NotNull SavedStateHandle savedStateHandle) {
    CustomerMatchesFragmentArgs __result = new CustomerMatchesFragmentArgs();
    // Unlike fromBundle, this path skips the Parcelable or Serializable check and sets no class
    // loader.
    if (savedStateHandle.contains("customer")) {
      CustomerListItem customer;
      customer = (CustomerListItem)savedStateHandle.get("customer");
      if (customer == null) {
        throw new IllegalArgumentException("Argument \"customer\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customer", customer);
    } else {
      throw new IllegalArgumentException("Required argument \"customer\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("customer_duplicate")) {
      boolean customerDuplicate;
      // The unboxing cast throws NullPointerException if the key exists but holds null, and
      // ClassCastException for a non-boolean value.
      customerDuplicate = (boolean)savedStateHandle.get("customer_duplicate");
      __result.arguments.put("customer_duplicate", customerDuplicate);
    } else {
      throw new IllegalArgumentException("Required argument \"customer_duplicate\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("is_adding_cobuyer")) {
      boolean isAddingCobuyer;
      isAddingCobuyer = (boolean)savedStateHandle.get("is_adding_cobuyer");
      __result.arguments.put("is_adding_cobuyer", isAddingCobuyer);
    } else {
      throw new IllegalArgumentException("Required argument \"is_adding_cobuyer\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("ResourceType")
  public CustomerListItem getCustomer() {
    return (CustomerListItem) arguments.get("customer");
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("ResourceType")
  public boolean getCustomerDuplicate() {
    // Unboxing assumes the key is present. fromBundle, fromSavedStateHandle and both Builder
    // constructors ensure that, and a missing entry would throw NullPointerException here.
    return (boolean) arguments.get("customer_duplicate");
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("ResourceType")
  public boolean getIsAddingCobuyer() {
    return (boolean) arguments.get("is_adding_cobuyer");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("customer")) {
      CustomerListItem customer = (CustomerListItem) arguments.get("customer");
      // Parcelable is tried first. A null customer also takes this branch, because casting null to
      // Parcelable succeeds.
      if (Parcelable.class.isAssignableFrom(CustomerListItem.class) || customer == null) {
        __result.putParcelable("customer", (Parcelable) Parcelable.class.cast(customer));
      } else if (Serializable.class.isAssignableFrom(CustomerListItem.class)) {
        __result.putSerializable("customer", (Serializable) Serializable.class.cast(customer));
      } else {
        throw new UnsupportedOperationException(CustomerListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("customer_duplicate")) {
      // Each key is written only if present, so an object missing a key yields a bundle that
      // fromBundle would reject.
      boolean customerDuplicate = (boolean) arguments.get("customer_duplicate");
      __result.putBoolean("customer_duplicate", customerDuplicate);
    }
    if (arguments.containsKey("is_adding_cobuyer")) {
      boolean isAddingCobuyer = (boolean) arguments.get("is_adding_cobuyer");
      __result.putBoolean("is_adding_cobuyer", isAddingCobuyer);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  @org.jetbrains.annotations.NotNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but stores the values in a new SavedStateHandle, the input that
    // fromSavedStateHandle reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("customer")) {
      CustomerListItem customer = (CustomerListItem) arguments.get("customer");
      if (Parcelable.class.isAssignableFrom(CustomerListItem.class) || customer == null) {
        __result.set("customer", (Parcelable) Parcelable.class.cast(customer));
      } else if (Serializable.class.isAssignableFrom(CustomerListItem.class)) {
        __result.set("customer", (Serializable) Serializable.class.cast(customer));
      } else {
        throw new UnsupportedOperationException(CustomerListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("customer_duplicate")) {
      boolean customerDuplicate = (boolean) arguments.get("customer_duplicate");
      __result.set("customer_duplicate", customerDuplicate);
    }
    if (arguments.containsKey("is_adding_cobuyer")) {
      boolean isAddingCobuyer = (boolean) arguments.get("is_adding_cobuyer");
      __result.set("is_adding_cobuyer", isAddingCobuyer);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    // Two args objects are equal when all three arguments match in key presence and value, so
    // objects read from equal bundles compare equal.
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    CustomerMatchesFragmentArgs that = (CustomerMatchesFragmentArgs) object;
    // Key presence is compared before the value, which tells an absent argument apart from one
    // stored as null.
    if (arguments.containsKey("customer") != that.arguments.containsKey("customer")) {
      return false;
    }
    if (getCustomer() != null ? !getCustomer().equals(that.getCustomer()) : that.getCustomer() != null) {
      return false;
    }
    if (arguments.containsKey("customer_duplicate") != that.arguments.containsKey("customer_duplicate")) {
      return false;
    }
    if (getCustomerDuplicate() != that.getCustomerDuplicate()) {
      return false;
    }
    if (arguments.containsKey("is_adding_cobuyer") != that.arguments.containsKey("is_adding_cobuyer")) {
      return false;
    }
    if (getIsAddingCobuyer() != that.getIsAddingCobuyer()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual 31-multiplier combination. For example, a null customer with
    // customerDuplicate true and isAddingCobuyer false gives ((31*1+0)*31+1)*31+0 = 29822.
    result = 31 * result + (getCustomer() != null ? getCustomer().hashCode() : 0);
    result = 31 * result + (getCustomerDuplicate() ? 1 : 0);
    result = 31 * result + (getIsAddingCobuyer() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CustomerMatchesFragmentArgs{"
        + "customer=" + getCustomer()
        + ", customerDuplicate=" + getCustomerDuplicate()
        + ", isAddingCobuyer=" + getIsAddingCobuyer()
        + "}";
  }

  /**
   * The builder keeps its own map, so one builder can produce several independent args objects.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(CustomerMatchesFragmentArgs original) {
      // Copying the original's entries means edits through the builder leave the original
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@org.jetbrains.annotations.NotNull CustomerListItem customer,
        boolean customerDuplicate, boolean isAddingCobuyer) {
      // This null check enforces the non-null rule at run time, matching the check in fromBundle.
      if (customer == null) {
        throw new IllegalArgumentException("Argument \"customer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customer", customer);
      this.arguments.put("customer_duplicate", customerDuplicate);
      this.arguments.put("is_adding_cobuyer", isAddingCobuyer);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public CustomerMatchesFragmentArgs build() {
      CustomerMatchesFragmentArgs result = new CustomerMatchesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCustomer(@org.jetbrains.annotations.NotNull CustomerListItem customer) {
      if (customer == null) {
        throw new IllegalArgumentException("Argument \"customer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customer", customer);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCustomerDuplicate(boolean customerDuplicate) {
      // Each setter returns the builder, so calls can be chained before build().
      this.arguments.put("customer_duplicate", customerDuplicate);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsAddingCobuyer(boolean isAddingCobuyer) {
      this.arguments.put("is_adding_cobuyer", isAddingCobuyer);
      return this;
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("ResourceType")
    @NonNull
    public CustomerListItem getCustomer() {
      // This getter is marked NonNull because both builder constructors leave a customer entry in
      // the map.
      return (CustomerListItem) arguments.get("customer");
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("ResourceType")
    public boolean getCustomerDuplicate() {
      return (boolean) arguments.get("customer_duplicate");
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("ResourceType")
    public boolean getIsAddingCobuyer() {
      return (boolean) arguments.get("is_adding_cobuyer");
    }
  }
}

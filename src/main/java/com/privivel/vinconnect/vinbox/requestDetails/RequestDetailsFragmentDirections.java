/*
 * Builds the two navigation actions that lead away from the request-details screen, each carrying
 * typed arguments that it turns into a Bundle for the Navigation library. The static factory
 * methods are the only way to create either action from outside, because both constructors are
 * private. Each action keeps its values in a private map under the same string keys it later
 * writes into the Bundle. Constructors and setters reject null for non-null arguments, and
 * getArguments converts the map when navigation happens. equals and hashCode compare the argument
 * values together with the action id.
 */
package com.privivel.vinconnect.vinbox.requestDetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.customers.model.CustomerListItem;
import com.privivel.vinconnect.vinbox.model.PermissionOverrideRequestContext;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories; the private constructor below keeps it from being instantiated.
 */
public class RequestDetailsFragmentDirections {
  private RequestDetailsFragmentDirections() {
  }

  /**
   * Throws IllegalArgumentException when customerItem is null, since the action's constructor
   * checks it.
   */
  @NonNull
  public static ActionFragmentRequestDetailsToCustomerMatchesFragment actionFragmentRequestDetailsToCustomerMatchesFragment(
      @NonNull final CustomerListItem customerItem, final boolean customerDuplicate) {
    return new ActionFragmentRequestDetailsToCustomerMatchesFragment(customerItem, customerDuplicate);
  }

  /**
   * Both arguments are checked for null by the action's constructor, which throws
   * IllegalArgumentException if either is missing.
   */
  @NonNull
  public static ActionFragmentRequestDetailsToAddNoteRequestAccessFragment actionFragmentRequestDetailsToAddNoteRequestAccessFragment(
      @NonNull final String requestNotes, @NonNull final PermissionOverrideRequestContext requestContext) {
    return new ActionFragmentRequestDetailsToAddNoteRequestAccessFragment(requestNotes, requestContext);
  }

  public static class ActionFragmentRequestDetailsToCustomerMatchesFragment implements NavDirections {
    /**
     * Raw map from Bundle key to boxed value; the constructor puts both keys and nothing removes
     * them, so every containsKey check in this class is true for a built instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentRequestDetailsToCustomerMatchesFragment(
        @NonNull final CustomerListItem customerItem, final boolean customerDuplicate) {
      if (customerItem == null) {
        throw new IllegalArgumentException("Argument \"customer_item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customer_item", customerItem);
      // The boolean is boxed into the map; getCustomerDuplicate unboxes it and relies on this key
      // being present, because unboxing a missing key's null would throw NullPointerException.
      this.arguments.put("customer_duplicate", customerDuplicate);
    }

    @NonNull
    public RequestDetailsFragmentDirections.ActionFragmentRequestDetailsToCustomerMatchesFragment setCustomerItem(@NonNull final CustomerListItem customerItem) {
      if (customerItem == null) {
        throw new IllegalArgumentException("Argument \"customer_item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customer_item", customerItem);
      return this;
    }

    @NonNull
    public RequestDetailsFragmentDirections.ActionFragmentRequestDetailsToCustomerMatchesFragment setCustomerDuplicate(final boolean customerDuplicate) {
      this.arguments.put("customer_duplicate", customerDuplicate);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("customer_item")) {
        CustomerListItem customerItem = (CustomerListItem) arguments.get("customer_item");
        // The test is on the declared class, not the value, so every call takes the same branch; a
        // null item is stored as a null Parcelable, and a class that is neither Parcelable nor
        // Serializable makes this throw UnsupportedOperationException when navigation reads the
        // arguments.
        if (Parcelable.class.isAssignableFrom(CustomerListItem.class) || customerItem == null) {
          __result.putParcelable("customer_item", Parcelable.class.cast(customerItem));
        } else if (Serializable.class.isAssignableFrom(CustomerListItem.class)) {
          __result.putSerializable("customer_item", Serializable.class.cast(customerItem));
        } else {
          throw new UnsupportedOperationException(CustomerListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("customer_duplicate")) {
        // Unboxes the stored Boolean; the constructor always sets it, so it is not null here.
        boolean customerDuplicate = (boolean) arguments.get("customer_duplicate");
        __result.putBoolean("customer_duplicate", customerDuplicate);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CustomerListItem getCustomerItem() {
      // Never null for a built instance, since the constructor and setter refuse null.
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
      // Uses getClass rather than instanceof, so only objects of exactly this class can compare
      // equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentRequestDetailsToCustomerMatchesFragment that = (ActionFragmentRequestDetailsToCustomerMatchesFragment) object;
      if (arguments.containsKey("customer_item") != that.arguments.containsKey("customer_item")) {
        return false;
      }
      // Null-tolerant comparison: two null items count as equal, one null and one non-null do not.
      if (getCustomerItem() != null ? !getCustomerItem().equals(that.getCustomerItem()) : that.getCustomerItem() != null) {
        return false;
      }
      if (arguments.containsKey("customer_duplicate") != that.arguments.containsKey("customer_duplicate")) {
        return false;
      }
      if (getCustomerDuplicate() != that.getCustomerDuplicate()) {
        return false;
      }
      // The action id is part of equality as well as the arguments.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hashes the same fields equals compares, with a 31 multiplier; for an item hash h,
      // duplicate true and action id a, the result is 31 * (31 * (31 + h) + 1) + a.
      result = 31 * result + (getCustomerItem() != null ? getCustomerItem().hashCode() : 0);
      result = 31 * result + (getCustomerDuplicate() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and both arguments, for logging and debugging.
      return "ActionFragmentRequestDetailsToCustomerMatchesFragment(actionId=" + getActionId() + "){"
          + "customerItem=" + getCustomerItem()
          + ", customerDuplicate=" + getCustomerDuplicate()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph; the NavController uses it to find the
      // destination that receives the Bundle.
      return R.id.action_fragment_request_details_to_customerMatchesFragment;
    }
  }

  public static class ActionFragmentRequestDetailsToAddNoteRequestAccessFragment implements NavDirections {
    /**
     * The two keys use different styles, "request_notes" and "requestContext"; the constructor,
     * setters, getters and getArguments all repeat these exact strings, so a rename must change
     * every one of them.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentRequestDetailsToAddNoteRequestAccessFragment(
        @NonNull final String requestNotes, @NonNull final PermissionOverrideRequestContext requestContext) {
      // Notes are stored before the context is checked, but a throw here discards the half-built
      // object, so no caller ever sees it.
      if (requestNotes == null) {
        throw new IllegalArgumentException("Argument \"request_notes\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request_notes", requestNotes);
      if (requestContext == null) {
        throw new IllegalArgumentException("Argument \"requestContext\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestContext", requestContext);
    }

    @NonNull
    public RequestDetailsFragmentDirections.ActionFragmentRequestDetailsToAddNoteRequestAccessFragment setRequestNotes(
        @NonNull final String requestNotes) {
      if (requestNotes == null) {
        throw new IllegalArgumentException("Argument \"request_notes\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request_notes", requestNotes);
      return this;
    }

    @NonNull
    public RequestDetailsFragmentDirections.ActionFragmentRequestDetailsToAddNoteRequestAccessFragment setRequestContext(
        @NonNull final PermissionOverrideRequestContext requestContext) {
      if (requestContext == null) {
        throw new IllegalArgumentException("Argument \"requestContext\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestContext", requestContext);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("request_notes")) {
        String requestNotes = (String) arguments.get("request_notes");
        // A String goes straight into the Bundle, so the Parcelable or Serializable choice below
        // is only needed for the context.
        __result.putString("request_notes", requestNotes);
      }
      if (arguments.containsKey("requestContext")) {
        PermissionOverrideRequestContext requestContext = (PermissionOverrideRequestContext) arguments.get("requestContext");
        // Same choice as for the customer item: Parcelable first, then Serializable, otherwise
        // UnsupportedOperationException; the test is on the class, so the branch is fixed for
        // every call.
        if (Parcelable.class.isAssignableFrom(PermissionOverrideRequestContext.class) || requestContext == null) {
          __result.putParcelable("requestContext", Parcelable.class.cast(requestContext));
        } else if (Serializable.class.isAssignableFrom(PermissionOverrideRequestContext.class)) {
          __result.putSerializable("requestContext", Serializable.class.cast(requestContext));
        } else {
          throw new UnsupportedOperationException(PermissionOverrideRequestContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRequestNotes() {
      // Not null for a built instance, because the constructor and setRequestNotes refuse null.
      return (String) arguments.get("request_notes");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PermissionOverrideRequestContext getRequestContext() {
      return (PermissionOverrideRequestContext) arguments.get("requestContext");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentRequestDetailsToAddNoteRequestAccessFragment that = (ActionFragmentRequestDetailsToAddNoteRequestAccessFragment) object;
      if (arguments.containsKey("request_notes") != that.arguments.containsKey("request_notes")) {
        return false;
      }
      // Compares the notes with String.equals, so two actions with equal text but different String
      // objects are equal.
      if (getRequestNotes() != null ? !getRequestNotes().equals(that.getRequestNotes()) : that.getRequestNotes() != null) {
        return false;
      }
      if (arguments.containsKey("requestContext") != that.arguments.containsKey("requestContext")) {
        return false;
      }
      if (getRequestContext() != null ? !getRequestContext().equals(that.getRequestContext()) : that.getRequestContext() != null) {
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
      result = 31 * result + (getRequestNotes() != null ? getRequestNotes().hashCode() : 0);
      // Includes the context hash so that actions unequal only in their context usually hash
      // differently, matching the fields equals compares.
      result = 31 * result + (getRequestContext() != null ? getRequestContext().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFragmentRequestDetailsToAddNoteRequestAccessFragment(actionId=" + getActionId() + "){"
          + "requestNotes=" + getRequestNotes()
          + ", requestContext=" + getRequestContext()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed resource id of this action in the navigation graph; it is the same for every
      // instance of this class.
      return R.id.action_fragment_request_details_to_addNoteRequestAccessFragment;
    }
  }
}

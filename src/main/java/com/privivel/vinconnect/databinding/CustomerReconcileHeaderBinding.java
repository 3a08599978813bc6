/*
 * Holds typed references to the four child views of the customer_reconcile_header layout, whose
 * root is a CardView. The inflate methods create the tree and pass it to bind. bind finds each
 * child by id, in order, and builds the object, or throws a NullPointerException naming the first
 * id it could not find. No field aliases the root; it is reached only through getRoot.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class CustomerReconcileHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addressLine1;

  @NonNull
  public final TextView addressLine2;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Only bind calls this, once all four lookups have returned views.
   */
  private CustomerReconcileHeaderBinding(@NonNull CardView rootView, @NonNull TextView addressLine1,
      @NonNull TextView addressLine2, @NonNull TextView customerName,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.customerName = customerName;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerReconcileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerReconcileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, since attach is always false here. The
    // branch below adds the view, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.customer_reconcile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerReconcileHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so when a null result breaks out, id names the absent
    // view. If both addressLine2 and thumbnail were missing, addressLine2 would be reported,
    // because it is checked first.
    missingId: {
      id = R.id.addressLine1;
      TextView addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.addressLine2;
      TextView addressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2 == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root is cast to CardView only here, so a layout with a different root type fails at
      // this point with ClassCastException.
      return new CustomerReconcileHeaderBinding((CardView) rootView, addressLine1, addressLine2,
          customerName, thumbnail);
    }
    // The stored id is converted to its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

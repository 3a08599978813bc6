/*
 * Gives typed access to the child views of the customer_details_leads_fragment layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by id, stops at the first one that is missing, and otherwise hands all of them to the
 * private constructor. After that, getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privivel.vinconnect.R;

public final class CustomerDetailsLeadsFragmentBinding implements ViewBinding {
  /**
   * Stays private and is reachable only through getRoot, while the child views below are public
   * final fields that callers use directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addLeadFab;

  @NonNull
  public final TextView emptyHeader;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView emptySubText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Reached only from bind, after every view has been found, so no field of a built binding is
   * ever null.
   */
  private CustomerDetailsLeadsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addLeadFab, @NonNull TextView emptyHeader,
      @NonNull ImageView emptyImage, @NonNull RelativeLayout emptyLayout,
      @NonNull TextView emptySubText, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.addLeadFab = addLeadFab;
    this.emptyHeader = emptyHeader;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptySubText = emptySubText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerDetailsLeadsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for the root, so the
    // root's own layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerDetailsLeadsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams. Attaching is
    // done by hand with false, so bind receives the layout's root rather than the parent, which
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.customer_details_leads_fragment, parent, false);
    // Passing true with a null parent fails at addView, so callers asking to attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerDetailsLeadsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, with id still
    // holding the id that failed.
    missingId: {
      // The lookups run in this fixed order, so when several views are missing only the first one
      // is reported.
      id = R.id.addLeadFab;
      FloatingActionButton addLeadFab = ViewBindings.findChildViewById(rootView, id);
      if (addLeadFab == null) {
        break missingId;
      }

      id = R.id.emptyHeader;
      TextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptySubText;
      TextView emptySubText = ViewBindings.findChildViewById(rootView, id);
      if (emptySubText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout or this cast throws ClassCastException.
      return new CustomerDetailsLeadsFragmentBinding((ConstraintLayout) rootView, addLeadFab,
          emptyHeader, emptyImage, emptyLayout, emptySubText, recyclerView, swipeRefresh);
    }
    // For example, if only emptySubText is absent, id equals R.id.emptySubText and the message
    // ends with its resource name, in the package:id/emptySubText form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

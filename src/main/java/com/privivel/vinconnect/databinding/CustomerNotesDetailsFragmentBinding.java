/*
 * Holds typed references to the views of the customer_notes_details_fragment layout, whose root is
 * a SwipeRefreshLayout. inflate creates the tree and calls bind. bind resolves five required
 * children by id, in order, and constructs the object, or throws naming the first id that was
 * absent. The swiperefresh field is the root itself, so refresh behaviour and the root view are
 * reached through the same object.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class CustomerNotesDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView message;

  /**
   * This is the same object as rootView; bind assigns it by casting the root, not by finding a
   * child.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView user;

  /**
   * Only bind calls this, and only with every lookup already checked as non-null.
   */
  private CustomerNotesDetailsFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView date, @NonNull View divider, @NonNull TextView message,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView title, @NonNull TextView user) {
    this.rootView = rootView;
    this.date = date;
    this.divider = divider;
    this.message = message;
    this.swiperefresh = swiperefresh;
    this.title = title;
    this.user = user;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerNotesDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerNotesDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is always false, the parent only shapes the root's layout params, and the
    // branch below does the adding. That branch requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.customer_notes_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerNotesDetailsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Setting id before each lookup means that on any break, id names the view that was missing.
    // Lookups run top to bottom, so the first missing one is the one reported.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // If the root is not a SwipeRefreshLayout, this cast throws ClassCastException before title
      // and user are checked.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      return new CustomerNotesDetailsFragmentBinding((SwipeRefreshLayout) rootView, date, divider,
          message, swiperefresh, title, user);
    }
    // Resolves the stored id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

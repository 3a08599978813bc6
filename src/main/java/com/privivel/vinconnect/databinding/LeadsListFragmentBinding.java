/*
 * Gives typed access to the views of the leads_list_fragment layout: a list, a group of
 * empty-state views and the swipe-refresh container that forms the root. inflate inflates the
 * layout and passes the root to bind, and bind may also be called on an existing root. bind
 * resolves the five children in order, and only then casts the root, which it stores as both the
 * private root and the public swipeRefresh field.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.VinRecyclerView;
import com.privivel.vinconnect.view.VinSwipeRefreshLayout;

public final class LeadsListFragmentBinding implements ViewBinding {
  @NonNull
  private final VinSwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText1;

  @NonNull
  public final TextView emptyText2;

  @NonNull
  public final VinRecyclerView recyclerView;

  @NonNull
  public final VinSwipeRefreshLayout swipeRefresh;

  private LeadsListFragmentBinding(@NonNull VinSwipeRefreshLayout rootView,
      @NonNull ConstraintLayout emptyContainer, @NonNull ImageView emptyImage,
      @NonNull TextView emptyText1, @NonNull TextView emptyText2,
      @NonNull VinRecyclerView recyclerView, @NonNull VinSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.emptyImage = emptyImage;
    this.emptyText1 = emptyText1;
    this.emptyText2 = emptyText2;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public VinSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the explicit addView below; parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.leads_list_fragment, parent, false);
    // parent must be non-null when this is true, or addView cannot be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadsListFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.empty_container;
      ConstraintLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text_1;
      TextView emptyText1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyText1 == null) {
        break missingId;
      }

      id = R.id.empty_text_2;
      TextView emptyText2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyText2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      VinRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // swipeRefresh is not looked up by id: it is the root, cast only after all five children are
      // found. A root of another type therefore fails with ClassCastException only when every
      // child is present.
      VinSwipeRefreshLayout swipeRefresh = (VinSwipeRefreshLayout) rootView;

      // Casts the root a second time to the same type, so both constructor arguments refer to one
      // object.
      return new LeadsListFragmentBinding((VinSwipeRefreshLayout) rootView, emptyContainer,
          emptyImage, emptyText1, emptyText2, recyclerView, swipeRefresh);
    }
    // id holds the first lookup that failed, named in layout form; a missing emptyText2 shows as
    // empty_text_2 in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of customer_details_tasks_fragment: an add-task button, an
 * empty-state group, a list and its swipe-refresh container. The inflate overloads create the tree
 * and delegate to bind. bind resolves each child by id in a fixed sequence, aborts on the first
 * one it cannot find, and otherwise builds the binding. getRoot returns the top ConstraintLayout.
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

public final class CustomerDetailsTasksFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. The seven child views are public final fields set
   * once by the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addTaskFab;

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
   * Called only by bind once all seven lookups have succeeded, so every field of a binding that
   * exists is non-null.
   */
  private CustomerDetailsTasksFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addTaskFab, @NonNull TextView emptyHeader,
      @NonNull ImageView emptyImage, @NonNull RelativeLayout emptyLayout,
      @NonNull TextView emptySubText, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.addTaskFab = addTaskFab;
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
  public static CustomerDetailsTasksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams, because there is no
    // container to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerDetailsTasksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view. This way the returned view is
    // always the layout's root, and the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.customer_details_tasks_fragment, parent, false);
    // A caller passing true must also pass a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerDetailsTasksFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out to the throw below with id still set to the view it was
    // searching for.
    missingId: {
      // Lookups happen in this order, so if several views are absent, the earliest one in the
      // sequence is the one named.
      id = R.id.addTaskFab;
      FloatingActionButton addTaskFab = ViewBindings.findChildViewById(rootView, id);
      if (addTaskFab == null) {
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

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new CustomerDetailsTasksFragmentBinding((ConstraintLayout) rootView, addTaskFab,
          emptyHeader, emptyImage, emptyLayout, emptySubText, recyclerView, swipeRefresh);
    }
    // For instance, if recyclerView and swipeRefresh are both missing, the loop stops at
    // recyclerView. Its name, such as package:id/recyclerView, goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the root of the searchable_dialog layout and its four required children to typed fields.
 * inflate builds the layout and passes its root to bind. bind checks the children one by one and
 * throws naming the first absent id; if all are found, it casts the root to LinearLayout and
 * builds the binding.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.VinSwipeRefreshLayout;

public final class SearchableDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dialogStatusBarBackgroundView;

  @NonNull
  public final RecyclerView singleSelectionList;

  @NonNull
  public final VinSwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind constructs an instance, after every argument has passed its null check.
   */
  private SearchableDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View dialogStatusBarBackgroundView, @NonNull RecyclerView singleSelectionList,
      @NonNull VinSwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dialogStatusBarBackgroundView = dialogStatusBarBackgroundView;
    this.singleSelectionList = singleSelectionList;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that bind receives the layout root, not the parent. The parent,
    // when given, only supplies layout parameters, and it must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.searchable_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchableDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
      // Typed as a plain View, so a view of any class under this id satisfies the lookup without a
      // cast failure.
      id = R.id.dialogStatusBarBackgroundView;
      View dialogStatusBarBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (dialogStatusBarBackgroundView == null) {
        break missingId;
      }

      // The id is spelled single_selection_list while the field is singleSelectionList; renaming
      // the id in the layout means changing this R reference, not the field.
      id = R.id.single_selection_list;
      RecyclerView singleSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectionList == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      VinSwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SearchableDialogBinding((LinearLayout) rootView, dialogStatusBarBackgroundView,
          singleSelectionList, swiperefresh, toolbar);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

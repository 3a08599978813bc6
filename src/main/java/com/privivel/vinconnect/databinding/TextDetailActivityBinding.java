/*
 * Binds the text_detail_activity layout: a root CoordinatorLayout, exposed as both rootView and
 * mainContent, and one FrameLayout container. bind performs a single id lookup and throws, naming
 * that id, if the container is absent.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class TextDetailActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Looked up under the id text_details_view; the field name is its camel-case form.
   */
  @NonNull
  public final FrameLayout textDetailsView;

  private TextDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainContent, @NonNull FrameLayout textDetailsView) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.textDetailsView = textDetailsView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attaching the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflated root as the value passed to bind; attachment happens
    // through addView.
    View root = inflater.inflate(R.layout.text_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Cast first and outside any null check, so a root of another type fails with
      // ClassCastException before the container is searched.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.text_details_view;
      FrameLayout textDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (textDetailsView == null) {
        break missingId;
      }

      return new TextDetailActivityBinding((CoordinatorLayout) rootView, mainContent,
          textDetailsView);
    }
    // Here id can only be text_details_view, giving a message ending in
    // com.privivel.vinconnect:id/text_details_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

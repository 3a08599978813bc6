/*
 * Binds the help_viewer_activity layout: a ConstraintLayout root with two background Views, a
 * newVersion TextView, a Group, a RecyclerView and an ExtendedFloatingActionButton. bind looks
 * each one up in declaration order and throws naming the first absent id, so a binding exists only
 * when all six are present. Callers attach the root from getRoot and work with the list and update
 * controls through the fields.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.privivel.vinconnect.R;

public final class HelpViewerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final View moreBackground;

  @NonNull
  public final TextView newVersion;

  /**
   * A ConstraintLayout Group: changing its visibility applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group newVersionGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ExtendedFloatingActionButton updateButton;

  private HelpViewerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerBackground, @NonNull View moreBackground, @NonNull TextView newVersion,
      @NonNull Group newVersionGroup, @NonNull RecyclerView recyclerView,
      @NonNull ExtendedFloatingActionButton updateButton) {
    this.rootView = rootView;
    this.headerBackground = headerBackground;
    this.moreBackground = moreBackground;
    this.newVersion = newVersion;
    this.newVersionGroup = newVersionGroup;
    this.recyclerView = recyclerView;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpViewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpViewerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_viewer_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpViewerActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.headerBackground;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.moreBackground;
      View moreBackground = ViewBindings.findChildViewById(rootView, id);
      if (moreBackground == null) {
        break missingId;
      }

      id = R.id.newVersion;
      TextView newVersion = ViewBindings.findChildViewById(rootView, id);
      if (newVersion == null) {
        break missingId;
      }

      id = R.id.newVersionGroup;
      // Group is a View subclass, so it resolves through the same lookup as ordinary children.
      Group newVersionGroup = ViewBindings.findChildViewById(rootView, id);
      if (newVersionGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.updateButton;
      // The Material button type comes from this declaration. The view with the updateButton id
      // must be that class, or the assignment throws ClassCastException.
      ExtendedFloatingActionButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Reached only after all six checks passed, so every argument is non-null.
      return new HelpViewerActivityBinding((ConstraintLayout) rootView, headerBackground,
          moreBackground, newVersion, newVersionGroup, recyclerView, updateButton);
    }
    // Example: if recyclerView is absent, the first four checks pass and the fifth breaks out. id
    // is then R.id.recyclerView, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed references to the note_edit_fragment layout: a coordinator root holding a toolbar
 * and a text input layout with its edit field. inflate creates the tree and passes it to bind,
 * which checks for each of the three children before building the object.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.privivel.vinconnect.R;

public final class NoteEditFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText customerNote;

  @NonNull
  public final TextInputLayout customerNoteLayout;

  @NonNull
  public final Toolbar toolbar;

  private NoteEditFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText customerNote, @NonNull TextInputLayout customerNoteLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.customerNote = customerNote;
    this.customerNoteLayout = customerNoteLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.note_edit_fragment, parent, false);
    if (attachToParent) {
      // Added only on request, after inflation, so the method always returns this binding and
      // never the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteEditFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID, which is then reported.
    int id;
    // Order here is customerNote, then customerNoteLayout, then toolbar; if both text views were
    // missing, only customerNote would be named, since the first miss ends the search.
    missingId: {
      id = R.id.customerNote;
      TextInputEditText customerNote = ViewBindings.findChildViewById(rootView, id);
      if (customerNote == null) {
        break missingId;
      }

      id = R.id.customerNoteLayout;
      TextInputLayout customerNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerNoteLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type throws ClassCastException here.
      return new NoteEditFragmentBinding((CoordinatorLayout) rootView, customerNote,
          customerNoteLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

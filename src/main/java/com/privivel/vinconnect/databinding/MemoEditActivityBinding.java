/*
 * Gives typed access to the memo_edit_activity layout: a CoordinatorLayout root that holds a
 * TextInputLayout and a TextInputEditText. inflate creates the tree and passes it to bind. bind
 * looks up the edit text and then its layout, and throws on the first one that is absent, so every
 * binding it builds has both fields set.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.privivel.vinconnect.R;

public final class MemoEditActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText customerNote;

  @NonNull
  public final TextInputLayout customerNoteLayout;

  private MemoEditActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText customerNote,
      @NonNull TextInputLayout customerNoteLayout) {
    this.rootView = rootView;
    this.customerNote = customerNote;
    this.customerNoteLayout = customerNoteLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is always the layout's own root view. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.memo_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoEditActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.customerNote;
      // The edit text is checked before its layout. If both are missing, the error therefore names
      // customerNote.
      TextInputEditText customerNote = ViewBindings.findChildViewById(rootView, id);
      if (customerNote == null) {
        break missingId;
      }

      id = R.id.customerNoteLayout;
      TextInputLayout customerNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerNoteLayout == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups pass. A root that is not a
      // CoordinatorLayout then fails with ClassCastException rather than the missing-view message.
      return new MemoEditActivityBinding((CoordinatorLayout) rootView, customerNote,
          customerNoteLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

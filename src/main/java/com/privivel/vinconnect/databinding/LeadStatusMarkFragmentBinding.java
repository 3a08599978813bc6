/*
 * Gives typed access to the views of the lead_status_mark_fragment layout: the note input, its
 * character counter, the two labels, the status spinner and the card around it. Callers get an
 * instance from inflate, which inflates the layout and passes its root to bind, or call bind on a
 * root that is already inflated. bind looks up every required child once, so every public field is
 * non-null once the constructor runs, and the instance keeps no other state.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.privivel.vinconnect.R;

public final class LeadStatusMarkFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText leadNote;

  /**
   * Not looked up as a child: bind stores the root itself here, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout leadStatusMarkLayout;

  @NonNull
  public final TextView noteCharacterCount;

  @NonNull
  public final TextView notesLabel;

  @NonNull
  public final AppCompatSpinner status;

  @NonNull
  public final CardView statusCard;

  @NonNull
  public final TextView statusLabel;

  private LeadStatusMarkFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText leadNote, @NonNull ConstraintLayout leadStatusMarkLayout,
      @NonNull TextView noteCharacterCount, @NonNull TextView notesLabel,
      @NonNull AppCompatSpinner status, @NonNull CardView statusCard,
      @NonNull TextView statusLabel) {
    this.rootView = rootView;
    this.leadNote = leadNote;
    this.leadStatusMarkLayout = leadStatusMarkLayout;
    this.noteCharacterCount = noteCharacterCount;
    this.notesLabel = notesLabel;
    this.status = status;
    this.statusCard = statusCard;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadStatusMarkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout params from, and the root
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadStatusMarkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent only supplies layout params; any attaching happens on the
    // next lines, and bind receives the same root either way.
    View root = inflater.inflate(R.layout.lead_status_mark_fragment, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadStatusMarkFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.leadNote;
      TextInputEditText leadNote = ViewBindings.findChildViewById(rootView, id);
      if (leadNote == null) {
        break missingId;
      }

      // The root is cast only after leadNote is found, so a missing leadNote is reported as a
      // missing view even when the root is not a ConstraintLayout.
      ConstraintLayout leadStatusMarkLayout = (ConstraintLayout) rootView;

      id = R.id.noteCharacterCount;
      TextView noteCharacterCount = ViewBindings.findChildViewById(rootView, id);
      if (noteCharacterCount == null) {
        break missingId;
      }

      id = R.id.notesLabel;
      TextView notesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatSpinner status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusCard;
      CardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      return new LeadStatusMarkFragmentBinding((ConstraintLayout) rootView, leadNote,
          leadStatusMarkLayout, noteCharacterCount, notesLabel, status, statusCard, statusLabel);
    }
    // After the break, id still holds the first id that failed, in lookup order; for example, if
    // notesLabel and status are both absent, the message names notesLabel. getResourceName gives a
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

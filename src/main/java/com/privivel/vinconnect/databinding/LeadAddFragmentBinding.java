/*
 * Binds the lead_add_fragment layout: a NestedScrollView holding four TitledSelection pickers, a
 * note field with its TextInputLayout, and a SwitchCompat. inflate loads the layout, attaches it
 * to a parent only when asked, and then passes it to bind. bind looks up the seven views in a
 * fixed order. It builds the binding only when every lookup succeeds; otherwise it throws, naming
 * the first view that is missing.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.TitledSelection;

public final class LeadAddFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TitledSelection leadSourceSelection;

  @NonNull
  public final TitledSelection leadTypeSelection;

  @NonNull
  public final TextInputEditText note;

  @NonNull
  public final TextInputLayout notesLayout;

  @NonNull
  public final TitledSelection salesRep2Selection;

  @NonNull
  public final TitledSelection salesRepSelection;

  @NonNull
  public final SwitchCompat startVisit;

  private LeadAddFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TitledSelection leadSourceSelection, @NonNull TitledSelection leadTypeSelection,
      @NonNull TextInputEditText note, @NonNull TextInputLayout notesLayout,
      @NonNull TitledSelection salesRep2Selection, @NonNull TitledSelection salesRepSelection,
      @NonNull SwitchCompat startVisit) {
    this.rootView = rootView;
    this.leadSourceSelection = leadSourceSelection;
    this.leadTypeSelection = leadTypeSelection;
    this.note = note;
    this.notesLayout = notesLayout;
    this.salesRep2Selection = salesRep2Selection;
    this.salesRepSelection = salesRepSelection;
    this.startVisit = startVisit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params, while the attachment itself
    // happens below. A null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.lead_add_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadAddFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and going
    // straight to the throw. Because id is assigned before each search, it holds the id that
    // failed. For example, if note is found but notesLayout is not, id equals R.id.notesLayout and
    // the message names that resource.
    missingId: {
      id = R.id.leadSourceSelection;
      TitledSelection leadSourceSelection = ViewBindings.findChildViewById(rootView, id);
      if (leadSourceSelection == null) {
        break missingId;
      }

      id = R.id.leadTypeSelection;
      TitledSelection leadTypeSelection = ViewBindings.findChildViewById(rootView, id);
      if (leadTypeSelection == null) {
        break missingId;
      }

      id = R.id.note;
      TextInputEditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      TextInputLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.salesRep2Selection;
      TitledSelection salesRep2Selection = ViewBindings.findChildViewById(rootView, id);
      if (salesRep2Selection == null) {
        break missingId;
      }

      id = R.id.salesRepSelection;
      TitledSelection salesRepSelection = ViewBindings.findChildViewById(rootView, id);
      if (salesRepSelection == null) {
        break missingId;
      }

      id = R.id.startVisit;
      SwitchCompat startVisit = ViewBindings.findChildViewById(rootView, id);
      if (startVisit == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed. It throws ClassCastException if
      // the layout root is not a NestedScrollView.
      return new LeadAddFragmentBinding((NestedScrollView) rootView, leadSourceSelection,
          leadTypeSelection, note, notesLayout, salesRep2Selection, salesRepSelection, startVisit);
    }
    // getResourceName converts the failing numeric id into its full resource name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the reconcile_dropdown_list layout to typed fields: a scroll view with a first section
 * card, its header text and three ViewStub placeholders. bind finds all five beneath the root in
 * field order and throws naming the first one absent. The stubs are returned uninflated, so
 * callers decide which sections to inflate and when.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class ReconcileDropdownListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView sectionOneCard;

  @NonNull
  public final TextView sectionOneHeader;

  /**
   * A ViewStub removes itself from its parent when inflated. This reference therefore only
   * describes the placeholder, and bind has to run on the tree before any stub is inflated.
   */
  @NonNull
  public final ViewStub stubOne;

  @NonNull
  public final ViewStub stubThree;

  @NonNull
  public final ViewStub stubTwo;

  private ReconcileDropdownListBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView sectionOneCard, @NonNull TextView sectionOneHeader,
      @NonNull ViewStub stubOne, @NonNull ViewStub stubThree, @NonNull ViewStub stubTwo) {
    this.rootView = rootView;
    this.sectionOneCard = sectionOneCard;
    this.sectionOneHeader = sectionOneHeader;
    this.stubOne = stubOne;
    this.stubThree = stubThree;
    this.stubTwo = stubTwo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReconcileDropdownListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReconcileDropdownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives this layout's scroll-view root, not parent.
    View root = inflater.inflate(R.layout.reconcile_dropdown_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReconcileDropdownListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks each lookup in turn, so the exception reports the first view found missing.
    missingId: {
      id = R.id.section_one_card;
      CardView sectionOneCard = ViewBindings.findChildViewById(rootView, id);
      if (sectionOneCard == null) {
        break missingId;
      }

      id = R.id.section_one_header;
      TextView sectionOneHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionOneHeader == null) {
        break missingId;
      }

      // The stubs are checked in the order one, three, two, so a missing stubThree is reported
      // ahead of a missing stubTwo.
      id = R.id.stubOne;
      ViewStub stubOne = ViewBindings.findChildViewById(rootView, id);
      if (stubOne == null) {
        break missingId;
      }

      id = R.id.stubThree;
      ViewStub stubThree = ViewBindings.findChildViewById(rootView, id);
      if (stubThree == null) {
        break missingId;
      }

      id = R.id.stubTwo;
      ViewStub stubTwo = ViewBindings.findChildViewById(rootView, id);
      if (stubTwo == null) {
        break missingId;
      }

      // If the root is not a NestedScrollView, this cast throws ClassCastException even after
      // every child is found.
      return new ReconcileDropdownListBinding((NestedScrollView) rootView, sectionOneCard,
          sectionOneHeader, stubOne, stubThree, stubTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the side_date_cell layout with a ConstraintLayout root: a CardView, two date text views, a
 * header LinearLayout, and an included list item that is wrapped in its own ListItemBinding. bind
 * looks up each view in order and throws naming the first missing id. It builds the nested binding
 * only after the list item view has been found.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class SideDateCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView dateNumber;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout header;

  /**
   * Holds a nested binding, not a view; the list item's own views are reached through that
   * binding's fields.
   */
  @NonNull
  public final ListItemBinding listItem;

  private SideDateCellBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull TextView dateNumber, @NonNull TextView dateText, @NonNull LinearLayout header,
      @NonNull ListItemBinding listItem) {
    this.rootView = rootView;
    this.card = card;
    this.dateNumber = dateNumber;
    this.dateText = dateText;
    this.header = header;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideDateCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideDateCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.side_date_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideDateCellBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.date_number;
      TextView dateNumber = ViewBindings.findChildViewById(rootView, id);
      if (dateNumber == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list_item;
      // Looked up as a plain View because only the presence of the id is checked here; its type
      // and children are left to ListItemBinding.bind.
      View listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing list_item is reported by this method; any
      // exception thrown inside ListItemBinding.bind passes out of here unchanged.
      ListItemBinding binding_listItem = ListItemBinding.bind(listItem);

      // The root cast runs last, after all lookups and the nested bind have succeeded.
      return new SideDateCellBinding((ConstraintLayout) rootView, card, dateNumber, dateText,
          header, binding_listItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

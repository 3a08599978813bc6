/*
 * Binds the customer_info_notes_multiple layout, a CardView holding three text views, to typed
 * fields. inflate creates the view tree and passes it to bind. bind checks each required child and
 * constructs the binding only when all of them are present.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class CustomerInfoNotesMultipleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final CardView noteCard;

  @NonNull
  public final TextView noteInfoCardAge;

  @NonNull
  public final TextView noteInfoCardUser;

  @NonNull
  public final TextView noteTextCard;

  private CustomerInfoNotesMultipleBinding(@NonNull CardView rootView, @NonNull CardView noteCard,
      @NonNull TextView noteInfoCardAge, @NonNull TextView noteInfoCardUser,
      @NonNull TextView noteTextCard) {
    this.rootView = rootView;
    this.noteCard = noteCard;
    this.noteInfoCardAge = noteInfoCardAge;
    this.noteInfoCardUser = noteInfoCardUser;
    this.noteTextCard = noteTextCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerInfoNotesMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerInfoNotesMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent only when asked, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.customer_info_notes_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerInfoNotesMultipleBinding bind(@NonNull View rootView) {
    // The card is the root itself, taken by cast rather than lookup, so it has no null check. A
    // root that is not a CardView fails here with ClassCastException, before any child lookup.
    CardView noteCard = (CardView) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first missing lookup decides the message. If only note_text_card is absent, id is
    // R.id.note_text_card at the throw.
    missingId: {
      id = R.id.note_info_card_age;
      TextView noteInfoCardAge = ViewBindings.findChildViewById(rootView, id);
      if (noteInfoCardAge == null) {
        break missingId;
      }

      id = R.id.note_info_card_user;
      TextView noteInfoCardUser = ViewBindings.findChildViewById(rootView, id);
      if (noteInfoCardUser == null) {
        break missingId;
      }

      id = R.id.note_text_card;
      TextView noteTextCard = ViewBindings.findChildViewById(rootView, id);
      if (noteTextCard == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so rootView and noteCard end up holding the
      // same object.
      return new CustomerInfoNotesMultipleBinding((CardView) rootView, noteCard, noteInfoCardAge,
          noteInfoCardUser, noteTextCard);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

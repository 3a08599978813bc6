/*
 * Binds the five required child views of the text_message_left layout, whose root is a
 * ConstraintLayout, into typed fields. inflate builds the tree and delegates to bind. bind checks
 * the IDs in a fixed order and either constructs the binding or throws a NullPointerException
 * naming the first ID not found. Its fields and lookup order match those of
 * TextMessageRightBinding, which differs only in the layout it inflates.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class TextMessageLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateHeader;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageTime;

  /**
   * Reached only from bind, once all five views have been found.
   */
  private TextMessageLeftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateHeader,
      @NonNull Guideline guideline, @NonNull RecyclerView mediaList, @NonNull TextView message,
      @NonNull TextView messageTime) {
    this.rootView = rootView;
    this.dateHeader = dateHeader;
    this.guideline = guideline;
    this.mediaList = mediaList;
    this.message = message;
    this.messageTime = messageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextMessageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextMessageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root rather than parent. A
    // true attachToParent also needs a non-null parent at the addView call.
    View root = inflater.inflate(R.layout.text_message_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextMessageLeftBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the ID being looked up, so a break carries the failing ID out to the throw.
    // A full success returns inside the block.
    missingId: {
      id = R.id.dateHeader;
      TextView dateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The IDs mix naming styles: dateHeader and guideline are camelCase, while media_list and
      // message_time use underscores. Each must match the layout exactly.
      id = R.id.media_list;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new TextMessageLeftBinding((ConstraintLayout) rootView, dateHeader, guideline,
          mediaList, message, messageTime);
    }
    // Example: if dateHeader, guideline and media_list are found but message is not, id is
    // R.id.message and the exception text ends with the full resource name of the form
    // package:id/message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

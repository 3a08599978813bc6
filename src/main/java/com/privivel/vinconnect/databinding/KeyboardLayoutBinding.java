/*
 * Binds the keyboard_layout layout, whose only required child is a VinKeyboardView under the
 * keyboard id, inside a RelativeLayout root. inflate builds the layout and passes its root to
 * bind, which throws a NullPointerException naming the id if the keyboard view is not found.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblato.vinwrapper.direct.keyboard.VinKeyboardView;
import com.privivel.vinconnect.R;

public final class KeyboardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VinKeyboardView keyboard;

  private KeyboardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VinKeyboardView keyboard) {
    this.rootView = rootView;
    this.keyboard = keyboard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the return value is the RelativeLayout root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.keyboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // If the keyboard lookup finds nothing, the break skips the return and the code after the
    // block reports the id.
    missingId: {
      id = R.id.keyboard;
      VinKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after the lookup, so a root of another type fails here
      // with a ClassCastException.
      return new KeyboardLayoutBinding((RelativeLayout) rootView, keyboard);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

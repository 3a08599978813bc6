/*
 * Binds the system_status_fragment layout, whose SwipeRefreshLayout root holds a dismissButton, a
 * dontShowAgain text view and a messageContainer image view. bind looks up those three children by
 * ID and throws at the first missing one. The root is exposed both through getRoot and the
 * swiperefresh field, because it is the refresh layout itself. inflate creates the tree and hands
 * it to bind.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class SystemStatusFragmentBinding implements ViewBinding {
  /**
   * Same object as swiperefresh, returned by getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final TextView dontShowAgain;

  @NonNull
  public final ImageView messageContainer;

  /**
   * Holds the root view rather than a child; it and getRoot() return the same instance.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Private; bind is the only caller.
   */
  private SystemStatusFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button dismissButton, @NonNull TextView dontShowAgain,
      @NonNull ImageView messageContainer, @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.dontShowAgain = dontShowAgain;
    this.messageContainer = messageContainer;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching is handled below so the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.system_status_fragment, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemStatusFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked in the order dismissButton, dontShowAgain, messageContainer; the first one missing
      // is the one reported.
      id = R.id.dismissButton;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.dontShowAgain;
      TextView dontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (dontShowAgain == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      ImageView messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because the lookups search only the root's children; a
      // root of another type throws ClassCastException here, after the three children have been
      // found.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      return new SystemStatusFragmentBinding((SwipeRefreshLayout) rootView, dismissButton,
          dontShowAgain, messageContainer, swiperefresh);
    }
    // id names the first missing child; the root itself is never reported as missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

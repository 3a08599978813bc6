/*
 * Wraps the accelerate_online_activity layout, exposing its single WebView child as a typed field
 * next to the ConstraintLayout root. inflate creates the views and passes the root to bind. bind
 * resolves the WebView by id and either returns a complete binding or throws, naming the missing
 * id.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class AccelerateOnlineActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView accelerateWebView;

  private AccelerateOnlineActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView accelerateWebView) {
    this.rootView = rootView;
    this.accelerateWebView = accelerateWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccelerateOnlineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccelerateOnlineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.accelerate_online_activity, parent, false);
    // Adding the view only after inflating means a true attachToParent with a null parent throws
    // here, before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccelerateOnlineActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.accelerateWebView;
      WebView accelerateWebView = ViewBindings.findChildViewById(rootView, id);
      if (accelerateWebView == null) {
        break missingId;
      }

      return new AccelerateOnlineActivityBinding((ConstraintLayout) rootView, accelerateWebView);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id
    // unknown to these resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

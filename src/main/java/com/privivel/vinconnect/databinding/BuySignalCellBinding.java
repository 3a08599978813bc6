/*
 * Binds the buy_signal_cell layout: the inflate overloads build the tree and bind looks up four
 * children under the ConstraintLayout root, three TextViews and one ImageView, in the order
 * signal, vehicle, webIcon, webSite. All four must be present; the first missing one ends the
 * search and is named in the thrown exception.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class BuySignalCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView signal;

  @NonNull
  public final TextView vehicle;

  @NonNull
  public final ImageView webIcon;

  @NonNull
  public final TextView webSite;

  private BuySignalCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView signal,
      @NonNull TextView vehicle, @NonNull ImageView webIcon, @NonNull TextView webSite) {
    this.rootView = rootView;
    this.signal = signal;
    this.vehicle = vehicle;
    this.webIcon = webIcon;
    this.webSite = webSite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuySignalCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuySignalCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done by hand below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.buy_signal_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuySignalCellBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.signal;
      TextView signal = ViewBindings.findChildViewById(rootView, id);
      if (signal == null) {
        break missingId;
      }

      id = R.id.vehicle;
      TextView vehicle = ViewBindings.findChildViewById(rootView, id);
      if (vehicle == null) {
        break missingId;
      }

      id = R.id.webIcon;
      ImageView webIcon = ViewBindings.findChildViewById(rootView, id);
      if (webIcon == null) {
        break missingId;
      }

      id = R.id.webSite;
      TextView webSite = ViewBindings.findChildViewById(rootView, id);
      if (webSite == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BuySignalCellBinding((ConstraintLayout) rootView, signal, vehicle, webIcon,
          webSite);
    }
    // For instance, when only webSite is absent, the three earlier lookups pass and id is
    // R.id.webSite at the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

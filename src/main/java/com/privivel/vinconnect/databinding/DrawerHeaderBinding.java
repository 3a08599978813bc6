/*
 * Binds the drawer_header layout, giving typed access to two TextViews under a LinearLayout root.
 * The snake-case layout ids header_dealer_name and header_username map to the camelCase fields
 * headerDealerName and headerUsername. bind resolves both before constructing; inflate inflates
 * the layout and then binds it.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class DrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerDealerName;

  @NonNull
  public final TextView headerUsername;

  private DrawerHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView headerDealerName,
      @NonNull TextView headerUsername) {
    this.rootView = rootView;
    this.headerDealerName = headerDealerName;
    this.headerUsername = headerUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching separately gives the root layout parameters suited to
    // parent whether or not it is added.
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // headerDealerName is searched first, so when both ids are absent the error names
    // header_dealer_name.
    missingId: {
      id = R.id.header_dealer_name;
      TextView headerDealerName = ViewBindings.findChildViewById(rootView, id);
      if (headerDealerName == null) {
        break missingId;
      }

      id = R.id.header_username;
      TextView headerUsername = ViewBindings.findChildViewById(rootView, id);
      if (headerUsername == null) {
        break missingId;
      }

      // Both TextViews are non-null here; the cast requires the layout's root to be a
      // LinearLayout.
      return new DrawerHeaderBinding((LinearLayout) rootView, headerDealerName, headerUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

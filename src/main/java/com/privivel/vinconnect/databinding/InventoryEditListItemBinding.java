/*
 * Holds typed references to one row of the inventory_edit_list_item layout: two ImageViews and an
 * included photo cell reached through its own PhotoListItemBinding. inflate creates the row and
 * hands its root to bind, which checks drag, normalized_cell and remove in that order and throws a
 * NullPointerException naming the first one missing. Otherwise the private constructor stores
 * them. The row root must be a RelativeLayout, since bind casts to it.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class InventoryEditListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView drag;

  /**
   * Nested binding for the included cell; bind wraps the found view with PhotoListItemBinding.bind
   * rather than storing the view directly.
   */
  @NonNull
  public final PhotoListItemBinding normalizedCell;

  @NonNull
  public final ImageView remove;

  private InventoryEditListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView drag,
      @NonNull PhotoListItemBinding normalizedCell, @NonNull ImageView remove) {
    this.rootView = rootView;
    this.drag = drag;
    this.normalizedCell = normalizedCell;
    this.remove = remove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryEditListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryEditListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done with addView so that bind
    // gets the inflated row and not the parent, and a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.inventory_edit_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryEditListItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.drag;
      ImageView drag = ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      id = R.id.normalized_cell;
      View normalizedCell = ViewBindings.findChildViewById(rootView, id);
      if (normalizedCell == null) {
        break missingId;
      }
      // If remove is then missing, this nested binding is dropped and the error names remove
      // instead.
      PhotoListItemBinding binding_normalizedCell = PhotoListItemBinding.bind(normalizedCell);

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      return new InventoryEditListItemBinding((RelativeLayout) rootView, drag,
          binding_normalizedCell, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the help_bullet_cell layout, a ConstraintLayout root with two TextViews, bullet and
 * paragraph. bind looks them up in a fixed order, bullet first. It throws on the first one missing
 * and otherwise returns an object exposing both as final fields alongside getRoot.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class HelpBulletCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bullet;

  @NonNull
  public final TextView paragraph;

  private HelpBulletCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bullet,
      @NonNull TextView paragraph) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.paragraph = paragraph;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpBulletCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpBulletCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_bullet_cell, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpBulletCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bullet;
      TextView bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      // id is overwritten before each lookup. If paragraph is missing after bullet was found, the
      // exception then names paragraph rather than bullet.
      id = R.id.paragraph;
      TextView paragraph = ViewBindings.findChildViewById(rootView, id);
      if (paragraph == null) {
        break missingId;
      }

      // Reached only after both checks pass, so neither TextView argument is null.
      return new HelpBulletCellBinding((ConstraintLayout) rootView, bullet, paragraph);
    }
    // Example: a layout with bullet but no paragraph breaks out at the second check. id then
    // equals R.id.paragraph, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_app_data_files layout to typed references to a back layout, a label and a
 * RecyclerView. Both inflate overloads end in bind, and callers may also call bind directly on a
 * root they already inflated. bind looks each required child up in a fixed order and either builds
 * the holder with all three views or throws, so an instance never holds a null view.
 */
package com.pellavan.ffcapturesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellavan.ffcapturesdk.R;

public final class ActivityAppDataFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView recycleView;

  private ActivityAppDataFilesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull TextView label,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.label = label;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppDataFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppDataFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view, and the parent only supplies layout
    // params. Attaching happens below through addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_app_data_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppDataFilesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAppDataFilesBinding((LinearLayout) rootView, backLayout, label,
          recycleView);
    }
    // Reached only through a break, so id holds the first absent view. For example, a layout
    // without label yields the resource name of R.id.label in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

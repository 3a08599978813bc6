/*
 * Binds the customer_details_attachments_fragment layout, whose root is a MotionLayout. Twelve
 * views are looked up by id beneath the root, while the thirteenth field, motionLayout, is the
 * root itself. Both inflate overloads funnel into bind, which constructs the instance only after
 * every lookup succeeds. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privivel.vinconnect.R;

public final class CustomerDetailsAttachmentsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in motionLayout.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FloatingActionButton addAttachmentFab;

  @NonNull
  public final FloatingActionButton cameraFab;

  @NonNull
  public final TextView cameraLabel;

  @NonNull
  public final TextView emptyHeader;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView emptySubText;

  @NonNull
  public final FloatingActionButton galleryFab;

  @NonNull
  public final TextView galleryLabel;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View menuBlockLayout;

  /**
   * Taken from the root rather than found by id, so it never takes part in the missing-id check
   * and cannot be reported missing.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private; only bind calls it, passing twelve views checked for null plus the root twice.
   */
  private CustomerDetailsAttachmentsFragmentBinding(@NonNull MotionLayout rootView,
      @NonNull FloatingActionButton addAttachmentFab,
      @NonNull FloatingActionButton cameraFab, @NonNull TextView cameraLabel,
      @NonNull TextView emptyHeader, @NonNull ImageView emptyImage,
      @NonNull RelativeLayout emptyLayout, @NonNull TextView emptySubText,
      @NonNull FloatingActionButton galleryFab, @NonNull TextView galleryLabel,
      @NonNull View menuBlockLayout, @NonNull MotionLayout motionLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.addAttachmentFab = addAttachmentFab;
    this.cameraFab = cameraFab;
    this.cameraLabel = cameraLabel;
    this.emptyHeader = emptyHeader;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptySubText = emptySubText;
    this.galleryFab = galleryFab;
    this.galleryLabel = galleryLabel;
    this.menuBlockLayout = menuBlockLayout;
    this.motionLayout = motionLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerDetailsAttachmentsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root gets no parent-derived layout parameters and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerDetailsAttachmentsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the MotionLayout root itself. A true attachToParent
    // with a null parent throws NullPointerException at addView, and a missing child still throws
    // in bind after the root has been added.
    View root = inflater.inflate(R.layout.customer_details_attachments_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a non-null binding or throws; a NullPointerException for a missing child carries that
   * id's resource name in its message.
   */
  @NonNull
  public static CustomerDetailsAttachmentsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Checks run in this order, so if both cameraFab and galleryFab are absent, the message
      // names cameraFab.
      id = R.id.addAttachmentFab;
      FloatingActionButton addAttachmentFab = ViewBindings.findChildViewById(rootView, id);
      if (addAttachmentFab == null) {
        break missingId;
      }

      id = R.id.cameraFab;
      FloatingActionButton cameraFab = ViewBindings.findChildViewById(rootView, id);
      if (cameraFab == null) {
        break missingId;
      }

      id = R.id.cameraLabel;
      TextView cameraLabel = ViewBindings.findChildViewById(rootView, id);
      if (cameraLabel == null) {
        break missingId;
      }

      id = R.id.emptyHeader;
      TextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptySubText;
      TextView emptySubText = ViewBindings.findChildViewById(rootView, id);
      if (emptySubText == null) {
        break missingId;
      }

      id = R.id.galleryFab;
      FloatingActionButton galleryFab = ViewBindings.findChildViewById(rootView, id);
      if (galleryFab == null) {
        break missingId;
      }

      id = R.id.galleryLabel;
      TextView galleryLabel = ViewBindings.findChildViewById(rootView, id);
      if (galleryLabel == null) {
        break missingId;
      }

      id = R.id.menuBlockLayout;
      View menuBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuBlockLayout == null) {
        break missingId;
      }

      // This cast sits mid-sequence: a root that is not a MotionLayout throws ClassCastException
      // before recyclerView and swipeRefresh are looked up, so in that case those two are never
      // reported missing.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the earlier one already succeeded.
      return new CustomerDetailsAttachmentsFragmentBinding((MotionLayout) rootView,
          addAttachmentFab, cameraFab, cameraLabel, emptyHeader, emptyImage, emptyLayout,
          emptySubText, galleryFab, galleryLabel, menuBlockLayout, motionLayout, recyclerView,
          swipeRefresh);
    }
    // Only a break reaches here; id holds the failed lookup, so a missing swipeRefresh yields a
    // message ending in id/swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

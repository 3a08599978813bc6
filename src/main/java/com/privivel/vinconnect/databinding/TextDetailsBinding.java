/*
 * Holds typed references to the views of the text_details layout, so callers reach them without
 * repeated ID lookups. Either inflate overload builds the view tree and hands its root to bind,
 * which can also be used on a tree inflated elsewhere. bind looks up each of the 23 required child
 * views by ID in a fixed order and passes them, with the root, to the private constructor. If any
 * ID is not found, no binding is created and a NullPointerException names the missing resource.
 * Every field is final, so a binding keeps pointing at the views it was built from even if the
 * tree is later changed.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.CustomerCell;
import com.privivel.vinconnect.view.VinRecyclerView;

public final class TextDetailsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the concrete CoordinatorLayout type
   * instead of a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton cameraButton;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final CustomerCell customerHeader;

  @NonNull
  public final ImageButton pellaVanButton;

  @NonNull
  public final TextView pellaVanText;

  @NonNull
  public final ImageButton galleryButton;

  @NonNull
  public final TextView galleryText;

  @NonNull
  public final ConstraintLayout inputBar;

  @NonNull
  public final View inputDivider;

  @NonNull
  public final VinRecyclerView listView;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final ImageButton suggestEditsButton;

  @NonNull
  public final TextView suggestEditsText;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final ImageButton templateButton;

  @NonNull
  public final TextView templateText;

  @NonNull
  public final ConstraintLayout textInputContainer;

  @NonNull
  public final RecyclerView thumbnailRecyclerView;

  @NonNull
  public final ConstraintLayout tray;

  private TextDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton addButton,
      @NonNull Barrier barrier, @NonNull ImageButton cameraButton, @NonNull TextView cameraText,
      @NonNull CustomerCell customerHeader, @NonNull ImageButton pellaVanButton,
      @NonNull TextView pellaVanText, @NonNull ImageButton galleryButton,
      @NonNull TextView galleryText, @NonNull ConstraintLayout inputBar,
      @NonNull View inputDivider, @NonNull VinRecyclerView listView,
      @NonNull EditText messageInput, @NonNull ProgressBar progressBar,
      @NonNull ImageButton sendButton, @NonNull ImageButton suggestEditsButton,
      @NonNull TextView suggestEditsText, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull ImageButton templateButton, @NonNull TextView templateText,
      @NonNull ConstraintLayout textInputContainer, @NonNull RecyclerView thumbnailRecyclerView,
      @NonNull ConstraintLayout tray) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.barrier = barrier;
    this.cameraButton = cameraButton;
    this.cameraText = cameraText;
    this.customerHeader = customerHeader;
    this.pellaVanButton = pellaVanButton;
    this.pellaVanText = pellaVanText;
    this.galleryButton = galleryButton;
    this.galleryText = galleryText;
    this.inputBar = inputBar;
    this.inputDivider = inputDivider;
    this.listView = listView;
    this.messageInput = messageInput;
    this.progressBar = progressBar;
    this.sendButton = sendButton;
    this.suggestEditsButton = suggestEditsButton;
    this.suggestEditsText = suggestEditsText;
    this.swiperefresh = swiperefresh;
    this.templateButton = templateButton;
    this.templateText = templateText;
    this.textInputContainer = textInputContainer;
    this.thumbnailRecyclerView = thumbnailRecyclerView;
    this.tray = tray;
  }

  /**
   * The return type is narrowed from ViewBinding's View to CoordinatorLayout, so callers get the
   * layout type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes have no container to build
    // LayoutParams from, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so parent only supplies
    // LayoutParams. If true were passed, inflate would return the parent instead of the inflated
    // root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.text_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Binding after the optional attach means the returned object wraps the same root that was
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static TextDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes its ID to id before the lookup. When a break leaves this block, id still
    // holds the ID that failed. A full success returns from inside the block and never reaches the
    // throw below.
    missingId: {
      // The order of these lookups decides which ID is reported. If several views are missing,
      // only the first one in this sequence appears in the message.
      id = R.id.addButton;
      ImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cameraButton;
      ImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.cameraText;
      TextView cameraText = ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.customerHeader;
      CustomerCell customerHeader = ViewBindings.findChildViewById(rootView, id);
      if (customerHeader == null) {
        break missingId;
      }

      id = R.id.pellaVanButton;
      ImageButton pellaVanButton = ViewBindings.findChildViewById(rootView, id);
      if (pellaVanButton == null) {
        break missingId;
      }

      id = R.id.pellaVanText;
      TextView pellaVanText = ViewBindings.findChildViewById(rootView, id);
      if (pellaVanText == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      ImageButton galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.galleryText;
      TextView galleryText = ViewBindings.findChildViewById(rootView, id);
      if (galleryText == null) {
        break missingId;
      }

      id = R.id.inputBar;
      ConstraintLayout inputBar = ViewBindings.findChildViewById(rootView, id);
      if (inputBar == null) {
        break missingId;
      }

      id = R.id.inputDivider;
      View inputDivider = ViewBindings.findChildViewById(rootView, id);
      if (inputDivider == null) {
        break missingId;
      }

      id = R.id.listView;
      VinRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.messageInput;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.suggestEditsButton;
      ImageButton suggestEditsButton = ViewBindings.findChildViewById(rootView, id);
      if (suggestEditsButton == null) {
        break missingId;
      }

      id = R.id.suggestEditsText;
      TextView suggestEditsText = ViewBindings.findChildViewById(rootView, id);
      if (suggestEditsText == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.templateButton;
      ImageButton templateButton = ViewBindings.findChildViewById(rootView, id);
      if (templateButton == null) {
        break missingId;
      }

      // This resource ID is template_text, unlike the camelCase IDs around it, so it has to match
      // the layout's spelling exactly even though the field is named templateText.
      id = R.id.template_text;
      TextView templateText = ViewBindings.findChildViewById(rootView, id);
      if (templateText == null) {
        break missingId;
      }

      id = R.id.textInputContainer;
      ConstraintLayout textInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (textInputContainer == null) {
        break missingId;
      }

      id = R.id.thumbnailRecyclerView;
      RecyclerView thumbnailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailRecyclerView == null) {
        break missingId;
      }

      id = R.id.tray;
      ConstraintLayout tray = ViewBindings.findChildViewById(rootView, id);
      if (tray == null) {
        break missingId;
      }

      // The cast requires rootView to be a CoordinatorLayout. Every child has already been found
      // by this point, so the binding is built only from a complete set of views.
      return new TextDetailsBinding((CoordinatorLayout) rootView, addButton, barrier, cameraButton,
          cameraText, customerHeader, pellaVanButton, pellaVanText, galleryButton,
          galleryText, inputBar, inputDivider, listView, messageInput, progressBar, sendButton,
          suggestEditsButton, suggestEditsText, swiperefresh, templateButton, templateText,
          textInputContainer, thumbnailRecyclerView, tray);
    }
    // Example: if addButton and barrier are found but cameraButton is not, id is R.id.cameraButton
    // here. getResourceName then gives a full name of the form package:id/cameraButton, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This unchecked exception makes a layout and binding mismatch fail as soon as bind runs,
    // rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the task_detail_fragment layout: an app bar and toolbar, a customer
 * header, a flag image, a note label and text box, and two extended floating action buttons. bind
 * checks eight child ids in turn, and the root CoordinatorLayout fills both rootView and
 * mainContent. A missing child stops binding with a NullPointerException naming that id, so a
 * layout edit that drops or renames a view fails at bind time rather than on first use.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.CustomerCell;

public final class TaskDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ExtendedFloatingActionButton completeButton;

  /**
   * The lookup result is cast to CustomerCell on assignment, so a view of another class under this
   * id throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CustomerCell customerHeader;

  @NonNull
  public final ExtendedFloatingActionButton dismissButton;

  @NonNull
  public final ImageView importantFlag;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final TextView textBox;

  @NonNull
  public final Toolbar toolbar;

  private TaskDetailFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ExtendedFloatingActionButton completeButton,
      @NonNull CustomerCell customerHeader, @NonNull ExtendedFloatingActionButton dismissButton,
      @NonNull ImageView importantFlag, @NonNull CoordinatorLayout mainContent,
      @NonNull TextView noteLabel, @NonNull TextView textBox, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.completeButton = completeButton;
    this.customerHeader = customerHeader;
    this.dismissButton = dismissButton;
    this.importantFlag = importantFlag;
    this.mainContent = mainContent;
    this.noteLabel = noteLabel;
    this.textBox = textBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the caller places getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent; the optional addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.task_detail_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // With both dismissButton and toolbar absent, dismissButton is reported because it is checked
    // first.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.completeButton;
      ExtendedFloatingActionButton completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.customerHeader;
      CustomerCell customerHeader = ViewBindings.findChildViewById(rootView, id);
      if (customerHeader == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      ExtendedFloatingActionButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.importantFlag;
      ImageView importantFlag = ViewBindings.findChildViewById(rootView, id);
      if (importantFlag == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, as findChildViewById skips the root, which
      // carries this id; a root of another type throws ClassCastException.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.noteLabel;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.textBox;
      TextView textBox = ViewBindings.findChildViewById(rootView, id);
      if (textBox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new TaskDetailFragmentBinding((CoordinatorLayout) rootView, appbar, completeButton,
          customerHeader, dismissButton, importantFlag, mainContent, noteLabel, textBox, toolbar);
    }
    // Turns the numeric id back into a readable name such as com.privivel.vinconnect:id/noteLabel
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

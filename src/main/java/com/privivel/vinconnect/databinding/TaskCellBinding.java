/*
 * Wraps the views of the task_cell layout in one object with a typed field per view, so callers
 * reach them without repeated id lookups. Both inflate overloads end in bind, which looks up each
 * required child by id and either builds the holder or throws, naming the first id not found. The
 * root ConstraintLayout is stored twice: as the private rootView returned by getRoot and as the
 * public parentLayout. Every field is final, so a holder always refers to the view tree it was
 * bound to.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class TaskCellBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as parentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View overdueBar;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView taskDate;

  @NonNull
  public final AppCompatImageView taskFlag;

  @NonNull
  public final TextView taskText;

  @NonNull
  public final TextView taskType;

  @NonNull
  public final AppCompatImageView typeImage;

  @NonNull
  public final TextView userName;

  private TaskCellBinding(@NonNull ConstraintLayout rootView, @NonNull View overdueBar,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView taskDate,
      @NonNull AppCompatImageView taskFlag, @NonNull TextView taskText, @NonNull TextView taskType,
      @NonNull AppCompatImageView typeImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.overdueBar = overdueBar;
    this.parentLayout = parentLayout;
    this.taskDate = taskDate;
    this.taskFlag = taskFlag;
    this.taskText = taskText;
    this.taskType = taskType;
    this.typeImage = typeImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the caller must attach the root itself.
   */
  @NonNull
  public static TaskCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with true would return the parent rather
    // than the new root; addView below attaches it instead, so bind always receives the task_cell
    // root.
    View root = inflater.inflate(R.layout.task_cell, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCellBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Views are checked in a fixed order, so if taskDate and userName are both absent the error
    // names taskDate.
    missingId: {
      id = R.id.overdueBar;
      View overdueBar = ViewBindings.findChildViewById(rootView, id);
      if (overdueBar == null) {
        break missingId;
      }

      // The root carries this id and findChildViewById only searches below the root, so the root
      // is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.taskDate;
      TextView taskDate = ViewBindings.findChildViewById(rootView, id);
      if (taskDate == null) {
        break missingId;
      }

      id = R.id.taskFlag;
      AppCompatImageView taskFlag = ViewBindings.findChildViewById(rootView, id);
      if (taskFlag == null) {
        break missingId;
      }

      id = R.id.taskText;
      TextView taskText = ViewBindings.findChildViewById(rootView, id);
      if (taskText == null) {
        break missingId;
      }

      id = R.id.taskType;
      TextView taskType = ViewBindings.findChildViewById(rootView, id);
      if (taskType == null) {
        break missingId;
      }

      id = R.id.typeImage;
      AppCompatImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new TaskCellBinding((ConstraintLayout) rootView, overdueBar, parentLayout, taskDate,
          taskFlag, taskText, taskType, typeImage, userName);
    }
    // getResourceName gives the full form, for example com.privivel.vinconnect:id/taskFlag, and
    // that is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the task_edit form layout, whose root is a NestedScrollView, to a holder of sixteen typed
 * child views: date and time texts with icons, plain View dividers and zones, two TitledSelection
 * fields, a type spinner with its label, an important switch, a notes input and a Guideline. bind
 * looks up all sixteen by id in a fixed order and only then casts the root and builds the holder;
 * the first missing id aborts with a NullPointerException that names it. Unlike the other bindings
 * here, no field aliases the root, so getRoot is the only way to reach the scroll view.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.TitledSelection;

public final class TaskEditBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView appointmentDate;

  @NonNull
  public final TextView appointmentTime;

  @NonNull
  public final TitledSelection customer;

  /**
   * dateDivider, dateZone, timeDivider, timeZone and typeDivider are plain View fields, so
   * subclass methods need a cast.
   */
  @NonNull
  public final View dateDivider;

  @NonNull
  public final AppCompatImageView dateIcon;

  @NonNull
  public final View dateZone;

  /**
   * A Guideline is a real child view, so it is looked up and required like the visible views;
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SwitchCompat important;

  /**
   * Typed as TextInputEditText, so its content is read through getText as with any EditText.
   */
  @NonNull
  public final TextInputEditText notes;

  @NonNull
  public final TitledSelection salespersonAssignTo;

  @NonNull
  public final View timeDivider;

  @NonNull
  public final AppCompatImageView timeIcon;

  @NonNull
  public final View timeZone;

  @NonNull
  public final AppCompatSpinner type;

  @NonNull
  public final View typeDivider;

  @NonNull
  public final TextView typeLabel;

  private TaskEditBinding(@NonNull NestedScrollView rootView, @NonNull TextView appointmentDate,
      @NonNull TextView appointmentTime, @NonNull TitledSelection customer,
      @NonNull View dateDivider, @NonNull AppCompatImageView dateIcon, @NonNull View dateZone,
      @NonNull Guideline guideline, @NonNull SwitchCompat important,
      @NonNull TextInputEditText notes, @NonNull TitledSelection salespersonAssignTo,
      @NonNull View timeDivider, @NonNull AppCompatImageView timeIcon, @NonNull View timeZone,
      @NonNull AppCompatSpinner type, @NonNull View typeDivider, @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.appointmentDate = appointmentDate;
    this.appointmentTime = appointmentTime;
    this.customer = customer;
    this.dateDivider = dateDivider;
    this.dateIcon = dateIcon;
    this.dateZone = dateZone;
    this.guideline = guideline;
    this.important = important;
    this.notes = notes;
    this.salespersonAssignTo = salespersonAssignTo;
    this.timeDivider = timeDivider;
    this.timeIcon = timeIcon;
    this.timeZone = timeZone;
    this.type = type;
    this.typeDivider = typeDivider;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the form's root then has no resolved layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching separately means bind always receives the
    // NestedScrollView, not the parent that the inflater would return when attaching.
    View root = inflater.inflate(R.layout.task_edit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskEditBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups follow the field names alphabetically, appointmentDate first and typeLabel last;
    // with notes and type both absent the message names notes.
    missingId: {
      id = R.id.appointmentDate;
      TextView appointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDate == null) {
        break missingId;
      }

      id = R.id.appointmentTime;
      TextView appointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTime == null) {
        break missingId;
      }

      id = R.id.customer;
      TitledSelection customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.dateDivider;
      View dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      id = R.id.dateIcon;
      AppCompatImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.dateZone;
      View dateZone = ViewBindings.findChildViewById(rootView, id);
      if (dateZone == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.important;
      SwitchCompat important = ViewBindings.findChildViewById(rootView, id);
      if (important == null) {
        break missingId;
      }

      id = R.id.notes;
      TextInputEditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.salespersonAssignTo;
      // Shares the TitledSelection type with customer; the two are told apart only by id.
      TitledSelection salespersonAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (salespersonAssignTo == null) {
        break missingId;
      }

      id = R.id.timeDivider;
      View timeDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      AppCompatImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.timeZone;
      View timeZone = ViewBindings.findChildViewById(rootView, id);
      if (timeZone == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatSpinner type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeDivider;
      View typeDivider = ViewBindings.findChildViewById(rootView, id);
      if (typeDivider == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of the wrong type surfaces as
      // ClassCastException only when all sixteen children exist.
      return new TaskEditBinding((NestedScrollView) rootView, appointmentDate, appointmentTime,
          customer, dateDivider, dateIcon, dateZone, guideline, important, notes,
          salespersonAssignTo, timeDivider, timeIcon, timeZone, type, typeDivider, typeLabel);
    }
    // Converts the id to its entry name, for example
    // com.privivel.vinconnect:id/salespersonAssignTo, before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

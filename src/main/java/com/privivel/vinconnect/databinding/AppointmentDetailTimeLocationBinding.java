/*
 * Holds typed references to the views of the appointment_detail_time_location layout, so callers
 * reach each field, label, spinner and zone without repeated id lookups. The two inflate overloads
 * build the view tree from the layout and pass its root to bind. bind finds every required child
 * by id and either builds the binding or throws at the first id it cannot find. Callers may also
 * call bind directly on a tree they inflated themselves. Once built, the binding holds nothing but
 * final view references, and getRoot returns the top ConstraintLayout for placing on screen.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.EditTextClear;
import com.privivel.vinconnect.view.TitledSelection;

/**
 * Instances come only from bind, since the constructor is private, so every public field refers to
 * a view that was found in the tree. The fields are final and never change to another view.
 */
public final class AppointmentDetailTimeLocationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the type from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressLabel;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to every view
   * it references, so a whole block of the form can be shown or hidden in one call.
   */
  @NonNull
  public final Group addressZone;

  @NonNull
  public final TextView appointmentDate;

  @NonNull
  public final TextView appointmentEndTime;

  @NonNull
  public final TextView appointmentStartTime;

  @NonNull
  public final ImageView assignedToArrow;

  @NonNull
  public final EditTextClear city;

  @NonNull
  public final View dateDivider;

  @NonNull
  public final AppCompatImageView dateIcon;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final View dateZone;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final TextInputLayout descriptionLayout;

  @NonNull
  public final View endTimeDivider;

  @NonNull
  public final AppCompatImageView endTimeIcon;

  @NonNull
  public final TextView endTimeLabel;

  @NonNull
  public final View endTimeZone;

  /**
   * A Guideline is an invisible anchor for constraints. It is held here so its position can be
   * read or moved at run time.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatSpinner location;

  @NonNull
  public final TextView locationLabel;

  /**
   * Like addressZone, this is a Group whose visibility drives the views it lists. Which views
   * those are is fixed in the layout, not here.
   */
  @NonNull
  public final Group manualAddressZone;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final EditTextClear name;

  @NonNull
  public final TitledSelection salespersonAssignTo;

  @NonNull
  public final View startTimeDivider;

  @NonNull
  public final AppCompatImageView startTimeIcon;

  @NonNull
  public final TextView startTimeLabel;

  @NonNull
  public final View startTimeZone;

  @NonNull
  public final TitledSelection state;

  @NonNull
  public final EditTextClear street;

  @NonNull
  public final TextInputLayout textInputCity;

  @NonNull
  public final TextInputLayout textInputName;

  @NonNull
  public final TextInputLayout textInputStreet;

  @NonNull
  public final TextInputLayout textInputZip;

  @NonNull
  public final AppCompatSpinner type;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final ImageView virtualIcon;

  @NonNull
  public final EditTextClear virtualUrl;

  @NonNull
  public final TextInputLayout virtualUrlInputName;

  @NonNull
  public final EditTextClear zip;

  /**
   * Only stores its arguments. All lookups and null checks happen in bind before this runs, so the
   * constructor does no validation of its own.
   */
  private AppointmentDetailTimeLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressLabel, @NonNull Group addressZone, @NonNull TextView appointmentDate,
      @NonNull TextView appointmentEndTime, @NonNull TextView appointmentStartTime,
      @NonNull ImageView assignedToArrow, @NonNull EditTextClear city, @NonNull View dateDivider,
      @NonNull AppCompatImageView dateIcon, @NonNull TextView dateLabel, @NonNull View dateZone,
      @NonNull TextInputEditText description, @NonNull TextInputLayout descriptionLayout,
      @NonNull View endTimeDivider, @NonNull AppCompatImageView endTimeIcon,
      @NonNull TextView endTimeLabel, @NonNull View endTimeZone, @NonNull Guideline guideline,
      @NonNull AppCompatSpinner location, @NonNull TextView locationLabel,
      @NonNull Group manualAddressZone, @NonNull ImageView mapIcon, @NonNull EditTextClear name,
      @NonNull TitledSelection salespersonAssignTo, @NonNull View startTimeDivider,
      @NonNull AppCompatImageView startTimeIcon, @NonNull TextView startTimeLabel,
      @NonNull View startTimeZone, @NonNull TitledSelection state, @NonNull EditTextClear street,
      @NonNull TextInputLayout textInputCity, @NonNull TextInputLayout textInputName,
      @NonNull TextInputLayout textInputStreet, @NonNull TextInputLayout textInputZip,
      @NonNull AppCompatSpinner type, @NonNull TextView typeLabel, @NonNull ImageView virtualIcon,
      @NonNull EditTextClear virtualUrl, @NonNull TextInputLayout virtualUrlInputName,
      @NonNull EditTextClear zip) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.addressZone = addressZone;
    this.appointmentDate = appointmentDate;
    this.appointmentEndTime = appointmentEndTime;
    this.appointmentStartTime = appointmentStartTime;
    this.assignedToArrow = assignedToArrow;
    this.city = city;
    this.dateDivider = dateDivider;
    this.dateIcon = dateIcon;
    this.dateLabel = dateLabel;
    this.dateZone = dateZone;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.endTimeDivider = endTimeDivider;
    this.endTimeIcon = endTimeIcon;
    this.endTimeLabel = endTimeLabel;
    this.endTimeZone = endTimeZone;
    this.guideline = guideline;
    this.location = location;
    this.locationLabel = locationLabel;
    this.manualAddressZone = manualAddressZone;
    this.mapIcon = mapIcon;
    this.name = name;
    this.salespersonAssignTo = salespersonAssignTo;
    this.startTimeDivider = startTimeDivider;
    this.startTimeIcon = startTimeIcon;
    this.startTimeLabel = startTimeLabel;
    this.startTimeZone = startTimeZone;
    this.state = state;
    this.street = street;
    this.textInputCity = textInputCity;
    this.textInputName = textInputName;
    this.textInputStreet = textInputStreet;
    this.textInputZip = textInputZip;
    this.type = type;
    this.typeLabel = typeLabel;
    this.virtualIcon = virtualIcon;
    this.virtualUrl = virtualUrl;
    this.virtualUrlInputName = virtualUrlInputName;
    this.zip = zip;
  }

  /**
   * Returns the same view that bind received, cast to ConstraintLayout, which is the top of the
   * inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater cannot build layout params for the root and does not
   * attach it. The caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static AppointmentDetailTimeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because the root is then added to
   * it with addView.
   */
  @NonNull
  public static AppointmentDetailTimeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root that suit that container.
    // Passing false keeps the inflater from attaching, so inflate returns the layout's own root
    // rather than parent, and bind always receives the right view.
    View root = inflater.inflate(R.layout.appointment_detail_time_location, parent, false);
    // When attachToParent is false, nothing is attached even if parent is non-null; parent then
    // only shapes the layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a lookup fails, the root has already been added to parent
    // and stays there when bind throws.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, but its root must be a ConstraintLayout. Otherwise the cast
   * that builds the binding throws ClassCastException, and that happens only after every lookup
   * has succeeded.
   */
  @NonNull
  public static AppointmentDetailTimeLocationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the id that was not found.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first is reported.
    // For example, if both city and zip are missing, the error names city and zip is never looked
    // up.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null when none matches. Its generic result is cast to the type of the local variable, so a
      // view of the wrong class fails at this assignment with ClassCastException rather than
      // returning null.
      id = R.id.addressLabel;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.addressZone;
      Group addressZone = ViewBindings.findChildViewById(rootView, id);
      if (addressZone == null) {
        break missingId;
      }

      id = R.id.appointmentDate;
      TextView appointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDate == null) {
        break missingId;
      }

      id = R.id.appointmentEndTime;
      TextView appointmentEndTime = ViewBindings.findChildViewById(rootView, id);
      if (appointmentEndTime == null) {
        break missingId;
      }

      id = R.id.appointmentStartTime;
      TextView appointmentStartTime = ViewBindings.findChildViewById(rootView, id);
      if (appointmentStartTime == null) {
        break missingId;
      }

      id = R.id.assignedToArrow;
      ImageView assignedToArrow = ViewBindings.findChildViewById(rootView, id);
      if (assignedToArrow == null) {
        break missingId;
      }

      id = R.id.city;
      EditTextClear city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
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

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.dateZone;
      View dateZone = ViewBindings.findChildViewById(rootView, id);
      if (dateZone == null) {
        break missingId;
      }

      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      TextInputLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.endTimeDivider;
      View endTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (endTimeDivider == null) {
        break missingId;
      }

      id = R.id.endTimeIcon;
      AppCompatImageView endTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (endTimeIcon == null) {
        break missingId;
      }

      id = R.id.endTimeLabel;
      TextView endTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLabel == null) {
        break missingId;
      }

      id = R.id.endTimeZone;
      View endTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (endTimeZone == null) {
        break missingId;
      }

      // The Guideline is looked up like any other child. If it is removed from the layout, bind
      // fails even though it draws nothing.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.location;
      AppCompatSpinner location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationLabel;
      TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      // Group views are children of the ConstraintLayout too, so the same id search finds them.
      id = R.id.manualAddressZone;
      Group manualAddressZone = ViewBindings.findChildViewById(rootView, id);
      if (manualAddressZone == null) {
        break missingId;
      }

      id = R.id.mapIcon;
      ImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      id = R.id.name;
      EditTextClear name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.salespersonAssignTo;
      TitledSelection salespersonAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (salespersonAssignTo == null) {
        break missingId;
      }

      id = R.id.startTimeDivider;
      View startTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (startTimeDivider == null) {
        break missingId;
      }

      id = R.id.startTimeIcon;
      AppCompatImageView startTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (startTimeIcon == null) {
        break missingId;
      }

      id = R.id.startTimeLabel;
      TextView startTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLabel == null) {
        break missingId;
      }

      id = R.id.startTimeZone;
      View startTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (startTimeZone == null) {
        break missingId;
      }

      id = R.id.state;
      TitledSelection state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.street;
      EditTextClear street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.textInputCity;
      TextInputLayout textInputCity = ViewBindings.findChildViewById(rootView, id);
      if (textInputCity == null) {
        break missingId;
      }

      id = R.id.textInputName;
      TextInputLayout textInputName = ViewBindings.findChildViewById(rootView, id);
      if (textInputName == null) {
        break missingId;
      }

      id = R.id.textInputStreet;
      TextInputLayout textInputStreet = ViewBindings.findChildViewById(rootView, id);
      if (textInputStreet == null) {
        break missingId;
      }

      id = R.id.textInputZip;
      TextInputLayout textInputZip = ViewBindings.findChildViewById(rootView, id);
      if (textInputZip == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatSpinner type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.virtualIcon;
      ImageView virtualIcon = ViewBindings.findChildViewById(rootView, id);
      if (virtualIcon == null) {
        break missingId;
      }

      id = R.id.virtualUrl;
      EditTextClear virtualUrl = ViewBindings.findChildViewById(rootView, id);
      if (virtualUrl == null) {
        break missingId;
      }

      id = R.id.virtualUrlInputName;
      TextInputLayout virtualUrlInputName = ViewBindings.findChildViewById(rootView, id);
      if (virtualUrlInputName == null) {
        break missingId;
      }

      id = R.id.zip;
      EditTextClear zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so all constructor arguments are
      // non-null.
      return new AppointmentDetailTimeLocationBinding((ConstraintLayout) rootView, addressLabel,
          addressZone, appointmentDate, appointmentEndTime, appointmentStartTime, assignedToArrow,
          city, dateDivider, dateIcon, dateLabel, dateZone, description, descriptionLayout,
          endTimeDivider, endTimeIcon, endTimeLabel, endTimeZone, guideline, location, locationLabel,
          manualAddressZone, mapIcon, name, salespersonAssignTo, startTimeDivider, startTimeIcon,
          startTimeLabel, startTimeZone, state, street, textInputCity, textInputName,
          textInputStreet, textInputZip, type, typeLabel, virtualIcon, virtualUrl,
          virtualUrlInputName, zip);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, for example
    // com.privivel.vinconnect:id/city, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding, so callers never receive one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

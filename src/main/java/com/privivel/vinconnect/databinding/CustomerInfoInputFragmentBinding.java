/*
 * Holds typed references to the views of the customer_info_input_fragment layout, rooted in a
 * NestedScrollView: a form with name and address text fields, their TextInputLayouts, four image
 * views, a rescan chip and a state selection. Callers get an instance from an inflate method,
 * which inflates the layout and hands the tree to bind, or they call bind on a tree that is
 * already inflated. bind resolves every required view by id before it constructs the object, so a
 * returned binding never holds a null field. Any absent view makes bind throw instead of
 * returning.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.EditTextClear;
import com.privivel.vinconnect.view.TitledSelection;

public final class CustomerInfoInputFragmentBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as a NestedScrollView instead of a plain
   * View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final CardView addressSection;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final EditTextClear city;

  @NonNull
  public final ImageView faceImage;

  @NonNull
  public final EditTextClear firstName;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final ImageView frontImage;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final EditTextClear lastName;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final ImageView licenseImage;

  @NonNull
  public final EditTextClear middleName;

  @NonNull
  public final TextInputLayout middleNameInputLayout;

  @NonNull
  public final CardView nameSection;

  @NonNull
  public final Chip rescan;

  /**
   * state is the only input typed TitledSelection. The other form inputs are the seven
   * EditTextClear fields, with seven TextInputLayout fields alongside them.
   */
  @NonNull
  public final TitledSelection state;

  @NonNull
  public final EditTextClear street;

  @NonNull
  public final EditTextClear suffix;

  @NonNull
  public final TextInputLayout suffixInputLayout;

  @NonNull
  public final TextInputLayout textInputCity;

  @NonNull
  public final TextInputLayout textInputStreet;

  @NonNull
  public final TextInputLayout textInputZip;

  @NonNull
  public final EditTextClear zip;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor just stores each reference.
   */
  private CustomerInfoInputFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addressLabel, @NonNull CardView addressSection,
      @NonNull ImageView backImage, @NonNull EditTextClear city, @NonNull ImageView faceImage,
      @NonNull EditTextClear firstName, @NonNull TextInputLayout firstNameInputLayout,
      @NonNull ImageView frontImage, @NonNull ConstraintLayout imageLayout,
      @NonNull EditTextClear lastName, @NonNull TextInputLayout lastNameInputLayout,
      @NonNull ImageView licenseImage, @NonNull EditTextClear middleName,
      @NonNull TextInputLayout middleNameInputLayout, @NonNull CardView nameSection,
      @NonNull Chip rescan, @NonNull TitledSelection state, @NonNull EditTextClear street,
      @NonNull EditTextClear suffix, @NonNull TextInputLayout suffixInputLayout,
      @NonNull TextInputLayout textInputCity, @NonNull TextInputLayout textInputStreet,
      @NonNull TextInputLayout textInputZip, @NonNull EditTextClear zip) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.addressSection = addressSection;
    this.backImage = backImage;
    this.city = city;
    this.faceImage = faceImage;
    this.firstName = firstName;
    this.firstNameInputLayout = firstNameInputLayout;
    this.frontImage = frontImage;
    this.imageLayout = imageLayout;
    this.lastName = lastName;
    this.lastNameInputLayout = lastNameInputLayout;
    this.licenseImage = licenseImage;
    this.middleName = middleName;
    this.middleNameInputLayout = middleNameInputLayout;
    this.nameSection = nameSection;
    this.rescan = rescan;
    this.state = state;
    this.street = street;
    this.suffix = suffix;
    this.suffixInputLayout = suffixInputLayout;
    this.textInputCity = textInputCity;
    this.textInputStreet = textInputStreet;
    this.textInputZip = textInputZip;
    this.zip = zip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerInfoInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerInfoInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. parent is still passed
    // so the inflater can build the root's layout params from it. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.customer_info_input_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static CustomerInfoInputFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before it searches, so when a break fires, id still names the view that
    // failed. For example, if addressLabel is found but addressSection is not, id is
    // R.id.addressSection when the block exits.
    missingId: {
      id = R.id.addressLabel;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when no view has the id.
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.addressSection;
      CardView addressSection = ViewBindings.findChildViewById(rootView, id);
      if (addressSection == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.city;
      EditTextClear city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.faceImage;
      ImageView faceImage = ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditTextClear firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.frontImage;
      ImageView frontImage = ViewBindings.findChildViewById(rootView, id);
      if (frontImage == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditTextClear lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.lastNameInputLayout;
      TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.licenseImage;
      ImageView licenseImage = ViewBindings.findChildViewById(rootView, id);
      if (licenseImage == null) {
        break missingId;
      }

      id = R.id.middleName;
      EditTextClear middleName = ViewBindings.findChildViewById(rootView, id);
      if (middleName == null) {
        break missingId;
      }

      id = R.id.middleNameInputLayout;
      TextInputLayout middleNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleNameInputLayout == null) {
        break missingId;
      }

      id = R.id.nameSection;
      CardView nameSection = ViewBindings.findChildViewById(rootView, id);
      if (nameSection == null) {
        break missingId;
      }

      id = R.id.rescan;
      Chip rescan = ViewBindings.findChildViewById(rootView, id);
      if (rescan == null) {
        break missingId;
      }

      id = R.id.state;
      // The lookup is generic, so the cast to TitledSelection happens at this assignment. A view
      // of another class with this id raises ClassCastException here, not the missing-view
      // exception.
      TitledSelection state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.street;
      EditTextClear street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.suffix;
      EditTextClear suffix = ViewBindings.findChildViewById(rootView, id);
      if (suffix == null) {
        break missingId;
      }

      // This id is in snake_case, unlike the camelCase ids around it. The field name stays
      // suffixInputLayout, so renaming the id in the layout means changing this line.
      id = R.id.suffix_input_layout;
      TextInputLayout suffixInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (suffixInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputCity;
      TextInputLayout textInputCity = ViewBindings.findChildViewById(rootView, id);
      if (textInputCity == null) {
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

      id = R.id.zip;
      EditTextClear zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. Casting rootView throws ClassCastException if
      // the root is not a NestedScrollView. The arguments must follow the constructor's parameter
      // order: many neighbours share a type, so a swap would compile but store the wrong views.
      return new CustomerInfoInputFragmentBinding((NestedScrollView) rootView, addressLabel,
          addressSection, backImage, city, faceImage, firstName, firstNameInputLayout, frontImage,
          imageLayout, lastName, lastNameInputLayout, licenseImage, middleName,
          middleNameInputLayout, nameSection, rescan, state, street, suffix, suffixInputLayout,
          textInputCity, textInputStreet, textInputZip, zip);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException, so a caller handling a mismatched layout
    // has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

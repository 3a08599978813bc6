/*
 * Inflates or attaches the customer_edit_fragment layout and holds typed references to its
 * NestedScrollView root and to thirty-two views found inside it by id. Both inflate overloads end
 * in bind, which is the only place views are resolved; a caller with an already inflated view
 * calls bind directly. Instances come only from bind through the private constructor, and bind
 * returns one only after every lookup succeeds, so each public field is non-null. A missing view
 * ends bind with an exception naming the first absent id rather than a partial object.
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

/**
 * Immutable holder whose public final fields let callers reach each view without further lookups.
 * Holding an instance keeps the whole view tree reachable, so a holder kept longer than its views
 * also keeps those views alive.
 */
public final class CustomerEditFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type from View to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final CardView addressSection;

  @NonNull
  public final EditTextClear altEmail;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final EditTextClear city;

  @NonNull
  public final EditTextClear company;

  @NonNull
  public final TextInputLayout companyInputLayout;

  @NonNull
  public final EditTextClear email;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final CardView emailSection;

  @NonNull
  public final ImageView faceImage;

  @NonNull
  public final EditTextClear firstName;

  /**
   * Found by id first_name_input_layout, unlike most neighbours whose id matches the field name,
   * so renaming that id in the layout means changing the reference in bind.
   */
  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final ImageView frontImage;

  @NonNull
  public final EditTextClear homePhone;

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
  public final EditTextClear mobilePhone;

  @NonNull
  public final CardView nameSection;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final CardView phoneSection;

  @NonNull
  public final Chip rescan;

  @NonNull
  public final TitledSelection state;

  @NonNull
  public final EditTextClear street;

  @NonNull
  public final EditTextClear suffix;

  @NonNull
  public final TextInputLayout suffixInputLayout;

  @NonNull
  public final EditTextClear workPhone;

  @NonNull
  public final EditTextClear zip;

  /**
   * Private so that only bind can build an instance, after all lookups have passed. Many
   * parameters share the EditTextClear or TextInputLayout types, so swapping two arguments here or
   * in bind would still compile and bind the wrong views; keep the argument order in step with the
   * field list.
   */
  private CustomerEditFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addressLabel, @NonNull CardView addressSection,
      @NonNull EditTextClear altEmail, @NonNull ImageView backImage, @NonNull EditTextClear city,
      @NonNull EditTextClear company, @NonNull TextInputLayout companyInputLayout,
      @NonNull EditTextClear email, @NonNull TextView emailLabel, @NonNull CardView emailSection,
      @NonNull ImageView faceImage, @NonNull EditTextClear firstName,
      @NonNull TextInputLayout firstNameInputLayout, @NonNull ImageView frontImage,
      @NonNull EditTextClear homePhone, @NonNull ConstraintLayout imageLayout,
      @NonNull EditTextClear lastName, @NonNull TextInputLayout lastNameInputLayout,
      @NonNull ImageView licenseImage, @NonNull EditTextClear middleName,
      @NonNull TextInputLayout middleNameInputLayout, @NonNull EditTextClear mobilePhone,
      @NonNull CardView nameSection, @NonNull TextView phoneLabel, @NonNull CardView phoneSection,
      @NonNull Chip rescan, @NonNull TitledSelection state, @NonNull EditTextClear street,
      @NonNull EditTextClear suffix, @NonNull TextInputLayout suffixInputLayout,
      @NonNull EditTextClear workPhone, @NonNull EditTextClear zip) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.addressSection = addressSection;
    this.altEmail = altEmail;
    this.backImage = backImage;
    this.city = city;
    this.company = company;
    this.companyInputLayout = companyInputLayout;
    this.email = email;
    this.emailLabel = emailLabel;
    this.emailSection = emailSection;
    this.faceImage = faceImage;
    this.firstName = firstName;
    this.firstNameInputLayout = firstNameInputLayout;
    this.frontImage = frontImage;
    this.homePhone = homePhone;
    this.imageLayout = imageLayout;
    this.lastName = lastName;
    this.lastNameInputLayout = lastNameInputLayout;
    this.licenseImage = licenseImage;
    this.middleName = middleName;
    this.middleNameInputLayout = middleNameInputLayout;
    this.mobilePhone = mobilePhone;
    this.nameSection = nameSection;
    this.phoneLabel = phoneLabel;
    this.phoneSection = phoneSection;
    this.rescan = rescan;
    this.state = state;
    this.street = street;
    this.suffix = suffix;
    this.suffixInputLayout = suffixInputLayout;
    this.workPhone = workPhone;
    this.zip = zip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Same object that was passed to bind, cast to NestedScrollView there.
    return rootView;
  }

  @NonNull
  public static CustomerEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes get no LayoutParams, so whoever adds
    // the root to a container supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which bind needs
    // for its cast; parent is still used to build LayoutParams from the root's attributes.
    View root = inflater.inflate(R.layout.customer_edit_fragment, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerEditFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the code after it. Because id is set just
    // before each search, after a break it holds the missing view's id: if addressLabel and
    // addressSection are found but altEmail is not, id is R.id.altEmail and the message names
    // altEmail.
    missingId: {
      id = R.id.addressLabel;
      // Returns null when nothing under rootView has this id. The result is cast to the variable's
      // type at this call, so a view of another class with the same id throws ClassCastException
      // instead of being reported missing.
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.addressSection;
      CardView addressSection = ViewBindings.findChildViewById(rootView, id);
      if (addressSection == null) {
        break missingId;
      }

      id = R.id.altEmail;
      EditTextClear altEmail = ViewBindings.findChildViewById(rootView, id);
      if (altEmail == null) {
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

      id = R.id.company;
      EditTextClear company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.companyInputLayout;
      TextInputLayout companyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyInputLayout == null) {
        break missingId;
      }

      id = R.id.email;
      EditTextClear email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.emailSection;
      CardView emailSection = ViewBindings.findChildViewById(rootView, id);
      if (emailSection == null) {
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

      id = R.id.first_name_input_layout;
      TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.frontImage;
      ImageView frontImage = ViewBindings.findChildViewById(rootView, id);
      if (frontImage == null) {
        break missingId;
      }

      id = R.id.homePhone;
      EditTextClear homePhone = ViewBindings.findChildViewById(rootView, id);
      if (homePhone == null) {
        break missingId;
      }

      // imageLayout is a ConstraintLayout; its child image views are found through rootView like
      // every other view, not through this layout.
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

      id = R.id.last_name_input_layout;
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

      id = R.id.middle_name_input_layout;
      TextInputLayout middleNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleNameInputLayout == null) {
        break missingId;
      }

      id = R.id.mobilePhone;
      EditTextClear mobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhone == null) {
        break missingId;
      }

      id = R.id.nameSection;
      CardView nameSection = ViewBindings.findChildViewById(rootView, id);
      if (nameSection == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phoneSection;
      CardView phoneSection = ViewBindings.findChildViewById(rootView, id);
      if (phoneSection == null) {
        break missingId;
      }

      id = R.id.rescan;
      Chip rescan = ViewBindings.findChildViewById(rootView, id);
      if (rescan == null) {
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

      id = R.id.suffix;
      EditTextClear suffix = ViewBindings.findChildViewById(rootView, id);
      if (suffix == null) {
        break missingId;
      }

      id = R.id.suffix_input_layout;
      TextInputLayout suffixInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (suffixInputLayout == null) {
        break missingId;
      }

      id = R.id.workPhone;
      EditTextClear workPhone = ViewBindings.findChildViewById(rootView, id);
      if (workPhone == null) {
        break missingId;
      }

      // Last lookup; getting past it means all thirty-two views exist.
      id = R.id.zip;
      EditTextClear zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // Only reached when no break happened, so every local here is non-null.
      return new CustomerEditFragmentBinding((NestedScrollView) rootView, addressLabel,
          addressSection, altEmail, backImage, city, company, companyInputLayout, email, emailLabel,
          emailSection, faceImage, firstName, firstNameInputLayout, frontImage, homePhone,
          imageLayout, lastName, lastNameInputLayout, licenseImage, middleName,
          middleNameInputLayout, mobilePhone, nameSection, phoneLabel, phoneSection, rescan, state,
          street, suffix, suffixInputLayout, workPhone, zip);
    }
    // getResourceName gives the full name in package:id/entry form, so a missing zip view produces
    // a message ending in id/zip.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the call_details_fragment layout, whose root is a MotionLayout, to typed fields for its
 * child views: inflate builds the tree and passes the root to bind, which looks up each child by
 * ID in a fixed order and constructs the binding only if every lookup succeeds. The first ID not
 * found stops the search and is reported by resource name in a NullPointerException, so a binding
 * never holds a null view. Every public field except motionLayout comes from a lookup;
 * motionLayout is the root itself, the same object getRoot returns.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.view.CustomerCell;

/**
 * Instances come only from bind, since the constructor is private; the fields are final and set
 * once, so a binding stays tied to the one view tree it was bound against.
 */
public final class CallDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FloatingActionButton cellPhoneFab;

  @NonNull
  public final TextView cellPhoneLabel;

  @NonNull
  public final RadioGroup contactGroup;

  @NonNull
  public final RadioButton contacted;

  /**
   * Typed as CustomerCell: the view under R.id.customerHeader must be that class, else the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomerCell customerHeader;

  @NonNull
  public final AppCompatSpinner followUpInterval;

  @NonNull
  public final TextView followUpLabel;

  /**
   * A ConstraintLayout helper view, yet bound like any other child and required to exist.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FloatingActionButton homePhoneFab;

  @NonNull
  public final TextView homePhoneLabel;

  @NonNull
  public final RadioButton inbound;

  @NonNull
  public final TextView intervalLabel;

  @NonNull
  public final AppCompatSpinner intervalType;

  /**
   * Found under R.id.main_content; field names are camel-cased from the IDs, so main_content
   * becomes mainContent and notes_layout becomes notesLayout.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView menuBlockLayout;

  /**
   * Same object as rootView, taken by cast in bind rather than by a lookup.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RadioButton notContacted;

  @NonNull
  public final TextInputEditText notes;

  @NonNull
  public final TextInputLayout notesLayout;

  @NonNull
  public final RadioButton outbound;

  @NonNull
  public final FloatingActionButton phoneFab;

  @NonNull
  public final TextInputEditText phoneList;

  @NonNull
  public final TextInputLayout phoneListLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchCompat switchCancel;

  @NonNull
  public final SwitchCompat switchComplete;

  @NonNull
  public final TextView taskDescription;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final RadioButton voiceMail;

  @NonNull
  public final FloatingActionButton workPhoneFab;

  @NonNull
  public final TextView workPhoneLabel;

  /**
   * Takes the views in the order bind passes them; since several parameters share a type
   * (TextView, RadioButton, FloatingActionButton), swapping two arguments of the same type would
   * still compile but bind the wrong views.
   */
  private CallDetailsFragmentBinding(@NonNull MotionLayout rootView,
      @NonNull FloatingActionButton cellPhoneFab, @NonNull TextView cellPhoneLabel,
      @NonNull RadioGroup contactGroup, @NonNull RadioButton contacted,
      @NonNull CustomerCell customerHeader, @NonNull AppCompatSpinner followUpInterval,
      @NonNull TextView followUpLabel, @NonNull Guideline guideline,
      @NonNull FloatingActionButton homePhoneFab, @NonNull TextView homePhoneLabel,
      @NonNull RadioButton inbound, @NonNull TextView intervalLabel,
      @NonNull AppCompatSpinner intervalType, @NonNull LinearLayout mainContent,
      @NonNull TextView menuBlockLayout, @NonNull MotionLayout motionLayout,
      @NonNull RadioButton notContacted, @NonNull TextInputEditText notes,
      @NonNull TextInputLayout notesLayout, @NonNull RadioButton outbound,
      @NonNull FloatingActionButton phoneFab, @NonNull TextInputEditText phoneList,
      @NonNull TextInputLayout phoneListLayout, @NonNull NestedScrollView scrollView,
      @NonNull SwitchCompat switchCancel, @NonNull SwitchCompat switchComplete,
      @NonNull TextView taskDescription, @NonNull RadioGroup typeGroup,
      @NonNull RadioButton voiceMail, @NonNull FloatingActionButton workPhoneFab,
      @NonNull TextView workPhoneLabel) {
    this.rootView = rootView;
    this.cellPhoneFab = cellPhoneFab;
    this.cellPhoneLabel = cellPhoneLabel;
    this.contactGroup = contactGroup;
    this.contacted = contacted;
    this.customerHeader = customerHeader;
    this.followUpInterval = followUpInterval;
    this.followUpLabel = followUpLabel;
    this.guideline = guideline;
    this.homePhoneFab = homePhoneFab;
    this.homePhoneLabel = homePhoneLabel;
    this.inbound = inbound;
    this.intervalLabel = intervalLabel;
    this.intervalType = intervalType;
    this.mainContent = mainContent;
    this.menuBlockLayout = menuBlockLayout;
    this.motionLayout = motionLayout;
    this.notContacted = notContacted;
    this.notes = notes;
    this.notesLayout = notesLayout;
    this.outbound = outbound;
    this.phoneFab = phoneFab;
    this.phoneList = phoneList;
    this.phoneListLayout = phoneListLayout;
    this.scrollView = scrollView;
    this.switchCancel = switchCancel;
    this.switchComplete = switchComplete;
    this.taskDescription = taskDescription;
    this.typeGroup = typeGroup;
    this.voiceMail = voiceMail;
    this.workPhoneFab = workPhoneFab;
    this.workPhoneLabel = workPhoneLabel;
  }

  /**
   * Returns the inflated MotionLayout root, the same object as motionLayout.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout root's layout_ attributes produce no LayoutParams; the caller
   * attaches the view itself.
   */
  @NonNull
  public static CallDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies
    // LayoutParams and the call returns the inflated root itself rather than the parent; bind
    // needs that root for its cast and lookups.
    View root = inflater.inflate(R.layout.call_details_fragment, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view already inflated, so it can also bind a tree inflated elsewhere; rootView must
   * be a MotionLayout and hold every looked-up ID among its descendants.
   */
  @NonNull
  public static CallDetailsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block instead of nested ifs: any failed lookup breaks out past the return to the
    // throw, with id still naming the view that was missing.
    missingId: {
      // id is assigned before each lookup so that after a break it holds the failing ID; lookups
      // run in this order, so if both cellPhoneFab and workPhoneFab are missing, only cellPhoneFab
      // is reported.
      id = R.id.cellPhoneFab;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class under this ID throws ClassCastException, not the missing-view error.
      FloatingActionButton cellPhoneFab = ViewBindings.findChildViewById(rootView, id);
      if (cellPhoneFab == null) {
        break missingId;
      }

      id = R.id.cellPhoneLabel;
      TextView cellPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellPhoneLabel == null) {
        break missingId;
      }

      id = R.id.contactGroup;
      RadioGroup contactGroup = ViewBindings.findChildViewById(rootView, id);
      if (contactGroup == null) {
        break missingId;
      }

      id = R.id.contacted;
      RadioButton contacted = ViewBindings.findChildViewById(rootView, id);
      if (contacted == null) {
        break missingId;
      }

      id = R.id.customerHeader;
      CustomerCell customerHeader = ViewBindings.findChildViewById(rootView, id);
      if (customerHeader == null) {
        break missingId;
      }

      id = R.id.followUpInterval;
      AppCompatSpinner followUpInterval = ViewBindings.findChildViewById(rootView, id);
      if (followUpInterval == null) {
        break missingId;
      }

      id = R.id.followUpLabel;
      TextView followUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (followUpLabel == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.homePhoneFab;
      FloatingActionButton homePhoneFab = ViewBindings.findChildViewById(rootView, id);
      if (homePhoneFab == null) {
        break missingId;
      }

      id = R.id.homePhoneLabel;
      TextView homePhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (homePhoneLabel == null) {
        break missingId;
      }

      id = R.id.inbound;
      RadioButton inbound = ViewBindings.findChildViewById(rootView, id);
      if (inbound == null) {
        break missingId;
      }

      id = R.id.intervalLabel;
      TextView intervalLabel = ViewBindings.findChildViewById(rootView, id);
      if (intervalLabel == null) {
        break missingId;
      }

      id = R.id.intervalType;
      AppCompatSpinner intervalType = ViewBindings.findChildViewById(rootView, id);
      if (intervalType == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.menuBlockLayout;
      TextView menuBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuBlockLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below
      // rootView; a root that is not a MotionLayout throws ClassCastException here, before the
      // remaining lookups run.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.notContacted;
      RadioButton notContacted = ViewBindings.findChildViewById(rootView, id);
      if (notContacted == null) {
        break missingId;
      }

      id = R.id.notes;
      TextInputEditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.notes_layout;
      TextInputLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.outbound;
      RadioButton outbound = ViewBindings.findChildViewById(rootView, id);
      if (outbound == null) {
        break missingId;
      }

      id = R.id.phoneFab;
      FloatingActionButton phoneFab = ViewBindings.findChildViewById(rootView, id);
      if (phoneFab == null) {
        break missingId;
      }

      id = R.id.phoneList;
      TextInputEditText phoneList = ViewBindings.findChildViewById(rootView, id);
      if (phoneList == null) {
        break missingId;
      }

      id = R.id.phoneListLayout;
      TextInputLayout phoneListLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneListLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switchCancel;
      SwitchCompat switchCancel = ViewBindings.findChildViewById(rootView, id);
      if (switchCancel == null) {
        break missingId;
      }

      id = R.id.switchComplete;
      SwitchCompat switchComplete = ViewBindings.findChildViewById(rootView, id);
      if (switchComplete == null) {
        break missingId;
      }

      id = R.id.taskDescription;
      TextView taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.typeGroup;
      RadioGroup typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      id = R.id.voiceMail;
      RadioButton voiceMail = ViewBindings.findChildViewById(rootView, id);
      if (voiceMail == null) {
        break missingId;
      }

      id = R.id.workPhoneFab;
      FloatingActionButton workPhoneFab = ViewBindings.findChildViewById(rootView, id);
      if (workPhoneFab == null) {
        break missingId;
      }

      id = R.id.workPhoneLabel;
      TextView workPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (workPhoneLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so no constructor argument is null;
      // rootView is cast again for the root field.
      return new CallDetailsFragmentBinding((MotionLayout) rootView, cellPhoneFab, cellPhoneLabel,
          contactGroup, contacted, customerHeader, followUpInterval, followUpLabel, guideline,
          homePhoneFab, homePhoneLabel, inbound, intervalLabel, intervalType, mainContent,
          menuBlockLayout, motionLayout, notContacted, notes, notesLayout, outbound, phoneFab,
          phoneList, phoneListLayout, scrollView, switchCancel, switchComplete, taskDescription,
          typeGroup, voiceMail, workPhoneFab, workPhoneLabel);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry; for example,
    // a missing notes view yields a message ending in :id/notes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

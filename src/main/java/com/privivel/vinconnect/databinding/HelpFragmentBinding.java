/*
 * Binds the help_fragment layout, a RelativeLayout root with twelve children: two ImageViews,
 * seven TextViews, a Button and two plain Views. bind looks up each child by id in a fixed order
 * and stops at the first one it cannot find, throwing with that id's resource name. Only when all
 * twelve resolve does it build the object. Callers then reach every child through a public final
 * field, and getRoot returns the RelativeLayout.
 */
package com.privivel.vinconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivel.vinconnect.R;

public final class HelpFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final TextView contactSupport;

  @NonNull
  public final TextView faq;

  @NonNull
  public final Button faqButton;

  /**
   * Declared as a plain View, so callers get only View methods from it without a cast.
   */
  @NonNull
  public final View hoursUnderline;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final View phoneUnderline;

  @NonNull
  public final TextView weekday;

  @NonNull
  public final TextView weekdayTime;

  @NonNull
  public final TextView weekend;

  @NonNull
  public final TextView weekendTime;

  /**
   * Private, so an instance is only obtained through bind or inflate. Those pass a constructed
   * object only after every child was found.
   */
  private HelpFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clockIcon,
      @NonNull TextView contactSupport, @NonNull TextView faq, @NonNull Button faqButton,
      @NonNull View hoursUnderline, @NonNull ImageView phoneIcon, @NonNull TextView phoneNumber,
      @NonNull View phoneUnderline, @NonNull TextView weekday, @NonNull TextView weekdayTime,
      @NonNull TextView weekend, @NonNull TextView weekendTime) {
    this.rootView = rootView;
    this.clockIcon = clockIcon;
    this.contactSupport = contactSupport;
    this.faq = faq;
    this.faqButton = faqButton;
    this.hoursUnderline = hoursUnderline;
    this.phoneIcon = phoneIcon;
    this.phoneNumber = phoneNumber;
    this.phoneUnderline = phoneUnderline;
    this.weekday = weekday;
    this.weekdayTime = weekdayTime;
    this.weekend = weekend;
    this.weekendTime = weekendTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order, and a layout missing several children reports only the first.
      // For example, missing both faq and weekend yields faq.
      id = R.id.clockIcon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.contact_support;
      TextView contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.faqButton;
      // The Button type is inferred from this declaration. If the view with the faqButton id is a
      // different class, the assignment throws ClassCastException rather than yielding null.
      Button faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.hoursUnderline;
      View hoursUnderline = ViewBindings.findChildViewById(rootView, id);
      if (hoursUnderline == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_underline;
      View phoneUnderline = ViewBindings.findChildViewById(rootView, id);
      if (phoneUnderline == null) {
        break missingId;
      }

      id = R.id.weekday;
      TextView weekday = ViewBindings.findChildViewById(rootView, id);
      if (weekday == null) {
        break missingId;
      }

      id = R.id.weekdayTime;
      TextView weekdayTime = ViewBindings.findChildViewById(rootView, id);
      if (weekdayTime == null) {
        break missingId;
      }

      id = R.id.weekend;
      TextView weekend = ViewBindings.findChildViewById(rootView, id);
      if (weekend == null) {
        break missingId;
      }

      id = R.id.weekendTime;
      TextView weekendTime = ViewBindings.findChildViewById(rootView, id);
      if (weekendTime == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbours share the
      // TextView type, so a swap would compile and bind the wrong views.
      return new HelpFragmentBinding((RelativeLayout) rootView, clockIcon, contactSupport, faq,
          faqButton, hoursUnderline, phoneIcon, phoneNumber, phoneUnderline, weekday, weekdayTime,
          weekend, weekendTime);
    }
    // id still holds the id that failed. getResourceName expands it into package:type/name form
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the JSON appointment type strings to constants; each label equals its JSON name and
 * toString returns it, so displayed text matches wire text.
 */
package com.privivel.vinconnect.appointment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public enum AppointmentType {

  @Expose
  @SerializedName("Phone Call")
  PHONE_CALL("Phone Call"),
  @Expose
  @SerializedName("Meeting")
  MEETING("Meeting"),
  @Expose
  @SerializedName("Email")
  EMAIL("Email"),
  @Expose
  @SerializedName("Letter")
  LETTER("Letter"),
  @Expose
  @SerializedName("Fax")
  FAX("Fax"),
  @Expose
  @SerializedName("Other")
  OTHER("Other"),;

  String label;

  AppointmentType(String value) {
    this.label = value;
  }

  @Override
  public String toString() {
    return label;
  }

}

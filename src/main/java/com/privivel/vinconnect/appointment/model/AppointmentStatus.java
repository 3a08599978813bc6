/*
 * Maps the appointment status strings in JSON to constants. Input may be the full word or its
 * single letter, and output is the full word. Each status is shown through a string resource.
 */
package com.privivel.vinconnect.appointment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.util.StringUtils;

public enum AppointmentStatus {

  @Expose
  @SerializedName(value = "Active", alternate = { "A" })
  ACTIVE(R.string.remote_appt_status_active),
  @Expose
  @SerializedName(value = "Missed", alternate = { "M" })
  MISSED(R.string.remote_appt_status_missed),
  @Expose
  @SerializedName(value = "Completed", alternate = { "C" })
  COMPLETED(R.string.remote_appt_status_completed),
  @Expose
  @SerializedName(value = "Inactive", alternate = { "I" })
  INACTIVE(R.string.remote_appt_status_cancelled),;

  /**
   * Resource id of the display text, resolved in toString.
   */
  int stringRes;

  AppointmentStatus(int value) {
    this.stringRes = value;
  }

  @Override
  public String toString() {
    return StringUtils.s(stringRes);
  }

}

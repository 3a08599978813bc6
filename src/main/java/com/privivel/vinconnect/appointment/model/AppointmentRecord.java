/*
 * Carries one appointment between a JSON API via Gson and Android components via Parcel, and
 * exposes the editable fields through UpdatableAppointment. Fields marked serialize = false are
 * read from responses but left out of outgoing JSON, so customer contact data, the lead date and
 * the audit names and dates only flow inward. writeToParcel and the protected Parcel constructor
 * form one fixed sequence of values, so any new field must be written and read at the same
 * position in both.
 */
package com.privivel.vinconnect.appointment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AppointmentRecord implements Parcelable, UpdatableAppointment {

  public AppointmentRecord() {
  }

  /**
   * On input Gson accepts either appointmentTypeId or appointmentType, and on output it writes
   * appointmentTypeId; the SerializedName values inside AppointmentType decide which string
   * becomes which constant.
   */
  @Expose
  @SerializedName(
    alternate = {"appointmentType"},
    value = ("appointmentTypeId"))
  private AppointmentType type;

  /**
   * Gson matches the JSON string against AppointmentStatus's names and alternates, so "C" and
   * "Completed" both give COMPLETED.
   */
  @Expose
  @SerializedName("appointmentStatus")
  private AppointmentStatus status;

  /**
   * Boxed so a record can exist without an id; getAppointmentId unboxes it, so the id must be set
   * before that getter runs.
   */
  @Expose
  @SerializedName("appointmentId")
  private Long                      appointmentId;

  @Expose
  @SerializedName("autoleadId")
  private Long                      autoLeadId;

  @Expose
  @SerializedName("isConfirmed")
  private boolean                   isConfirmed;

  /**
   * From here down, serialize = false means Gson fills the field from a response but never writes
   * it into a request body when Expose filtering is on.
   */
  @Expose(serialize = false)
  @SerializedName("globalCustomerId")
  private long                      globalCustomerId;

  @Expose(serialize = false)
  @SerializedName("customerName")
  private String                    customerName;

  @SuppressWarnings("unused")
  @Expose(serialize = false)
  @SerializedName("phoneNumber")
  private String                    phoneNumber;

  @Expose(serialize = false)
  @SerializedName("email")
  private String                    email;

  /**
   * Input may use startDateTimeUtc or appointmentDateTimeUtc, and output uses startDateTimeUtc;
   * how the text becomes a Date depends on the date settings of the Gson instance that parses it.
   */
  @Expose
  @SerializedName(
    alternate = {"appointmentDateTimeUtc"},
    value = ("startDateTimeUtc"))
  private Date                      startDate;

  @SuppressWarnings("unused")
  @Expose(serialize = false)
  @SerializedName("assignedUser")
  private String                    assignedToName;

  /**
   * Input key assignedUserID or assignedTo, output assignedUserID; kept apart from assignedToName,
   * the display name, which only flows inward.
   */
  @Expose
  @SerializedName(
    alternate = {"assignedTo"},
    value = ("assignedUserID"))
  private Long assignedUserId;

  @Expose
  @SerializedName("description")
  private String                    description;

  /**
   * Stored as note but mapped to the JSON key notes.
   */
  @Expose
  @SerializedName("notes")
  private String                    note;

  @SuppressWarnings("unused")
  @Expose(serialize = false)
  @SerializedName("autoleadCreatedDateUtc")
  private Date                      leadCreatedDate;

  @SuppressWarnings("unused")
  @Expose(serialize = false)
  @SerializedName("createdByName")
  private String                    createdByName;

  @SuppressWarnings("unused")
  @Expose(serialize = false)
  @SerializedName("createdDateUtc")
  private Date                      createdDate;

  @SuppressWarnings("unused")
  @Expose(serialize = false)
  @SerializedName("lastModifiedByName")
  private String                    lastModifiedByName;

  @SuppressWarnings("unused")
  @Expose(serialize = false)
  @SerializedName("lastModifiedDateUtc")
  private Date                      lastModifiedDate;

  @SuppressWarnings("unused")
  @Expose(serialize = false)
  @SerializedName("confirmedByName")
  private String                    confirmedByName;

  @SuppressWarnings("unused")
  @Expose(serialize = false)
  @SerializedName("confirmedDateUtc")
  private Date                      confirmedDate;

  @SuppressWarnings("unused")
  @Expose(serialize = false)
  @SerializedName("rescheduledByName")
  private String                    rescheduledByName;

  @SuppressWarnings("unused")
  @Expose(serialize = false)
  @SerializedName("rescheduledDateUtc")
  private Date                      rescheduledDate;

  @SuppressWarnings("unused")
  @Expose(serialize = false)
  @SerializedName("completedByName")
  private String                    completedByName;

  @SuppressWarnings("unused")
  @Expose(serialize = false)
  @SerializedName("completedDateUtc")
  private Date                      completedDate;

  public AppointmentType getType() {
    return type;
  }

  public void setType(AppointmentType type) {
    this.type = type;
  }

  public AppointmentStatus getStatus() {
    return status;
  }

  public void setStatus(AppointmentStatus status) {
    this.status = status;
  }

  /**
   * Returns a primitive, so a null appointmentId throws NullPointerException on unboxing; for
   * example, a record made with the no-arg constructor and never given an id.
   */
  public long getAppointmentId() {
    return appointmentId;
  }

  public void setAppointmentId(Long appointmentId) {
    this.appointmentId = appointmentId;
  }

  public Long getAutoLeadId() {
    return autoLeadId;
  }

  public void setAutoLeadId(Long autoLeadId) {
    this.autoLeadId = autoLeadId;
  }

  public boolean isConfirmed() {
    return isConfirmed;
  }

  public void setConfirmed(boolean confirmed) {
    isConfirmed = confirmed;
  }

  public long getGlobalCustomerId() {
    return globalCustomerId;
  }

  public void setGlobalCustomerId(long globalCustomerId) {
    this.globalCustomerId = globalCustomerId;
  }

  public String getCustomerName() {
    return customerName;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public Date getStartDate() {
    return startDate;
  }

  public void setStartDate(Date startDate) {
    this.startDate = startDate;
  }

  public String getAssignedToName() {
    return assignedToName;
  }

  public void setAssignedToName(String assignedToName) {
    this.assignedToName = assignedToName;
  }

  public Long getAssignedUserId() {
    return assignedUserId;
  }

  public void setAssignedUserId(Long assignedToId) {
    this.assignedUserId = assignedToId;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public Date getLeadCreatedDate() {
    return leadCreatedDate;
  }

  public void setLeadCreatedDate(Date leadCreatedDate) {
    this.leadCreatedDate = leadCreatedDate;
  }

  public String getCreatedByName() {
    return createdByName;
  }

  public void setCreatedByName(String createdByName) {
    this.createdByName = createdByName;
  }

  public Date getCreatedDate() {
    return createdDate;
  }

  public void setCreatedDate(Date createdDate) {
    this.createdDate = createdDate;
  }

  public String getLastModifiedByName() {
    return lastModifiedByName;
  }

  public void setLastModifiedByName(String lastModifiedByName) {
    this.lastModifiedByName = lastModifiedByName;
  }

  public Date getLastModifiedDate() {
    return lastModifiedDate;
  }

  public void setLastModifiedDate(Date lastModifiedDate) {
    this.lastModifiedDate = lastModifiedDate;
  }

  public String getConfirmedByName() {
    return confirmedByName;
  }

  public void setConfirmedByName(String confirmedByName) {
    this.confirmedByName = confirmedByName;
  }

  public Date getConfirmedDate() {
    return confirmedDate;
  }

  public void setConfirmedDate(Date confirmedDate) {
    this.confirmedDate = confirmedDate;
  }

  public String getRescheduledByName() {
    return rescheduledByName;
  }

  public void setRescheduledByName(String rescheduledByName) {
    this.rescheduledByName = rescheduledByName;
  }

  public Date getRescheduledDate() {
    return rescheduledDate;
  }

  public void setRescheduledDate(Date rescheduledDate) {
    this.rescheduledDate = rescheduledDate;
  }

  public String getCompletedByName() {
    return completedByName;
  }

  public void setCompletedByName(String completedByName) {
    this.completedByName = completedByName;
  }

  public Date getCompletedDate() {
    return completedDate;
  }

  public void setCompletedDate(Date completedDate) {
    this.completedDate = completedDate;
  }

  /**
   * Shows the customer name wherever the record is turned into text, and returns null if
   * customerName was never set.
   */
  @Override
  public String toString() {
    return getCustomerName();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Enums are written as their ordinal, with -1 for null, and the constructor indexes values()
    // with that number. Reordering or inserting constants therefore remaps parceled records:
    // MEETING, at ordinal 1, would read back as whatever constant then sits at index 1.
    dest.writeInt(this.type == null ? -1 : this.type.ordinal());
    dest.writeInt(this.status == null ? -1 : this.status.ordinal());
    // writeValue keeps null for the boxed Long ids, which writeLong cannot, and the constructor
    // casts the readValue result back to Long.
    dest.writeValue(this.appointmentId);
    dest.writeValue(this.autoLeadId);
    // The boolean is stored as one byte, 1 or 0, and the constructor treats any non-zero byte as
    // true.
    dest.writeByte(this.isConfirmed ? (byte) 1 : (byte) 0);
    dest.writeLong(this.globalCustomerId);
    dest.writeString(this.customerName);
    dest.writeString(this.phoneNumber);
    dest.writeString(this.email);
    // Dates use a long with -1 standing for null, the same as the other nullable dates below, and
    // each is read back through the matching temp check.
    dest.writeLong(startDate != null ? startDate.getTime() : -1);
    dest.writeString(this.assignedToName);
    dest.writeValue(this.assignedUserId);
    dest.writeString(this.description);
    dest.writeString(this.note);
    dest.writeLong(leadCreatedDate != null ? leadCreatedDate.getTime() : -1);
    dest.writeString(this.createdByName);
    dest.writeLong(createdDate != null ? createdDate.getTime() : -1);
    dest.writeString(this.lastModifiedByName);
    dest.writeLong(lastModifiedDate != null ? lastModifiedDate.getTime() : -1);
    dest.writeString(this.confirmedByName);
    dest.writeLong(confirmedDate != null ? confirmedDate.getTime() : -1);
    dest.writeString(this.rescheduledByName);
    dest.writeLong(rescheduledDate != null ? rescheduledDate.getTime() : -1);
    dest.writeString(this.completedByName);
    dest.writeLong(completedDate != null ? completedDate.getTime() : -1);
  }

  /**
   * Mirrors writeToParcel step for step; a read out of order shifts every later value, since
   * Parcel data has no field tags.
   */
  protected AppointmentRecord(Parcel in) {
    int tmpType = in.readInt();
    // values()[tmpType] throws ArrayIndexOutOfBoundsException if the stored ordinal is beyond the
    // current number of constants.
    this.type = tmpType == -1 ? null : AppointmentType.values()[tmpType];
    int tmpStatus = in.readInt();
    this.status = tmpStatus == -1 ? null : AppointmentStatus.values()[tmpStatus];
    this.appointmentId = (Long) in.readValue(Long.class.getClassLoader());
    this.autoLeadId = (Long) in.readValue(Long.class.getClassLoader());
    this.isConfirmed = in.readByte() != 0;
    this.globalCustomerId = in.readLong();
    this.customerName = in.readString();
    this.phoneNumber = in.readString();
    this.email = in.readString();
    long tempStartDate = in.readLong();
    this.startDate = tempStartDate == -1 ? null : new Date(tempStartDate);
    this.assignedToName = in.readString();
    this.assignedUserId = (Long) in.readValue(Long.class.getClassLoader());
    this.description = in.readString();
    this.note = in.readString();
    long tempLeadCreatedDate = in.readLong();
    this.leadCreatedDate = tempLeadCreatedDate == -1 ? null : new Date(tempLeadCreatedDate);
    this.createdByName = in.readString();
    long tempCreatedDate = in.readLong();
    this.createdDate = tempCreatedDate == -1 ? null : new Date(tempCreatedDate);
    this.lastModifiedByName = in.readString();
    long tempLastModifiedDate = in.readLong();
    this.lastModifiedDate = tempLastModifiedDate == -1 ? null : new Date(tempLastModifiedDate);
    this.confirmedByName = in.readString();
    long tempConfirmedDate = in.readLong();
    this.confirmedDate = tempConfirmedDate == -1 ? null : new Date(tempConfirmedDate);
    this.rescheduledByName = in.readString();
    long tempRescheduledDate = in.readLong();
    this.rescheduledDate = tempRescheduledDate == -1 ? null : new Date(tempRescheduledDate);
    this.completedByName = in.readString();
    long tempCompletedDate = in.readLong();
    this.completedDate = tempCompletedDate == -1 ? null : new Date(tempCompletedDate);
  }

  /**
   * Lets Android rebuild records, and arrays of records, from a Parcel, for example when one is
   * passed in an Intent or Bundle.
   */
  public static final Parcelable.Creator<AppointmentRecord> CREATOR = new Parcelable.Creator<AppointmentRecord>() {
    @Override
    public AppointmentRecord createFromParcel(Parcel source) {
      return new AppointmentRecord(source);
    }

    @Override
    public AppointmentRecord[] newArray(int size) {
      return new AppointmentRecord[size];
    }
  };
}

/*
 * Names the appointment fields that can be read and changed through one type, and
 * AppointmentRecord implements it. getAppointmentId returns a primitive while its setter takes a
 * Long.
 */
package com.privivel.vinconnect.appointment.model;

import java.util.Date;

public interface UpdatableAppointment {
  long getAppointmentId();
  void setAppointmentId(Long appointmentId);
  boolean isConfirmed();
  void setConfirmed(boolean confirmed);
  Date getStartDate();
  void setStartDate(Date startDate);
  Long getAssignedUserId();
  void setAssignedUserId(Long assignedToId);
  AppointmentType getType();
  void setType(AppointmentType type);
  AppointmentStatus getStatus();
  void setStatus(AppointmentStatus status);
  String getDescription();
  void setDescription(String description);
  String getNote();
  void setNote(String note);
}

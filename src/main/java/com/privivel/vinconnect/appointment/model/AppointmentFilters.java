/*
 * Holds the date range, paging values and a selected date used to filter appointment queries. Gson
 * maps the first four to JSON through their annotations, and all five go into an Android Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order, since the Parcel
 * carries no field names.
 */
package com.privivel.vinconnect.appointment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AppointmentFilters implements Parcelable {

  @Expose
  @SerializedName("minDate")
  private Date                     minDate;
  @Expose
  @SerializedName("maxDate")
  private Date                     maxDate;
  /**
   * Gson reads and writes this field under the JSON key dayNumber, not pageSize, so changing the
   * key changes the wire format.
   */
  @Expose
  @SerializedName("dayNumber")
  private int                      pageSize;
  @Expose
  @SerializedName("pageNumber")
  private int pageNumber;
  /**
   * Excluded from both JSON directions, which Gson honours only when built with
   * excludeFieldsWithoutExposeAnnotation; the value still travels in the Parcel.
   */
  @Expose(serialize = false, deserialize = false)
  private Date                     selectedDate;

  public Date getMinDate() {
    return minDate;
  }
  public void setMinDate(Date minDate) {
    this.minDate = minDate;
  }
  public Date getMaxDate() {
    return maxDate;
  }
  public void setMaxDate(Date maxDate) {
    this.maxDate = maxDate;
  }
  public Date getSelectedDate() {
    return selectedDate;
  }
  public void setSelectedDate(Date selectedDate) {
    this.selectedDate = selectedDate;
  }
  public int getPageSize() {
    return pageSize;
  }
  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }
  public int getPageNumber() {
    return pageNumber;
  }
  public void setPageNumber(int pageNumber) {
    this.pageNumber = pageNumber;
  }

  public AppointmentFilters() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null date is written as -1, and the constructor turns -1 back into null, so each date
    // takes one long whether it is set or not.
    dest.writeLong(minDate != null ? minDate.getTime() : -1);
    dest.writeLong(maxDate != null ? maxDate.getTime() : -1);
    dest.writeInt(this.pageSize);
    dest.writeInt(this.pageNumber);
    dest.writeLong(selectedDate != null ? selectedDate.getTime() : -1);
  }

  /**
   * Reads values in exactly the order writeToParcel wrote them: minDate, maxDate, pageSize,
   * pageNumber, selectedDate.
   */
  protected AppointmentFilters(Parcel in) {
    long tempMinDate = in.readLong();
    this.minDate = tempMinDate == -1 ? null : new Date(tempMinDate);
    long tempMaxDate = in.readLong();
    this.maxDate = tempMaxDate == -1 ? null : new Date(tempMaxDate);
    this.pageSize = in.readInt();
    this.pageNumber = in.readInt();
    long tempSelectedDate = in.readLong();
    this.selectedDate = tempSelectedDate == -1 ? null : new Date(tempSelectedDate);
  }

  public static final Parcelable.Creator<AppointmentFilters> CREATOR = new Parcelable.Creator<AppointmentFilters>() {
    @Override
    public AppointmentFilters createFromParcel(Parcel source) {
      return new AppointmentFilters(source);
    }

    @Override
    public AppointmentFilters[] newArray(int size) {
      return new AppointmentFilters[size];
    }
  };
}

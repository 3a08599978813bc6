/*
 * Holds the server's reply to a start-showroom request as read by Gson, and lets it travel between
 * Android components as a Parcelable. The SerializedName keys differ from several field names:
 * "success" fills isSuccess, "wasShowRoomVisitInProgress" fills showRoomVisitInProgress and
 * "hasAccessToCustomer" fills hasCustomerAccess. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order and encoding.
 */
package com.privivel.vinconnect.leads.showroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartShowroomResult implements Parcelable {
    @SerializedName("operationId")
    @Expose
    private long operationId;
    @SerializedName("success")
    @Expose
    private boolean isSuccess;
    @SerializedName("wasShowRoomVisitInProgress")
    @Expose
    private boolean showRoomVisitInProgress;
    @SerializedName("hasAccessToCustomer")
    @Expose
    private boolean hasCustomerAccess;
    @SerializedName("errors")
    @Expose
    private String[] errors;

    /**
     * Gson can use this no-argument constructor. Any key missing from the JSON leaves its field at
     * 0, false or null.
     */
    public StartShowroomResult() {}

    public long getOperationId() {
        return operationId;
    }

    public void setOperationId(long operationId) {
        this.operationId = operationId;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public boolean isShowRoomVisitInProgress() {
        return showRoomVisitInProgress;
    }

    public void setShowRoomVisitInProgress(boolean showRoomVisitInProgress) {
        this.showRoomVisitInProgress = showRoomVisitInProgress;
    }

    public boolean isHasCustomerAccess() {
        return hasCustomerAccess;
    }

    public void setHasCustomerAccess(boolean hasCustomerAccess) {
        this.hasCustomerAccess = hasCustomerAccess;
    }

    /**
     * Returns the stored array itself, not a copy, so changes to it alter this result. It is null
     * when "errors" was absent.
     */
    public String[] getErrors() {
        return errors;
    }

    public void setErrors(String[] errors) {
        this.errors = errors;
    }

    /* Parcelable Section */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(operationId);
        // Each boolean takes one byte, 1 for true and 0 for false. The reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showRoomVisitInProgress ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasCustomerAccess ? (byte) 1 : (byte) 0);
        // A null errors array is written as a length of -1, and createStringArray turns that back
        // into null.
        dest.writeStringArray(errors);

    }

    /**
     * Reads fields in the order writeToParcel wrote them: a long, three bytes, then a string
     * array. Swapping two byte reads would silently exchange the success and visit-in-progress
     * flags.
     */
    protected StartShowroomResult(Parcel read) {
        this.operationId = read.readLong();
        this.isSuccess = read.readByte() != 0;
        this.showRoomVisitInProgress = read.readByte() != 0;
        this.hasCustomerAccess = read.readByte() != 0;
        this.errors = read.createStringArray();
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel. newArray returns an array of
     * the requested size filled with nulls.
     */
    public static final Creator<StartShowroomResult> CREATOR = new Creator<StartShowroomResult>() {
        public StartShowroomResult createFromParcel(Parcel source) {
            return new StartShowroomResult(source);
        }

        public StartShowroomResult[] newArray(int size) {
            return new StartShowroomResult[size];
        }
    };
}

/*
 * Holds a snapshot of a signed-in user's role and feature flags, copied once from a LoginResponse
 * and exposed through getters with no setters. It can be passed between Android components as a
 * Parcelable, where writeToParcel and the Parcel constructor must handle the twelve flags and the
 * provider name in the same order, and it also declares Serializable for Java serialization.
 */
package com.privivel.vinconnect.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.privivel.vinconnect.authentication.model.LoginResponse;

import java.io.Serializable;

public class Permissions implements Parcelable, Serializable {
    boolean canUploadPhotos;
    boolean isManagerOrAdmin;
    boolean isManager;
    boolean isAdmin;
    boolean isMarketingContent;
    boolean isIlmOnlyManagerOrAdmin;
    boolean isSmsEnabled;
    boolean isMmsEnabled;
    boolean isVAutoUser;
    boolean isDlScannerEnabled;
    boolean isAttachmentsEnabled;
    boolean isPreventTakingOwnership;
    String providerName;

    /**
     * Copies each flag straight from the login response; the response must be non-null, since its
     * getters are called without a check.
     */
    public Permissions(LoginResponse loginResponse) {
        canUploadPhotos = loginResponse.isCanUploadPhotos();
        isManagerOrAdmin = loginResponse.isManagerOrAdmin();
        isManager = loginResponse.isManager();
        isAdmin = loginResponse.isAdmin();
        isIlmOnlyManagerOrAdmin = loginResponse.isILMOnlyManagerOrAdmin();
        isSmsEnabled = loginResponse.isSmsEnabled();
        isMmsEnabled = loginResponse.isMmsEnabled();
        isVAutoUser = loginResponse.isVAutoUser();
        isDlScannerEnabled = loginResponse.isDlScannerEnabled();
        isAttachmentsEnabled = loginResponse.isAttachmentsEnabled();
        isPreventTakingOwnership = loginResponse.isPreventTakingOwnership();
        // The call-tracking settings object is optional: when the response has none, providerName
        // stays null, so callers of getProviderName must handle null.
        providerName = loginResponse.getDealerCallTrackingSettings() != null
                ? loginResponse.getDealerCallTrackingSettings().getProviderName() : null;
    }

    public boolean getCanUploadPhotos() {
        return canUploadPhotos;
    }

    public boolean isManagerOrAdmin() {
        return isManagerOrAdmin;
    }

    public boolean isManager() {
        return isManager;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isIlmOnlyManagerOrAdmin() {
        return isIlmOnlyManagerOrAdmin;
    }

    public boolean isSmsEnabled() {
        return isSmsEnabled;
    }

    public boolean isMmsEnabled() {
        return isMmsEnabled;
    }

    public boolean isVAutoUser() {
        return isVAutoUser;
    }

    public boolean isDlScannerEnabled() {
        return isDlScannerEnabled;
    }

    public boolean isAttachmentsEnabled() {
        return isAttachmentsEnabled;
    }

    public boolean isMarketingContentEnabled() {
        return isMarketingContent;
    }

    public boolean isPreventTakingOwnership() {
        return isPreventTakingOwnership;
    }

    public String getProviderName() {
        return providerName;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes in as a single byte, 1 for true and 0 for false; the Parcel
        // constructor reads them back in this exact order.
        dest.writeByte(this.canUploadPhotos ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isManagerOrAdmin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isManager ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMarketingContent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isIlmOnlyManagerOrAdmin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSmsEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMmsEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVAutoUser ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDlScannerEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAttachmentsEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPreventTakingOwnership ? (byte) 1 : (byte) 0);
        // writeString accepts null and readString then returns null, so a missing provider name
        // survives the round trip.
        dest.writeString(this.providerName);
    }

    /**
     * Rebuilds an instance by reading values in the order writeToParcel wrote them; a parcel has
     * no field names, so adding, removing or reordering a field on one side only shifts every
     * later value, e.g. skipping the isManager read would load isManager's byte into isAdmin.
     */
    protected Permissions(Parcel in) {
        // Any nonzero byte reads as true, matching the 1/0 encoding used when writing.
        this.canUploadPhotos = in.readByte() != 0;
        this.isManagerOrAdmin = in.readByte() != 0;
        this.isManager = in.readByte() != 0;
        this.isAdmin = in.readByte() != 0;
        this.isMarketingContent = in.readByte() != 0;
        this.isIlmOnlyManagerOrAdmin = in.readByte() != 0;
        this.isSmsEnabled = in.readByte() != 0;
        this.isMmsEnabled = in.readByte() != 0;
        this.isVAutoUser = in.readByte() != 0;
        this.isDlScannerEnabled = in.readByte() != 0;
        this.isAttachmentsEnabled = in.readByte() != 0;
        this.isPreventTakingOwnership = in.readByte() != 0;
        this.providerName = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild Permissions objects
     * from a parcel and to create typed arrays of them.
     */
    public static final Parcelable.Creator<Permissions> CREATOR = new Parcelable.Creator<Permissions>() {
        @Override
        public Permissions createFromParcel(Parcel source) {
            return new Permissions(source);
        }

        @Override
        public Permissions[] newArray(int size) {
            return new Permissions[size];
        }
    };
}

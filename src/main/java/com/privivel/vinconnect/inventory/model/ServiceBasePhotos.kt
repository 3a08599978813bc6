package com.privivel.vinconnect.inventory.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServiceBasePhotos(
    @SerializedName("FullPhotoURLs")
    @Expose
    var fullPhotoURLs: MutableList<String>? = null,
    @SerializedName("PhotoURLs")
    @Expose
    var photoURLs: MutableList<String>? = null,
    @SerializedName("ThumbPhotoURLs")
    @Expose
    var thumbPhotoURLs: MutableList<String>? = null,
    @SerializedName("PhotoCount")
    @Expose
    var photoCount: Int? = null,
    @SerializedName("AutoPhotoList")
    @Expose
    var photoIdList: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly, since the parcel carries no names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write String List of Full Photos :
        dest.writeStringList(fullPhotoURLs)
        // Write String List of Photos :
        dest.writeStringList(photoURLs)
        // Write String List of Thumbs :
        dest.writeStringList(thumbPhotoURLs)
        // Photo Count (preceded by a null marker) :
        val photoCount = this.photoCount
        // A marker is needed because an Int cannot hold null; without it a missing count would
        // come back as a real number.
        if (photoCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(photoCount)
        }
        // Photo List :
        dest.writeString(photoIdList)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ServiceBasePhotos> = object : Parcelable.Creator<ServiceBasePhotos> {
            // Null lists written by writeStringList come back as null from createStringArrayList,
            // so absent lists stay absent.
            override fun createFromParcel(parcel: Parcel): ServiceBasePhotos {
                // Set Full Photo URLs List :
                 val fullPhotoURLs = parcel.createStringArrayList()
                // Set Photo URLs List :
                val photoURLs = parcel.createStringArrayList()
                // Set Thumb Photo URLs List :
                val thumbPhotoURLs = parcel.createStringArrayList()
                // Set Photo Count :
                val photoCount = if (parcel.readInt() == 0) null else parcel.readInt()
                // Set Photo Id List :
                val photoIdList = parcel.readString()
                // Build Base Photos :
                return ServiceBasePhotos(fullPhotoURLs,photoURLs,thumbPhotoURLs,photoCount,photoIdList)
            }

            override fun newArray(size: Int): Array<ServiceBasePhotos?> {
                return arrayOfNulls(size)
            }
        }
    }
}

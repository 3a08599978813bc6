/*
 * Describes a group of photos: a count, a base URL and per-photo size entries read from JSON. The
 * image getters turn entries into full URLs, keeping values that start with "http" and prefixing
 * the rest with baseUrl. They return null whenever baseUrl is null or there are no entries, even
 * if an entry already holds a full URL. The count is stored as given and is not checked against
 * the number of entries.
 */
package com.privivel.vinconnect.inventory.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.core.extensions.getElement

class Photos(
    @SerializedName("count")
    @Expose
    var photoCount: Int = 0,
    @SerializedName("baseURL")
    @Expose
    private var baseUrl: String? = null,
    @SerializedName("all")
    @Expose
    private var photoUrls: Array<PhotoSizeURL>?
) : Parcelable {
    /**
     * Skips entries whose large value is null or empty. With baseUrl "base/", a large value
     * "p1.jpg" becomes "base/p1.jpg", while a value starting with "http" (which also matches
     * "https") is kept unchanged.
     */
    val largeImages: Array<String?>?
        get() {
            val alImagesURLList: MutableList<String?> = ArrayList()
            if (baseUrl != null && photoUrls != null && photoUrls!!.isNotEmpty()) {
                for (url in photoUrls!!) {
                    if (!TextUtils.isEmpty(url.large) && url.large != null) {
                        if (url.large!!.startsWith("http")) {
                            alImagesURLList.add(url.large)
                        } else {
                            alImagesURLList.add(baseUrl + url.large)
                        }
                    }
                }
                return alImagesURLList.toTypedArray()
            }
            return null
        }

    /**
     * Looks only at the first entry and applies the same prefix rule as largeImages.
     */
    val largeImage: String?
        get() {
            if (baseUrl != null && photoUrls != null && photoUrls!!.isNotEmpty()) {
                val urls = photoUrls!![0]
                return if (urls.large != null && urls.large!!.startsWith("http")) {
                    urls.large
                } else {
                    baseUrl + urls.large
                }
            }
            return null
        }

    /**
     * Uses the first entry's small value and applies the same prefix rule.
     */
    val smallImage: String?
        get() {
            if (baseUrl != null && photoUrls != null && photoUrls!!.isNotEmpty()) {
                val urls = photoUrls!!.getElement(0)
                return if (urls?.small != null && urls.small!!.startsWith("http")) {
                    urls.small
                } else {
                    baseUrl + urls?.small
                }
            }
            return null
        }

    /**
     * Follows the same rules as largeImages for the small size; entries whose small value is null
     * or empty are skipped.
     */
    val smallImages: Array<String?>?
        get() {
            val imgs: MutableList<String?> = ArrayList()
            if (baseUrl != null && photoUrls != null && photoUrls!!.isNotEmpty()) {
                for (url in photoUrls!!) {
                    if (!TextUtils.isEmpty(url.small)) {
                        if (url.small!!.startsWith("http")) {
                            imgs.add(url.small)
                        } else {
                            imgs.add(baseUrl + url.small)
                        }
                    }
                }
                return imgs.toTypedArray()
            }
            return null
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes count, baseUrl, presence flag, size, then each entry; createFromParcel reads them
     * back in this exact order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(photoCount)
        dest.writeString(baseUrl)
        val urls = photoUrls
        if (urls == null) {
            dest.writeInt(0)
        } else {
            // presence flag, then size, then each element
            dest.writeInt(1)
            dest.writeInt(urls.size)
            for (url in urls) {
                url.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Photos> {
        override fun createFromParcel(parcel: Parcel): Photos {
            return Photos(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Array(parcel.readInt()) { PhotoSizeURL.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<Photos?> {
            return arrayOfNulls(size)
        }
    }
}

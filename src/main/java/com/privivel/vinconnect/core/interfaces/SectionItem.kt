/*
 * Parcelable wrapper around a nullable item of type T, with a header flag written by setIsHeader
 * and read by isHeader.
 */
package com.privivel.vinconnect.core.interfaces

import android.os.Parcelable

interface SectionItem<T>: Parcelable {
    fun isHeader(): Boolean

    fun setIsHeader(isHeader: Boolean)

    var item: T?
}

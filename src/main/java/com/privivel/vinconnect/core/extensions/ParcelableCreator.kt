package com.privivel.vinconnect.core.extensions

import android.os.Parcelable

/**
 * The CREATOR of a Parcelable class; for @Parcelize classes it is generated and not visible to
 * Kotlin source as `X.CREATOR`.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> creatorOf(): Parcelable.Creator<T> =
    T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>

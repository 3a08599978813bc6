/*
 * Holds one splash message with optional OS-version bounds, time window and display text, and
 * makes it Parcelable so it can be passed between Android components. writeToParcel writes the
 * fields in a fixed order and createFromParcel reads them back in that same order, so the two must
 * change together. The nullable enum and Boolean get a 0/1 presence flag before their value.
 */
package com.privivel.vinconnect.authentication

import android.os.Parcel
import android.os.Parcelable

data class SplashScreen(
  var screenType: SplashScreenType?,
  val messageId: String?,
  val showIfIOSBelow: String?,
  val showIfAndroidOSBelow: String?,
  val showIfIOSAtOrAbove: String?,
  val showIfAndroidOSAtOrAbove: String?,
  val image: String?,
  val imageEmoji: String?,
  val title: String,
  val startTime: String?,
  val endTime: String?,
  var body: String?,
  val footer: String?,
  val canDismiss: Boolean?,
  var versionCheck: Boolean = false
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A 0 marker means null; otherwise 1 is followed by the constant's name, which
    // createFromParcel restores with valueOf.
    if (screenType == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(screenType?.name)
    }
    parcel.writeString(messageId)
    parcel.writeString(showIfIOSBelow)
    parcel.writeString(showIfAndroidOSBelow)
    parcel.writeString(showIfIOSAtOrAbove)
    parcel.writeString(showIfAndroidOSAtOrAbove)
    parcel.writeString(image)
    parcel.writeString(imageEmoji)
    parcel.writeString(title)
    parcel.writeString(startTime)
    parcel.writeString(endTime)
    parcel.writeString(body)
    parcel.writeString(footer)
    // When present, canDismiss takes two ints: the flag, then its value. For example, false writes
    // 1 then 0, and null writes only 0.
    if (canDismiss == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (canDismiss==true) 1 else 0)
    }

    parcel.writeInt(if (versionCheck) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SplashScreen> {
    override fun createFromParcel(parcel: Parcel): SplashScreen {
      // Values are read in constructor order to match the write order; title is forced non-null
      // with !!, so a null title throws.
      return SplashScreen(
        if (parcel.readInt() == 0) null else SplashScreenType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt()!=0 else null,
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<SplashScreen?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * True only when no OS bound is set for either platform; start and end times are not checked.
   */
  fun shouldShowEveryone():Boolean{
    return showIfAndroidOSBelow==null&&showIfAndroidOSAtOrAbove==null
            &&showIfIOSAtOrAbove==null&&showIfIOSBelow==null
  }
}

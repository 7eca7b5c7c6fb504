/*
 * Parcelable pair of nullable image and text strings, written and read in that same order so a
 * bundle or intent can carry it.
 */
package com.dornerio.tbapp.models.misc

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ShareInfo(
        val image: String?,
        val text: String? ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareInfo> {
        override fun createFromParcel(parcel: Parcel): ShareInfo {
            // Reads must match writeToParcel's order: image first, then text.
            return ShareInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ShareInfo?> {
            return arrayOfNulls(size)
        }
    }

}

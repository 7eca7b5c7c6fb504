/*
 * Carries two nullable doubles, actual and value, through an Android Parcel. writeToParcel writes
 * each one as an int presence flag followed by the double, and the double is written only when the
 * flag is 1. createFromParcel reads them back in the same order, so the two methods must change
 * together. For example, Rating(4.5, null) is written as 1, 4.5, 0.
 */
package com.dornerio.tbapp.models.velviRa

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Rating(
    val actual: Double?,
    val value: Double?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (actual == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(actual)
        }
        if (value == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<Rating> {
        override fun createFromParcel(parcel: Parcel): Rating {
            // Each value is preceded by a presence flag: 0 means null
            return Rating(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Rating?> {
            return arrayOfNulls(size)
        }
    }
}

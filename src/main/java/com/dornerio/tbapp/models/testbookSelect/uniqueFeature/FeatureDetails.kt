/*
 * Holds three Int values and writes them to a Parcel as three ints in a fixed order; the companion
 * rebuilds an instance by reading them back in that same order.
 */
package com.dornerio.tbapp.models.testbookSelect.uniqueFeature

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FeatureDetails(
    val title: Int,
    val desc: Int,
    val img: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(desc)
        parcel.writeInt(img)
    }

    companion object CREATOR : Parcelable.Creator<FeatureDetails> {
        override fun createFromParcel(parcel: Parcel): FeatureDetails {
            // Arguments evaluate left to right, so the three reads match the write order.
            return FeatureDetails(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<FeatureDetails?> {
            return arrayOfNulls(size)
        }
    }
}

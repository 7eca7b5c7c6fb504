/*
 * Parcels an entry of three Ints plus a nested list of FeatureDetails. writeToParcel emits the
 * three ints, then a count, then each detail through its own writeToParcel; createFromParcel reads
 * in that exact order, so both sides must change together.
 */
package com.dornerio.tbapp.models.testbookSelect.uniqueFeature

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class TBSelectUniqueFeatures(
        val title: Int,
        val desc: Int,
        val img: Int,
        val details: ArrayList<FeatureDetails> = arrayListOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(desc)
        parcel.writeInt(img)
        // The count tells the reader how many nested details follow; an empty list writes 0 and
        // reads back no details.
        parcel.writeInt(details.size)
        details.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TBSelectUniqueFeatures> {
        override fun createFromParcel(parcel: Parcel): TBSelectUniqueFeatures {
            val title = parcel.readInt()
            val desc = parcel.readInt()
            val img = parcel.readInt()
            val detailsSize = parcel.readInt()
            // Presized from the count; a count of 2, for example, then reads six more ints as two
            // details.
            val details = ArrayList<FeatureDetails>(detailsSize)
            var index = 0
            while (index != detailsSize) {
                details.add(FeatureDetails.CREATOR.createFromParcel(parcel))
                index++
            }
            return TBSelectUniqueFeatures(title, desc, img, details)
        }

        override fun newArray(size: Int): Array<TBSelectUniqueFeatures?> {
            return arrayOfNulls(size)
        }
    }
}

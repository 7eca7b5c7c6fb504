/*
 * Parcels a skill entry of three Ints, a FeatureDetails list and a mutable position. The layout is
 * title, desc, img, the details count, each detail's three ints, then position; createFromParcel
 * walks the same sequence.
 */
package com.dornerio.tbapp.models.testbookSelect.uniqueFeature

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class TBSkillUniqueFeatures(
    val title: Int,
    val desc: Int,
    val img: Int,
    val details: ArrayList<FeatureDetails> = arrayListOf(),
    var position: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(desc)
        parcel.writeInt(img)
        parcel.writeInt(details.size)
        details.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(position)
    }

    companion object CREATOR : Parcelable.Creator<TBSkillUniqueFeatures> {
        override fun createFromParcel(parcel: Parcel): TBSkillUniqueFeatures {
            val title = parcel.readInt()
            val desc = parcel.readInt()
            val img = parcel.readInt()
            val detailsSize = parcel.readInt()
            val details = ArrayList<FeatureDetails>(detailsSize)
            var index = 0
            while (index != detailsSize) {
                details.add(FeatureDetails.CREATOR.createFromParcel(parcel))
                index++
            }
            // position is read only after all details because it was written last; with two
            // details it is the eleventh int.
            val position = parcel.readInt()
            return TBSkillUniqueFeatures(title, desc, img, details, position)
        }

        override fun newArray(size: Int): Array<TBSkillUniqueFeatures?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries three Int values through a Parcel: writeToParcel emits title, desc and img as
 * consecutive ints, and the companion reads exactly three ints back into a new instance.
 */
package com.dornerio.tbapp.models.testbookSelect.uniqueFeature

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SkillFeatureDetails(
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

    companion object CREATOR : Parcelable.Creator<SkillFeatureDetails> {
        override fun createFromParcel(parcel: Parcel): SkillFeatureDetails {
            // Reading in argument order mirrors the writes; swapping fields on either side would
            // silently mix the values.
            return SkillFeatureDetails(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<SkillFeatureDetails?> {
            return arrayOfNulls(size)
        }
    }
}

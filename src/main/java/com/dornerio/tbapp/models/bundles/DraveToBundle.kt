/*
 * Carries navigation parameters as a Parcelable, so they can travel inside an Intent or Bundle.
 * writeToParcel writes all seven fields in a fixed order, and CREATOR reads them back in that same
 * order. It builds the object from the six constructor values and then sets predefinedProductIds.
 * Booleans are stored as ints.
 */
package com.dornerio.tbapp.models.bundles

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DraveToBundle(var _for: String = "",
                          var itemType: String = "",
                          var itemId: String = "",
                          var isSkillCourse: Boolean = false,
                          var isMivoRa: Boolean = false,
                          var courseId: String = "") : Parcelable {
    /**
     * Declared outside the constructor, so it is written to the parcel after the constructor fields
     * and set again after unparceling.
     */
    var predefinedProductIds : String = ""
    override fun describeContents(): Int  = 0

    /**
     * The write order must match createFromParcel exactly, so a new field has to be added at the
     * same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_for)
        parcel.writeString(itemType)
        parcel.writeString(itemId)
        // Writes true as 1 and false as 0; reading treats any non-zero value as true.
        parcel.writeInt(if (isSkillCourse) 1 else 0)
        parcel.writeInt(if (isMivoRa) 1 else 0)
        parcel.writeString(courseId)
        parcel.writeString(predefinedProductIds)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DraveToBundle> = object: Parcelable.Creator<DraveToBundle> {
            // Each readString()!! throws if the parcel holds a null string at that position.
            override fun createFromParcel(parcel: Parcel): DraveToBundle = DraveToBundle(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            ).apply { predefinedProductIds = parcel.readString()!! }
            override fun newArray(size: Int): Array<DraveToBundle?> = arrayOfNulls(size)
        }
    }
}

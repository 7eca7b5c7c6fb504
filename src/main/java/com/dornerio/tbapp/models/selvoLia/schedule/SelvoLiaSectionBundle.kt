/*
 * Carries a section's ids, progress, names and course flags across Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and Creator.createFromParcel
 * reads them back in that same order, so the two must change together. Nullable Boolean and Int
 * fields get a presence flag, while nullable strings rely on Parcel's own null handling.
 */
package com.dornerio.tbapp.models.selvoLia.schedule

import android.os.Parcel
import android.os.Parcelable

data class SelvoLiaSectionBundle(
    var productId: String? = "",
    var sectionId: String? = "",
    var isSelfPacedCourse: Boolean? = false,
    var percentComplete: Int? = 0,
    var productName: String? = "",
    var completeBy: String? = "",
    var sectionOrder: Int? = 0,
    var sectionName: String? = "",
    var isPremiumCourse : Boolean = false,
    var isDalteVia : Boolean = false,
    var goalId : String? = null,
    var goalTitle : String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productId)
        out.writeString(sectionId)
        // A flag of 0 means null; otherwise 1 is followed by the value, so null and false stay
        // distinct.
        if (isSelfPacedCourse == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (isSelfPacedCourse!!) 1 else 0)
        }

        if (percentComplete == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(percentComplete!!)
        }

        out.writeString(productName)
        out.writeString(completeBy)
        if (sectionOrder == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(sectionOrder!!)
        }

        out.writeString(sectionName)
        // Non-null Booleans are written as a bare 1 or 0 with no presence flag.
        out.writeInt(if(isPremiumCourse) 1 else 0)
        out.writeInt(if(isDalteVia) 1 else 0)
        out.writeString(goalId)
        out.writeString(goalTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SelvoLiaSectionBundle> {
        override fun createFromParcel(parcel: Parcel): SelvoLiaSectionBundle {
            // Arguments are evaluated in order, so each presence-flag readInt is followed by a
            // value read only when the flag is non-zero, mirroring writeToParcel.
            return SelvoLiaSectionBundle(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SelvoLiaSectionBundle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelvoLiaSectionBundle> = Creator()
    }
}

/*
 * Passes a section's index, series, type and paging values between Android components by
 * flattening them into a Parcel and rebuilding them through CREATOR; writeToParcel and
 * createFromParcel must handle fields in the same order, because a Parcel is read back by
 * position, not by name.
 */
package com.dornerio.tbapp.models.bundles

import android.os.Parcel
import android.os.Parcelable

data class SectionBundle(
        val sectionIndex: Int,
        val testSeriesId: String,
        val testType: String,
        val attemptedState: Boolean,
        val skip: Int,
        val limit: Int,
        val selectedBranchId: String
):Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SectionBundle> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(sectionIndex)
        out.writeString(testSeriesId)
        out.writeString(testType)
        // True is stored as 1 and false as 0; the reader maps any non-zero int back to true.
        out.writeInt(if (attemptedState) 1 else 0)
        out.writeInt(skip)
        out.writeInt(limit)
        out.writeString(selectedBranchId)
    }

    class Creator : Parcelable.Creator<SectionBundle> {
        override fun createFromParcel(parcel: Parcel): SectionBundle {
            return SectionBundle(
                    parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0,
                    parcel.readInt(), parcel.readInt(), parcel.readString()!!
            )
        }

        override fun newArray(i: Int): Array<SectionBundle?> {
            return arrayOfNulls(i)
        }
    }
}

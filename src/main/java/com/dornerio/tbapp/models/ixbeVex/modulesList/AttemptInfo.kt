/*
 * Holds the correct, incorrect and skipped counts for one attempt, and writes them to and reads
 * them from an Android Parcel so the counts can be passed wherever a Parcelable is accepted.
 */
package com.dornerio.tbapp.models.ixbeVex.modulesList

import android.os.Parcel
import android.os.Parcelable

data class AttemptInfo(
        val correct: Int,
        val incorrect: Int,
        val skipped: Int
) : Parcelable {
    /**
     * Reads the three ints in the same order writeToParcel writes them, so changing the order on
     * only one side would mix up the counts.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(correct)
        parcel.writeInt(incorrect)
        parcel.writeInt(skipped)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttemptInfo> {
        override fun createFromParcel(parcel: Parcel): AttemptInfo {
            return AttemptInfo(parcel)
        }

        override fun newArray(size: Int): Array<AttemptInfo?> {
            return arrayOfNulls(size)
        }
    }
}

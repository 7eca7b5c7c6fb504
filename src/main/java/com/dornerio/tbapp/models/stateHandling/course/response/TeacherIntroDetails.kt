/*
 * Carries three identifying strings between Android components through a Parcel. writeToParcel and
 * Creator must use the same field order, because the parcel stores values by position only.
 */
package com.dornerio.tbapp.models.stateHandling.course.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class TeacherIntroDetails(
    val entityId: String,
    val entityType: String,
    val parentId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(entityId)
            writeString(entityType)
            writeString(parentId)
        }
    }

    class Creator : Parcelable.Creator<TeacherIntroDetails> {
        override fun createFromParcel(parcel: Parcel): TeacherIntroDetails {
            return with(parcel) {
                // Reads back in write order (entityId, entityType, parentId), and a null string in
                // the parcel throws at the !! assertion.
                TeacherIntroDetails(readString()!!, readString()!!, readString()!!)
            }
        }

        override fun newArray(size: Int): Array<TeacherIntroDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TeacherIntroDetails> = Creator()
    }
}

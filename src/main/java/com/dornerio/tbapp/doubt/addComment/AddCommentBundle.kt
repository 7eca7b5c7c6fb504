/*
 * Carries the doubt id, answer id, exam-screen flag and subject between screens as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the four fields in the same order, with the
 * boolean stored as 1 or 0. CREATOR lets Android rebuild the bundle from an intent extra or
 * fragment arguments.
 */
package com.dornerio.tbapp.doubt.addComment

import android.os.Parcel
import android.os.Parcelable

data class AddCommentBundle(
    val doubtId: String,
    val answerId: String,
    val isFromExamScreen: Boolean = false,
    val subject: String = ""
) : Parcelable {
    /**
     * Each readString() is asserted non-null; this holds for parcels written by writeToParcel,
     * because all three string fields are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(doubtId)
        out.writeString(answerId)
        out.writeInt(if (isFromExamScreen) 1 else 0)
        out.writeString(subject)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "AddCommentBundle(doubtId=$doubtId, answerId=$answerId, isFromExamScreen=$isFromExamScreen, subject=$subject)"
    }

    companion object CREATOR : Parcelable.Creator<AddCommentBundle> {
        override fun createFromParcel(parcel: Parcel): AddCommentBundle {
            return AddCommentBundle(parcel)
        }

        override fun newArray(size: Int): Array<AddCommentBundle?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps one exam id so it can be passed through a Parcel.
 */
package com.dornerio.tbapp.models.exam.examVideos.models

import android.os.Parcel
import android.os.Parcelable

data class ExamVideoParams(val examId: String = "") : Parcelable {
    override fun describeContents()  = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(examId)
        }
    }

    /**
     * Reads back the single string that writeToParcel writes, so both sides must keep the same
     * field order.
     */
    companion object CREATOR : Parcelable.Creator<ExamVideoParams> {
        override fun createFromParcel(parcel: Parcel): ExamVideoParams {
            // The !! throws if the parcel holds a null string here.
            return ExamVideoParams(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ExamVideoParams?> {
            return arrayOfNulls(size)
        }
    }
}

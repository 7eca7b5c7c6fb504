/*
 * Holds three request flags and round-trips them through an Android Parcel as three ints, in the
 * order enroll, unroll, isAutoEnroll.
 */
package com.dornerio.tbapp.models.masterclassmodule.enroll

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class EnrolledReqModel(
    val enroll: Boolean,
    val unroll : Boolean,
    val isAutoEnroll : Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (enroll) 1 else 0)
        out.writeInt(if (unroll) 1 else 0)
        out.writeInt(if (isAutoEnroll) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<EnrolledReqModel> {
        /**
         * Reads the ints back in the order they were written; swapping any two reads would
         * silently swap the flags, because all three share one type.
         */
        override fun createFromParcel(parcel: Parcel): EnrolledReqModel {
            return EnrolledReqModel(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EnrolledReqModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds an enrollment reply (time string, message, success flag) and flattens it into an Android
 * Parcel; writeToParcel and createFromParcel must keep the same field order.
 */
package com.dornerio.tbapp.models.masterclassmodule.enroll

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class EnrolledModel(
    val curTime: String,
    val message: String,
    val success: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(curTime)
        out.writeString(message)
        // The flag is stored as an int, 1 for true and 0 for false, and the reader takes any
        // nonzero value as true.
        out.writeInt(if (success) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<EnrolledModel> {
        override fun createFromParcel(parcel: Parcel): EnrolledModel {
            return EnrolledModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EnrolledModel?> {
            return arrayOfNulls(size)
        }
    }
}

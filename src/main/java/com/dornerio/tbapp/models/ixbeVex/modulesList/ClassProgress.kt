/*
 * Wraps a class progress response (a success flag, optional progress data and a time string) and
 * writes it into a Parcel in the same field order the constructor reads back.
 */
package com.dornerio.tbapp.models.ixbeVex.modulesList

import android.os.Parcel
import android.os.Parcelable

data class ClassProgress(
        val success: Boolean,
        val data: ClassProgressData?,
        val curTime: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte(),
            parcel.readParcelable(ClassProgressData::class.java.classLoader),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // True is written as byte 1 and false as 0, and the constructor treats any nonzero byte as
        // true.
        parcel.writeByte(if (success) 1 else 0)
        parcel.writeParcelable(data, flags)
        parcel.writeString(curTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassProgress> {
        override fun createFromParcel(parcel: Parcel): ClassProgress {
            return ClassProgress(parcel)
        }

        override fun newArray(size: Int): Array<ClassProgress?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Records one module's progress: its identifier, status, completion text, optional attempt counts
 * and marks. It is made Parcelable so that ClassProgressSections can carry a list of these through
 * createTypedArrayList.
 */
package com.dornerio.tbapp.models.ixbeVex.modulesList

import android.os.Parcel
import android.os.Parcelable

data class ClassProgressModules(
        val id: String?,
        val status: String?,
        val completedOn: String?,
        val attemptInfo: AttemptInfo?,
        val marks: Float
) : Parcelable {

    /**
     * Reads three strings, then the nested AttemptInfo, then the float, in the exact order
     * writeToParcel writes them. A null attemptInfo is read back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(AttemptInfo::class.java.classLoader),
            parcel.readFloat()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(status)
        parcel.writeString(completedOn)
        parcel.writeParcelable(attemptInfo, flags)
        parcel.writeFloat(marks)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassProgressModules> {
        override fun createFromParcel(parcel: Parcel): ClassProgressModules {
            return ClassProgressModules(parcel)
        }

        override fun newArray(size: Int): Array<ClassProgressModules?> {
            return arrayOfNulls(size)
        }
    }

}

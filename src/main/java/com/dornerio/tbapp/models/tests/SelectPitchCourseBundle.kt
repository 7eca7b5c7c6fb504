/*
 * Parcelable that carries one test id string, with its parcel read and write written by hand.
 */
package com.dornerio.tbapp.models.tests

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SelectPitchCourseBundle(val testId: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) { writeString(testId) }
    override fun describeContents(): Int { return 0 }
    companion object CREATOR : Parcelable.Creator<SelectPitchCourseBundle> {
        override fun createFromParcel(parcel: Parcel): SelectPitchCourseBundle {
            // Reads back the single string that writeToParcel wrote; a null string throws here.
            return SelectPitchCourseBundle(parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<SelectPitchCourseBundle?> {
            return arrayOfNulls(size)
        }
    }
}

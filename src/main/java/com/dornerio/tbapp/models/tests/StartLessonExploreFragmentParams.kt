/*
 * Parcelable that carries three id strings (lesson, course and module), with its parcel read and
 * write written by hand.
 */
package com.dornerio.tbapp.models.tests

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class StartLessonExploreFragmentParams(val lessonId : String, val courseId : String, val moduleId : String) : Parcelable {
    /**
     * Writes lessonId, courseId, then moduleId; createFromParcel must read in this same order, or
     * the ids get swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(lessonId)
        writeString(courseId)
        writeString(moduleId)

    }
    override fun describeContents(): Int { return 0 }
    companion object CREATOR : Parcelable.Creator<StartLessonExploreFragmentParams> {
        override fun createFromParcel(parcel: Parcel): StartLessonExploreFragmentParams {
            // Kotlin evaluates arguments left to right, so the three reads map back to lessonId,
            // courseId and moduleId; any null string throws.
            return StartLessonExploreFragmentParams(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StartLessonExploreFragmentParams?> {
            return arrayOfNulls(size)
        }
    }
}

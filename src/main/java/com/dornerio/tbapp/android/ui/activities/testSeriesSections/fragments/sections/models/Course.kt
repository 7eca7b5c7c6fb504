/*
 * Holds a course id that Gson fills from JSON and that Android can pass between components as a
 * Parcelable holding just that one string.
 */
package com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Course(
        @SerializedName("id")
        val id: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Course> = CourseCreator()
    }

    class CourseCreator : Parcelable.Creator<Course> {
        override fun createFromParcel(parcel: Parcel): Course {
            // Reads the id in the same order writeToParcel wrote it; the !! throws if the parcel
            // holds a null string.
            return Course(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Course?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Carries a lesson's name, read from the JSON key "name", plus its created, start and end time
 * strings, and passes them between Android components as a Parcelable. Values are matched by
 * position only, so createFromParcel's four reads must follow writeToParcel's order: name,
 * createdOn, endTime, startTime. Reordering either side would silently swap the start and end
 * times.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.masterclassLessonItem

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MasterclassLessonItemProperties(
        @SerializedName("name")
        val lessonName: String?,
        val createdOn: String?,
        val endTime: String?,
        val startTime: String?
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MasterclassLessonItemProperties> = object : Parcelable.Creator<MasterclassLessonItemProperties> {
            override fun createFromParcel(source: Parcel): MasterclassLessonItemProperties = MasterclassLessonItemProperties(source.readString(), source.readString(), source.readString(), source.readString())
            override fun newArray(size: Int): Array<MasterclassLessonItemProperties?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(lessonName)
        writeString(createdOn)
        writeString(endTime)
        writeString(startTime)
    }
}

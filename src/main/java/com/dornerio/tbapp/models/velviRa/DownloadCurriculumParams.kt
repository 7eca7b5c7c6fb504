/*
 * Parcels a Curriculum together with its course id and name. The curriculum's fields are written
 * inline into the same parcel, not as a nested parcelable, so createFromParcel must call
 * Curriculum.CREATOR first and only then read the two course strings.
 */
package com.dornerio.tbapp.models.velviRa

import android.os.Parcel
import android.os.Parcelable

data class DownloadCurriculumParams(
    val curriculum: Curriculum,
    val courseId: String,
    val courseName: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DownloadCurriculumParams> {
            override fun createFromParcel(parcel: Parcel): DownloadCurriculumParams {
    return DownloadCurriculumParams(
        Curriculum.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!)
        }

            override fun newArray(size: Int): Array<DownloadCurriculumParams?> {
    return arrayOfNulls(size)
        }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must come before the course strings so that the write order matches the read order.
        curriculum.writeToParcel(dest, flags)
        dest.writeString(courseId)
        dest.writeString(courseName)
    }

}

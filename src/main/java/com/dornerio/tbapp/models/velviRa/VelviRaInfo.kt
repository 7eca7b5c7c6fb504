/*
 * Describes a course's details and moves them across an Android Parcel as one flat sequence of
 * values. writeToParcel writes each property in declaration order and hands the nested Summary and
 * Curriculum objects their own turn. Creator reads that sequence back by position into the
 * constructor. Any change to the order or type of a field must be made identically in both
 * methods, or every later field is read from the wrong place.
 */
package com.dornerio.tbapp.models.velviRa

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class VelviRaInfo(
    val courseId: String?,
    val title: String,
    val liveTag: String?,
    val startDate: String?,
    val lang: String,
    val description: String,
    val downloadURL: String = "",
    val summary: Summary,
    val curriculum: Curriculum,
    val selectionProof: Curriculum? = null,
    val courseLogo: String?,
    val currTime: String,
    val materialLangInfo: String?,
    val enrollmentOver: Boolean = false,
    val lastEnrollmentDate: String?,
    val rating: String?,
    val sellingStatus: String?,
    val isSkillCourse: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseId)
        parcel.writeString(title)
        parcel.writeString(liveTag)
        parcel.writeString(startDate)
        parcel.writeString(lang)
        parcel.writeString(description)
        parcel.writeString(downloadURL)
        // Summary and Curriculum write themselves inline, so their own layouts sit between the
        // strings. Their CREATORs must read them back at exactly this point.
        summary.writeToParcel(parcel, flags)
        curriculum.writeToParcel(parcel, flags)
        // presence flag, followed by the value when present
        if (selectionProof == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectionProof.writeToParcel(parcel, flags)
        }
        parcel.writeString(courseLogo)
        parcel.writeString(currTime)
        parcel.writeString(materialLangInfo)
        // Booleans are written as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (enrollmentOver) 1 else 0)
        parcel.writeString(lastEnrollmentDate)
        parcel.writeString(rating)
        parcel.writeString(sellingStatus)
        parcel.writeInt(if (isSkillCourse) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VelviRaInfo> {
        override fun createFromParcel(parcel: Parcel): VelviRaInfo {
            // The arguments follow the write order. Each !! matches a non-null property, so a null
            // string there throws. The tenth value reads the presence int for selectionProof: 0
            // gives null, and any other value means a Curriculum follows.
            return VelviRaInfo(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Summary.CREATOR.createFromParcel(parcel),
                Curriculum.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Curriculum.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VelviRaInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VelviRaInfo> = Creator()
    }
}

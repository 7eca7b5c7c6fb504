/*
 * Parcels one series' details field by field. Nullable Booleans and the nested label tag are
 * written as a presence int followed by the value, while strings and string lists rely on Parcel's
 * own null handling. createFromParcel reads in exactly the order writeToParcel writes, and the
 * label tag's five strings sit inline between the two methods' other fields.
 */
package com.dornerio.tbapp.masterclass.v2.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MasterclassUISeriesDetailsModel (
    val seriesID: String?
    , val seriesName: String?
    , val uspItems: List<String>?
    , val scheduleDays: List<String>?
    , var isSeriesEnrolledByUser: Boolean?
    , var reminderFlag: Boolean
    , val labelTag: MasterclassUISeriesActivityTagProperties?
    , val startTime: String?
    , val endTime: String?
    , val instructorImage: String?
    , val instructorName: String?
    , val thumbImage: String? = null
    , var isExpanded: Boolean? = null

): Parcelable {
    companion object CREATOR : Parcelable.Creator<MasterclassUISeriesDetailsModel> {
        override fun createFromParcel(parcel: Parcel): MasterclassUISeriesDetailsModel {
            // Nullable values are preceded by a presence flag
            return MasterclassUISeriesDetailsModel(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else MasterclassUISeriesActivityTagProperties.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MasterclassUISeriesDetailsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(seriesID)
        parcel.writeString(seriesName)
        // writeStringList keeps a null list distinguishable from an empty one when read back by
        // createStringArrayList.
        parcel.writeStringList(uspItems)
        parcel.writeStringList(scheduleDays)
        val isSeriesEnrolledByUser = this.isSeriesEnrolledByUser
        if (isSeriesEnrolledByUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSeriesEnrolledByUser) 1 else 0)
        }
        parcel.writeInt(if (reminderFlag) 1 else 0)
        val labelTag = this.labelTag
        if (labelTag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The tag writes its fields inline after the flag, with no class name, matching the
            // direct CREATOR call in createFromParcel.
            labelTag.writeToParcel(parcel, flags)
        }
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(instructorImage)
        parcel.writeString(instructorName)
        parcel.writeString(thumbImage)
        val isExpanded = this.isExpanded
        if (isExpanded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isExpanded) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}

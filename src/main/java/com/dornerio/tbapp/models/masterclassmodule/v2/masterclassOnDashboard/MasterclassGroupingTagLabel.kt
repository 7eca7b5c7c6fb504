/*
 * Holds a tag label's title plus light and dark color strings, and moves them through an Android
 * Parcel by hand: writeToParcel writes the five strings in declaration order and CREATOR reads
 * them back by position in that same order, so the two must change together.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassOnDashboard

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MasterclassGroupingTagLabel(
    val title: String? = null,
    val bgColor: String? = null,
    val textColor: String? = null,
    val darkBgColor: String? = null,
    val darkTextColor: String? = null
) : Parcelable {

    fun getBgColorsList(): List<String>? {
        // Background colors may be comma-separated, and split does no trimming, so "#fff, #000"
        // gives "#fff" and " #000"; a null color yields null, not an empty list.
        return bgColor?.split(',')
    }

    fun getDarkBgColorsList(): List<String>? {
        return darkBgColor?.split(',')
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(bgColor)
        parcel.writeString(textColor)
        parcel.writeString(darkBgColor)
        parcel.writeString(darkTextColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MasterclassGroupingTagLabel> {
        override fun createFromParcel(parcel: Parcel): MasterclassGroupingTagLabel {
            return MasterclassGroupingTagLabel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MasterclassGroupingTagLabel?> {
            return arrayOfNulls(size)
        }
    }
}

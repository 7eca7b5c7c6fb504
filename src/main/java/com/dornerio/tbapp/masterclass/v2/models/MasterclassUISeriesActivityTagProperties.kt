/*
 * Carries a title and four color strings for a label tag and moves them through a Parcel as five
 * strings. createFromParcel reads them by position in the order writeToParcel writes them, so both
 * methods must keep the same field order.
 */
package com.dornerio.tbapp.masterclass.v2.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MasterclassUISeriesActivityTagProperties(
    val title: String?
    , val darkTextColor: String?
    , val darkBgColor: String?
    , val lightTextColor: String?
    , val lightBgColor: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<MasterclassUISeriesActivityTagProperties> {
        override fun createFromParcel(parcel: Parcel): MasterclassUISeriesActivityTagProperties {
            // readString returns null for a null written by writeString, so nullable fields need
            // no separate presence flag.
            return MasterclassUISeriesActivityTagProperties(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MasterclassUISeriesActivityTagProperties?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order is the wire format that createFromParcel and the details model's inline read
        // depend on.
        parcel.writeString(title)
        parcel.writeString(darkTextColor)
        parcel.writeString(darkBgColor)
        parcel.writeString(lightTextColor)
        parcel.writeString(lightBgColor)
    }

    override fun describeContents(): Int {
        return 0
    }

}

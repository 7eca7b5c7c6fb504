/*
 * Holds one alert notification as seven strings and lets it travel inside an Android Parcel.
 * writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order. The two sequences must stay aligned whenever a field is added, removed
 * or moved, or every later field is read into the wrong slot.
 */
package com.dornerio.tbapp.models.exam.examScreen

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class AlertNotification(
    val id: String,
    val text: String,
    val value: String,
    val link: String,
    val from: String,
    val to: String,
    val linkText: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        dest.writeString(value)
        dest.writeString(link)
        dest.writeString(from)
        dest.writeString(to)
        dest.writeString(linkText)
    }

    companion object CREATOR : Parcelable.Creator<AlertNotification> {
        override fun createFromParcel(parcel: Parcel): AlertNotification {
            return AlertNotification(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AlertNotification?> {
            return arrayOfNulls(size)
        }
    }
}

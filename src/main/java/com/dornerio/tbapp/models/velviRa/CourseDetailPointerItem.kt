/*
 * Holds one image and title pair and writes it to a Parcel as two strings, image first, which
 * Creator reads back in the same order.
 */
package com.dornerio.tbapp.models.velviRa

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CourseDetailPointerItem(
    val image: String = "",
    val title: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(title)
    }

    class Creator : Parcelable.Creator<CourseDetailPointerItem> {
        override fun createFromParcel(parcel: Parcel): CourseDetailPointerItem {
            // Both reads use !!, so a null string at either position throws NullPointerException.
            // writeToParcel only ever writes the two non-null properties.
            return CourseDetailPointerItem(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CourseDetailPointerItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseDetailPointerItem> = Creator()
    }
}

/*
 * Course details (count, texts, flags and a nested Image) that can be passed through an Android
 * Parcel. Fields are written and read back in one fixed order, with the Image written inline
 * between description and name.
 */
package com.dornerio.tbapp.models.course

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Details(
    val count: Int = 0,
    val description: String? = "",
    val image: Image,
    val name: String = "",
    val showInSummary: Boolean = false,
    val title: String = "",
    val type: String = "",
    val tag: String = ""
): Parcelable {

    /**
     * Reads must mirror the order in writeToParcel exactly; only description may come back null,
     * and the other strings are asserted non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        Image.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(description)
        image.writeToParcel(parcel, flags)
        parcel.writeString(name)
        // Boolean is stored as an int (1 or 0); reading treats any nonzero value as true.
        parcel.writeInt(if (showInSummary) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Details> {
        override fun createFromParcel(parcel: Parcel): Details {
            return Details(parcel)
        }

        override fun newArray(size: Int): Array<Details?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one course entry through an Android Parcel. writeToParcel writes the eight fields in a
 * fixed order, and the private Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Booleans travel as ints, and only logo may be null.
 */
package com.dornerio.tbapp.models.practice.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CourseInfo(
    val _id: String,
    val d: Int,
    val del: Boolean,
    val hideInAndroid: Boolean,
    val hip: Boolean,
    val text: String,
    val type: String,
    val logo: String?
) : Parcelable {
    /**
     * Android's Parcelable lookup expects a static field named CREATOR. newArray returns an
     * all-null array of the requested size for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<CourseInfo> {
        override fun createFromParcel(parcel: Parcel): CourseInfo {
            return CourseInfo(parcel)
        }

        override fun newArray(size: Int): Array<CourseInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads must follow writeToParcel's order exactly. The !! on the three non-null strings throws
     * if a null string is read back.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    // Equality requires the exact same runtime class, not just an instance of CourseInfo
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CourseInfo

        if (_id != other._id) return false
        if (d != other.d) return false
        if (del != other.del) return false
        if (hideInAndroid != other.hideInAndroid) return false
        if (hip != other.hip) return false
        if (text != other.text) return false
        if (type != other.type) return false
        if (logo != other.logo) return false

        return true
    }

    /**
     * Folds each field in with the usual 31 multiplier and uses 0 for a null logo, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = _id.hashCode()
        result = 31 * result + d
        result = 31 * result + del.hashCode()
        result = 31 * result + hideInAndroid.hashCode()
        result = 31 * result + hip.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (logo?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(_id)
        out.writeInt(d)
        // Writes 1 for true and 0 for false; the constructor reads any nonzero int back as true.
        out.writeInt(if (del) 1 else 0)
        out.writeInt(if (hideInAndroid) 1 else 0)
        out.writeInt(if (hip) 1 else 0)
        out.writeString(text)
        out.writeString(type)
        out.writeString(logo)
    }
}

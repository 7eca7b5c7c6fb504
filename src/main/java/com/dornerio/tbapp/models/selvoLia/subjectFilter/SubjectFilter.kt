/*
 * Describes one selectable subject in a course, with its optional Count and layout values, and
 * parcels itself so the whole object can be rebuilt elsewhere. writeToParcel and the private
 * constructor share one field order, with Count embedded inline behind a presence flag.
 */
package com.dornerio.tbapp.models.selvoLia.subjectFilter

import android.os.Parcel
import android.os.Parcelable

data class SubjectFilter(
        var courseId: String,
        val id: String,
        val name: String,
        var isSelected: Boolean = false,
        var count: Count? = null,
        var position: Int,
        var marginTop: Int = 0

) : Parcelable {

    /**
     * The non-null assertions throw if a string slot holds null; isSelected comes back true for
     * any nonzero int.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else Count.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseId)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(if (isSelected) 1 else 0)
        // Writes 0 alone for no count, otherwise 1 followed by Count's own fields, which the
        // constructor reads back through Count.CREATOR.
        if (this.count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.count?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(position)
        parcel.writeInt(marginTop)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val DEFAULT_NAME = ""
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubjectFilter> {
            override fun createFromParcel(parcel: Parcel) = SubjectFilter(parcel)
            override fun newArray(size: Int): Array<SubjectFilter?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds one class's progress record, with Gson mapping the JSON key _id onto id. The nested
 * sections and last activity are written as child Parcelables into the same Parcel.
 */
package com.dornerio.tbapp.models.ixbeVex.modulesList

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClassProgressClasses(
        @SerializedName("_id") val id: String?,
        val classId: String?,
        val sid: String?,
        val sections: List<ClassProgressSections> ?,
        val lastActivity : LastActivity?
) : Parcelable {
    /**
     * Field order here matches writeToParcel exactly: three strings, then the typed section list,
     * then the last activity. A null sections list is read back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(ClassProgressSections),
            parcel.readParcelable(LastActivity::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(classId)
        parcel.writeString(sid)
        parcel.writeTypedList(sections)
        // A null lastActivity is written as a null marker and read back as null.
        parcel.writeParcelable(lastActivity, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassProgressClasses> {
        override fun createFromParcel(parcel: Parcel): ClassProgressClasses {
            return ClassProgressClasses(parcel)
        }

        override fun newArray(size: Int): Array<ClassProgressClasses?> {
            return arrayOfNulls(size)
        }
    }

}

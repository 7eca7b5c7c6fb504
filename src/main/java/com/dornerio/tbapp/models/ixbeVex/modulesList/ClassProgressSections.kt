/*
 * Groups one section's list of module progress with its last activity. It forms the middle level
 * between ClassProgressClasses and ClassProgressModules when the progress tree is written to a
 * Parcel.
 */
package com.dornerio.tbapp.models.ixbeVex.modulesList

import android.os.Parcel
import android.os.Parcelable

data class ClassProgressSections(
        val id: String?,
        val modules: List<ClassProgressModules>?,
        val lastActivity: SectionLastActivity?
) : Parcelable {
    /**
     * The companion CREATOR of ClassProgressModules builds each list entry. The read order of id,
     * modules and last activity must match writeToParcel, and a null modules list is read back as
     * null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createTypedArrayList(ClassProgressModules),
            parcel.readParcelable(SectionLastActivity::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeTypedList(modules)
        parcel.writeParcelable(lastActivity, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassProgressSections> {
        override fun createFromParcel(parcel: Parcel): ClassProgressSections {
            return ClassProgressSections(parcel)
        }

        override fun newArray(size: Int): Array<ClassProgressSections?> {
            return arrayOfNulls(size)
        }
    }

}

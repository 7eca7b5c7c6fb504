/*
 * Carries a last-activity record between Android components as a Parcelable, writing and reading
 * its three strings in the same order.
 */
package com.dornerio.tbapp.models.ixbeVex.modulesList

import android.os.Parcel
import android.os.Parcelable

data class LastActivity(
    val activityDate: String?,
    val moduleId: String?,
    val sectionId: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * A null moduleId or sectionId is written as an empty string, so after a round trip it reads
     * back as "" rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityDate)
        parcel.writeString(moduleId ?: "")
        parcel.writeString(sectionId ?: "")
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances from a parcel through this CREATOR object.
     */
    companion object CREATOR : Parcelable.Creator<LastActivity> {
        override fun createFromParcel(parcel: Parcel): LastActivity {
            return LastActivity(parcel)
        }

        override fun newArray(size: Int): Array<LastActivity?> {
            return arrayOfNulls(size)
        }
    }
}

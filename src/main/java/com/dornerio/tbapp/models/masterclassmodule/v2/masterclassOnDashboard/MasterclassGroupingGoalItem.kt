/*
 * Holds one goal attached to a dashboard group and parcels it as _id, then title, then an optional
 * isPrimary. MasterclassDashboardGroupItem relies on this layout when it loops over its goals.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassOnDashboard

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MasterclassGroupingGoalItem(
    val _id: String,
    val title: String,
    val isPrimary: Boolean? = null
) : Parcelable {
    /**
     * _id and title are non-null, so the reads assert with !!. If the Parcel holds a null string
     * at either position, construction throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(title)
        // A presence flag, followed by the value when present
        if (isPrimary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPrimary) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MasterclassGroupingGoalItem> {
        override fun createFromParcel(parcel: Parcel): MasterclassGroupingGoalItem {
            return MasterclassGroupingGoalItem(parcel)
        }

        override fun newArray(size: Int): Array<MasterclassGroupingGoalItem?> {
            return arrayOfNulls(size)
        }
    }
}

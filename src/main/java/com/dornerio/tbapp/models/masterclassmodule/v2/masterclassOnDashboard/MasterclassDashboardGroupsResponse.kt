/*
 * Models the top-level response for dashboard groups: a success flag, the nested list data and a
 * time string, all optional. It parcels them in that order. success and data are each preceded by
 * a presence int, while curTime relies on Parcel.writeString handling null itself.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassOnDashboard

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MasterclassDashboardGroupsResponse(
    val success: Boolean? = null,
    val data: MasterclassDashboardGroupsListData? = null,
    val curTime: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { dataNotNullFlag ->
            if (dataNotNullFlag == 0)
                null
            else
                MasterclassDashboardGroupsListData.createFromParcel(parcel)
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        // curTime goes last, so the constructor reads it only after the full data block.
        parcel.writeString(curTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MasterclassDashboardGroupsResponse> {
        override fun createFromParcel(parcel: Parcel): MasterclassDashboardGroupsResponse {
            return MasterclassDashboardGroupsResponse(parcel)
        }

        override fun newArray(size: Int): Array<MasterclassDashboardGroupsResponse?> {
            return arrayOfNulls(size)
        }
    }
}

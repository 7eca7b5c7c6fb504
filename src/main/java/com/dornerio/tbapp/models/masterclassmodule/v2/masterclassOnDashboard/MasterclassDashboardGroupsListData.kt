/*
 * Wraps the dashboard's list of groups, which Gson fills from the masterclassGroups key, and makes
 * it parcelable. Writing emits a presence flag, the count, then each group through its own
 * writeToParcel. The private constructor reads the same sequence back through
 * MasterclassDashboardGroupItem.createFromParcel.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassOnDashboard

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MasterclassDashboardGroupsListData(
    @SerializedName("masterclassGroups")
    val masterclassGroups: List<MasterclassDashboardGroupItem>? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { arrayIsNotNullFlag ->
            if (arrayIsNotNullFlag == 0)
                null
            else
                mutableListOf<MasterclassDashboardGroupItem>().apply {
                    // For example, two groups are written as 1, 2, group, group. Reading takes the
                    // 1, then the size 2, then builds exactly two items in order.
                    val size = parcel.readInt()
                    this.addAll(List(size) {
                        return@List MasterclassDashboardGroupItem.createFromParcel(parcel)
                    })
                }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag, then the size and the items
        if (masterclassGroups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(masterclassGroups.size)
            // Items are written in list order, so List(size) rebuilds them at the same indices.
            for (item in masterclassGroups) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MasterclassDashboardGroupsListData> {
        override fun createFromParcel(parcel: Parcel): MasterclassDashboardGroupsListData {
            return MasterclassDashboardGroupsListData(parcel)
        }

        override fun newArray(size: Int): Array<MasterclassDashboardGroupsListData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one dashboard group entry between Android components by flattening it into a Parcel and
 * rebuilding it field by field. writeToParcel and the private Parcel constructor must use the same
 * order: _id, hasOngoing, logo, seriesCount, title, goals, label. Any reordering shifts every
 * later read. The nested goals and label use their own parceling, so their layouts become part of
 * this one. The CREATOR companion is how the framework and the list container rebuild items.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassOnDashboard

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MasterclassDashboardGroupItem(
    val _id: String?,
    val hasOngoing: Boolean?,
    val logo: String?,
    val seriesCount: Int?,
    val title: String?,
    val goals: List<MasterclassGroupingGoalItem>? = null,
    val label: MasterclassGroupingTagLabel?
) : Parcelable {
    /**
     * Constructor arguments are evaluated left to right, so each read takes from the Parcel in
     * exactly the order writeToParcel wrote.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { arrayIsNotNullFlag ->
            if (arrayIsNotNullFlag == 0)
                null
            else
                mutableListOf<MasterclassGroupingGoalItem>().apply {
                    // The count comes after the presence flag. A present but empty list is written
                    // as 1 then 0 and comes back as an empty list, not null.
                    val size = parcel.readInt()
                    this.addAll(List(size) {
                        return@List MasterclassGroupingGoalItem.createFromParcel(parcel)
                    })
                }
        },
        parcel.readInt().let { labelNotNullFlag ->
            if (labelNotNullFlag == 0)
                null
            else
                MasterclassGroupingTagLabel.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        parcel.writeString(_id)
        if (hasOngoing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasOngoing) 1 else 0)
        }
        parcel.writeString(logo)
        if (seriesCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seriesCount)
        }
        parcel.writeString(title)
        if (goals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goals.size)
            for (item in goals) {
                // Each goal writes its own fields in sequence with no separator, so the reader
                // depends on MasterclassGroupingGoalItem reading back exactly what it wrote.
                item.writeToParcel(parcel, flags)
            }
        }
        if (label == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The label writes its own layout here, and the constructor reads it back through the
            // label's CREATOR right after the goals block.
            label.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MasterclassDashboardGroupItem> {
        override fun createFromParcel(parcel: Parcel): MasterclassDashboardGroupItem {
            return MasterclassDashboardGroupItem(parcel)
        }

        override fun newArray(size: Int): Array<MasterclassDashboardGroupItem?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes one selectable grouping tag: its title, id, optional logo, a selection flag, and
 * optional primary-goal and label objects. It is parcelled field by field in declaration order.
 * Each of the two nested objects gets a 0/1 presence flag before its own fields, and
 * createFromParcel mirrors that order exactly. GroupingTagSelectionBundle writes these tags back
 * to back, so any layout change here shifts every following tag in a bundle.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassOnDashboard.MasterclassGroupingGoalItem
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassOnDashboard.MasterclassGroupingTagLabel

@Keep
data class MasterclassGroupingTag(
    var title: String,
    var id: String,
    val logo: String? = null,
    var isSelected: Boolean,
    val primaryGoal: MasterclassGroupingGoalItem? = null,
    val label: MasterclassGroupingTagLabel?=null
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField val CREATOR: Parcelable.Creator<MasterclassGroupingTag> = object : Parcelable.Creator<MasterclassGroupingTag> {
            override fun createFromParcel(input: Parcel) = MasterclassGroupingTag(
                title = input.readString()!!,
                id = input.readString()!!,
                logo = input.readString(),
                isSelected = input.readInt() != 0,
                primaryGoal = if (input.readInt() == 0) null else MasterclassGroupingGoalItem.CREATOR.createFromParcel(input),
                label = if(input.readInt() == 0 ) null else MasterclassGroupingTagLabel.CREATOR.createFromParcel(input)
            )

            override fun newArray(size: Int): Array<MasterclassGroupingTag?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(title)
        output.writeString(id)
        output.writeString(logo)
        // Stored as 1 or 0, and the reader treats any nonzero value as true.
        output.writeInt(if (isSelected) 1 else 0)
        primaryGoal.let { item ->
            if (item == null) output.writeInt(0)
            else {
                output.writeInt(1)
                item.writeToParcel(output, flags)
            }
        }
        label.let { item ->
            if (item == null) output.writeInt(0)
            else {
                output.writeInt(1)
                item.writeToParcel(output, flags)
            }
        }
    }
}

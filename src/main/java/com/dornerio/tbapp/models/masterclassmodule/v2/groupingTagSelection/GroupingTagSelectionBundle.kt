/*
 * Carries a possibly null list of MasterclassGroupingTag items and the selected super-group id
 * through a Parcel. The list goes first as a presence flag, then its size, then each tag in order.
 * The id string comes last, so the reader must consume every tag before reaching it.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class GroupingTagSelectionBundle(
    var listOfGroupingTags: List<MasterclassGroupingTag>?,
    var selectedSuperGroupID: String
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField val CREATOR: Parcelable.Creator<GroupingTagSelectionBundle> = object : Parcelable.Creator<GroupingTagSelectionBundle> {
            override fun createFromParcel(input: Parcel) = GroupingTagSelectionBundle(
                listOfGroupingTags = if (input.readInt() == 0) null else ArrayList<MasterclassGroupingTag>().also { array ->
                    repeat(input.readInt()) { array.add(MasterclassGroupingTag.CREATOR.createFromParcel(input)) }
                },
                selectedSuperGroupID = input.readString()!!
            )

            override fun newArray(size: Int): Array<GroupingTagSelectionBundle?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        listOfGroupingTags.let { items ->
            if (items == null) output.writeInt(0)
            else {
                output.writeInt(1)
                output.writeInt(items.size)
                items.forEach { it.writeToParcel(output, flags) }
            }
        }
        output.writeString(selectedSuperGroupID)
    }
}

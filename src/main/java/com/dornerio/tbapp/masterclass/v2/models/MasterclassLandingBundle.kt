/*
 * Carries the arguments for opening the masterclass landing screen, either as a Bundle under the
 * companion's keys or as a Parcelable. writeToParcel and createFromParcel must handle the six
 * fields in the same order: tag id, tag list, date, series flag, goal id and opening source. The
 * tag list is written as a presence flag, then a count, then each tag.
 */
package com.dornerio.tbapp.masterclass.v2.models

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.core.os.bundleOf

import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag

@Keep
data class MasterclassLandingBundle(
    val selectedGroupTagId: String,
    val groupsList: ArrayList<MasterclassGroupingTag>? = null,
    val selectedDate: String? = null,
    val withMySeries: Boolean = false,
    val goalId: String = "",
    val openedFrom: String
) : Parcelable {
    /**
     * Puts every field under its own key, so a null list or date is stored as a null value.
     */
    fun getParamsAsBundle(): Bundle = bundleOf(
        GROUP_TAG_ID to selectedGroupTagId,
        GROUP_LIST to groupsList,
        WITH_MY_SERIES to withMySeries,
        SELECTED_DATE to selectedDate,
        GOAL_ID to goalId,
        OPENED_FROM to openedFrom
    )

    /**
     * Whoever reads the Bundle from getParamsAsBundle must use these same key strings.
     */
    companion object {
        const val GROUP_TAG_ID = "groupTagID"
        const val GROUP_LIST = "groupList"
        const val WITH_MY_SERIES = "withMySeries"
        const val SELECTED_DATE = "selectedDate"
        const val GOAL_ID = "goalID"
        const val OPENED_FROM = "openedFrom"
        @JvmField
        val CREATOR = object : Parcelable.Creator<MasterclassLandingBundle> {
            override fun createFromParcel(parcel: Parcel): MasterclassLandingBundle {
                // The order here follows writeToParcel; if the tag id, goal id or opening source
                // was written as null, the !! throws.
                return MasterclassLandingBundle(
                    parcel.readString()!!,
                    // A zero flag marks a null list; otherwise the size and the items follow
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // The capacity comes from the written count; for an empty list the count
                        // is 0 and no items are read.
                        val list = ArrayList<MasterclassGroupingTag?>(size)
                        repeat(size) {
                            list.add(parcel.readParcelable(MasterclassLandingBundle::class.java.classLoader))
                        }
                        // The cast is not checked at runtime, so any null item returned by
                        // readParcelable stays in the list.
                        @Suppress("UNCHECKED_CAST")
                        list as ArrayList<MasterclassGroupingTag>
                    },
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MasterclassLandingBundle?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(selectedGroupTagId)
            // For example, a two-tag list writes 1, then 2, then both tags, while a null list
            // writes only 0.
            if (groupsList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(groupsList.size)
                groupsList.forEach {
                    writeParcelable(it, flags)
                }
            }
            writeString(selectedDate)
            writeInt(if (withMySeries) 1 else 0)
            writeString(goalId)
            writeString(openedFrom)
        }
    }
}

/*
 * Carries a masterclass series' creation and start/end times, title, uspArray strings, schedule,
 * activity tags and instructors across Android Parcels. writeToParcel writes the fields in a fixed
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two must change
 * together. Before each nullable nested object or list it writes an int flag (0 for null, 1 for
 * present). Each list also gets its size before its elements. Each element then writes itself with
 * its own writeToParcel.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassSeries.masterclassSeriesItem

import android.os.Parcel
import android.os.Parcelable

import com.dornerio.tbapp.models.masterclassmodule.v2.common.MasterclassInstructorItem
import com.dornerio.tbapp.models.masterclassmodule.v2.common.MasterclassSeriesActivityTag
import com.dornerio.tbapp.models.masterclassmodule.v2.common.MasterclassSeriesSchedule

data class MasterclassSeriesProperties(
    val createdOn: String?,
    val endTime: String?,
    val startTime: String?,
    val title: String?,
    val uspArray: List<String>?,
    val schedule: MasterclassSeriesSchedule?,
    val activityTags: List<MasterclassSeriesActivityTag>?,
    val instructors: List<MasterclassInstructorItem>?
) : Parcelable {

    /**
     * Returns 0 because none of the written fields is a file descriptor or another special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        /*** keep the write order in step with createFromParcel
        to avoid mismatch */
        with(dest) {
            writeString(createdOn)
            writeString(endTime)
            writeString(startTime)
            writeString(title)
            // writeStringList records a null list itself, so no flag is written here, and
            // createStringArrayList reads it back.
            writeStringList(uspArray)
            // A null schedule writes only 0. A present one writes 1 and then the schedule's own
            // fields.
            if (schedule == null) {
                writeInt(0)
            } else {
                writeInt(1)
                schedule.writeToParcel(dest, flags)
            }
            if (activityTags == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size lets the reader know how many items follow. For example, two tags write
                // 1, 2, then tag, tag. An empty list writes 1, 0 and reads back as an empty list,
                // not null.
                writeInt(activityTags.size)
                activityTags.forEach { item ->
                    item.writeToParcel(dest, flags)
                }
            }
            if (instructors == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(instructors.size)
                instructors.forEach { item ->
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MasterclassSeriesProperties> {
        override fun createFromParcel(parcel: Parcel) =  with(parcel){
            val createdOn = readString()
            val endTime = readString()
            val startTime = readString()
            val title = readString()
            val uspArray = createStringArrayList()
            // Each readInt here consumes the flag before any nested read. A read out of step with
            // writeToParcel shifts every later field.
            val schedule: MasterclassSeriesSchedule? = if (readInt() == 0) {
                null
            } else {
                MasterclassSeriesSchedule.createFromParcel(parcel)
            }
            val activityTags: MutableList<MasterclassSeriesActivityTag>? = if (readInt() == 0) {
                null
            } else {
                val size = readInt()
                // MutableList(size) runs the lambda once per index in order, and each run consumes
                // one tag from the parcel.
                MutableList(size) {
                    MasterclassSeriesActivityTag.createFromParcel(parcel)
                }
            }
            val instructors: MutableList<MasterclassInstructorItem>? = if (readInt() == 0) {
                null
            } else {
                val size = readInt()
                MutableList(size) {
                    MasterclassInstructorItem.createFromParcel(parcel)
                }
            }

             // Named arguments make constructor order irrelevant here, so only the read sequence
             // above has to match the writes.
             MasterclassSeriesProperties(
                schedule = schedule,
                activityTags = activityTags,
                instructors = instructors,
                startTime = startTime,
                endTime = endTime,
                title = title,
                createdOn = createdOn,
                uspArray = uspArray
            )
        }

        override fun newArray(size: Int): Array<MasterclassSeriesProperties?> {
            return arrayOfNulls(size)
        }
    }
}

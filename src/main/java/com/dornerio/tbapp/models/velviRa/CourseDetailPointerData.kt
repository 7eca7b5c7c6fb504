/*
 * Carries a list of image and title pointer items across an Android Parcel. writeToParcel writes
 * the item count and then each item in list order. Creator reads the count and rebuilds that many
 * items through CourseDetailPointerItem.CREATOR, so both sides must keep the same layout.
 */
package com.dornerio.tbapp.models.velviRa

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CourseDetailPointerData(
    val data: List<CourseDetailPointerItem> = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many items follow; an empty list writes
        // only 0.
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CourseDetailPointerData> {
        override fun createFromParcel(parcel: Parcel): CourseDetailPointerData {
            val size = parcel.readInt()
            val data: ArrayList<CourseDetailPointerItem> = ArrayList(size)
            for (i in 0 until size) {
                data.add(CourseDetailPointerItem.CREATOR.createFromParcel(parcel))
            }
            return CourseDetailPointerData(data)
        }

        override fun newArray(size: Int): Array<CourseDetailPointerData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseDetailPointerData> = Creator()
    }
}

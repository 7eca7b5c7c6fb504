/*
 * Holds past and upcoming lesson lists and parcels each one as a count followed by its items. The
 * work for each item is passed to MasterclassUILessonItem's own writeToParcel and CREATOR. Reading
 * must follow the same order as writing: past count, past items, upcoming count, upcoming items.
 */
package com.dornerio.tbapp.masterclass.v2.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MasterclassSeriesAllClassesResponse(
    val pastLessons: List<MasterclassUILessonItem>,
    val upcomingLessons: List<MasterclassUILessonItem>,
): Parcelable {

    override fun describeContents() = 0

    /**
     * For example, 2 past lessons and 0 upcoming write int 2, then two items, then int 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(pastLessons.size)
        for (i in 0 until pastLessons.size) {
            pastLessons[i].writeToParcel(out, flags)
        }
        out.writeInt(upcomingLessons.size)
        for (i in 0 until upcomingLessons.size) {
            upcomingLessons[i].writeToParcel(out, flags)
        }
    }

    class ResponseCreator : Parcelable.Creator<MasterclassSeriesAllClassesResponse> {

        /**
         * Each count is read before its items so the loop knows where the past items end and the
         * upcoming count begins. A count of 0 yields an empty list, and each ArrayList is presized
         * to its count.
         */
        override fun createFromParcel(parcel: Parcel): MasterclassSeriesAllClassesResponse {
            val pastLessonsCount = parcel.readInt()
            val pastLessons = ArrayList<MasterclassUILessonItem>(pastLessonsCount)

            for(i in 0 until pastLessonsCount) {
                pastLessons.add(MasterclassUILessonItem.CREATOR.createFromParcel(parcel))
            }
            val upcomingLessonsCount = parcel.readInt()
            val upcomingLessons = ArrayList<MasterclassUILessonItem>(upcomingLessonsCount)
            for(i in 0 until upcomingLessonsCount){
                upcomingLessons.add(MasterclassUILessonItem.CREATOR.createFromParcel(parcel))
            }
            return MasterclassSeriesAllClassesResponse(pastLessons, upcomingLessons)
        }

        override fun newArray(size: Int): Array<MasterclassSeriesAllClassesResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MasterclassSeriesAllClassesResponse> = ResponseCreator()
    }
}

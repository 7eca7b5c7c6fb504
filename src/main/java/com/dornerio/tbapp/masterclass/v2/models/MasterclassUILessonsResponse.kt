/*
 * Moves a lesson list and an optional list of grouping tags through an Android Parcel by hand.
 * writeToParcel writes each list as a flag (0 for null, 1 for present), then its size, then its
 * elements. createFromParcel reads the same sequence back, so any change to one method must be
 * mirrored in the other. Lessons are written inline through their own writeToParcel, while tags go
 * through writeParcelable, which also records each tag's class.
 */
package com.dornerio.tbapp.masterclass.v2.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassOnDashboard.MasterclassDashboardGroupItem

@Keep
data class MasterclassUILessonsResponse (
    val lessons: List<MasterclassUILessonItem>?,
    val recommendedGroupingTags: List<MasterclassDashboardGroupItem>?= null,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<MasterclassUILessonsResponse> {
        /**
         * Needed for the cast at the return, because readParcelable yields nullable elements that
         * are collected into a list of nullable tags.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MasterclassUILessonsResponse {
            // Each list is preceded by a presence flag and its size
            var lessons: ArrayList<MasterclassUILessonItem>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                lessons = ArrayList(size)
                for (index in 0 until size) {
                    // No class name precedes each lesson, so the element type is fixed here and
                    // must match what item.writeToParcel produces.
                    lessons.add(MasterclassUILessonItem.CREATOR.createFromParcel(parcel))
                }
            }
            var recommendedGroupingTags: ArrayList<MasterclassDashboardGroupItem?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                recommendedGroupingTags = ArrayList(size)
                for (index in 0 until size) {
                    recommendedGroupingTags.add(
                        parcel.readParcelable<MasterclassDashboardGroupItem>(
                            MasterclassUILessonsResponse::class.java.classLoader
                        )
                    )
                }
            }
            // A 0 flag yields a null list, while flag 1 with size 0 yields an empty list, so null
            // and empty stay distinct. For example, two lessons are read as 1, 2, then the two
            // lessons.
            return MasterclassUILessonsResponse(
                lessons,
                recommendedGroupingTags as List<MasterclassDashboardGroupItem>?
            )
        }

        override fun newArray(size: Int): Array<MasterclassUILessonsResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val lessons = this.lessons
        if (lessons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lessons.size)
            for (item in lessons) {
                // No per-element null flag is written, which relies on the list type holding only
                // non-null lessons.
                item.writeToParcel(parcel, flags)
            }
        }
        val recommendedGroupingTags = this.recommendedGroupingTags
        if (recommendedGroupingTags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recommendedGroupingTags.size)
            for (item in recommendedGroupingTags) {
                // Each tag is preceded by its class name, which the reader needs in order to find
                // the right creator.
                parcel.writeParcelable(item, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}

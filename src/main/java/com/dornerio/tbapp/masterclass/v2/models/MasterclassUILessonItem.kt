/*
 * Holds the display data for one masterclass lesson and works out its live, past or future state
 * and its stream status from the schedule times and video flags. Every time check goes through
 * MasterclassScheduleHelper, with a null start or end time passed as an empty string. classType
 * and streamStatus are worked out again on each read, so they follow the current time. The item
 * can be sent through a Parcel field by field, and the fields must be read back in the same order.
 * getUniqueId makes a stable id the first time it is read.
 */
package com.dornerio.tbapp.masterclass.v2.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.masterclass.schedule.MasterclassScheduleHelper
import masterclass.lesson.model.ClassState
import java.util.UUID

/**
 * Only reminderFlag, isSeriesEnrolledByUser, searchId, searchPage and uniqueId can change after
 * construction. uniqueId is a constructor property, so equals, hashCode and copy() include it.
 */
@Keep
data class MasterclassUILessonItem(
        val lessonId: String?,
        val lessonName: String?,
        val startTime: String?,
        val endTime: String?,
        val scheduleDays: List<String>?,
        val mcSeriesId: String?,
        val mcSeriesName: String?,
        var reminderFlag: Boolean?,
        var isSeriesEnrolledByUser: Boolean?,
        val isForYou: Boolean? = null,
        val instructorImage: String?,
        val instructorName: String?,
        val labelTag: MasterclassUISeriesActivityTagProperties?,
        val pitchCID: String? = null,
        val isVideoModuleLive: Boolean = false,
        val videoID: String? = null,
        val modulesSize: Int? = null,
        val isYoutubeVideo: Boolean = false,
        val videoStreamStatus: String? = null,
        val ytVideoLink: String? = null,
        var searchId: String? = null,
        var searchPage: String? = null,
        private var uniqueId: String = "",
        ) : Parcelable {

    fun isFutureClass(): Boolean = MasterclassScheduleHelper.isInFuture(startTime ?: "")

    fun isLiveAsPerLessonSchedule(): Boolean = MasterclassScheduleHelper.isNowBetween(startTime ?: "", endTime
                    ?: "")

    val scheduleString: String
        get() = MasterclassScheduleHelper.formatScheduleText(scheduleDays ?: emptyList(), startTime ?: "")

    val classType: ClassState
        get() {
            // The checks run in order: the YouTube flag first, then the schedule window, then the
            // start time. A YouTube lesson can therefore only be LIVE_YOUTUBE_CLASS or
            // YOUTUBE_CLASS, never PAST_CLASS or FUTURE_CLASS.
            val type = when {
                isYoutubeVideo -> {
                    if (isLiveAsPerLessonSchedule()) {
                        ClassState.LIVE_YOUTUBE_CLASS
                    } else
                        ClassState.YOUTUBE_CLASS
                }
                isLiveAsPerLessonSchedule() -> {
                    ClassState.LIVE_CLASS
                }
                else -> {
                    if (startTime.isNullOrEmpty())
                        ClassState.DEFAULT
                    else {
                        // Comparing with != false treats a null result from isTimePast the same as
                        // true, so an uncertain start time is shown as PAST_CLASS rather than
                        // FUTURE_CLASS.
                        if (MasterclassScheduleHelper.isTimePast(
                                        startTime
                                ) != false
                        )
                            ClassState.PAST_CLASS
                        else ClassState.FUTURE_CLASS
                    }
                }
            }

            return type
        }

    val streamStatus: MasterclassUILessonStreamStatus
        get() = when {
            // The YouTube check comes before isVideoModuleLive. A YouTube lesson outside its
            // schedule window gets NA even if isVideoModuleLive is true.
            isYoutubeVideo -> {
                if (isLiveAsPerLessonSchedule())
                    MasterclassUILessonStreamStatus.STREAMING
                else MasterclassUILessonStreamStatus.NA
            }
            isVideoModuleLive -> MasterclassUILessonStreamStatus.STREAMING
            // Only the exact values "finished" and "recording" give STREAM_FINISHED. For example,
            // "live", "FINISHED" or null inside the window all give NOT_YET_STARTED.
            isLiveAsPerLessonSchedule() -> {
                //show the stream as not yet started in case of video_stream_status field is not set.
                if (videoStreamStatus == "finished" || videoStreamStatus == "recording")
                    MasterclassUILessonStreamStatus.STREAM_FINISHED
                else MasterclassUILessonStreamStatus.NOT_YET_STARTED
            }
            else -> MasterclassUILessonStreamStatus.NA
        }

    // An empty id is replaced by a generated one on first access
    fun getUniqueId(): String {
        // For example, lessonId "L1" with a null mcSeriesId gives "L1--" followed by a random
        // UUID. The UUID means two items with the same lessonId still get different ids. Because
        // uniqueId is part of equals, two items that were equal can stop being equal after their
        // first call here.
        if (this.uniqueId.isEmpty()) {
            val salt = UUID.randomUUID()
            this.uniqueId = if (this.lessonId.isNullOrEmpty().not()) "${this.lessonId}-${this.mcSeriesId ?: ""}-$salt" else {
                salt.toString()
            }
        }
        return uniqueId
    }

    /**
     * The write order must match the argument order in createFromParcel exactly, or every later
     * field is read from the wrong place.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(lessonId)
        out.writeString(lessonName)
        out.writeString(startTime)
        out.writeString(endTime)
        out.writeStringList(scheduleDays)
        out.writeString(mcSeriesId)
        out.writeString(mcSeriesName)
        // Nullable Booleans use a presence int followed by a value int: null writes 0, true writes
        // 1 then 1, and false writes 1 then 0. The same pattern is used for
        // isSeriesEnrolledByUser, isForYou and modulesSize.
        if (reminderFlag == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (reminderFlag!!) 1 else 0)
        }
        if (isSeriesEnrolledByUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSeriesEnrolledByUser!!) 1 else 0)
        }
        if (isForYou == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isForYou!!) 1 else 0)
        }
        out.writeString(instructorImage)
        out.writeString(instructorName)
        if (labelTag == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // labelTag writes its own fields inline, and the reader hands the same parcel to its
            // CREATOR after the presence flag.
            labelTag.writeToParcel(out, flags)
        }
        out.writeString(pitchCID)
        out.writeInt(if (isVideoModuleLive) 1 else 0)
        out.writeString(videoID)
        if (modulesSize == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(modulesSize)
        }

        out.writeInt(if (isYoutubeVideo) 1 else 0)
        out.writeString(videoStreamStatus)
        out.writeString(ytVideoLink)
        out.writeString(searchId)
        out.writeString(searchPage)
        // An id that has not been generated yet is written as an empty string. The rebuilt item
        // then generates its own new id on first access.
        out.writeString(uniqueId)
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class MasterclassUILessonStreamStatus {
        NOT_YET_STARTED,
        STREAMING,
        STREAM_FINISHED,
        NA
    }

    /**
     * Android finds the creator of a Parcelable by the field name CREATOR, which this named
     * companion object supplies.
     */
    companion object CREATOR : Parcelable.Creator<MasterclassUILessonItem> {
        override fun createFromParcel(parcel: Parcel): MasterclassUILessonItem {
            // The last readString uses !! because writeToParcel always writes a non-null uniqueId.
            return MasterclassUILessonItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else MasterclassUISeriesActivityTagProperties.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
            )
        }

        /**
         * Returns an array of nulls of the requested size, used when Android unparcels arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<MasterclassUILessonItem?> {
            return arrayOfNulls(size)
        }
    }
}

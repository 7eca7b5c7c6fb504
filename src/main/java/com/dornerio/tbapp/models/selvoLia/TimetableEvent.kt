/*
 * Holds one timetable entry (times, subject, module, class, colours, test details and live-state
 * flags) and lets it be passed through an Android Parcel. writeToParcel writes every field in
 * declaration order, and Creator.createFromParcel reads them back in that same order into the
 * positional constructor, so the two lists must change together. Booleans travel as ints 1 or 0,
 * the Calendars as serialized objects, and the instructor as a presence int followed by its own
 * parcel data. The companion CREATOR field is what Android's Parcelable machinery looks up to
 * rebuild instances.
 */
package com.dornerio.tbapp.models.selvoLia

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.Instructor

import java.util.Calendar

@Keep
data class TimetableEvent(
    var startFrom: Calendar,
    var endTime: Calendar,
    var subjectName: String,
    var moduleName: String,
    var className: String,
    var moduleId: String,
    var type: String,
    var instructor: Instructor?,
    var startTime: String?,
    var timetableId: String,
    var textColor: Int,
    var backgroundColor: Int,
    var clickTag: String,
    var questionCount: String,
    var totalMarks: String,
    var duration: String,
    var wasLive: Boolean = false,
    var startingSoon: Boolean = false,
    var liveNow: Boolean = false,
    var willBeLive: Boolean = false,
    var isClassRescheduled: Boolean = false,
    var rescheduledClassName: String,
    var showGoToModuleCta : Boolean = false,
    var nonLiveModule: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Calendar is written with writeSerializable, so the reader must cast
        // readSerializable back to Calendar at the same position.
        parcel.writeSerializable(startFrom)
        parcel.writeSerializable(endTime)
        parcel.writeString(subjectName)
        parcel.writeString(moduleName)
        parcel.writeString(className)
        parcel.writeString(moduleId)
        parcel.writeString(type)
        // Presence flag for the optional instructor, followed by its data
        parcel.writeInt(if (instructor == null) 0 else 1)
        // This data is written only when the flag above is 1, and the reader uses that flag to
        // decide whether to call Instructor.CREATOR.
        instructor?.writeToParcel(parcel, flags)
        parcel.writeString(startTime)
        parcel.writeString(timetableId)
        parcel.writeInt(textColor)
        parcel.writeInt(backgroundColor)
        parcel.writeString(clickTag)
        parcel.writeString(questionCount)
        parcel.writeString(totalMarks)
        parcel.writeString(duration)
        // Each flag is written as 1 for true and 0 for false, and the reader maps any non-zero int
        // back to true.
        parcel.writeInt(if(wasLive) 1 else 0)
        parcel.writeInt(if(startingSoon) 1 else 0)
        parcel.writeInt(if(liveNow) 1 else 0)
        parcel.writeInt(if(willBeLive) 1 else 0)
        parcel.writeInt(if(isClassRescheduled) 1 else 0)
        parcel.writeString(rescheduledClassName)
        parcel.writeInt(if(showGoToModuleCta) 1 else 0)
        parcel.writeInt(if(nonLiveModule) 1 else 0)
    }

    class Creator : Parcelable.Creator<TimetableEvent> {
        /**
         * The arguments are positional and must follow the write order exactly. Each string read
         * with !! throws if the writer stored null there, while startTime is the only string read
         * without it, so it can stay null.
         */
        override fun createFromParcel(parcel: Parcel): TimetableEvent {
            return TimetableEvent(
                parcel.readSerializable() as Calendar,
                parcel.readSerializable() as Calendar,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { val instructor = if (it == 0) null else Instructor.CREATOR.createFromParcel(parcel); instructor  },
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<TimetableEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimetableEvent> = Creator()
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}

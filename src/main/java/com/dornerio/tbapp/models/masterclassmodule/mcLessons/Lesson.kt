/*
 * Models a lesson from a series, with its modules, timing properties and instructors, and lets it
 * be passed between Android components through Parcel. The two status methods turn the lesson's
 * modules and its start and end strings into a Triple of a state code, a "dd MMM" date and an
 * "hh:mm a" time. A caller can set curTime first to compare against a server clock instead of the
 * device clock. Each Parcelable type's Parcel constructor must read fields in exactly the order
 * its writeToParcel writes them. Nullable values and lists are encoded as a presence int followed
 * by the data.
 */
package com.dornerio.tbapp.models.masterclassmodule.mcLessons

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateFormat
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.Target
import java.util.Date

/**
 * Lesson's Parcel constructor and writeToParcel must stay aligned field by field. curTime and
 * isSkillCourse are never written, so a Lesson rebuilt from a Parcel has curTime null and
 * isSkillCourse false.
 */
@SuppressLint("ParcelCreator")
data class Lesson(
        val _id: String,
        val properties: Properties,
        var reminderFlag: Boolean = false,
        val instructors: List<Instructor>?,
        var mcSeriesId: String,
        var mcSeriesName: String,
        var pitchCids: List<String>? = listOf(),
        var remindCount: Int = 0,
        val modules: List<Module>?,
        val isAutoEnrolled:Boolean? = false,
        val isEnrolled:Boolean? = false
): Parcelable, Cloneable {

    /**
     * Server time string used as "now" by both status methods. When it is null, the device clock
     * is used instead.
     */
    var curTime: String? = null
    var isSkillCourse = false

    /**
     * Object.clone gives a shallow copy, so the copy shares properties, instructors, modules and
     * pitchCids with the original. It does not throw, because the class implements Cloneable.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Picks the first module whose type is exactly "Live Class"; the match is case-sensitive.
     * Returns null when modules is null or no module matches.
     */
    fun getModuleIDIfExists(): String? {
        val module = modules?.firstOrNull {
            it.type == "Live Class"
        }
        return module?.id
    }

    /**
     * The type match is case-sensitive, but hostingMedium is compared ignoring case, so "youtube"
     * also matches. Only the first matching module counts, even if its videoUrl is null.
     */
    val youtubeVideoLinkIfExists: String? get() {
        val module = modules?.firstOrNull {
            it.type == "Live Class" && Module.HOSTING_MEDIUM_YOUTUBE.equals(it.hostingMedium, true)
        }
        return module?.videoUrl
    }

    /**
     * Null both when pitchCids is null and when it is empty.
     */
    val pitchId: String? get() = pitchCids?.getOrNull(0)

    /**
     * A null isAutoEnrolled yields false, so only an explicit false counts as a user enrollment.
     */
    fun isSeriesEnrolledByUser() = isEnrolled == true && isAutoEnrolled == false

    /**
     * First value: 0 means a live module is streaming or broken; 2 means inside the time window
     * with no recording; 1 means any other case. All three values are null when modules is null or
     * empty. For example, start 10:00, end 11:00, now 10:30 and no recording gives (2, "05 Mar",
     * "10:00 AM").
     */
    fun lessonStreamStatus(): Triple<Int?, String?, String?> {

        return when {
            modules == null || modules.isEmpty() -> Triple(null, null, null)

            properties == null -> Triple(null, null, null)

            else -> {
                // A streaming or broken live module wins over any time comparison, so the date and
                // time values are left null in that case.
                val moduleInfo = modules.firstOrNull { !it.streamStatus.isNullOrEmpty() && (it.streamStatus == "broadcasting" || it.streamStatus == "broken") && it.type == "Live Class" }

                when {
                    // A live class module is broadcasting or broken
                    moduleInfo != null -> Triple(0, null, null)
                    else -> {
                        val startTime = AppUtils.parseServerTime(this.properties.startTime)
                        val endTime = AppUtils.parseServerTime(this.properties.endTime)
                        // When curTime is absent, or parsing it returns null, the current device
                        // time is used.
                        val currentTime = this.curTime?.let { AppUtils.parseServerTime(it) } ?: Date()
                        // "hh" is a 12-hour clock, so the "a" marker is needed to tell AM from PM.
                        val formattedStartTime = DateFormat.format("hh:mm a", startTime)
                        val formattedStartMonth = DateFormat.format("MMM", startTime)
                        val formattedStartDate = DateFormat.format("dd", startTime)
                        // A finished or recording live class means the stream is over, so it
                        // blocks state 2 even inside the time window.
                        val recordedLiveClass = modules.firstOrNull { it.type == "Live Class" && (it.streamStatus == "finished" || it.streamStatus == "recording") }

                        when {
                            // The current time is between start and end and no recording exists
                            currentTime.compareTo(startTime) > 0 && currentTime.compareTo(endTime) < 0 && recordedLiveClass == null -> Triple(2, "$formattedStartDate $formattedStartMonth", formattedStartTime.toString())
                            // The current time is before the start time
                            currentTime.compareTo(startTime) < 0 -> Triple(1, "$formattedStartDate $formattedStartMonth", formattedStartTime.toString())

                            // The lesson has ended or is already recorded
                            else -> Triple(1, "$formattedStartDate $formattedStartMonth", formattedStartTime.toString())
                        }
                    }
                }
            }
        }

    }

    /**
     * Same Triple shape as lessonStreamStatus, but state 0 comes from any module whose isLive flag
     * is true, whatever its type. A null isLive counts as false, and recordings are not
     * considered.
     */
    fun lessonTypeAndTime(): Triple<Int?, String?, String?> {

        when {
            modules == null || modules.isEmpty() -> return Triple(null, null, null)

            else -> {
                val moduleInfo = modules.firstOrNull { it.isLive ?: false }
                when {
                    moduleInfo != null -> return Triple(0, null, null)
                }
            }
        }

        when {
            properties == null -> return Triple(null, null, null)
            else -> {
                val startTime = AppUtils.parseServerTime(this.properties.startTime)
                val endTime = AppUtils.parseServerTime(this.properties.endTime)
                val currentTime = this.curTime?.let { AppUtils.parseServerTime(it) } ?: Date()
                val formattedStartTime = DateFormat.format("hh:mm a", startTime)
                val formattedStartMonth = DateFormat.format("MMM", startTime)
                val formattedStartDate = DateFormat.format("dd", startTime)

                // Both ends of the window are exclusive. With start 10:00 and end 11:00, a current
                // time of exactly 11:00 gives 1, not 2.
                when {
                    // The current time is between the start and end time
                    startTime.compareTo(currentTime) < 0 && endTime.compareTo(currentTime) > 0 -> return Triple(2, "$formattedStartDate $formattedStartMonth", formattedStartTime.toString())
                    else -> return Triple(1, "$formattedStartDate $formattedStartMonth", formattedStartTime.toString())
                }
            }
        }
    }

    /**
     * The JSON key "url" fills videoUrl through Gson. streamStatus defaults to an empty string,
     * not null.
     */
    data class Module(
        val id: String,
        val name: String,
        val type: String,
        val isLive: Boolean? = false,
        val hostingMedium: String? = null,
        @SerializedName(value = "url")
        val videoUrl: String? = null,
        val streamStatus:String? = "") : Parcelable {

        companion object {
            const val HOSTING_MEDIUM_YOUTUBE = "Youtube"
            @JvmField
            val CREATOR: Parcelable.Creator<Module> = object : Parcelable.Creator<Module> {
                override fun createFromParcel(source: Parcel): Module {
                    return Module(source)
                }
                override fun newArray(size: Int): Array<Module?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        /**
         * The reads mirror writeToParcel: id, name, type, isLive, hostingMedium, videoUrl,
         * streamStatus. The presence int decides whether a second int is read, so a null isLive
         * consumes one int and a set one consumes two.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
            dest.writeString(type)
            // null is written as 0; true as 1 then 1; false as 1 then 0.
            if (isLive == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isLive) 1 else 0)
            }
            dest.writeString(hostingMedium)
            dest.writeString(videoUrl)
            dest.writeString(streamStatus)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is: _id, properties, reminderFlag, instructors, mcSeriesId, mcSeriesName,
     * pitchCids, remindCount, modules, isAutoEnrolled, isEnrolled. Reordering here without
     * changing the Parcel constructor shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        // Properties is written inline with no class marker. The reader must therefore call
        // Properties.CREATOR directly at the same position.
        properties.writeToParcel(dest, flags)
        dest.writeInt(if (reminderFlag) 1 else 0)

        // The presence int keeps null apart from empty: null writes 0, while an empty list writes
        // 1 then a size of 0.
        if (instructors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(instructors.size)

            instructors.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        dest.writeString(mcSeriesId)
        dest.writeString(mcSeriesName)
        // Parcel.writeStringList writes a size of -1 for null, and createStringArrayList turns
        // that back into null.
        dest.writeStringList(pitchCids)
        dest.writeInt(remindCount)

        if (modules == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(modules.size)

            modules.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if (isAutoEnrolled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isAutoEnrolled) 1 else 0)
        }

        if (isEnrolled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isEnrolled) 1 else 0)
        }
    }

    /**
     * startTime and endTime hold the server time strings that the status methods parse. The JSON
     * key "target" fills targets.
     */
    @SuppressLint("ParcelCreator")
    data class Properties(
            val availFrom: String,
            val availTill: String,
            val endTime: String,
            val name: String,
            val startTime: String,
            @SerializedName(value = "target")
            val targets: List<Target>?,
            val isLiveCurrently: Boolean? = false) : Parcelable {

        /**
         * Each target is read through Target.CREATOR. It must consume exactly what
         * Target.writeToParcel writes, or every field after the targets list is misread.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val targets = ArrayList<Target>(size)
                    for (i in 0 until size) {
                        targets.add(Target.CREATOR.createFromParcel(parcel))
                    }
                    targets
                } else {
                    null
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(availFrom)
            parcel.writeString(availTill)
            parcel.writeString(endTime)
            parcel.writeString(name)
            parcel.writeString(startTime)
            if (targets != null) {
                parcel.writeInt(1)
                parcel.writeInt(targets.size)
                targets.forEach {
                    it.writeToParcel(parcel, flags)
                }
            } else {
                parcel.writeInt(0)
            }
            if (isLiveCurrently != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (isLiveCurrently) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Because the companion object is named CREATOR, Kotlin stores it in a static field of
         * that name, which meets the Parcelable requirement.
         */
        companion object CREATOR : Parcelable.Creator<Properties> {
            override fun createFromParcel(parcel: Parcel): Properties {
                return Properties(parcel)
            }

            override fun newArray(size: Int): Array<Properties?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    data class Instructor(
            val id: String,
            val image: String,
            val name: String) : Parcelable {
        /**
         * Each of the three strings is read with !!, so a null read here throws
         * NullPointerException.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(image)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Instructor> {
            override fun createFromParcel(parcel: Parcel): Instructor {
                return Instructor(parcel)
            }

            override fun newArray(size: Int): Array<Instructor?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Kotlin evaluates these arguments left to right, so the argument order is the read order and
     * must match writeToParcel exactly. The two trailing Boolean arguments read isAutoEnrolled and
     * then isEnrolled, each as a presence int plus an optional value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            Properties.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val instructors = ArrayList<Instructor>(size)
                for (i in 0 until size) {
                    instructors.add(Instructor.CREATOR.createFromParcel(parcel))
                }
                instructors
            } else {
                null
            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList(),
            parcel.readInt(),
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val modules = ArrayList<Module>(size)
                for (i in 0 until size) {
                    modules.add(Module.CREATOR.createFromParcel(parcel))
                }
                modules
            } else {
                null
            },
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0){
    }

    /**
     * The companion object named CREATOR gives Lesson the static CREATOR field that the Parcelable
     * mechanism needs to rebuild it.
     */
    companion object CREATOR : Parcelable.Creator<Lesson> {
        override fun createFromParcel(parcel: Parcel): Lesson {
            return Lesson(parcel)
        }

        override fun newArray(size: Int): Array<Lesson?> {
            return arrayOfNulls(size)
        }
    }

}

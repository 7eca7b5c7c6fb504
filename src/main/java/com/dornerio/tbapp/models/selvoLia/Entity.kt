/*
 * Holds one entry's data as a Kotlin data class: constructor fields feed the generated equals,
 * hashCode, copy and toString, while four body properties are set after construction and stay
 * outside those.
 */
package com.dornerio.tbapp.models.selvoLia

import com.dornerio.tbapp.models.course.Subject
import com.dornerio.tbapp.models.ixbeVex.modulesList.Instructor
import com.dornerio.tbapp.models.stateHandling.course.response.ExternalResource
import com.dornerio.tbapp.models.stateHandling.course.response.Target
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClass
import com.dornerio.tbapp.models.stateHandling.course.response.Entity as CourseEntity

/**
 * Most fields are nullable and many have defaults, so callers can omit them; a constructor var can
 * still be reassigned later.
 */
data class Entity(
    val _id: String?,
    val stage: String?,
    val qCount: Int?,
    val qsAdded: Int? = 0,
    val duration: Long?,
    val maxM: Long?,
    val courses: ArrayList<Courses>?,
    val name: String?,
    val hostingMedium: String?,
    val url: String?,
    val m3u8: String?,
    var hasChatReplay: Boolean = false,
    var liveStreamingVideo: Boolean = false,
    var roomName: String? = "",
    var modules: ArrayList<CourseEntity>? = null,
    var target: List<Target>? = null,
    var isLive: Boolean = false,
    var endTime: String? = null,
    var chatRoomId: String? = "",
    var totalT: Long? = 0L,
    var isPrelaunch: Boolean = false,
    var category: String = "",
    var rscInfo: DailyScheduleClass.ModuleEntity.RscInfo? = null,
    val isExternal: Boolean? = false,
    val external: ArrayList<ExternalResource>? = ArrayList(),
    var isLiveCurrently: Boolean = false,
    var isBrokenCurrently: Boolean? = false,
    var sectionId: String? = "",
    var isMajor: Boolean = true,
    var totalMarks: String? = "",
    var extraDays: Int? = 0,
    var deadline: String? = null
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and toString, and copy() resets
     * it to false.
     */
    var isRegistered: Boolean = false

    /**
     * Starts empty and must be replaced by assignment, since it is a read-only List.
     */
    var subjects = listOf<Subject>()

    var instructors = listOf<Instructor>()

    /** Whether the live class's chat is on (the server's embedChat flag). */
    var embedChat: Boolean? = null

    /**
     * Empty by default; copy() does not carry it over.
     */
    var thumbnail = ""
}

package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import android.text.TextUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import com.dornerio.tbapp.models.course.lesson.LessonResponse
import com.dornerio.tbapp.models.course.lesson.LessonStatusStartTime
import com.dornerio.tbapp.models.selvoLia.DashboardBlockModule
import com.dornerio.tbapp.models.selvoLia.Entity
import com.dornerio.tbapp.models.selvoLia.ProgressModule
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LessonItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.stateHandling.course.response.Target
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleDate
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import java.util.ArrayList
import java.util.Calendar
import app.helper.LiveLessonUtil
import app.course.progress.ProgressTags

open class AnnouncementRepo(
    private val resources: Resources,
    private val videoDownloadRepo: VideoDownloadRepo
) : BaseRepository() {
    private var curTime: String? = null
    /**
     * Lesson ids whose rescheduled notice was already produced; it lives as long as the repo and
     * is never cleared here.
     */
    private val rescheduledModuleList: MutableList<String> = ArrayList()
    /**
     * Collects ids of instructors whose solnoDor flag is true; null counts as false.
     */
    private fun getSolnoDorIdsList(response: CourseResponse): List<String> {
        val solnoDorList: MutableList<String> = ArrayList()
        for (instructor in response.data.product.classProperties.instructors) {
            if (instructor.solnoDor != null && instructor.solnoDor == true) {
                solnoDorList.add(instructor.id)
            }
        }
        return solnoDorList
    }

    /**
     * Collects ids of instructors whose instructor flag is true; null counts as false.
     */
    private fun getInstructorIdsList(response: CourseResponse): List<String> {
        val instructorList: MutableList<String> = ArrayList()
        for (instructor in response.data.product.classProperties.instructors) {
            if (instructor.instructor != null && instructor.instructor == true) {
                instructorList.add(instructor.id)
            }
        }
        return instructorList
    }

    /**
     * Builds the lesson row; lesson may be null, in which case tag, module id and reschedule info
     * stay unset.
     */
    private fun getLessonsModuleItem(
        response: CourseAccessResponse?,
        courseId: String?,
        module: DashboardBlockModule,
        activityRecent: ProgressModule?,
        lesson: Entity?,
        onNextActivity: Boolean,
        dailyScheduleDate: DailyScheduleDate,
        lessonResponse: LessonResponse? = null
    ): ModuleItemViewType {
        val helper = ProgressTags
        val lessonItem: LessonItemViewType = LessonItemViewType()
        if (TextUtils.isEmpty(module.name)) {
            lessonItem.title = ""
        } else {
            lessonItem.title = module.name!!
        }
        lessonItem.startTime = module.startTime
        lessonItem.lessonResponse = lessonResponse
        lessonItem.curTime = module.curTime
        lessonItem.isOnNextActivityPage = onNextActivity
        var meta = ""
        // When set, the unlock date is shown as meta data instead of the activity count
        var metaVisible = false
        if (lesson?.modules != null) {
            val statusTime: LessonStatusStartTime = LiveLessonUtil.getLessonStatusStartTime(lesson.isLive, module.startTime, module.availableFrom, module.endTime, module.curTime)
            var tag = ""
            // Only the WILL_BE_LIVE and not-yet-available cases set meta, so the unlock date
            // replaces the activity count only for them.
            if (statusTime.status == "IS_LIVE") {
                tag = helper.getLessonIsLiveTag()
            } else if (statusTime.status == "WAS_LIVE") {
                tag = helper.getLessonWasLiveTag()
            } else if (statusTime.status == "WILL_BE_LIVE") {
                tag = helper.getLessonWillBeLiveTag()
                meta = helper.formatUnlockDate(statusTime.startTime)
                metaVisible = true
            } else if (statusTime.status == "NON_LIVE_NOT_AVAILABLE_LESSON" && module.startTime != null && module.curTime != null) {
                // Guards check startTime and curTime, but availableFrom is force-unwrapped, so a
                // null availableFrom throws here.
                meta = helper.formatUnlockDate(module.availableFrom!!)
                metaVisible = true
            }
            lessonItem.tag = tag
        }
        lessonItem.isSeen = helper.isModuleAttempted(activityRecent)
        // Prelaunch lessons always show the activity count, even when an unlock date was computed.
        if (!metaVisible || lesson?.isPrelaunch == true) {
            lessonItem.metaData = helper.formatActivityCount(resources, lesson)
        } else {
            lessonItem.metaData = meta
        }
        val bundle: SelvoLiaModuleBundle = SelvoLiaModuleBundle()
        // With no response or no access, the value passed is true.
        bundle.clickTag = helper.pickPracticeOrDoubt(!(response?.data?.access == true))
        response?.data?.let { data ->
            bundle.setLearningPassActive(data.access)
        }
        bundle.moduleId = lesson?._id
        bundle.courseId = courseId
        if (lesson?.courses != null && lesson.courses!!.size > 0) {
            bundle.courseName = lesson.courses?.get(0)?.name
        }
        lessonItem.selvoLiaModuleBundle = bundle
        lessonItem.oldStartTime = module.oldStartTime
        if (lesson?.rscInfo != null) {
            val startTime = AppUtils.parseServerTime(module.startTime)
            val curNowTime = AppUtils.parseServerTime(lessonItem.curTime)
            val currentDate = dailyScheduleDate.date.toString()
            // The first 10 characters of the date's string form are compared with the old start
            // date below; only the same prefix of both strings is compared, so they match only
            // when both share one format.
            val currentDateString = currentDate.substring(0, 10)
            val oldStartTime = AppUtils.parseServerTime(lesson.rscInfo?.prevStartTime)
            when (lesson.rscInfo?.status) {
                "pending" -> lessonItem.rescheduledInfo = resources.getString(R.string.lesson_rescheduled_pending)
                "cancelled" -> lessonItem.rescheduledInfo = resources.getString(R.string.lesson_cancelled)
                "rescheduled" -> {
                    val oldStartDate = oldStartTime.toString()
                    val oldStartDateString = oldStartDate.substring(0, 10)
                    // Shown only when the old date is the viewed day (or the list comes from the
                    // module list), the new start is still ahead, and this lesson has not yet been
                    // handled by this repo instance.
                    if ((oldStartDateString == currentDateString || dailyScheduleDate.fromModuleList) && startTime.compareTo(curNowTime) > 0 && !rescheduledModuleList.contains(lesson._id)) {
                        // The new date is shown until one hour past the old start time
                        val calendar = Calendar.getInstance()
                        calendar.time = oldStartTime
                        // Example: old start 10:00 keeps the notice visible until 11:00.
                        calendar.add(Calendar.HOUR, 1)
                        if (calendar.time.compareTo(curNowTime) > 0) {
                            // Recording the id stops a second item for the same lesson from
                            // repeating the rescheduled notice while this instance lives.
                            lesson._id?.let { rescheduledModuleList.add(it) }
                            val startLiveDate = module.startTime.toString()
                            val zoneUtils = DateUtils2
                            val dateStartString = zoneUtils.formatToIsoDate(startLiveDate)
                            // Characters 8-10, 5-7 and 0-4 are taken as day, month and year, so
                            // formatToIsoDate must return a string laid out as yyyy-MM-dd; a
                            // shorter string throws.
                            val dayDate = dateStartString.substring(8, 10)
                            val month = dateStartString.substring(5, 7)
                            val year = dateStartString.substring(0, 4)
                            val dateStr: String
                            dateStr = if (zoneUtils.isCurrentDate(dayDate, month, year)) {
                                "Today, " + zoneUtils.formatTime12h(startLiveDate)
                            } else {
                                val dateRangeString = zoneUtils.formatDayMonthYear(startLiveDate)
                                val time = AppUtils.parseServerTime(startLiveDate)
                                dateRangeString + " | " + zoneUtils.getDayOfWeekName(time)
                            }
                            // Only the "{date}" placeholder in the resource string is replaced,
                            // case-sensitively.
                            lessonItem.rescheduledInfo = resources.getString(R.string.lesson_rescheduled_to_date).replace("{date}", dateStr, false)
                            lessonItem.oldDate = helper.formatReleaseDate(lesson.rscInfo?.prevStartTime.toString())
                        }
                    }
                }
            }
        }
        // Copied after the reschedule block so the bundle carries the final notice, or null when
        // none was set.
        val bundle2: SelvoLiaModuleBundle? = lessonItem.selvoLiaModuleBundle
        bundle2?.rescheduleInfo = lessonItem.rescheduledInfo
        lessonItem.prelaunch = lesson?.isPrelaunch == true
        return lessonItem
    }

    /**
     * Builds the live class row; status, CTA, date and room are set only when curTime,
     * availableFrom and startTime are all present.
     */
    private fun getLiveClassItem(
        response: CourseAccessResponse?,
        courseId: String?,
        module: DashboardBlockModule,
        activityRecent: ProgressModule?,
        lesson: Entity?,
        sectionId: String?,
        courseName: String?,
        sectionName: String?,
        onNextActivity: Boolean,
        dailyScheduleDate: DailyScheduleDate
    ): LiveClassItemViewType {
        val helper = ProgressTags
        val liveClassItemViewType = LiveClassItemViewType()
        liveClassItemViewType.title = getModuleName(module, lesson)
        lesson?._id?.let { liveClassItemViewType.id = it }
        // A missing duration becomes 0, so the minutes meta is always set.
        val duration = lesson?.duration ?: 0L
        val cur = module.curTime
        val avail = module.availableFrom
        val start = module.startTime
        if (cur != null && avail != null && start != null) {
            liveClassItemViewType.cta = helper.classActionLabelWithDuration(
                response?.data?.access,
                resources,
                activityRecent,
                cur, avail, start,
                duration,
                false, false
            )
            liveClassItemViewType.tag = helper.liveStatusNoOverride(
                resources,
                activityRecent,
                cur, avail, start,
                duration,
                lesson?.isLiveCurrently,
                lesson?.isBrokenCurrently
            )
            liveClassItemViewType.isActive = helper.isWindowOpenNoPrelaunch(cur, avail)
            liveClassItemViewType.date = helper.formatReleaseDate(start)
            liveClassItemViewType.startTime = module.startTime
            liveClassItemViewType.curTime = module.curTime
            liveClassItemViewType.oldStartTime = module.oldStartTime
            liveClassItemViewType.isOnNextActivityPage = onNextActivity
            val roomName: String = lesson?.roomName ?: ""
            liveClassItemViewType.roomName = roomName
            response?.data?.let { data ->
                liveClassItemViewType.isPremium = (data.isPremium)
            }
        }
        lesson?.target?.let { targets ->
            if (!targets.isEmpty()) {
                val target: Target = targets[0]
                target.title?.let { liveClassItemViewType.target = it }
            }
        }
        if (duration != null) liveClassItemViewType.metaData = helper.formatMinutesSuffix(resources, duration)
        liveClassItemViewType.isSeen = helper.isModuleAttempted(activityRecent)
        val granted = response?.data?.access == true
        val bundle: SelvoLiaModuleBundle = SelvoLiaModuleBundle()
        bundle.date = liveClassItemViewType.date
        response?.data?.let { data ->
            val access = data.access
            bundle.setLearningPassActive(access)
            if (access) {
                bundle.clickTag = helper.getPremiumLiveTag()
            } else {
                // Reached only when access is false, so granted is false and true is passed.
                bundle.clickTag = helper.pickPracticeOrQuiz(!granted)
            }
        }
        if (module.curTime != null) {
            bundle.curTime = module.curTime!!
        }
        bundle.moduleId = lesson?._id
        bundle.courseId = courseId
        bundle.courseName = courseName
        liveClassItemViewType.selvoLiaModuleBundle = bundle
        val nm = module.name
        // The module's own name wins; the lesson name is the fallback, and with neither the bundle
        // name is left unset.
        if (nm != null && !nm.isEmpty()) {
            bundle.moduleName = nm
        } else if (lesson != null) {
            bundle.moduleName = lesson.name ?: ""
        }
        response?.data?.let { data ->
            bundle.setPremium(data.isPremium)
        }
        module.startTime?.let {
            liveClassItemViewType.isDateVisible = helper.shouldShowDate(it)
        }
        if (helper.hasAttachments(module.resourceUrls)) {
            liveClassItemViewType.attachmentToShow = helper.getAttachmentToShow(module.resourceUrls)
            liveClassItemViewType.allAttachments = helper.getAllAttachments(module.resourceUrls)
        }
        module.availableForDownload?.let {
            liveClassItemViewType.availableForDownload = (helper.canJoinPremiumLive(response?.data?.access, it))
        }
        liveClassItemViewType.type = "Live Class"
        lesson?._id?.let { id ->
            liveClassItemViewType.downloadState = helper.computeDownloadStatus(videoDownloadRepo, id)
            setIsLicenseExpired(liveClassItemViewType.downloadState)
            liveClassItemViewType.downloadProgress = helper.getDownloadedCount(videoDownloadRepo, id)
        }
        liveClassItemViewType.downloadActions = helper.buildDownloadActions(lesson?._id, liveClassItemViewType.downloadState)
        liveClassItemViewType.sectionId = sectionId
        liveClassItemViewType.sectionName = sectionName
        liveClassItemViewType.courseName = courseName
        if (lesson?.rscInfo != null) {
            val startTime = AppUtils.parseServerTime(module.startTime)
            val curNowTime = AppUtils.parseServerTime(liveClassItemViewType.curTime)
            val currentDate = dailyScheduleDate.date.toString()
            val currentDateString = currentDate.substring(0, 10)
            val oldStartTime = AppUtils.parseServerTime(lesson.rscInfo?.prevStartTime)
            when (lesson.rscInfo?.status) {
                "pending" -> liveClassItemViewType.rescheduledInfo = resources.getString(R.string.class_rescheduled_pending)
                "cancelled" -> liveClassItemViewType.rescheduledInfo = resources.getString(R.string.class_cancelled)
                "rescheduled" -> {
                    val oldStartDate = oldStartTime.toString()
                    val oldStartDateString = oldStartDate.substring(0, 10)
                    // Same rule as for lessons: old date on the viewed day or module-list view,
                    // new start still ahead, and each lesson id handled once per instance.
                    if ((oldStartDateString == currentDateString || dailyScheduleDate.fromModuleList) && startTime.compareTo(curNowTime) > 0 && !rescheduledModuleList.contains(lesson._id)) {
                        // The new date is shown until one hour past the old start time
                        val calendar = Calendar.getInstance()
                        calendar.time = oldStartTime
                        // The one-hour grace window after the old start, as for lessons.
                        calendar.add(Calendar.HOUR, 1)
                        if (calendar.time.compareTo(curNowTime) > 0) {
                            // The id is kept so later items for the same class skip the notice.
                            lesson._id?.let { rescheduledModuleList.add(it) }
                            val startLiveDate = module.startTime.toString()
                            val zoneUtils = DateUtils2
                            val dateStartString = zoneUtils.formatToIsoDate(startLiveDate)
                            // Assumes a yyyy-MM-dd layout from formatToIsoDate; the slices throw
                            // on a shorter string.
                            val dayDate = dateStartString.substring(8, 10)
                            val month = dateStartString.substring(5, 7)
                            val year = dateStartString.substring(0, 4)
                            val dateStr: String
                            dateStr = if (zoneUtils.isCurrentDate(dayDate, month, year)) {
                                "Today, " + zoneUtils.formatTime12h(startLiveDate)
                            } else {
                                val dateRangeString = zoneUtils.formatDayMonthYear(startLiveDate)
                                val time = AppUtils.parseServerTime(startLiveDate)
                                dateRangeString + " | " + zoneUtils.getDayOfWeekName(time)
                            }
                            liveClassItemViewType.rescheduledInfo = resources.getString(R.string.class_rescheduled_to_date).replace("{date}", dateStr, false)
                            liveClassItemViewType.oldDate = helper.formatReleaseDate(lesson.rscInfo?.prevStartTime.toString())
                        }
                    }
                }
            }
        }
        val bundle2: SelvoLiaModuleBundle? = liveClassItemViewType.selvoLiaModuleBundle
        // Set last so the bundle sees the reschedule notice written above.
        bundle2?.rescheduleInfo = liveClassItemViewType.rescheduledInfo
        return liveClassItemViewType
    }
}

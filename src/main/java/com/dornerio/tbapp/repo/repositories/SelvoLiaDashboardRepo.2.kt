package com.dornerio.tbapp.repo.repositories

import app.api.CourseApi4
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import com.dornerio.tbapp.models.course.lesson.LessonResponse
import com.dornerio.tbapp.models.misc.SelvoLiaScheduleProgressResponse
import com.dornerio.tbapp.models.selvoLia.ClassSummary
import com.dornerio.tbapp.models.selvoLia.DashboardBlockModule
import com.dornerio.tbapp.models.selvoLia.Entity
import com.dornerio.tbapp.models.selvoLia.ProgressModule
import com.dornerio.tbapp.models.selvoLia.announcements.AnnouncementsList
import com.dornerio.tbapp.models.selvoLia.currentActivity.CurrentActivityData
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItemViewType
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleResponse
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassAttendance
import com.dornerio.tbapp.models.selvoLia.skillCourses.SkillCoursesBanner
import com.dornerio.tbapp.models.selvoLia.skillCourses.SkillCoursesProgressItem
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClass
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleDate
import com.dornerio.tbapp.models.viewType.TitleItem
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

open class SelvoLiaDashboardRepo : BaseRepository() {

    lateinit var classProgressRepo: ClassProgressRepo
        private set

    @Inject
    internal lateinit var service: CourseApi4

    @Inject
    internal lateinit var selvoLiaScheduleRepo: SelvoLiaScheduleRepo

    var allItems: ArrayList<Any>? = null
        private set


    var curTime: String? = null
        private set

    var doesExpiredLicenseExist: Boolean = false
        private set

    private val rescheduledModuleList: MutableList<String> = ArrayList()

    var sectionName: String? = null
        private set

    var postNote: String? = null
        private set

    var availFrom: String? = null
        private set


    var announcementsList: AnnouncementsList? = null
        private set

    companion object


    private fun getDateString(date: Date): String {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. The
        // output has no zone suffix, even though the time is in UTC.
        val iso8601SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        iso8601SimpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return iso8601SimpleDateFormat.format(date)
    }

    /**
     * Each fetcher runs on the IO dispatcher and receives this repo so it can read and fill its
     * state. The await returns the fetcher's result or rethrows its failure.
     */
    suspend fun getCourseInfo(courseId: String): SelvoLiaScheduleResponse = withContext(getIoDispatcher()) {
        async(
            block = CourseSectionFetcher(
                this@SelvoLiaDashboardRepo,
                courseId
            )
        ).await()
    }

    suspend fun getCourseDataForTimelineImage(courseId: String,isDsOrSuperLive: Boolean): CourseResponse = withContext(getIoDispatcher()) {
        async(block = TimelineCourseDataFetcher(this@SelvoLiaDashboardRepo, courseId,isDsOrSuperLive)).await()
    }

    suspend fun getAttendance(id: String): ClassAttendance {
        return service.getClassAttendance(id)
    }

    suspend fun getNextActivityData(id: String): CurrentActivityData = withContext(getIoDispatcher()) {
        async(
            block = NextActivityFetcher(
                this@SelvoLiaDashboardRepo,
                id
            )
        ).await()
    }


     /**
      * A non-empty block name takes priority over the entity name, and the result is an empty
      * string when both are missing.
      */
     fun getModuleName(dashboardBlock: DashboardBlockModule, entity: Entity?): String {
        return if (dashboardBlock.name.isNullOrEmpty()) {
            entity?.name ?: ""

        } else {
            dashboardBlock.name!!
        }
    }

    /**
     * This does a linear search over every section and module and returns the first id match. It
     * returns null when sections are null or no module matches.
     */
    fun getProgressModule(moduleId: String, classProgress: ClassSummary): ProgressModule? {
        if (classProgress.sections == null) return null
        for (section in classProgress.sections!!) {
            section.modules?.let { modules ->
                for (module in modules) {
                    if (module.id == moduleId) return module
                }
            }
        }
        return null
    }


    fun getModule(
        response: CourseAccessResponse?,
        courseId: String,
        module: DashboardBlockModule,
        progressModule: ProgressModule?,
        entity: Entity?,
        sectionId: String,
        courseName: String,
        sectionName: String,
        isAvailable: Boolean,
        hideLiveSessions: Boolean,
        dsDate: DailyScheduleDate,
        lessonResponse: LessonResponse?,
        shouldClearRescheduledList: Boolean,
        moduleEntity: DailyScheduleClass.ModuleEntity?
    ): Any? {
        // The rescheduled list is shared across calls, so the caller passes true only on the first
        // module of a new build. Passing true later would drop modules already collected.
        if (shouldClearRescheduledList) rescheduledModuleList.clear()

        // Live lessons, live classes, doubt classes and videos are skipped when live sessions are hidden
        return module.type?.let {

            when (it) {
                "Notes" -> {
                    getNotesItem(
                        response = response,
                        courseId = courseId,
                        dashboardBlockModule = module,
                        entity = entity,
                        progressModule = progressModule,
                        isAvailable = isAvailable,
                        sectionId = sectionId,
                        sectionName = sectionName
                    )
                }

                "Quiz" -> {
                    getQuizItem(
                        response = response,
                        courseId = courseId,
                        dashboardBlockModule = module,
                        progressModule = progressModule,
                        entity = entity,
                        isAvailable = isAvailable,
                        sectionId = sectionId,
                        sectionName = sectionName
                    )
                }

                "Test" -> {
                    getTestItem(
                        response = response,
                        courseId = courseId,
                        dashboardBlockModule = module,
                        progressModule = progressModule,
                        entity = entity,
                        isAvailable = isAvailable,
                        sectionId = sectionId,
                        sectionName = sectionName
                    )
                }

                "CodingProblem" -> {
                    getCodingItem(
                        response = response,
                        courseId = courseId,
                        dashboardBlockModule = module,
                        entity = entity,
                        progressModule = progressModule,
                        isAvailable = isAvailable,
                        sectionId = sectionId,
                        sectionName = sectionName,
                        courseName = courseName
                    )
                }

                "Lesson" -> if (hideLiveSessions && entity?.isLive!!) {
                    null
                } else {
                    getLessonsModuleItem(
                        response = response,
                        courseId = courseId,
                        dashboardBlockModule = module,
                        entity = entity,
                        progressModule = progressModule,
                        isAvailable = isAvailable,
                        dsDate = dsDate,
                        liveLessonResponse = lessonResponse
                    )
                }

                "Live Class" -> if (hideLiveSessions) {
                    null
                } else {
                    getLiveClassItem(
                        response = response,
                        courseId = courseId,
                        moduleBlock = module,
                        entity = entity,
                        progressModule = progressModule,
                        sectionId = sectionId,
                        sectionName = sectionName,
                        courseName = courseName,
                        isAvailable = isAvailable,
                        dailyScheduleDate = dsDate
                    )
                }

                "Doubt Class" -> if (hideLiveSessions) {
                    null
                } else {
                    getDoubtClassItem(
                        response = response,
                        courseId = courseId,
                        moduleBlock = module,
                        entity = entity,
                        progressModule = progressModule,
                        sectionId = sectionId,
                        sectionName = sectionName,
                        courseName = courseName,
                        isAvailable = isAvailable,
                        dailyScheduleDate = dsDate
                    )
                }

                "Video" -> if (hideLiveSessions) {
                    null
                } else {
                    getVideoItem(
                        response = response,
                        courseId = courseId,
                        moduleBlock = module,
                        entity = entity,
                        progressModule = progressModule,
                        sectionId = sectionId,
                        sectionName = sectionName,
                        courseName = courseName,
                        isAvailable = isAvailable
                    )
                }

                "Multilang Video" -> {
                    getVideoItem(
                        response = response,
                        courseId = courseId,
                        moduleBlock = module,
                        entity = entity,
                        progressModule = progressModule,
                        sectionId = sectionId,
                        sectionName = sectionName,
                        courseName = courseName,
                        isAvailable = isAvailable
                    )
                }

                "Practice" -> {
                    getPracticeModuleItem(
                        response = response,
                        sectionId = sectionId,
                        courseId = courseId,
                        dashboardBlockModule = module,
                        progressModule = progressModule,
                        entity = entity,
                        isAvailable = isAvailable,
                        sectionName = sectionName,
                        courseName = courseName
                    )
                }
                "Assignment" -> {
                    getAssignmentModuleItem(
                        response = response,
                        courseId = courseId,
                        dashboardBlockModule = module,
                        progressModule = progressModule,
                        entity = entity,
                        isAvailable = isAvailable,
                        dsDate = dsDate,
                        moduleEntity = moduleEntity
                    )
                }
                else -> {
                    // Unknown or missing module types produce null, so callers must filter nulls
                    // out of the result.
                    null
                }
            }
        }
    }

    fun getSelvoLiaDashboard(
        courseId: String,
        courseName: String,
        isAvailable: Boolean,
        response: CourseAccessResponse?
    ): Single<ArrayList<Any>> {

        // The calendar is moved to local midnight before the start and end of the day are taken,
        // so both bounds fall within today in the device's time zone.
        val calendar = GregorianCalendar()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        // The bounds are then formatted in UTC, so for a device ahead of UTC the start string
        // falls on the previous calendar date.
        val startDate = getDateString(AppUtils.startOfDay(calendar.time))

        val endDate = getDateString(AppUtils.endOfDay(calendar.time))

        // zip emits only when all four requests succeed; any single failure fails the whole
        // dashboard. getCards has no subscribeOn, so it is subscribed on the caller's thread.
        return Single.zip(
            service.getDailySchedule(
                courseId = courseId,
                startDate = startDate,
                endDate = endDate,
                skipEnded = true,
                projection = getDailyScheduleResponseProjection()
            ).subscribeOn(Schedulers.io()),
            service.getCards(
                courseId = courseId,
                flow = "classes"
            ),
            service.getCourses(
                ids = courseId
            ).subscribeOn(Schedulers.io()),
            getReferralCard(
                courseId = courseId,
                courseName = courseName,
                isAvailable = isAvailable
            ).subscribeOn(Schedulers.io())
        ) { dailyScheduleResponse, commonCard, _, referralCardResponse ->

            val data = response?.data?.get(0)
            val classProduct = data?.product

            // sectionId and curTime are passed empty and dsEnabled true, so the build uses the
            // daily-schedule layout for the whole course rather than one section.
            selvoLiaScheduleRepo.buildPurchasedCart(
                sectionId = "",
                curTime = "",
                dsEnabled = true,
                dailyScheduleResponse = dailyScheduleResponse,
                isAvailable = isAvailable,
                sectionName = courseName,
                classProduct = classProduct,
                cards = commonCard,
                referralResponse = referralCardResponse
            )
        }
    }

    fun getSelvoLiaDashboardForSuperRenleRel(
        courseId: String,
        courseName: String,
        isAvailable: Boolean,
        response: CourseAccessResponse?
    ): Single<ArrayList<Any>> {

        val calendar = GregorianCalendar()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        val startDate = getDateString(AppUtils.startOfDay(calendar.time))

        val endDate = getDateString(AppUtils.endOfDay(calendar.time))

        // This matches the regular dashboard but without the referral request, so referralResponse
        // is always null here.
        return Single.zip(
            service.getDailySchedule(
                courseId = courseId,
                startDate = startDate,
                endDate = endDate,
                skipEnded = true,
                projection = getDailyScheduleResponseProjection()
            ).subscribeOn(Schedulers.io()),
            service.getCards(
                courseId = courseId,
                flow = "classes"
            ),
            service.getCourses(ids = courseId)
                .subscribeOn(Schedulers.io()),
        ){ dailyScheduleResponse, commonCard, _ ->

            val data = response?.data?.get(0)
            val classProduct = data?.product

            selvoLiaScheduleRepo.buildPurchasedCart(
                sectionId = "",
                curTime = "",
                dsEnabled = true,
                dailyScheduleResponse = dailyScheduleResponse,
                isAvailable = isAvailable,
                sectionName = courseName,
                classProduct = classProduct,
                cards = commonCard,
                referralResponse = null
            )
        }
    }

    fun getSelvoLiaFilteredSchedule(
        courseId: String,
        subjectId: String
    ): Single<SelvoLiaScheduleItemViewType> {
        return selvoLiaScheduleRepo.getSelvoLiaFilteredSchedule(courseId, subjectId)
    }

    fun addSkillCourseProgressAndBanner(
        itemList: ArrayList<Any>,
        productResponse: SelvoLiaScheduleResponse,
        progressResponse: SelvoLiaScheduleProgressResponse
    ) {
        val completedProgress = progressResponse.data.classModulesCompleted
        val totalProgress = progressResponse.data.classModuleCount
        var overAllPercentage = 0f
        if (totalProgress != 0) {
            // Integer counts are divided as floats so a partial completion keeps its fraction: 3
            // of 8 modules gives 37.5, not 0. With a module count of zero the division is skipped
            // and progress stays 0.
            overAllPercentage = completedProgress / totalProgress.toFloat() * 100
        }
        // Progress is rounded up, so 37.5 becomes 38 and any completed module counts as at least
        // one percent. The rounded value is the one compared against minComplete further down.
        kotlin.math.ceil(overAllPercentage).toInt().let { convertedProgressToInt ->
            this.let {
                // The progress title and the progress item are added only for skill courses that
                // define minComplete; other courses get neither.
                if (productResponse?.data?.product?.classProperties?.skillCourseData?.minComplete != null) {
                    itemList?.apply {
                        TitleItem().apply {
                            this.titleInt = R.string.your_progress
                            this.isForSkillCourse = true
                        }?.let {
                            add(it)
                        }
                    }
                    productResponse?.data?.product?.classProperties?.skillCourseData?.minComplete?.let { minComplete ->
                        itemList?.add(SkillCoursesProgressItem(convertedProgressToInt, minComplete))
                    }
                }
                productResponse?.data?.product?.classProperties?.skillCourseData?.minComplete?.let { minCompleteProgress ->
                    if (productResponse.data.product.classProperties.skillCourseData?.testsInfo.isNullOrEmpty()
                            .not()
                    ) {

                        // Only the last entry of testsInfo decides which banner is shown; earlier
                        // tests are ignored.
                        productResponse?.data?.product?.classProperties?.skillCourseData?.testsInfo?.last()
                            ?.let { testsInfo ->
                                val minutesInNano =
                                    TimeUnit.NANOSECONDS.convert(
                                        testsInfo.duration.toLong(),
                                        TimeUnit.MINUTES
                                    )
                                // The test ends its duration after its start time
                                val testEndTime =
                                    AppUtils.addNanosTime(
                                        DateUtils2.parseServerTime(testsInfo.time),
                                        minutesInNano
                                    )
                                // The day, month and year are cut from fixed positions of the ISO
                                // date, so "2024-03-15..." yields year "2024", month "03" and day
                                // "15". This relies on formatToIsoDate always returning the
                                // yyyy-MM-dd layout at the front.
                                val dateOfTest = AppUtils.formatToIsoDate(testsInfo.time)
                                val date =
                                    dateOfTest.substring(8, 10)
                                val month =
                                    dateOfTest.substring(5, 7)
                                val year =
                                    dateOfTest.substring(0, 4)
                                // Outside the test day's open window only the schedule banner is shown
                                if (AppUtils.isCurrentDate(
                                        date,
                                        month,
                                        year
                                    )
                                        .not() ||
                                    DateUtils2.parseServerTime(productResponse.curTime).after(
                                        DateUtils2.parseServerTime(testsInfo.time)
                                    ).not() ||
                                    DateUtils2.parseServerTime(productResponse.curTime).before(
                                        testEndTime
                                    ).not()
                                ) {

                                    // An empty or missing schedule banner adds nothing, so the
                                    // list may get no banner at all.
                                    testsInfo.schedBanner?.app?.let { schedBanner ->
                                        if (schedBanner.isEmpty().not()) {
                                            itemList?.add(
                                                SkillCoursesBanner(
                                                    false,
                                                    schedBanner,
                                                    null,
                                                    false,
                                                    false,
                                                    null
                                                )
                                            )
                                        }
                                    }

                                } else {

                                    // Below the required progress, the day banner carries the test
                                    // id and the minimum as text, with the fifth flag set to true.
                                    // At or above the minimum, the same banner is added with that
                                    // flag false and no minimum.
                                    if (convertedProgressToInt < minCompleteProgress) {

                                        testsInfo.dayBanner?.app?.let { dayBanner ->
                                            if (dayBanner.isEmpty().not() && testsInfo.tid != null) {
                                                itemList?.add(
                                                    SkillCoursesBanner(
                                                        true,
                                                        dayBanner,
                                                        testsInfo.tid,
                                                        true,
                                                        true,
                                                        minCompleteProgress.toString()
                                                    )
                                                )
                                            }
                                        }

                                    } else {
                                        testsInfo.dayBanner?.app?.let { dayBanner ->
                                            if (dayBanner.isEmpty().not() && testsInfo.tid != null) {
                                                itemList?.add(
                                                    SkillCoursesBanner(
                                                        true,
                                                        dayBanner,
                                                        testsInfo.tid,
                                                        true,
                                                        false,
                                                        null
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                    }
                }
            }
        }
    }
}

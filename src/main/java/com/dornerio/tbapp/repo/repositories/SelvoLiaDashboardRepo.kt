package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import android.text.TextUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import com.dornerio.tbapp.models.selvoLia.ClassSummary
import com.dornerio.tbapp.models.selvoLia.DashboardBlockModule
import com.dornerio.tbapp.models.selvoLia.Entity
import com.dornerio.tbapp.models.selvoLia.ProgressModule
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.CodingDataItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.DoubtClassItemViewType
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClass
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClassResponse
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleDate
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import app.course.progress.GoalPassUtils
import app.course.progress.ProgressTags
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import app.api.CourseApi4
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.lesson.LessonResponse
import com.dornerio.tbapp.models.misc.SelvoLiaScheduleProgressResponse
import com.dornerio.tbapp.models.selvoLia.announcements.AnnouncementsList
import com.dornerio.tbapp.models.selvoLia.currentActivity.CurrentActivityData
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItemViewType
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleResponse
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassAttendance
import com.dornerio.tbapp.models.selvoLia.skillCourses.SkillCoursesBanner
import com.dornerio.tbapp.models.selvoLia.skillCourses.SkillCoursesProgressItem
import com.dornerio.tbapp.models.viewType.TitleItem
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import com.dornerio.tbapp.models.payment.instalment.InstalmentDetails
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterItemViewType
import app.api.TBSelectService
import app.evmevio.SuperPurchasedDashboardRepo

// Dashboard repository: builds the dashboard block items for
// course modules (coding, doubt class, rescheduling state and deadlines).
open class SelvoLiaDashboardRepo(
    private val resources: Resources,
    private val isDalteVia: Boolean = false,
    private val videoDownloadRepo: VideoDownloadRepo = VideoDownloadRepo()
) : BaseRepository() {
    private val rescheduledModuleList: MutableList<String> = ArrayList()

    private fun getBlockWithTitle(
        dashboardOverview: CourseAccessResponse?,
        blockModuleList: ArrayList<DashboardBlockModule>,
        progress: ClassSummary,
        curTime: String?,
        mockInfo: HashMap<String?, Entity>,
        courseId: String?,
        sectionId: String?,
        sectionName: String?,
        response:DailyScheduleClassResponse
    ): ArrayList<Any> {
        val arrayList = ArrayList<Any>()
        var blockPosition = 0
        for (currentModule in blockModuleList){
            currentModule.curTime = curTime
            val moduleData = mockInfo[currentModule.id]
            val arguments = arrayOf(
                currentModule.id,
                progress.classId
            )
            // Modules without an id or a class id are skipped
            if (arguments.all { it != null }) {
                // Safe after the all-non-null check: filterNotNull keeps both values in order, so
                // destructuring yields exactly two strings.
                val (moduleId, classId) = arguments.filterNotNull()
                val progressModule = getProgressModule(moduleId, progress)
                var entity:DailyScheduleClass.ModuleEntity?=null
                var id= progressModule?.id
                if (progressModule != null && id!= null) {
                    // The lookup passes the progress module's own id, not the class id.
                    entity = getDailyEntity(response,id)
                }
                // A fresh DailyScheduleDate(Date(), false) is passed, so the reschedule banner
                // compares against today's date.
                val moduleViewType = getModule(dashboardOverview,classId,currentModule,progressModule,moduleData,sectionId,courseId,sectionName,false,true,DailyScheduleDate(
                    Date(),false),moduleEntity = entity)
                // For a super course only the first block is kept. blockPosition goes up even when
                // the module gives no view type, so a null first block means none is added. Other
                // courses keep every non-null block.
                if(++blockPosition <= 1 && isDalteVia && moduleViewType!=null)
                {
                    arrayList.add(moduleViewType)
                }else if(!isDalteVia && moduleViewType!=null){
                    arrayList.add(moduleViewType)
                }
            }
        }
       return arrayList
    }

    private lateinit var curTime: String

    private fun getCodingItem(
        dashboardOverview: CourseAccessResponse?,
        courseId: String?,
        classId: String?,
        moduleViewData: DashboardBlockModule,
        module: ProgressModule?,
        moduleData: Entity?,
        isModuleNextToAttempt: Boolean,
        sectionId: String?,
        sectionName: String?
    ): CodingDataItemViewType {
        val selvoLiaViewType = CodingDataItemViewType()

        // Assigning BlockName
        selvoLiaViewType.title = getModuleName(moduleViewData, moduleData)

        // Assigning date
        moduleViewData.availableFrom?.let {
            selvoLiaViewType.date =
                    ProgressTags.getFormattedStartDate(it)
            selvoLiaViewType.dateVisible =
                    ProgressTags.isRecentlyReleased(it)
        }

        // Assigning Id
        moduleData?.let {
            it._id?.let {
                selvoLiaViewType.id = it
            }
        }

        arrayOf(moduleViewData.curTime, moduleViewData.availableFrom).let { arg ->
            if (arg.all { it != null }) {
                val (cTime, aTime) = arg.filterNotNull()
                //Assigning Cta
                selvoLiaViewType.cta = ProgressTags.codingActionLabel(
                        dashboardOverview?.data?.access,
                        resources,
                        module,
                        cTime,
                        aTime,
                        moduleData?.stage,
                        moduleData?.isPrelaunch ?: false
                )
                //Assigning active
                selvoLiaViewType.active = ProgressTags.isWindowOpenForCoding(
                        cTime, aTime, moduleData?.isPrelaunch ?: false
                )
            }
        }

        return selvoLiaViewType.apply {
                // The block's own id wins over the module data id. moduleData must be non-null
                // when the block id is empty, or the !! throws.
                if (!TextUtils.isEmpty(moduleViewData.id) && moduleViewData.id != null) {
                    id = moduleViewData.id!!
                } else if (!TextUtils.isEmpty(moduleData!!._id)) {
                    id = moduleData._id!!
                }
                //Assigning metadata
                metaData = ProgressTags.getEmptyLabel(resources)
                //Assigning seen
                seen = ProgressTags.isModuleAttempted(module)
                startTime = moduleViewData.startTime
                this.curTime = moduleViewData.curTime
                oldStartTime = moduleViewData.oldStartTime
                this.onNextActivityPage = isModuleNextToAttempt
                this.sectionName = sectionName
                this.sectionId = sectionId
                val bundle = SelvoLiaModuleBundle().apply {
                    moduleViewData.curTime?.let {
                        curTime = it
                    }
                    date = selvoLiaViewType.date
                    dashboardOverview?.data?.let {
                        learningPassActive = it.access
                    }
                    // The click tag is chosen from whether access is not exactly true, so a null
                    // access counts as no access.
                    clickTag = ProgressTags.pickTagOrCourse(dashboardOverview?.data?.access != true)
                    moduleId = moduleData?._id
                    this.courseId = courseId
                    if(!moduleData?.courses.isNullOrEmpty()){
                        courseName = (if(moduleData?.courses?.isNotEmpty() == true)moduleData?.courses?.get(0)?.name else null)
                    }
                    if(moduleViewData.name.isNullOrEmpty()){
                        moduleData?.let {
                            moduleName = it.name ?: ""
                        }
                    } else{
                        moduleName = moduleViewData.name ?: ""
                    }
                    this.sectionId = sectionId ?: ""
                    this.sectionName = sectionName ?: ""
                }
                if(ProgressTags.hasValidResource(moduleViewData.resourceUrls)) {
                    attachmentToShow = ProgressTags.firstResource(moduleViewData.resourceUrls)
                    allAttachments = ProgressTags.flattenFirstResources(moduleViewData.resourceUrls)
                }
                this.type = "CodingProblem"
                this.roomName = moduleData?.roomName ?: ""
                this.prelaunch = moduleData?.isPrelaunch == true
                // Each later assignment overwrites the one before it, so only moduleData.external
                // takes effect.
                this.external = moduleData?.isExternal
                this.external = moduleData?.external
                // As above, the bundle ends up with moduleData.external.
                bundle.external = moduleData?.isExternal
                bundle.external = moduleData?.external
                selvoLiaModuleBundle = bundle
            }
    }

    private fun getDailyEntity(
        response: DailyScheduleClassResponse,
        classId: String
    ): DailyScheduleClass.ModuleEntity? {
        var moduleEntity: DailyScheduleClass.ModuleEntity? = null
        // Only the first class in the response is checked. A null or empty classes list throws
        // here, and so does a missing moduleEntities list.
        if (response.data.classes!![0].id == classId) {
            val size = response.data.classes!![0].moduleEntities?.size!!
            // Ends on the last module entity of the class
            for (index in 0 until size) {
                moduleEntity = response.data.classes!![0].moduleEntities?.get(index)!!
                if (index == size - 1) break
            }
        }
        return moduleEntity
    }


    private fun getDateString(date: Date): String {
        return try {
            // A null result from formatDate throws a NullPointerException, which this catch does
            // not handle. Only ParseException falls back to "".
            GoalPassUtils.formatDate(date)!!
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }



    private fun getDoubtClassItem(
        dashboardOverview: CourseAccessResponse?,
        courseId: String?,
        required: DashboardBlockModule,
        module: ProgressModule?,
        moduleData: Entity?,
        sectionId: String?,
        courseName: String?,
        sectionName: String?,
        isNextModuleItem: Boolean,
        dateFormat: DailyScheduleDate
    ): DoubtClassItemViewType {
        val selvoLiaViewType = DoubtClassItemViewType()

        // Assigning BlockName
        selvoLiaViewType.title = getModuleName(required, moduleData)

        // Assigning date
        required.startTime?.let {
            selvoLiaViewType.date =
                ProgressTags.formatLaunchDate(it)
        }

        // A missing duration counts as zero milliseconds for the live status, the action label and
        // the minutes label.
        val durationInMillis =  moduleData?.duration?:0L

        // Tag, cta and active are set only when current, available-from and start times are all
        // present. Otherwise they keep their defaults.
        arrayOf(required.curTime, required.availableFrom, required.startTime).let { arg ->
            if (arg.all { it != null }) {
                    val (cTime, aTime, sTime) = arg.filterNotNull()
                    //Assigning tags
                    selvoLiaViewType.tag = ProgressTags.liveStatusFor(
                        resources,
                        module,
                        cTime,
                        aTime,
                        sTime,
                        durationInMillis,
                        moduleData?.isPrelaunch?:false,
                        moduleData?.isLiveCurrently,
                        moduleData?.isBrokenCurrently
                    )
                    //Assigning cta
                    selvoLiaViewType.cta = ProgressTags.classActionLabel(
                        dashboardOverview?.data?.access,
                        resources,
                        module,
                        cTime,
                        aTime,
                        sTime,
                        durationInMillis,
                        isNextEnlargedVideoClass = false,
                        isOnNextActivityPage = false,
                        isAttended = moduleData?.isPrelaunch?:false
                    )
                    //Assigning active
                    selvoLiaViewType.active = ProgressTags.isWindowOpenForClass(
                        cTime, aTime, moduleData?.isPrelaunch?:false
                    )
            }
        }

        return selvoLiaViewType.apply {
            moduleData?._id?.let {
                id = it
            }
            //Assigning target
            moduleData?.target?.let {
                if(it.isNotEmpty()) {
                    it[0].title?.let { title ->
                        target = title
                    }
                }
            }
            //Assigning metadata
            metaData = ProgressTags.formatMinutes(resources, durationInMillis)
            //Assigning seen
            seen = ProgressTags.isModuleAttempted(module)
            startTime = required.startTime
            curTime = required.curTime
            oldStartTime = required.oldStartTime
            onNextActivityPage = isNextModuleItem
            roomName = moduleData?.roomName ?: ""
            val bundle = SelvoLiaModuleBundle().apply {
                date = selvoLiaViewType.date
                clickTag =
                    ProgressTags.pickNotesOrPractice(
                        dashboardOverview?.data?.access != true
                    )
                dashboardOverview?.data?.let {
                    this.learningPassActive = it.access
                }
                required.curTime?.let { curTime = it }
            }
            selvoLiaModuleBundle = bundle
            bundle.apply {
                this.moduleId = moduleData?._id
                this.courseId = courseId
                this.courseName = courseName
                if(!required.name.isNullOrEmpty()){
                    this.moduleName = required.name
                }else{
                    moduleData?.let {
                        this.moduleName = it.name
                    }
                }
            }

            required.startTime?.let {
                dateVisible = ProgressTags.isRecentlyReleased(it)
            }

            if(ProgressTags.hasValidResource(required.resourceUrls)){
                attachmentToShow = ProgressTags.firstResource(required.resourceUrls)
                allAttachments = ProgressTags.flattenFirstResources(required.resourceUrls)
            }

            //Assigning availableForDownload
            required.availableForDownload?.let {
                availableForDownload = ProgressTags.canJoinPremiumLive(
                    dashboardOverview?.data?.access,
                    it
                )
            }

            type = "Doubt Class"

            moduleData?._id?.let {
                downloadState = ProgressTags.computeDownloadStatus(videoDownloadRepo,it)
                // Called with the state just computed, so it must come after downloadState is set.
                setIsLicenseExpired(downloadState)
                downloadProgress = ProgressTags.getDownloadedCount(videoDownloadRepo,it)
            }


            // Download Actions
            downloadActions = ProgressTags.buildDownloadActions(
                moduleData?._id, downloadState
            )

            this.sectionId = sectionId
            this.sectionName = sectionName
            this.courseName = courseName

            val classStartTime = DateUtils2.parseServerTime(required.startTime)
            val dsStartTimeDate = DateUtils2.parseServerTime(curTime)
            val dsDate = dateFormat.date.toString()
            // The date's toString() must begin with a 10-character day part; this prefix is
            // compared with the previous start time's prefix, so both use the same toString()
            // layout.
            val DSDay = dsDate.substring(0,10)
            val rescheduleInfo = moduleData?.rscInfo
            val prevStartTime = DateUtils2.parseServerTime(rescheduleInfo?.prevStartTime)
            when (rescheduleInfo?.status) {
                "pending" -> {
                    this.rescheduledInfo = resources.getString(R.string.class_rescheduled_pending)}
                "rescheduled" -> {
                    val prevTime = prevStartTime.toString()
                    val prevDay = prevTime.substring(0,10)
                    // A reschedule is shown only on the day the class was first due, unless the
                    // date came from the module list, which always passes.
                    if (prevDay == DSDay || dateFormat.fromModuleList) {
                    // The "rescheduled to" banner only appears while the new start is still ahead
                    // of the current time.
                    if (classStartTime > dsStartTimeDate) {
                        // Each module gets the banner at most once per repository instance: its id
                        // is recorded below and later calls skip it. The list is never cleared.
                        if(!rescheduledModuleList.contains(moduleData?._id)) {
                            val c: Calendar = Calendar.getInstance()
                            c.time = prevStartTime
                            // The banner stays for one hour past the old start time. For example,
                            // an old start of 10:00 shows the banner for a current time up to
                            // 10:59, and not from 11:00 on.
                            c.add(Calendar.HOUR, 1)
                        if (c.time > dsStartTimeDate) {
                            moduleData?._id?.let { rescheduledModuleList.add(it) }
                            val originalString = required.startTime.toString()
                            val releaseDate = AppUtils.convertToDate(originalString)
                            // The substrings take day (8..10), month (5..7) and year (0..4) from a
                            // yyyy-MM-dd style string, so convertToDate must return that layout.
                            val dateString =
                                AppUtils.days(releaseDate.substring(8, 10), releaseDate.substring(5, 7), releaseDate.substring(0, 4))
                            var rescheduleString: String
                            rescheduleString = if (dateString){
                                val prevStartTimeCur = AppUtils.getTimeOnly(originalString)
                                "Today, " + prevStartTimeCur
                            } else {
                                val formatToYesterdayOrToday: String = AppUtils.convertToDateMonthString(originalString)
                                val classReschedule: Date = DateUtils2.parseServerTime(originalString)
                                val formatToDayName: String = AppUtils.getDateName(classReschedule)
                                "$formatToYesterdayOrToday | $formatToDayName"
                            }
                            this.rescheduledInfo =
                                resources.getString(R.string.class_rescheduled_to_date)
                                    .replace(
                                        "{date}",
                                        rescheduleString
                                    )
                                this.oldDate = ProgressTags.formatReleaseDate(rescheduleInfo?.prevStartTime.toString())
                            }
                        }
                    }
                    }
                }
                "cancelled" -> {
                    this.rescheduledInfo = resources.getString(R.string.class_cancelled)
                }
            }
            isPrelaunch = moduleData?.isPrelaunch == true
            // The bundle gets the same reschedule text as the item, whether the status set it or
            // it stayed as it was.
            selvoLiaModuleBundle?.rescheduleInfo = this@apply.rescheduledInfo
        }
    }

    private fun getFinalDeadlineMissedDate(
        deadlineDate: String?,
        extendedBy: Int? = 0
    ) = when {
        // With no deadline this returns "". With a deadline and a null extension it returns null,
        // not "". The extension defaults to 0 days.
        deadlineDate == null -> ""

        extendedBy != null -> AppUtils.toMonthDayTime(
            AppUtils.addDays(DateUtils2.parseServerTime(deadlineDate), extendedBy)
        )

        else -> null
    }


    private fun getFinalDeadlineMissedOrNot(
        deadlineDate: String?,
        extendedBy: Int?
    ): Date? {
        return when {
            // A missing deadline gives the epoch (Date(0)), which comes before any real date. A
            // null extension with a deadline gives null.
            deadlineDate == null -> Date(0)

            extendedBy != null -> AppUtils.addDays(
                DateUtils2.parseServerTime(deadlineDate),
                extendedBy
            )

            else -> null
        }
    }


    var classProgressRepo: ClassProgressRepo = ClassProgressRepo()
        private set

    internal val service: CourseApi4 = retrofit.create(CourseApi4::class.java)

    internal val selvoLiaScheduleRepo: SelvoLiaScheduleRepo = SelvoLiaScheduleRepo()

    var allItems: ArrayList<Any>? = null
        private set

    var doesExpiredLicenseExist: Boolean = false
        private set

    var sectionName: String? = null
        protected set

    var postNote: String? = null
        protected set

    var availFrom: String? = null
        protected set

    var announcementsList: AnnouncementsList? = null
        private set

    companion object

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
        moduleEntity: DailyScheduleClass.ModuleEntity? = null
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

    private val referralRepo = ReferralRepo()

    internal val tbSelectService: TBSelectService = retrofit.create(TBSelectService::class.java)

    private var sectionId = ""

    val superPurchasedDashboardRepo = SuperPurchasedDashboardRepo(resources)

    /**
     * Runs the fetch on ioDispatcher and then passes its result to onGetSkillCourseStatus.
     */
    suspend fun getSkillCourseStatus(classId: String, packageId: String): Boolean = withContext(ioDispatcher) {
            async(block = SkillCourseStatusFetcher(this@SelvoLiaDashboardRepo, classId, packageId)).await()
                .let { onGetSkillCourseStatus(it) }
        }

        // All sections are requested concurrently, then awaited in order
        suspend fun getSkillCoursesDashboard(courseId: String, filterId: String?): List<Any> = withContext(ioDispatcher) {
            val announcements = async(block = AnnouncementsFetcher(this@SelvoLiaDashboardRepo, courseId))
            val scheduleItemViewType = async(block = ScheduleItemViewTypeFetcher(this@SelvoLiaDashboardRepo, courseId, filterId))
            val schedule = async(block = ScheduleFetcher(this@SelvoLiaDashboardRepo, courseId))
            val classProgress = async(block = ClassProgressFetcher(this@SelvoLiaDashboardRepo, courseId))
            val instalment = async(block = InstalmentFetcher(this@SelvoLiaDashboardRepo, courseId))
            // Results are awaited in argument order. If any fetch throws, the exception surfaces
            // here and withContext cancels the sibling requests that are still running.
            onGetSkillCoursesDashboardResponse(
                announcements.await(),
                scheduleItemViewType.await(),
                schedule.await(),
                classProgress.await(),
                instalment.await(),
                courseId
            )
        }

        /**
         * Delegates to the schedule repo, which holds the filter state.
         */
        fun getUpdatedFilters(subjectId: String): ArrayList<SubjectFilterItemViewType> = selvoLiaScheduleRepo.getUpdatedFilters(subjectId)

        /**
         * Builds a new list rather than editing allItems in place, so a list returned by an
         * earlier call is not altered.
         */
        fun removeAnnouncement(id: String): ArrayList<Any> {
            val updatedAllItems = arrayListOf<Any>()
            allItems.indices.forEach {
                if (allItems[it] is AnnouncementsList) {
                    // Each source index adds exactly one element, so index "it" always equals the
                    // list's current size and this call appends in order.
                    updatedAllItems.add(it, removeAnnouncementFromData(updatedAllItems, id, allItems[it] as AnnouncementsList))
                } else {
                    updatedAllItems.add(it,allItems[it])
                }
            }
            // Swap in the new list only after it is fully built.
            allItems = updatedAllItems
            return updatedAllItems;
        }

        /**
         * Like removeAnnouncement, this replaces allItems with a new list instead of mutating the
         * old one.
         */
        fun removeEmiElement(id: String): ArrayList<Any> {
            val updatedAllItems = arrayListOf<Any>()
            allItems.indices.forEach {
                // Every InstalmentDetails entry is dropped, whatever its contents; all other items
                // keep their relative order.
                if (allItems[it] !is InstalmentDetails) {
                    updatedAllItems.add(allItems[it])
                }
            }
            allItems = updatedAllItems
            return updatedAllItems;
        }

        fun updateModuleDownloadState(moduleList: ArrayList<Any>): io.reactivex.Observable<ArrayList<Any>> {
            return io.reactivex.Observable.create { emitter ->
                emitUpdatedModuleDownloadState(moduleList, this, emitter)
            }
        }

    private fun getDailyScheduleResponseProjection() = ""
}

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

// Dashboard repository: builds the dashboard block items for
// course modules (coding, doubt class, rescheduling state and deadlines).
class SelvoLiaDashboardRepo(
    private val resources: Resources,
    private val isDalteVia: Boolean,
    private val videoDownloadRepo: VideoDownloadRepo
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


}

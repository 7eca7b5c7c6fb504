/*
 * Builds the item lists a course dashboard screen renders: title rows, module cards of each type,
 * section cards, today's live classes, announcements, instalment reminders, skill course banners
 * and a referral card. The Rx entry points zip the daily schedule, announcements, dashboard blocks
 * and, in one variant, a referral card. They then walk each dashboard block by its blockType and
 * send every module through getModule to the builder for its type. Each builder reads a
 * DashboardBlockModule for times and names, an Entity for content data and a ProgressModule for
 * the learner's progress, and fills a view type plus a SelvoLiaModuleBundle for click handling.
 * Shared instance state is rescheduledModuleList, cleared at the start of each full build;
 * allItems, the last list built; and doesExpiredLicenseExist, atleastOneClassActive and
 * toShowReferralComponent, flags that only ever become true.
 */
package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import android.text.TextUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.libs.DateUtils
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
import androidx.lifecycle.MutableLiveData
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.SolnoDorData
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.SolnoDorList
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorData
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorDataList
import com.dornerio.tbapp.models.payment.instalment.InstalmentResponse
import com.dornerio.tbapp.models.payment.instalment.InstalmentUtils
import com.dornerio.tbapp.models.selvoLia.ClassProperties
import com.dornerio.tbapp.models.selvoLia.DashboardBlock
import com.dornerio.tbapp.models.selvoLia.SelvoLiaDashboardResponse
import com.dornerio.tbapp.models.selvoLia.Section
import com.dornerio.tbapp.models.selvoLia.SectionBlock
import com.dornerio.tbapp.models.selvoLia.announcements.GetAnnouncementsResponse
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.api.CourseService
import timber.log.Timber
import com.dornerio.tbapp.models.selvoLia.ClassProgressModuleList
import com.dornerio.tbapp.models.selvoLia.PurchasedTodayRenleRel
import com.dornerio.tbapp.models.selvoLia.TodayRenleRel
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.AssignmentModuleViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.SectionItemViewType
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSectionBundle
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import java.util.ArrayList
import com.dornerio.tbapp.models.course.lesson.LessonStatusStartTime
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LessonItemViewType
import com.dornerio.tbapp.models.stateHandling.course.response.Target
import app.helper.LiveLessonUtil
import androidx.core.text.HtmlCompat
import com.dornerio.tbapp.models.selvoLia.announcements.Announcement
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.viewType.LearningPassViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.viewType.TestItemViewType
import android.util.Log
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorAndSolnoDorList
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.models.viewType.SubtitleItemViewType
import app.core.AppContextHolder
import com.dornerio.tbapp.analytics.RemoteConfig
import app.prefs.AppPrefs
import io.reactivex.ObservableEmitter

// Dashboard repository: builds the dashboard block items for
// course modules (coding, doubt class, rescheduling state and deadlines).
open class SelvoLiaDashboardRepo(
    private val resources: Resources,
    private val isDalteVia: Boolean = false,
    private val videoDownloadRepo: VideoDownloadRepo = VideoDownloadRepo(),

    // true if this course is Skill upskill course
    private val isSkillCourse : Boolean = false
) : BaseRepository() {
    /**
     * Ids of modules that already got a rescheduled-to banner in the current build. The doubt
     * class, lesson and live class builders add an id when they set that banner, and skip any id
     * already here. It is cleared at the start of onSelvoLiaDashboardResponse and
     * prepareSelvoLiaDashboardResponseForSuperRenleRel, and by getModule when
     * shouldClearRescheduledList is true. A module rebuilt in a new pass can therefore get its
     * banner again.
     */
    private val rescheduledModuleList: MutableList<String> = ArrayList()

    /**
     * Turns the modules of one modules_with_title section into cards. Each module gets the server
     * time stamped on it, its Entity looked up in mockInfo and its progress found by id. The daily
     * schedule entity comes from getDailyEntity, keyed by the progress module's id. getModule is
     * called with isAvailable false and hideLiveSessions true, so live classes, doubt classes,
     * plain videos and live lessons give null and are dropped. With isDalteVia at most one card is
     * kept.
     */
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
        // Counts every module that passes the id check, whether or not getModule returns a card
        // for it.
        var blockPosition = 0
        for (currentModule in blockModuleList){
            // Writes into the caller's module object so that the builders can compare curTime
            // against availableFrom and startTime.
            currentModule.curTime = curTime
            val moduleData = mockInfo[currentModule.id]
            val arguments = arrayOf(
                currentModule.id,
                progress.classId
            )
            // Modules without an id or a class id are skipped
            if (arguments.all { it != null }) {
                val (moduleId, classId) = arguments.filterNotNull()
                val progressModule = getProgressModule(moduleId, progress)
                var entity:DailyScheduleClass.ModuleEntity?=null
                var id= progressModule?.id
                // The daily schedule entity is looked up only when a progress record with an id
                // exists; otherwise it stays null, and only Assignment cards read it.
                if (progressModule != null && id!= null) {
                    entity = getDailyEntity(response,id)
                }
                // The section id and name are passed on so the card bundles carry them. The
                // DailyScheduleDate is built from the current Date, and shouldClearRescheduledList
                // is false, so banners already set by earlier blocks in the same build still
                // count.
                val moduleViewType = getModule(dashboardOverview,classId,currentModule,progressModule,moduleData,sectionId,courseId,sectionName,false,true,DailyScheduleDate(
                    Date(),false),null,false,moduleEntity = entity)
                // ++blockPosition is evaluated before the isDalteVia test, so it advances on every
                // pass. Example with isDalteVia true and three modules: positions 1, 2 and 3; only
                // position 1's card is added, and if that card is null none is. With isDalteVia
                // false every non-null card is added.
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

    private var curTime: String = ""

    /**
     * Builds the coding problem card. The title comes from getModuleName, and the date and its
     * visibility from availableFrom. The cta and isActive are set only when both curTime and
     * availableFrom are known. The card id is first taken from the Entity and then replaced by the
     * block id when that is non-empty. The bundle records access, course, module and section data
     * for the click handler. isExternal and external are copied onto both the card and the bundle.
     */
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
            // When availableFrom is null, date and isDateVisible keep their defaults.
            selvoLiaViewType.isDateVisible =
                    ProgressTags.isRecentlyReleased(it)
        }

        // Assigning Id
        moduleData?.let {
            it._id?.let {
                selvoLiaViewType.id = it
            }
        }

        // Both times must be non-null; the destructuring after filterNotNull relies on the list
        // having two elements.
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
                selvoLiaViewType.isActive = ProgressTags.isWindowOpenForCoding(
                        cTime, aTime, moduleData?.isPrelaunch ?: false
                )
            }
        }

        return selvoLiaViewType.apply {
                // The block id wins when it is non-empty. Otherwise moduleData must be non-null,
                // because the !! on it throws NullPointerException before its _id is checked.
                if (!TextUtils.isEmpty(moduleViewData.id) && moduleViewData.id != null) {
                    id = moduleViewData.id!!
                } else if (!TextUtils.isEmpty(moduleData!!._id)) {
                    id = moduleData._id!!
                }
                //Assigning metadata
                metaData = ProgressTags.getEmptyLabel(resources)
                //Assigning seen
                isSeen = ProgressTags.isModuleAttempted(module)
                startTime = moduleViewData.startTime
                this.curTime = moduleViewData.curTime
                oldStartTime = moduleViewData.oldStartTime
                this.isOnNextActivityPage = isModuleNextToAttempt
                this.sectionName = sectionName ?: ""
                this.sectionId = sectionId ?: ""
                val bundle = SelvoLiaModuleBundle().apply {
                    moduleViewData.curTime?.let {
                        curTime = it
                    }
                    date = selvoLiaViewType.date
                    dashboardOverview?.data?.let {
                        isLearningPassActive = it.access
                    }
                    // The tag is picked from whether access is not true, so a missing access
                    // response counts as no access.
                    clickTag = ProgressTags.pickTagOrCourse(dashboardOverview?.data?.access != true)
                    moduleId = moduleData?._id
                    this.courseId = courseId
                    // courseName is the first course's name; it stays unset when the entity has no
                    // courses.
                    if(!moduleData?.courses.isNullOrEmpty()){
                        courseName = (if(moduleData?.courses?.isNotEmpty() == true)moduleData?.courses?.get(0)?.name else null)
                    }
                    // Follows the getModuleName rule of block name first, entity name second,
                    // except that a null entity leaves moduleName unset instead of empty.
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
                // Attachments are filled only when the helper accepts the resource URLs; otherwise
                // the card keeps its defaults.
                if(ProgressTags.hasValidResource(moduleViewData.resourceUrls)) {
                    attachmentToShow = ProgressTags.firstResource(moduleViewData.resourceUrls)
                    allAttachments = ProgressTags.flattenFirstResources(moduleViewData.resourceUrls)
                }
                // The type string equals the getModule branch that sends modules here.
                this.type = "CodingProblem"
                this.roomName = moduleData?.roomName ?: ""
                this.isPrelaunch = moduleData?.isPrelaunch == true
                this.isExternal = moduleData?.isExternal
                this.external = moduleData?.external
                bundle.isExternal = moduleData?.isExternal
                bundle.external = moduleData?.external
                selvoLiaModuleBundle = bundle
            }
    }

    /**
     * Returns the last module entity of the first daily schedule class, and only when that class
     * id equals the given id. Callers pass a progress module's id as classId. Example: the first
     * class matches and has three moduleEntities; the loop assigns index 0, then 1, then 2, and
     * index 2 is returned.
     */
    private fun getDailyEntity(
        response: DailyScheduleClassResponse,
        classId: String
    ): DailyScheduleClass.ModuleEntity? {
        var moduleEntity: DailyScheduleClass.ModuleEntity? = null
        // Only the first class in the response is checked. A null or empty classes list, or a
        // missing moduleEntities list, gives no entity.
        if (response.data.classes?.firstOrNull()?.id == classId) {
            val size = response.data.classes!![0].moduleEntities?.size ?: 0
            // Ends on the last module entity of the class
            for (index in 0 until size) {
                // A null element in moduleEntities throws here through !!.
                moduleEntity = response.data.classes!![0].moduleEntities?.get(index)!!
                if (index == size - 1) break
            }
        }
        return moduleEntity
    }


    /**
     * Formats a date through GoalPassUtils. A ParseException is printed and gives an empty string,
     * which then becomes the range bound of the daily schedule query. A null result from
     * formatDate throws NullPointerException through !!, which is not caught.
     */
    private fun getDateString(date: Date): String {
        return try {
            GoalPassUtils.formatDate(date)!!
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }



    /**
     * Builds a doubt class card. The tag, cta and isActive need all three of curTime,
     * availableFrom and startTime. Duration defaults to zero when the entity or its duration is
     * missing. After download state and section data are set, the entity's rscInfo status picks
     * the rescheduling text: pending and cancelled set fixed strings, and rescheduled sets a dated
     * banner only under the checks traced below. The bundle finally gets the same rescheduledInfo
     * as the card.
     */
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

        // A missing entity or duration counts as 0 for the label, status and minutes calls below.
        val durationInMillis =  moduleData?.duration?:0L

        // All three times must be known before tag, cta and isActive are set; doubt classes pass
        // canRegister and isRegistered as false.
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
                        canRegister = false,
                        isRegistered = false,
                        prelaunch = moduleData?.isPrelaunch?:false
                    )
                    //Assigning active
                    selvoLiaViewType.isActive = ProgressTags.isWindowOpenForClass(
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
            isSeen = ProgressTags.isModuleAttempted(module)
            startTime = required.startTime
            curTime = required.curTime
            oldStartTime = required.oldStartTime
            isOnNextActivityPage = isNextModuleItem
            roomName = moduleData?.roomName ?: ""
            val bundle = SelvoLiaModuleBundle().apply {
                date = selvoLiaViewType.date
                clickTag =
                    ProgressTags.pickNotesOrPractice(
                        dashboardOverview?.data?.access != true
                    )
                dashboardOverview?.data?.let {
                    this.isLearningPassActive = it.access
                }
                required.curTime?.let { curTime = it }
            }
            selvoLiaModuleBundle = bundle
            bundle.apply {
                this.moduleId = moduleData?._id
                this.courseId = courseId
                this.courseName = courseName
                // The bundle's moduleName prefers the block name and falls back to the entity
                // name.
                if(!required.name.isNullOrEmpty()){
                    this.moduleName = required.name
                }else{
                    moduleData?.let {
                        this.moduleName = it.name
                    }
                }
            }

            required.startTime?.let {
                isDateVisible = ProgressTags.isRecentlyReleased(it)
            }

            if(ProgressTags.hasValidResource(required.resourceUrls)){
                attachmentToShow = ProgressTags.firstResource(required.resourceUrls)
                allAttachments = ProgressTags.flattenFirstResources(required.resourceUrls)
            }

            //Assigning availableForDownload
            required.availableForDownload?.let {
                // Set only when the block states a value; the helper combines it with the
                // learner's access.
                availableForDownload = ProgressTags.canJoinPremiumLive(
                    dashboardOverview?.data?.access,
                    it
                )
            }

            type = "Doubt Class"

            // Download state is computed by entity id. setIsLicenseExpired folds it into
            // doesExpiredLicenseExist for the whole repo.
            moduleData?._id?.let {
                downloadState = ProgressTags.computeDownloadStatus(videoDownloadRepo,it)
                setIsLicenseExpired(downloadState)
                downloadProgress = ProgressTags.getDownloadedCount(videoDownloadRepo,it)
            }


            // Download Actions
            downloadActions = ProgressTags.buildDownloadActions(
                moduleData?._id, downloadState
            )

            this.sectionId = sectionId ?: ""
            this.sectionName = sectionName ?: ""
            this.courseName = courseName ?: ""

            // classStartTime is the new start and dsStartTimeDate the server's current time, both
            // parsed with AppUtils.parseServerTime.
            val classStartTime = AppUtils.parseServerTime(required.startTime)
            val dsStartTimeDate = AppUtils.parseServerTime(curTime)
            val dsDate = dateFormat.date.toString()
            val DSDay = dsDate.substring(0,10)
            val rescheduleInfo = moduleData?.rscInfo
            val prevStartTime = AppUtils.parseServerTime(rescheduleInfo?.prevStartTime)
            // Any other status, or a missing rscInfo, leaves rescheduledInfo at its default.
            when (rescheduleInfo?.status) {
                "pending" -> {
                    this.rescheduledInfo = resources.getString(R.string.class_rescheduled_pending)}
                "rescheduled" -> {
                    val prevTime = prevStartTime.toString()
                    // The first ten characters of Date.toString() hold weekday, month and day in
                    // the form EEE MMM dd, so comparing them checks the calendar day without the
                    // year.
                    val prevDay = prevTime.substring(0,10)
                    // The banner needs four things. The old start falls on the schedule day, or
                    // the card comes from a module list. The new start is still ahead of the
                    // current time. The module has no banner yet. The current time is less than
                    // one hour past the old start. Example: old start 10:00, new start 15:00,
                    // current time 10:40: 11:00 is after 10:40, so the banner is set; at 11:05 it
                    // is not.
                    if (prevDay == DSDay || dateFormat.fromModuleList) {
                    if (classStartTime > dsStartTimeDate) {
                        // Each module gets the banner at most once per dashboard build: its id
                        // is recorded below and later calls in the same build skip it.
                        if(!rescheduledModuleList.contains(moduleData?._id)) {
                            val c: Calendar = Calendar.getInstance()
                            c.time = prevStartTime
                            c.add(Calendar.HOUR, 1)
                        if (c.time > dsStartTimeDate) {
                            moduleData?._id?.let { rescheduledModuleList.add(it) }
                            val originalString = required.startTime.toString()
                            // The formatToIsoDate result is cut by position: characters 0 to 4
                            // give the year, 5 to 7 the month and 8 to 10 the day, as in a
                            // yyyy-MM-dd prefix.
                            val releaseDate = DateUtils2.formatToIsoDate(originalString)
                            val dateString =
                                DateUtils2.isCurrentDate(releaseDate.substring(8, 10), releaseDate.substring(5, 7), releaseDate.substring(0, 4))
                            var rescheduleString: String
                            // A new start on today's date reads Today plus a 12-hour time. Other
                            // days use the relative day text and the weekday name, joined by a
                            // bar.
                            rescheduleString = if (dateString){
                                val prevStartTimeCur = DateUtils2.formatTime12h(originalString)
                                "Today, " + prevStartTimeCur
                            } else {
                                val formatToYesterdayOrToday: String = DateUtils2.formatRelativeDay(resources, originalString)
                                val classReschedule: Date = AppUtils.parseServerTime(originalString)
                                val formatToDayName: String = DateUtils2.getDayOfWeekName(classReschedule)
                                "$formatToYesterdayOrToday | $formatToDayName"
                            }
                            // The {date} placeholder in the string resource is replaced with the
                            // text built above.
                            this.rescheduledInfo =
                                resources.getString(R.string.class_rescheduled_to_date)
                                    .replace(
                                        "{date}",
                                        rescheduleString
                                    )
                                // oldDate keeps the previous start so the card can show both
                                // dates.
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
            // The bundle mirrors the card's rescheduledInfo, including its default when no status
            // matched.
            selvoLiaModuleBundle?.rescheduleInfo = this@apply.rescheduledInfo
        }
    }

    /**
     * Formats the deadline moved forward by extendedBy days. A null deadline gives an empty
     * string, and a null extendedBy gives null. The default of 0 formats the deadline itself.
     */
    private fun getFinalDeadlineMissedDate(
        deadlineDate: String?,
        extendedBy: Int? = 0
    ) = when {
        deadlineDate == null -> ""

        extendedBy != null -> DateUtils2.formatMonthDayTime(
            AppUtils.addDays(AppUtils.parseServerTime(deadlineDate), extendedBy)
        )

        else -> null
    }


    /**
     * Same deadline arithmetic, returned as a Date. A null deadline maps to Date(0), the epoch,
     * and a null extension maps to null.
     */
    private fun getFinalDeadlineMissedOrNot(
        deadlineDate: String?,
        extendedBy: Int?
    ): Date? {
        return when {
            deadlineDate == null -> Date(0)

            extendedBy != null -> AppUtils.addDays(
                AppUtils.parseServerTime(deadlineDate),
                extendedBy
            )

            else -> null
        }
    }


    /**
     * Readable by callers; only this class can replace it.
     */
    var classProgressRepo: ClassProgressRepo = ClassProgressRepo()
        private set

    /**
     * Created from the retrofit instance that BaseRepository provides; the dashboard, daily
     * schedule, announcements and attendance calls go through it.
     */
    internal val service: CourseApi4 = retrofit.create(CourseApi4::class.java)

    /**
     * Handles filtered schedules and subject filter updates, which this repo forwards to it
     * unchanged.
     */
    internal val selvoLiaScheduleRepo: SelvoLiaScheduleRepo = SelvoLiaScheduleRepo()

    /**
     * Last list returned by onSelvoLiaDashboardResponse,
     * prepareSelvoLiaDashboardResponseForSuperRenleRel or onGetSkillCoursesDashboardResponse.
     * removeAnnouncement and removeEmiElement rebuild from it and store their result back.
     */
    var allItems: ArrayList<Any> = ArrayList()
        private set

    /**
     * Becomes true once any download state equal to 5 passes through setIsLicenseExpired, and
     * stays true for the life of the repo.
     */
    var doesExpiredLicenseExist: Boolean = false
        private set

    /**
     * Written while walking section maps. After a walk it holds the name of the last section
     * visited in map iteration order.
     */
    var sectionName: String? = null
        internal set

    var postNote: String? = null
        internal set

    var availFrom: String? = null
        internal set

    /**
     * Filled by the getAnnouncements callback and read by onGetFilteredSubjectList. The same
     * instance is cleared and refilled on each successful call.
     */
    var announcementsList: AnnouncementsList? = null
        private set

    /**
     * The BLOCK_WITH_ values equal the blockType strings the block walkers switch on.
     * PAST_CLASSES, TODAYS_CLASSES and UPCOMING_CLASSES equal the bucket names that
     * addTodayRenleRel keeps out of subject tags.
     */
    companion object{
        const val PAST_CLASSES = "Past Classes"
        const val TODAYS_CLASSES = "Today's Classes"
        const val TODAYS_ACTIVITIES = "Todays Activities"
        const val UPCOMING_CLASSES = "Upcoming Classes"
        const val CONTINUE_WHERE_YOU_LEFT = "Continue where you left"
        const val BLOCK_WITH_MODULES = "modules"
        const val BLOCK_WITH_SECTIONS = "sections"
        const val BLOCK_WITH_TITLE = "modules_with_title"
    }

    /**
     * Runs CourseSectionFetcher as an async block on the IO dispatcher and awaits it at once. The
     * call suspends until the response is ready, and an exception from the fetcher is rethrown
     * here.
     */
    suspend fun getCourseInfo(courseId: String): SelvoLiaScheduleResponse = withContext(getIoDispatcher()) {
        async(
            block = CourseSectionFetcher(
                this@SelvoLiaDashboardRepo,
                courseId
            )
        ).await()
    }

    /**
     * Same pattern with TimelineCourseDataFetcher; isDsOrSuperLive is handed to the fetcher
     * unchanged.
     */
    suspend fun getCourseDataForTimelineImage(courseId: String,isDsOrSuperLive: Boolean): CourseResponse = withContext(getIoDispatcher()) {
        async(block = TimelineCourseDataFetcher(this@SelvoLiaDashboardRepo, courseId,isDsOrSuperLive)).await()
    }

    /**
     * Calls the suspend API directly without switching dispatcher; Retrofit suspend calls do not
     * block the calling thread.
     */
    suspend fun getAttendance(id: String): ClassAttendance {
        return service.getMyClassAttendance(id)
    }

    /**
     * NextActivityFetcher runs on the IO dispatcher and is awaited in the same way.
     */
    suspend fun getNextActivityData(id: String): CurrentActivityData = withContext(getIoDispatcher()) {
        async(
            block = NextActivityFetcher(
                this@SelvoLiaDashboardRepo,
                id
            )
        ).await()
    }

     /**
      * Example: a block named Week 1 gives Week 1. An empty or null block name with entity name
      * Arrays gives Arrays. Both missing give an empty string.
      */
     fun getModuleName(dashboardBlock: DashboardBlockModule, entity: Entity?): String {
        return if (dashboardBlock.name.isNullOrEmpty()) {
            entity?.name ?: ""

        } else {
            dashboardBlock.name!!
        }
    }

    /**
     * Linear scan over every section's modules, returning the first module whose id matches. A
     * null sections list, null module lists or no match give null.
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

    /**
     * Sends one dashboard module to the builder for its type string and returns the card. An
     * unknown or null type, or a live session hidden by hideLiveSessions, gives null. isAvailable
     * is passed to every builder. dsDate reaches lessons, live classes, doubt classes and
     * assignments. lessonResponse reaches lessons and assignments, and moduleEntity reaches only
     * assignments.
     */
    fun getModule(
        response: CourseAccessResponse?,
        courseId: String,
        module: DashboardBlockModule,
        progressModule: ProgressModule?,
        entity: Entity?,
        sectionId: String?,
        courseName: String?,
        sectionName: String?,
        isAvailable: Boolean,
        hideLiveSessions: Boolean,
        dsDate: DailyScheduleDate,
        lessonResponse: LessonResponse?,
        shouldClearRescheduledList: Boolean,
        moduleEntity: DailyScheduleClass.ModuleEntity? = null
    ): Any? {
        // Clearing first lets rescheduling banners show again for modules counted in an earlier
        // build.
        if (shouldClearRescheduledList) rescheduledModuleList.clear()

        // Live lessons, live classes, doubt classes and videos are skipped when live sessions are hidden
        return module.type?.let {

            when (it) {
                "Notes" -> {
                    getNotesItem(
                        response,
                        courseId,
                        module,
                        progressModule,
                        entity,
                        isAvailable,
                        sectionId,
                        sectionName
                    )
                }

                "Quiz" -> {
                    getQuizItem(
                        response,
                        courseId,
                        module,
                        progressModule,
                        entity,
                        isAvailable,
                        sectionId,
                        sectionName
                    )
                }

                "Test" -> {
                    getTestItem(
                        response,
                        courseId,
                        module,
                        progressModule,
                        entity,
                        isAvailable,
                        sectionId,
                        sectionName
                    )
                }

                "CodingProblem" -> {
                    getCodingItem(
                        response,
                        courseId,
                        courseId,
                        module,
                        progressModule,
                        entity,
                        isAvailable,
                        sectionId,
                        sectionName
                    )
                }

                "Lesson" -> if (hideLiveSessions && entity?.isLive == true) {
                    // A lesson is hidden only when hideLiveSessions is on and the entity marks it
                    // live; a null entity keeps the lesson.
                    null
                } else {
                    getLessonsModuleItem(
                        response,
                        courseId,
                        module,
                        progressModule,
                        entity,
                        isAvailable,
                        dsDate,
                        lessonResponse
                    )
                }

                "Live Class" -> if (hideLiveSessions) {
                    null
                } else {
                    getLiveClassItem(
                        response,
                        courseId,
                        module,
                        progressModule,
                        entity,
                        sectionId,
                        courseName,
                        sectionName,
                        isAvailable,
                        dsDate
                    )
                }

                "Doubt Class" -> if (hideLiveSessions) {
                    null
                } else {
                    getDoubtClassItem(
                        response,
                        courseId,
                        module,
                        progressModule,
                        entity,
                        sectionId,
                        courseName,
                        sectionName,
                        isAvailable,
                        dsDate
                    )
                }

                "Video" -> if (hideLiveSessions) {
                    null
                } else {
                    getVideoItem(
                        response,
                        courseId,
                        module,
                        progressModule,
                        entity,
                        sectionId,
                        courseName,
                        sectionName,
                        isAvailable
                    )
                }

                "Multilang Video" -> {
                    // Multilang Video is built like Video but is never hidden by hideLiveSessions.
                    getVideoItem(
                        response,
                        courseId,
                        module,
                        progressModule,
                        entity,
                        sectionId,
                        courseName,
                        sectionName,
                        isAvailable
                    )
                }

                "Practice" -> {
                    getPracticeModuleItem(
                        response,
                        courseId,
                        module,
                        progressModule,
                        entity,
                        isAvailable,
                        sectionId,
                        sectionName,
                        courseName
                    )
                }
                "Assignment" -> {
                    getAssignmentModuleItem(
                        response,
                        courseId,
                        module,
                        progressModule,
                        entity,
                        isAvailable,
                        dsDate,
                        lessonResponse,
                        moduleEntity
                    )
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * Builds the main dashboard for a course. Today's range runs from the start to the end of the
     * local day, formatted by getDateString. The four requests are zipped, and
     * combineSelvoLiaDashboard turns their results into the item list, passing courseName on as
     * classId and isAvailable on as isTodayLiveUpdate. isAvailable also picks the referral page in
     * getReferralCard.
     */
    fun getSelvoLiaDashboard(
        courseId: String,
        courseName: String,
        isAvailable: Boolean,
        response: CourseAccessResponse?
    ): Single<ArrayList<Any>> {

        // Local midnight of today; DateUtils2.startOfDay and endOfDay of it bound the daily
        // schedule query.
        val calendar = GregorianCalendar()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        val startDate = getDateString(DateUtils2.startOfDay(calendar.time))

        val endDate = getDateString(DateUtils2.endOfDay(calendar.time))

        // zip emits only when all four requests succeed; any single failure fails the whole
        // dashboard. The announcements request has no subscribeOn, so it is subscribed on the caller's thread.
        return Single.zip(
            service.getDailyScheduleRx(
                classId = courseId,
                modulesFrom = startDate,
                modulesTo = endDate,
                supportsLesson = true,
                projection = getDailyScheduleResponseProjection()
            ).subscribeOn(Schedulers.io()),
            service.getGenAnnouncementsRx(
                docId = courseId,
                collection = "classes"
            ),
            service.getSelvoLiaDashboard(
                courseId
            ).subscribeOn(Schedulers.io()),
            getReferralCard(
                courseId,
                courseName,
                isAvailable
            ).subscribeOn(Schedulers.io())
        ) { dailyScheduleResponse, announcements, dashboard, referralCardResponse ->
            combineSelvoLiaDashboard(
                this, response, courseName, isAvailable,
                dailyScheduleResponse, announcements, dashboard, referralCardResponse
            ) as ArrayList<Any>
        }
    }

    /**
     * Variant for the super live class screen, with no referral card request. The result comes
     * from prepareSelvoLiaDashboardResponseForSuperRenleRel, which adds title, module and section
     * blocks through addTitleModuleSection. As above, a failure of any of the three requests fails
     * the Single, and the announcements request has no subscribeOn.
     */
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

        val startDate = getDateString(DateUtils2.startOfDay(calendar.time))

        val endDate = getDateString(DateUtils2.endOfDay(calendar.time))

        return Single.zip(
            service.getDailyScheduleRx(
                classId = courseId,
                modulesFrom = startDate,
                modulesTo = endDate,
                supportsLesson = true,
                projection = getDailyScheduleResponseProjection()
            ).subscribeOn(Schedulers.io()),
            service.getGenAnnouncementsRx(
                docId = courseId,
                collection = "classes"
            ),
            service.getSelvoLiaDashboard(courseId)
                .subscribeOn(Schedulers.io()),
        ){ dailyScheduleResponse, announcements, dashboard ->
            combineSelvoLiaDashboardForSuperRenleRel(
                this, response, courseName, isAvailable,
                dailyScheduleResponse, announcements, dashboard
            ) as ArrayList<Any>
        }
    }

    /**
     * Delegates to selvoLiaScheduleRepo unchanged.
     */
    fun getSelvoLiaFilteredSchedule(
        courseId: String,
        subjectId: String
    ): Single<SelvoLiaScheduleItemViewType> {
        return selvoLiaScheduleRepo.getSelvoLiaFilteredSchedule(courseId, subjectId)
    }

    /**
     * Appends the skill course progress header, the progress item and at most one banner for the
     * course's last test. Progress is completed modules over total modules as a percentage,
     * rounded up. The title and progress item need the product's minComplete. The banner needs
     * minComplete and a non-empty testsInfo list. Outside the test's open window on its day only
     * the schedule banner is shown; inside it the day banner is shown, with extra flags and the
     * required percentage when progress is below minComplete.
     */
    fun addSkillCourseProgressAndBanner(
        itemList: ArrayList<Any>,
        productResponse: SelvoLiaScheduleResponse,
        progressResponse: SelvoLiaScheduleProgressResponse
    ) {
        val completedProgress = progressResponse.data.classModulesCompleted
        val totalProgress = progressResponse.data.classModuleCount
        var overAllPercentage = 0f
        // A zero module count leaves the percentage at 0 instead of dividing by zero.
        if (totalProgress != 0) {
            overAllPercentage = completedProgress / totalProgress.toFloat() * 100
        }
        // Example: 7 of 20 gives 35.0 and 35; 1 of 3 gives 33.33, which ceil rounds up to 34.
        kotlin.math.ceil(overAllPercentage).toInt().let { convertedProgressToInt ->
            this.let {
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

                        // Only the last entry of testsInfo decides the banner. Its duration is in
                        // minutes and is converted to nanoseconds for DateUtils2.addNanos; 90
                        // minutes becomes 5,400,000,000,000 nanoseconds, added to the test start
                        // to give its end.
                        productResponse?.data?.product?.classProperties?.skillCourseData?.testsInfo?.last()
                            ?.let { testsInfo ->
                                val minutesInNano =
                                    TimeUnit.NANOSECONDS.convert(
                                        testsInfo.duration.toLong(),
                                        TimeUnit.MINUTES
                                    )
                                // The test ends its duration after its start time
                                val testEndTime =
                                    DateUtils2.addNanos(
                                        AppUtils.parseServerTime(testsInfo.time),
                                        minutesInNano
                                    )
                                val dateOfTest = DateUtils2.formatToIsoDate(testsInfo.time)
                                val date =
                                    dateOfTest.substring(8, 10)
                                val month =
                                    dateOfTest.substring(5, 7)
                                val year =
                                    dateOfTest.substring(0, 4)
                                // Outside the test day's open window only the schedule banner is shown
                                if (DateUtils2.isCurrentDate(
                                        date,
                                        month,
                                        year
                                    )
                                        .not() ||
                                    AppUtils.parseServerTime(productResponse.curTime).after(
                                        AppUtils.parseServerTime(testsInfo.time)
                                    ).not() ||
                                    AppUtils.parseServerTime(productResponse.curTime).before(
                                        testEndTime
                                    ).not()
                                ) {

                                    // The schedule banner is skipped when its app text is null or
                                    // empty.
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

                                    // Below the required percentage the day banner gets true as
                                    // its fifth argument and minComplete as text; at or above it,
                                    // false and null. Example: progress 34 with minComplete 50
                                    // takes the first branch; 50 with 50 takes the second.
                                    if (convertedProgressToInt < minCompleteProgress) {

                                        // Either day banner needs non-empty app text and a
                                        // non-null test id.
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

    /**
     * Supplies the referral card for getReferralCard.
     */
    private val referralRepo = ReferralsRepo()

    internal val tbSelectService: TBSelectService = retrofit.create(TBSelectService::class.java)

    /**
     * Like sectionName, set while walking section maps, holding the last key visited. It is passed
     * to getBlockWithTitle for modules_with_title blocks.
     */
    private var sectionId = ""

    /**
     * Builds announcement items for addAnnouncements from the raw announcements response.
     */
    val superPurchasedDashboardRepo = SuperPurchasedDashboardRepo(resources)

    /**
     * Runs SkillCourseStatusFetcher on the IO dispatcher and maps its schedule response to the
     * product's isSkillCourse flag, false when that is null.
     */
    suspend fun getSkillCourseStatus(classId: String, packageId: String): Boolean = withContext(ioDispatcher) {
            async(block = SkillCourseStatusFetcher(this@SelvoLiaDashboardRepo, classId, packageId)).await()
                .let { onGetSkillCourseStatus(it) }
        }

        // All sections are requested concurrently, then awaited in order
        suspend fun getSkillCoursesDashboard(courseId: String, filterId: String?): List<Any> = withContext(ioDispatcher) {
            // Each async starts at once inside the withContext scope, so the five requests
            // overlap. If one throws, the scope cancels the rest and withContext rethrows.
            val announcements = async(block = AnnouncementsFetcher(this@SelvoLiaDashboardRepo, courseId))
            val scheduleItemViewType = async(block = ScheduleItemViewTypeFetcher(this@SelvoLiaDashboardRepo, courseId, filterId))
            val schedule = async(block = ScheduleFetcher(this@SelvoLiaDashboardRepo, courseId))
            val classProgress = async(block = ClassProgressFetcher(this@SelvoLiaDashboardRepo, courseId))
            val instalment = async(block = InstalmentFetcher(this@SelvoLiaDashboardRepo, courseId))
            // courseId fills the last parameter of onGetSkillCoursesDashboardResponse, which also
            // stores the result in allItems.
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
         * Delegates to selvoLiaScheduleRepo.
         */
        fun getUpdatedFilters(subjectId: String): ArrayList<SubjectFilterItemViewType> = selvoLiaScheduleRepo.getUpdatedFilters(subjectId)

        /**
         * Rebuilds allItems with the announcement of the given id removed from each
         * AnnouncementsList item, keeping every other item at its position. add(index, item)
         * always inserts at the end here, because the index equals the new list's size on each
         * pass. The new list replaces allItems and is returned.
         */
        fun removeAnnouncement(id: String): ArrayList<Any> {
            val updatedAllItems = arrayListOf<Any>()
            allItems.indices.forEach {
                if (allItems[it] is AnnouncementsList) {
                    updatedAllItems.add(it, removeAnnouncementFromData(updatedAllItems, id, allItems[it] as AnnouncementsList))
                } else {
                    updatedAllItems.add(it,allItems[it])
                }
            }
            allItems = updatedAllItems
            return updatedAllItems;
        }

        /**
         * Rebuilds allItems without any InstalmentDetails items; the other items keep their order.
         * The new list replaces allItems and is returned.
         */
        fun removeEmiElement(id: String): ArrayList<Any> {
            val updatedAllItems = arrayListOf<Any>()
            allItems.indices.forEach {
                if (allItems[it] !is InstalmentDetails) {
                    updatedAllItems.add(allItems[it])
                }
            }
            allItems = updatedAllItems
            return updatedAllItems;
        }

    private fun getDailyScheduleResponseProjection() = ""

    // moved from AnnouncementRepo
    private var atleastOneClassActive = false
    /**
     * Set true when a sections block has four or more sections; together with
     * atleastOneClassActive it gates the referral card in onSelvoLiaDashboardResponse. Nothing
     * shown sets either flag back to false.
     */
    private var toShowReferralComponent = false
    /**
     * Used only by getAnnouncements, through Retrofit's callback API rather than Rx.
     */
    private val courseService: CourseService = getRetrofit().create(CourseService::class.java)

    /**
     * Starts an asynchronous announcements request and returns a LiveData at once. A null courseId
     * sends no request, so the LiveData never gets a value. On success the shared
     * announcementsList is created if needed, cleared, refilled with the response's announcements
     * and isRead, and posted; the same instance is posted every time. A non-successful response or
     * a network failure posts null.
     */
    fun getAnnouncements(courseId: String?): MutableLiveData<AnnouncementsList?> {
        val data: MutableLiveData<AnnouncementsList?> = MutableLiveData<AnnouncementsList?>()
        courseId?.let {
            courseService.getCourseAnnouncements(it).enqueue(object :
                Callback<GetAnnouncementsResponse> {
                override fun onResponse(
                    call: Call<GetAnnouncementsResponse>,
                    response: Response<GetAnnouncementsResponse>
                ) {
                    if (response.isSuccessful) {
                        if (announcementsList == null) {
                            announcementsList = AnnouncementsList()
                        }
                        announcementsList?.announcements?.clear()
                        // A missing body or list leaves announcementsList empty after the clear.
                        response.body()?.data?.announcements?.let { it1 -> announcementsList?.announcements?.addAll(it1) }
                        response.body()?.data?.isRead?.let { it1 -> announcementsList?.isRead = it1 }
                        data.postValue(announcementsList)
                    } else {
                        data.postValue(null)
                    }
                }

                override fun onFailure(call: Call<GetAnnouncementsResponse>, t: Throwable) {
                    data.postValue(null)
                }
            })
        }
        return data
    }

    /**
     * Adds one AnnouncementList wrapping the built items, only when there is at least one item;
     * forDashboard is passed on to the item builder.
     */
    private fun addAnnouncements(
        listOfSuperPostPurchase: ArrayList<Any>,
        response: GetAnnouncementsResponse,
        forDashboard: Boolean = false
    ) {
        val announcementItems = superPurchasedDashboardRepo.getAnnouncementItems(response, forDashboard)
        if (announcementItems.isNotEmpty()) {
            listOfSuperPostPurchase.add(AnnouncementList(announcementItems))
        }
    }

    /**
     * Adds today's activities for the dashboard's modules blocks. It returns without adding
     * anything when the list, the dashboard result, the access response, the course id or the
     * schedule response is null.
     */
    fun addLiveClassModuleSection(
        curTime: String?,
        contents: HashMap<String, Entity>?,
        listOfSuperPostPurchase: ArrayList<Any>?,
        accessResponse: CourseAccessResponse?,
        dashboardResponse: SelvoLiaDashboardResponse,
        studentCourseId: String?,
        scheduleServiceResp: DailyScheduleClassResponse?
    ) {
        Timber.i("TIMING: 12345: addLiveClassModuleSection")
        if (listOfSuperPostPurchase == null || dashboardResponse.data?.result == null || accessResponse == null ||
            studentCourseId == null || scheduleServiceResp == null) return
        addRenleRelWithStatus(
            accessResponse,
            dashboardResponse,
            studentCourseId,
            listOfSuperPostPurchase,
            scheduleServiceResp
        )
    }
    /**
     * For each modules block that has a class summary, server time and entities, builds the cards
     * through getBlockWithModules, which hides live sessions. Any cards go to
     * addUpcomingOngoingRenleRel under the Todays Activities title. Blocks of other types are
     * ignored here.
     */
    private fun addRenleRelWithStatus(
        accessResponse: CourseAccessResponse?, dashboardResponse: SelvoLiaDashboardResponse,
        studentCourseId: String, listOfSuperPostPurchase: ArrayList<Any>, scheduleServiceResp: DailyScheduleClassResponse
    ) {
        for (block in dashboardResponse.data?.result ?: emptyList<DashboardBlock>()) {
            if (block.blockType == BLOCK_WITH_MODULES) {
                // modules are built only when summary, time and entities are all present
                val values = arrayOf<Any?>(dashboardResponse.data!!.classSummary,
                    dashboardResponse.curTime, block.entities)
                if (values.all { it != null }) {
                    // filterNotNull keeps the array's order, so the casts match summary, time and
                    // entities in turn.
                    val (classSummary, curTime, content) = values.filterNotNull()
                    var listOfModules = getBlockWithModules(accessResponse, block.modules, classSummary as ClassSummary,
                        curTime as String, content as HashMap<String, Entity>, studentCourseId, scheduleServiceResp)
                    if (listOfModules.size > 0) {
                        addUpcomingOngoingRenleRel(listOfModules = listOfModules, listOfSuperPostPurchase = listOfSuperPostPurchase)
                    }
                }
            }
        }
    }

    /**
     * Builds the guest speaker list from the ids that getSolnoDorIdsList keeps, reading each
     * person's details from response.data.instructors. Each item is marked isSolnoDor, and
     * secondaryText falls back to an empty string.
     */
    private fun addSolnoDor(liveModules: MutableList<Any>, response: CourseResponse): SolnoDorList? {
        val list = getSolnoDorIdsList(response)
        // Returns null rather than an empty SolnoDorList when no id survives filtering.
        if (list.isEmpty()) return null
        val listOfSolnoDor = arrayListOf<SolnoDorData>()
        for (solnoDorId in list) {
            // A kept id with no map entry gives an item whose details are all null.
            var solnoDorData = response.data.instructors.get(solnoDorId)
            var solnoDorDataItems = SolnoDorData().apply {
                this.isSolnoDor = true
                this.name = solnoDorData?.name
                this.companyLogo = solnoDorData?.companyLogo
                this.fullBio = solnoDorData?.fullBio
                this.photo = solnoDorData?.photo
                this.linkedInLink = solnoDorData?.linkedInProfile
                this.shortBio = solnoDorData?.shortBio
            }
            listOfSolnoDor.add(solnoDorDataItems)
        }
        return SolnoDorList().apply {
            this.list = arrayListOf()
            listOfSolnoDor.forEach { item ->
                this.list?.add(item)
            }
            this.secondaryText = response.data.product.classProperties.secondaryTextGuestSpeakers ?: ""
        }
    }

    private fun getSolnoDorIdsList(response: CourseResponse): MutableList<String> {
        var list = mutableListOf<String>()
        for (courseId in response.solnoDorIds ?: mutableListOf()) {
            if (courseId.isBlank()) continue
            // Ids absent from the instructors map are skipped. When the map itself is null the
            // safe call gives null, which is not false, so the id is kept.
            if (courseId == null || response.data?.instructors?.containsKey(courseId) == false) continue
            list.add(courseId)
        }
        return list
    }

    /**
     * Same as addSolnoDor for instructor ids, marking each item isInstructor and using the
     * instructors' secondary text.
     */
    private fun addInstructor(liveModules: MutableList<Any>, response: CourseResponse): InstructorDataList? {
        val list = getInstructorIdsList(response)
        if (list.isEmpty()) return null
        val listOfInstructor = arrayListOf<InstructorData>()
        for (instructorId in list) {
            response.data.instructors.get(instructorId).let { insData ->
                var instructorDataItems = InstructorData().apply {
                    this.isInstructor = true
                    this.name = insData?.name
                    this.companyLogo = insData?.companyLogo
                    this.fullBio = insData?.fullBio
                    this.photo = insData?.photo
                    this.linkedInLink = insData?.linkedInProfile
                    this.shortBio = insData?.shortBio
                }
                listOfInstructor.add(instructorDataItems)
            }
        }
        return InstructorDataList().apply {
            this.list = arrayListOf()
            listOfInstructor.forEach { item ->
                this.list?.add(item)
            }
            this.secondaryText = response.data.product.classProperties.secondaryTextInstructors ?: ""
        }
    }

    /**
     * Same filtering as getSolnoDorIdsList, applied to instructorIds: blank ids and ids missing
     * from a non-null instructors map are skipped.
     */
    private fun getInstructorIdsList(response: CourseResponse): MutableList<String> {
        var list = mutableListOf<String>()
        for (courseId in response.instructorIds ?: mutableListOf()) {
            if (courseId.isBlank()) continue
            if (courseId?.let { response.data?.instructors?.containsKey(it) } == false) continue
            list.add(courseId)
        }
        return list
    }

    /*
        If the any modules available for today, add it to the list.
     */
    private fun addUpcomingOngoingRenleRel(
        listOfModules: ArrayList<Any>,
        listOfSuperPostPurchase: ArrayList<Any>?
    ) {
        // Only ModuleItemViewType cards are kept; each is flagged for the daily plan page before
        // being added.
        var dailyScheduleModule = arrayListOf<Any>()
        for (classItems in listOfModules) {
            when(classItems) {
                is ModuleItemViewType ->
                    dailyScheduleModule.add(classItems.apply {
                        // marking this module as part of daily schedule only
                        this.isOnDailyPlanPage = true
                    })
            }
        }
        // The Todays Activities title goes first, and nothing at all is added when no card
        // qualifies.
        if (dailyScheduleModule.size > 0) {
            dailyScheduleModule.apply {
                val title = TitleItem()
                    title.title = TODAYS_ACTIVITIES
                add(0, title)
            }
            listOfSuperPostPurchase?.addAll(dailyScheduleModule)
        }
    }

    /**
     * Appends a title and cards for each modules block and each sections block of the dashboard,
     * in result order. Modules blocks need class summary, server time and entities. Sections
     * blocks need sections, sectionsMap, class summary and class properties. Under isDalteVia, a
     * Recent Activity title on a sections block becomes the practice recent chapters string.
     */
    private fun addTitleModuleSection(
        listOfSuperPostPurchase: ArrayList<Any>, scheduleServiceResp: DailyScheduleClassResponse,
        dashboardResponse: SelvoLiaDashboardResponse, accessResponse: CourseAccessResponse?, studentCourseId: String,
        isRefresh: Boolean
    ) {
        for (block in dashboardResponse.data?.result ?: emptyList<DashboardBlock>()) {
            when (block.blockType) {

                BLOCK_WITH_MODULES -> {
                    // modules are built only when summary, time and entities are all present
                    val values = arrayOf<Any?>(dashboardResponse.data?.classSummary,
                        dashboardResponse.curTime, block.entities)
                    if (values.all { it != null }) {
                        val (classSummary, curTime, content) = values.filterNotNull()
                        var listOfModules = getBlockWithModules(accessResponse, block.modules, classSummary as ClassSummary,
                            curTime as String, content as HashMap<String, Entity>, studentCourseId, scheduleServiceResp)
                        if (listOfModules.size > 0) {
                            // The title is added even when block.title is null, in which case it
                            // keeps its defaults.
                            val title = TitleItem()
                            block.title?.let {
                                title.title = it
                                title.isForLiveClass = false
                            }
                            listOfSuperPostPurchase.apply {
                                this.add(title)
                                addAll(listOfModules)
                            }
                        }
                    }
                }

                BLOCK_WITH_SECTIONS -> {

                    // Each map entry overwrites sectionName and sectionId, so the last entry in
                    // HashMap iteration order wins.
                    block.sectionsMap?.let {
                        for (section in it) {
                            section.value?.name?.let {
                                sectionName = it
                            }
                            sectionId = section.key
                        }
                    }

                    // sections are built only when all four parts are present
                    val values = arrayOf<Any?>(block.sections, block.sectionsMap,
                        dashboardResponse.data!!.classSummary,
                        dashboardResponse.data!!.classProperties)
                    if (values.all { it != null }) {
                        val (list, map, classSummary, classProperties) = values.filterNotNull()
                        val blocks = getBlockWithSections(list as ArrayList<SectionBlock>, map as HashMap<String, Section>,
                            classSummary as ClassSummary, classProperties as ClassProperties)
                        val title = TitleItem()
                        block.title?.let {
                            title.title = it
                            title.isForLiveClass = false
                            if (isDalteVia && it == "Recent Activity") {
                                title.title = resources.getString(R.string.practice_recent_chapters)
                                title.isForLiveClass = false
                            }
                        }
                        listOfSuperPostPurchase.apply {

                            this.add(title)

                            this.addAll(blocks)
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds instalments due within 120 hours, which is five days. Example: 119 hours is added and
     * 120 is not. Each added detail is marked isSkillCourse true.
     */
    private fun addPendingEmi(liveModules: MutableList<Any>, listItem: InstalmentResponse?, isSkillCourse: String?) {
        listItem?.details?.let {
            for (detail in it) {
                var hours = InstalmentUtils.findNumberOfHoursDue(detail)
                // due in less than 120 hours
                if (hours < 120) {
                    detail.isSkillCourse = true
                    liveModules.add(detail)
                }
            }
        }
    }


    /**
     * Equal to UPCOMING_CLASSES; this and liveClassTodayPast are bucket names that
     * addTodayRenleRel keeps out of subject tags.
     */
    private val liveClassTodayUpcoming = "Upcoming Classes"

    private val liveClassTodayPast = "Past Classes"

    /**
     * Title for the single upcoming live class row added by addUpcomingClasses.
     */
    private val upcomingRenleRel = "Upcoming Live Class"

    /**
     * Extra length counted per line for announcements with line breaks.
     */
    private val spaceCharSpanMin = 40

    /**
     * Returns 0 when the text has no newline, otherwise (breaks + 1) × 40. Example: two newlines
     * give 3 × 40 = 120.
     */
    private fun checkForLineBreak(longNameStringMaxChar: String): Int {
        val strWithoutBlank = longNameStringMaxChar.replace("\n", "")
        val numberOfLineBreaks = longNameStringMaxChar.length - strWithoutBlank.length
        if(numberOfLineBreaks ==0){
            return 0
        }

        return  (numberOfLineBreaks+1)*spaceCharSpanMin
    }

    /**
     * Adds the Upcoming Live Class title followed by only the first item; null or empty input adds
     * nothing.
     */
    private fun addUpcomingClasses(todayLiveItem: ArrayList<Any>?, modulesList: ArrayList<Any>) {
        if (todayLiveItem !=null && todayLiveItem.isNotEmpty()){
            val titleItem = TitleItem()
            titleItem.isForLiveClass = true
            titleItem.isForJoinLiveClass = false
            titleItem.title = upcomingRenleRel
            modulesList.add(titleItem)
            modulesList.add((todayLiveItem[0]))
        }
    }

    /**
     * Builds the today's live classes card from the daily schedule. Every module entity of every
     * class becomes a TodayRenleRel, but only Live Class, Doubt Class and live Lesson entities are
     * kept. Entries whose end has passed are collected apart. Both groups are sorted by start time
     * and the ended ones are appended after the rest. The card is added, and atleastOneClassActive
     * set, only when at least one entry is kept. title becomes each entry's courseName.
     */
    private fun addTodayRenleRel(list: ArrayList<Any>, zoomLiveClass: DailyScheduleClassResponse, title: String) {
        val classes = PurchasedTodayRenleRel()
        val classListWasLive = ArrayList<Any>()
        classes.titleId = R.string.today_live_classes
        classes.subTitle = R.string.show_all_classes
        classes.onGoingClass = true
        zoomLiveClass.data.classes?.forEach { aClass ->
            aClass.moduleEntities?.forEach {
                val liveClass = TodayRenleRel()
                aClass.id?.let { id -> liveClass.courseId = id }
                it?.thumbnail?.let { thumbnail -> liveClass.thumbnailUrl = thumbnail }
                it?.isExternal?.let { external -> liveClass.isExternal = external }
                liveClass.courseName = title
                it?.entityName?.let { entityName -> liveClass.moduleName = entityName }
                it?._id?.let { moduleId -> liveClass.moduleId = moduleId }
                it?.startTime?.let { startTime -> liveClass.startTime = startTime }
                it?.endTime?.let { endTime -> liveClass.endtime = endTime }
                it?.modules?.let { modules -> liveClass.activityCount = modules.size }

                liveClass.currTime = zoomLiveClass.curTime
                // Marked live when the schedule's current time lies between start and end, both
                // inclusive, and both bounds are valid server dates.
                if (liveClass.currTime <= liveClass.endtime && liveClass.currTime >= liveClass.startTime && AppUtils.isValidServerDate(liveClass.endtime) && AppUtils.isValidServerDate(liveClass.startTime)) {
                    liveClass.isLive = true
                    liveClass.liveNow = true
                }


                it?.instructors?.getOrNull(0)?.name?.let { name ->
                    if (name.isNotEmpty())
                        liveClass.instructor = name
                }

                it?.startTime?.let { startTime -> liveClass.startTime = startTime }

                it?.subjects?.forEach { subject ->
                    val name = subject?.name
                    // A subject whose name is not one of the bucket titles becomes the tag; with
                    // several such subjects the last one wins.
                    if (name != null && name != liveClassTodayPast && name != "Today's Classes" && name != liveClassTodayUpcoming) {
                        liveClass.isSubjectTagAvailable = true
                        liveClass.subjectTag = name
                    }
                }

                // Flagged rescheduled when the old start falls on the same day as the schedule's
                // current time, comparing the first ten characters of Date.toString(), which hold
                // weekday, month and day.
                it?.oldStartTime?.let { oldStartTime ->
                    if (AppUtils.isValidServerDate(oldStartTime)) {
                        val dateString = AppUtils.parseServerTime(zoomLiveClass.curTime).toString().substring(0, 10)
                        val dateString1 = AppUtils.parseServerTime(oldStartTime).toString().substring(0, 10)
                        if (dateString == dateString1)
                            liveClass.isResheduled = true
                    }
                }

                val type = it?.type
                // Entities of any other type are dropped at this point.
                if (it != null && type != null && (type == "Live Class" || type == "Doubt Class" || (type == "Lesson" && it.isLive))) {
                    if(type == "Lesson"){
                        if(it.isLive){
                            liveClass.isLiveLesson = true
                            liveClass.isLesson = false
                        }
                        if (!AppUtils.isValidServerDate(liveClass.startTime)) {
                            it.availableFrom?.let { availableFrom ->
                                if(liveClass.isLesson){
                                    liveClass.startTime = availableFrom
                                    liveClass.endtime = availableFrom
                                }
                            }
                        }
                    }
                    else
                        liveClass.isLesson = false

                    // A lesson whose start is before the current time also counts as live.
                    if (liveClass.isLesson && liveClass.startTime < liveClass.currTime) {
                        liveClass.isLive = true
                    }

                    // Ended entries need a valid end time; they go to the separate list that is
                    // appended last.
                    if (liveClass.currTime > liveClass.endtime && AppUtils.isValidServerDate(liveClass.endtime)) {
                        liveClass.wasLive = true
                        classListWasLive.add(liveClass)
                    } else {
                        classes.moduleList.add(liveClass)
                    }
                }
            }
        }

        // Example: kept entries starting 09:00, 14:00 and 11:00 become 09:00, 11:00, 14:00,
        // followed by the ended entries sorted the same way.
        sortClasses(classes.moduleList)
        sortClasses(classListWasLive)

        classListWasLive.forEach {
            classes.moduleList.add(it)
        }
        if(classes.moduleList.isNotEmpty()) {
            list.add(classes)
            atleastOneClassActive = true
        }
    }

    /**
     * JvmName keeps this overload from clashing on the JVM with the other
     * addUpcomingOngoingRenleRel, since both erase to two ArrayList parameters. When any live
     * class card has the Join Class cta, nothing is added. Otherwise the cards with an empty cta
     * get showCTA, and the first of them is added under the upcoming title.
     */
    @JvmName("addOngoingRenleRel")
    private fun addUpcomingOngoingRenleRel(todayLiveItemsActivity: ArrayList<Any>, listOfModules: ArrayList<Any>) {
        val onGoingClasses = ArrayList<Any>()
        todayLiveItemsActivity.forEach {
         if (it is LiveClassItemViewType && (it as LiveClassItemViewType)?.cta=="Join Class")
             onGoingClasses.add(it)
        }

        if (onGoingClasses.isEmpty()){
            val todayLiveClassItem = ArrayList<Any>()
            todayLiveItemsActivity.forEach {
                if (it is LiveClassItemViewType && (it as LiveClassItemViewType)?.cta == ""){
                    it.showCTA = true
                    todayLiveClassItem.add(it)
                }
            }
            addUpcomingClasses(todayLiveClassItem, listOfModules)
        }
    }

    /**
     * Returns how long ago a server time was, in the largest unit whose gap passes its threshold:
     * days when over 23 hours apart, hours when over 59 minutes, minutes when over 59 seconds,
     * else seconds. Each unit is the whole count since the epoch. A null timeString throws through
     * !!, and the same second gives an empty string. Example: 45 seconds ago across a minute
     * boundary is 1 minute but 45 seconds apart, so it falls through to 45 secs.
     */
    private fun announcementTimeConvert(timeString:String?):String{
        val itemDate = if(timeString !=null) AppUtils.parseServerTime(timeString) else null
        val providedTime = itemDate!!.time
        val currentTime = System.currentTimeMillis()
        val providedTimeHr = TimeUnit.MILLISECONDS.toHours(providedTime)
        val providedTimeMin = TimeUnit.MILLISECONDS.toMinutes(providedTime)
        val providedTimeSec = TimeUnit.MILLISECONDS.toSeconds(providedTime)
        val providedTimeDay = TimeUnit.MILLISECONDS.toDays(providedTime)

        val currentTimeHr = TimeUnit.MILLISECONDS.toHours(currentTime)
        val currentTimeMin = TimeUnit.MILLISECONDS.toMinutes(currentTime)
        val currentTimeSec = TimeUnit.MILLISECONDS.toSeconds(currentTime)
        val currentTimeDay = TimeUnit.MILLISECONDS.toDays(currentTime)

       return if (currentTimeDay != providedTimeDay && (currentTimeHr - providedTimeHr) > 23){
            "${currentTimeDay - providedTimeDay} d"
        }else if (currentTimeHr != providedTimeHr && (currentTimeMin - providedTimeMin) > 59){
           "${currentTimeHr - providedTimeHr} hrs"
       }else if (currentTimeMin != providedTimeMin && (currentTimeSec - providedTimeSec) > 59){
           "${currentTimeMin - providedTimeMin} mins"
       }else if (currentTimeSec != providedTimeSec){
           "${Math.abs((currentTimeSec - providedTimeSec))} secs"
       }else{
           ""
       }
    }

    /**
     * True once availableFrom is in the past, that is, when the time left until it is negative; a
     * null value gives false.
     */
    private fun getAssignmentAvailable(availableData: String?) :Boolean{
        var res = false
        if (availableData != null) {
            val availableFromTime = DateUtils.getTimeLeftFromCurrentTimeInMillis(availableData)
            res = availableFromTime < 0
        }

        return res

    }

    /**
     * True once the deadline is in the past; a null deadline gives false.
     */
    private fun getAssignmentExpired(deadlineData: String?): Boolean {
        var res = false
        if (deadlineData != null) {
            val assignmentExpired = DateUtils.getTimeLeftFromCurrentTimeInMillis(deadlineData)
            res = assignmentExpired < 0
        }
        return res

    }

    /**
     * Builds an assignment card and its bundle. isActive means availableFrom has passed, and
     * deadline means the deadline has passed. isExpired and isFinallyExpired compare the deadline,
     * moved by extraDays, with now through DateUtils2.daysBetween. Dates in the bundle use the
     * pattern MMM dd, yyyy | hh:mm a. productId is stored as both lessonId and the bundle's
     * courseId.
     */
    private fun getAssignmentModuleItem(
        classProperties: CourseAccessResponse?,
        productId: String,
        classTabData: DashboardBlockModule,
        progress: ProgressModule?,
        withBlabla: com.dornerio.tbapp.models.selvoLia.Entity?,
        b: Boolean,
        startDateObj: DailyScheduleDate,
        lesson: LessonResponse? = null,
        dailyEntityResponse: DailyScheduleClass.ModuleEntity? = null
    ): ModuleItemViewType {


        val assignment = AssignmentModuleViewType()
        assignment.id = withBlabla?._id.toString()
        assignment.lessonId = productId
        // True only when the entity exists and states isMajor.
        assignment.isMajor = withBlabla?.isMajor != null && withBlabla.isMajor
        assignment.name = withBlabla?.name.toString()
        assignment.isSeen = false
        assignment.extraDays = withBlabla?.extraDays

        assignment.marks = progress?.marks ?: if (progress != null) progress.marks else null
        assignment.totalMarks = withBlabla?.totalMarks
        assignment.tag = ""
        assignment.isEvaluated = progress?.isEvaluated
            ?: false
        // Missing progress defaults to not evaluated, onTime assignment status and incomplete
        // status.
        assignment.assignmentStatus = progress?.assignmentStatus ?: "onTime"
        assignment.isCurrentEntity = false
        assignment.isActive = getAssignmentAvailable(classTabData.availableFrom)
        assignment.deadline = getAssignmentExpired(withBlabla?.deadline)
        val finalDeadlineMissedOrNot = getFinalDeadlineMissedOrNot(withBlabla?.deadline, withBlabla?.extraDays ?: 0)
        val daysLeft = if (finalDeadlineMissedOrNot != null)
            DateUtils2.daysBetween(finalDeadlineMissedOrNot, DateUtils2.now()) else null
        // A missing extension counts as zero extra days; zero or fewer days left counts as
        // expired.
        assignment.isExpired = daysLeft!! <= 0
        assignment.status = progress?.status ?: "incomplete"
        val entity123 = SelvoLiaModuleBundle()
        entity123.clickTag = ProgressTags.getTagLesson()
        entity123.moduleId = withBlabla?._id
        entity123.courseId = productId
        entity123.moduleType = "Assignment"
        entity123.moduleName = withBlabla?.name
        entity123.isActive = getAssignmentAvailable(classTabData.availableFrom)
        entity123.isExpired = getAssignmentExpired(withBlabla?.deadline)
        // True only when daysBetween gives exactly 0; a null date, from a null extraDays, gives
        // false.
        entity123.isFinallyExpired =
            getFinalDeadlineMissedOrNot(withBlabla?.deadline, withBlabla?.extraDays)
                ?.let { DateUtils2.daysBetween(it, DateUtils2.now()) == 0 } ?: false
        entity123.finallyExpiredDate = getFinalDeadlineMissedDate(withBlabla?.deadline, withBlabla?.extraDays).toString()
        entity123.assignmentStatus = progress?.status?.toString() ?: "incomplete"
        entity123.date = classTabData.availableFrom?.let {
            AppUtils.formatWithPattern(
                AppUtils.parseServerTime(it),
                "MMM dd, yyyy | hh:mm a"
            )
        }.toString()
        entity123.deadLineDate = withBlabla?.deadline?.let {
            AppUtils.formatWithPattern(
                AppUtils.parseServerTime(it),
                "MMM dd, yyyy | hh:mm a"
            )
        }.toString()

        assignment.selvoLiaModuleBundle = entity123
        return assignment

    }

    /**
     * Counts modules with status complete in every progress batch whose id equals sectionId; a
     * null list gives 0.
     */
    private fun getAttemptedModulesFromSection(sectionId: String,classProgress: ArrayList<ClassProgressModuleList>?): Int {
        var attemptCount = 0
        if (classProgress == null)
            return 0
        classProgress.forEach { batch ->
            if (batch.id == sectionId) {
                batch.modules?.forEach { module ->
                    if (module.status != null && module.status!!.isNotEmpty() && module.status == "complete") {
                        attemptCount++
                    }
                }
            }
        }
        return attemptCount
    }

    /**
     * Builds cards for a modules block. Each module is stamped with the server time, matched to
     * its progress and Entity by id, and sent through getModule. The call uses hideLiveSessions
     * true, an empty section id and name, isAvailable false, a DailyScheduleDate of now and no
     * lesson response; productId arrives as the course name. Modules are skipped when the class
     * summary has no classId or getModule returns null. A null module list gives an empty list.
     */
    private fun getBlockWithModules(
        classProperties: CourseAccessResponse?,
        moduleFromBlock: ArrayList<DashboardBlockModule>?,
        classProgress: ClassSummary,
        currentTimeFromServer: String,
        moduleFromEntity: HashMap<String, com.dornerio.tbapp.models.selvoLia.Entity>,
        productId: String?,
        zoomLiveClass: DailyScheduleClassResponse
    ): ArrayList<Any> {
        val modulesList = ArrayList<Any>()
            if(moduleFromBlock == null)
                 return ArrayList()
        moduleFromBlock.forEach {
        val dashboardBlockData = it
            dashboardBlockData.curTime = currentTimeFromServer

            val progress1 = if (dashboardBlockData.id != null) getProgressModule(dashboardBlockData.id!!, classProgress) else null
            val withBlabla = moduleFromEntity[dashboardBlockData.id]
            var dailyEntityResponse: DailyScheduleClass.ModuleEntity? = null
            // The daily schedule entity is looked up with the progress module id and only feeds
            // Assignment cards.
            if (progress1 != null && progress1.id != null) {
                dailyEntityResponse = getDailyEntity(zoomLiveClass, progress1.id!!)
            }

            classProgress.classId?.let { classId ->
                val list = getModule(classProperties, classId, dashboardBlockData, progress1, withBlabla, "", productId, "",
                    isAvailable = false,
                    hideLiveSessions = true, dsDate = DailyScheduleDate(Date(), false), lessonResponse = null, shouldClearRescheduledList = false, moduleEntity = dailyEntityResponse)

                if (list != null) {
                    modulesList.add(list)
                }
            }
        }
        return modulesList
    }

    /**
     * Builds a SectionItemViewType per section block, with attempted and total counts and a bundle
     * for opening the section. Four or more section blocks set toShowReferralComponent. Every
     * section block id must be a key of sectionHashMap with a modules list, or the !! throws. With
     * isDalteVia only the first section card is kept.
     */
    private fun getBlockWithSections(sectionBlock: ArrayList<SectionBlock>, sectionHashMap: HashMap<String, Section>, classProgress: ClassSummary, creatingFrom: ClassProperties): ArrayList<Any> {
        val sectionsList = ArrayList<Any>()
        var countSection = 0
        if(sectionBlock.size>=4)
            toShowReferralComponent = true
        sectionBlock.forEach { eachBlock ->
            val sectionViewItem = SectionItemViewType()
            eachBlock.id?.let {
                sectionViewItem.attemptedItems = getAttemptedModulesFromSection(it,classProgress.sections)
                sectionViewItem.sectionId =  it
            }
            sectionViewItem.totalItems = sectionHashMap[eachBlock.id]!!.modules!!.size
            eachBlock.name?.let {
                sectionViewItem.title = it
            }
            val entity = SelvoLiaSectionBundle()
            entity.productId = classProgress.classId
            entity.sectionId = eachBlock.id
            // Self-paced unless the class type is Live Class; a missing class type defaults to
            // Backup, which counts as self-paced.
            entity.isSelfPacedCourse = !((creatingFrom.classType?.type ?: "Backup") == "Live Class")
            entity.percentComplete = sectionViewItem.percentage
            entity.completeBy = sectionHashMap[eachBlock.id]?.metadata?.completeBy
            entity.sectionOrder = sectionHashMap[eachBlock.id]?.order
            sectionViewItem.selvoLiaSectionBundle = entity
            countSection++
            if(countSection<=1 && isDalteVia)
            sectionsList.add(sectionViewItem)
            else if(!isDalteVia)
                sectionsList.add(sectionViewItem)
        }
        return sectionsList
    }

    /**
     * Builds a lesson card. When the entity has modules, the status from LiveLessonUtil picks the
     * tag; for lessons that will be live or are not yet available it also gives an unlock date
     * shown as meta data. The click bundle carries access, ids and the first course name.
     * Rescheduling text follows the same checks as doubt classes and live classes, using the
     * block's new start time for the banner.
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
        // A null or empty block name gives an empty title; unlike getModuleName there is no entity
        // fallback.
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
            if (statusTime.status == "IS_LIVE") {
                tag = helper.getLessonIsLiveTag()
            } else if (statusTime.status == "WAS_LIVE") {
                tag = helper.getLessonWasLiveTag()
            } else if (statusTime.status == "WILL_BE_LIVE") {
                tag = helper.getLessonWillBeLiveTag()
                meta = helper.formatUnlockDate(statusTime.startTime)
                metaVisible = true
            } else if (statusTime.status == "NON_LIVE_NOT_AVAILABLE_LESSON" && module.startTime != null && module.curTime != null) {
                // availableFrom must be non-null here because of the !!.
                meta = helper.formatUnlockDate(module.availableFrom!!)
                metaVisible = true
            }
            lessonItem.tag = tag
        }
        lessonItem.isSeen = helper.isModuleAttempted(activityRecent)
        // Prelaunch lessons, and lessons without an unlock date, show the activity count instead.
        if (!metaVisible || lesson?.isPrelaunch == true) {
            lessonItem.metaData = helper.formatActivityCount(resources, lesson)
        } else {
            lessonItem.metaData = meta
        }
        val bundle: SelvoLiaModuleBundle = SelvoLiaModuleBundle()
        // pickPracticeOrDoubt gets true when access is not granted or the response is missing.
        bundle.clickTag = helper.pickPracticeOrDoubt(!(response?.data?.access == true))
        response?.data?.let { data ->
            bundle.isLearningPassActive = data.access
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
            val currentDateString = currentDate.substring(0, 10)
            val oldStartTime = AppUtils.parseServerTime(lesson.rscInfo?.prevStartTime)
            when (lesson.rscInfo?.status) {
                "pending" -> lessonItem.rescheduledInfo = resources.getString(R.string.lesson_rescheduled_pending)
                "cancelled" -> lessonItem.rescheduledInfo = resources.getString(R.string.lesson_cancelled)
                "rescheduled" -> {
                    val oldStartDate = oldStartTime.toString()
                    val oldStartDateString = oldStartDate.substring(0, 10)
                    // Example: the old start was today at 10:00, the new start is tomorrow at
                    // 09:00 and the current time is 10:20. Every check passes and 11:00 is after
                    // 10:20, so the banner shows the new date with its weekday.
                    if ((oldStartDateString == currentDateString || dailyScheduleDate.fromModuleList) && startTime.compareTo(curNowTime) > 0 && !rescheduledModuleList.contains(lesson._id)) {
                        // The new date is shown until one hour past the old start time
                        val calendar = Calendar.getInstance()
                        calendar.time = oldStartTime
                        calendar.add(Calendar.HOUR, 1)
                        if (calendar.time.compareTo(curNowTime) > 0) {
                            lesson._id?.let { rescheduledModuleList.add(it) }
                            val startLiveDate = module.startTime.toString()
                            val zoneUtils = DateUtils2
                            val dateStartString = zoneUtils.formatToIsoDate(startLiveDate)
                            // The formatToIsoDate result is split by position into day, month and
                            // year for isCurrentDate.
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
                            lessonItem.rescheduledInfo = resources.getString(R.string.lesson_rescheduled_to_date).replace("{date}", dateStr, false)
                            lessonItem.oldDate = helper.formatReleaseDate(lesson.rscInfo?.prevStartTime.toString())
                        }
                    }
                }
            }
        }
        val bundle2: SelvoLiaModuleBundle? = lessonItem.selvoLiaModuleBundle
        bundle2?.rescheduleInfo = lessonItem.rescheduledInfo
        lessonItem.isPrelaunch = lesson?.isPrelaunch == true
        return lessonItem
    }

    /**
     * Builds a live class card. cta, tag, isActive, date, times, room and premium flag are set
     * only when curTime, availableFrom and startTime are all known. With access the bundle's click
     * tag is the premium live tag, without access the practice-or-quiz tag, and with no access
     * response it keeps its default. Downloads, sections and rescheduling text follow the doubt
     * class pattern.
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
        // duration is never null here because of the 0 default above, so the minutes label is
        // always set.
        if (duration != null) liveClassItemViewType.metaData = helper.formatMinutesSuffix(resources, duration)
        liveClassItemViewType.isSeen = helper.isModuleAttempted(activityRecent)
        val granted = response?.data?.access == true
        val bundle: SelvoLiaModuleBundle = SelvoLiaModuleBundle()
        bundle.date = liveClassItemViewType.date
        response?.data?.let { data ->
            val access = data.access
            bundle.isLearningPassActive = access
            if (access) {
                bundle.clickTag = helper.getPremiumLiveTag()
            } else {
                // In this branch access is false, so granted is false and the argument is always
                // true.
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
        if (nm != null && !nm.isEmpty()) {
            bundle.moduleName = nm
        } else if (lesson != null) {
            bundle.moduleName = lesson.name ?: ""
        }
        response?.data?.let { data ->
            bundle.isPremium = data.isPremium
        }
        module.startTime?.let {
            liveClassItemViewType.isDateVisible = helper.shouldShowDate(it)
        }
        if (helper.hasResources(module.resourceUrls)) {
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
        liveClassItemViewType.sectionId = sectionId ?: ""
        liveClassItemViewType.sectionName = sectionName ?: ""
        liveClassItemViewType.courseName = courseName ?: ""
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
                    if ((oldStartDateString == currentDateString || dailyScheduleDate.fromModuleList) && startTime.compareTo(curNowTime) > 0 && !rescheduledModuleList.contains(lesson._id)) {
                        // The new date is shown until one hour past the old start time
                        val calendar = Calendar.getInstance()
                        calendar.time = oldStartTime
                        calendar.add(Calendar.HOUR, 1)
                        if (calendar.time.compareTo(curNowTime) > 0) {
                            lesson._id?.let { rescheduledModuleList.add(it) }
                            val startLiveDate = module.startTime.toString()
                            val zoneUtils = DateUtils2
                            val dateStartString = zoneUtils.formatToIsoDate(startLiveDate)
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
        bundle2?.rescheduleInfo = liveClassItemViewType.rescheduledInfo
        return liveClassItemViewType
    }

    // Longest rendered announcement, with extra length for line breaks and bold text
    private fun getMaxStringLength(announcementList : ArrayList<Announcement>) : Int {

        // Example: an announcement whose rendered text has 100 characters, with one newline and
        // one strong tag, scores 100 + 80 + 40 = 220. An empty list gives 0.
        var maxLength = 0
        for (announcement in announcementList) {
            val newItem = announcement.msg
            val lineBreakIncrease = checkForLineBreak(newItem)
            val strongIncrease = lineIncreaseDueToStrong(announcement.msg)
            val curLength = HtmlCompat.fromHtml(newItem, HtmlCompat.FROM_HTML_MODE_LEGACY).length + lineBreakIncrease + strongIncrease
            if (curLength > maxLength) {
                maxLength = curLength
            }
        }

        return maxLength

    }

    /**
     * Builds a notes card. The cta and isActive need both curTime and availableFrom. The id ends
     * as the block id when that is non-empty and otherwise the entity id. The bundle copies the
     * card's section id and name, the first course name and the module name, preferring the
     * block's name.
     */
    private fun getNotesItem(
        learningPassResponseModel: CourseAccessResponse?,
        courseId: String?,
        element: DashboardBlockModule,
        moduleAttempted: ProgressModule?,
        nextEntity: Entity?,
        onNextActivityPage: Boolean,
        sectionId: String?,
        sectionName: String?
    ): NotesItemViewType {
        val onGoingClass = NotesItemViewType()

        onGoingClass.title = getModuleName(element, nextEntity)

        element.availableFrom?.let { timestamp ->
            onGoingClass.date = ProgressTags.formatOpenDate(timestamp)
            onGoingClass.isDateVisible = ProgressTags.isRecentlyReleased(timestamp)
        }

        nextEntity?._id?.let {
            onGoingClass.id = it
        }

        // Only when both the current time and the release time are known
        val times = arrayOf(element.curTime, element.availableFrom)
        if (times.all { it != null }) {
            val (current, available) = times.filterNotNull()
            onGoingClass.cta =
                ProgressTags.readingActionLabel(
                    learningPassResponseModel?.data?.access,
                    resources,
                    moduleAttempted,
                    current,
                    available,
                    nextEntity?.stage,
                    nextEntity?.isPrelaunch ?: false
                )

            // Notes use the quiz window check from ProgressTags for isActive.
            onGoingClass.isActive =  ProgressTags.isWindowOpenForQuiz(current,available, nextEntity?.isPrelaunch ?: false)
        }
        if(!TextUtils.isEmpty(element.id) && element.id != null){
            onGoingClass.id = element.id!!

        }
        else{
            // With an empty block id the entity must be non-null, or the !! throws.
            if(!TextUtils.isEmpty(nextEntity!!._id)){
                onGoingClass.id =  nextEntity._id!!
            }
        }

        onGoingClass.metaData = ProgressTags.readingAssignmentLabel(resources)
        onGoingClass.isSeen = ProgressTags.isModuleAttempted(moduleAttempted)
        onGoingClass.startTime = element.startTime
        onGoingClass.curTime = element.curTime
        onGoingClass.oldStartTime = element.oldStartTime
        onGoingClass.isOnNextActivityPage = onNextActivityPage
        onGoingClass.sectionName = sectionName ?: ""
        onGoingClass.sectionId = sectionId ?: ""


        val selvoLiaModuleBundle = SelvoLiaModuleBundle()
        element.curTime?.let { selvoLiaModuleBundle.curTime = it }
        selvoLiaModuleBundle.date = onGoingClass.date
        learningPassResponseModel?.data?.let {
            selvoLiaModuleBundle.isLearningPassActive = it.access
        }
        selvoLiaModuleBundle.clickTag = ProgressTags.pickPracticeOrCoding(!(learningPassResponseModel?.data?.access == true))
        selvoLiaModuleBundle.moduleId = nextEntity?._id
        selvoLiaModuleBundle.courseId = courseId
        nextEntity?.courses?.let { courses ->
            if (courses.size > 0) {
                selvoLiaModuleBundle.courseName = courses[0]?.name
            }
        }
        if (element.name.isNullOrEmpty()) {
            nextEntity?.let {
                selvoLiaModuleBundle.moduleName = it.name ?: ""
            }
        } else {
            selvoLiaModuleBundle.moduleName = element.name ?: ""
        }
        selvoLiaModuleBundle.sectionId = onGoingClass.sectionId ?: ""
        selvoLiaModuleBundle.sectionName = onGoingClass.sectionName ?: ""


        if (ProgressTags.hasValidResource(element.resourceUrls)){
            onGoingClass.attachmentToShow = ProgressTags.firstResource(element.resourceUrls)
            onGoingClass.allAttachments = ProgressTags.flattenFirstResources(element.resourceUrls)
        }
        onGoingClass.type = "Notes"
        onGoingClass.roomName = nextEntity?.roomName ?: ""
        onGoingClass.isPrelaunch = nextEntity?.isPrelaunch ?: false
        onGoingClass.isExternal = nextEntity?.isExternal
        onGoingClass.external = nextEntity?.external
        selvoLiaModuleBundle.isExternal = nextEntity?.isExternal
        selvoLiaModuleBundle.external = nextEntity?.external
        onGoingClass.selvoLiaModuleBundle = selvoLiaModuleBundle
        return onGoingClass
    }

    /**
     * Builds a practice card. cta needs the entity's stage as well as both times, so a missing
     * stage leaves it null. The bundle's click tag depends on access and on the progress module.
     * Its course name falls back to the courseName argument when the entity has no course name.
     */
    private fun getPracticeModuleItem(
        learningPassResponse: CourseAccessResponse?,
        courseId: String?,
        element: DashboardBlockModule,
        moduleAttempted: ProgressModule?,
        nextEntity: Entity?,
        onNextActivityPage: Boolean,
        sectionId: String?,
        sectionName: String?,
        courseName: String?
    ): PracticeModuleItemViewType {
        val onGoingClass = PracticeModuleItemViewType()
        // The title is the block name only, with no entity fallback.
        if (TextUtils.isEmpty(element.name)) {
            onGoingClass.title = ""
        } else {
            onGoingClass.title = element.name!!
        }
        element.availableFrom?.let { timestamp ->
            onGoingClass.date = ProgressTags.formatUnlockDate(timestamp)
            onGoingClass.isDateVisible = ProgressTags.isRecentlyReleased(timestamp)
        }

        nextEntity?._id?.let {
            onGoingClass.id = it
        }
        val selvoLiaModuleBundle = SelvoLiaModuleBundle()

        // Only when both the current time and the release time are known
        val times = arrayOf(element.curTime, element.availableFrom)
        if (times.all { it != null }) {
            val (current, available) = times.filterNotNull()
            onGoingClass.cta =
                nextEntity?.stage?.let { stage ->
                    ProgressTags.practiceActionLabel(
                        learningPassResponse?.data?.access,
                        resources,
                        moduleAttempted,
                        current,
                        available,
                        stage,
                        nextEntity.isPrelaunch
                    )
                }
            onGoingClass.isActive =
                ProgressTags.isWindowOpenForTest(
                    current,
                    available,
                    nextEntity?.isPrelaunch ?: false
                )

            // A practice with a question count but no questions added, inside the open window, is
            // marked coming soon in the bundle.
            if (nextEntity?.qCount != null &&
                (nextEntity.qsAdded == null || nextEntity.qsAdded == 0) &&
                ProgressTags.isWindowOpenForModule(
                    current,
                    available
                )) {
                selvoLiaModuleBundle.isComingSoon = true
                onGoingClass.metaData = resources.getString(R.string.coming_soon)
            }
        }
        if(!TextUtils.isEmpty(element.id) && element.id != null ){
            onGoingClass.id = element.id!!

        }else{
            if(!TextUtils.isEmpty(nextEntity!!._id)){
                onGoingClass.id = nextEntity._id!!
            }
        }

        onGoingClass.startTime = element.startTime
        onGoingClass.curTime = element.curTime
        onGoingClass.oldStartTime = element.oldStartTime
        onGoingClass.type = "Practice"
        onGoingClass.metaData = ProgressTags.formatQuestionCount(resources, nextEntity, nextEntity?.qsAdded)
        onGoingClass.isSeen = ProgressTags.isModuleAttempted(moduleAttempted)
        onGoingClass.isOnNextActivityPage = onNextActivityPage
        onGoingClass.sectionName = sectionName ?: ""
        onGoingClass.sectionId = sectionId ?: ""
        selvoLiaModuleBundle.clickTag =
            ProgressTags.pickLessonTagForModule(!(learningPassResponse?.data?.access == true), moduleAttempted)
        learningPassResponse?.data?.let {
            selvoLiaModuleBundle.isLearningPassActive = it.access
        }
        selvoLiaModuleBundle.moduleId = nextEntity?._id
        selvoLiaModuleBundle.courseId = courseId
        nextEntity?.courses?.let { courses ->
            if (courses.size > 0) {
                selvoLiaModuleBundle.courseName = courses[0]?.name
            }
        }
        // Falls back to the caller's courseName when the entity gave none.
        if(selvoLiaModuleBundle.courseName.isNullOrEmpty()){
            selvoLiaModuleBundle.courseName = courseName
        }
        selvoLiaModuleBundle.sectionId = onGoingClass.sectionId ?: ""
        selvoLiaModuleBundle.sectionName = onGoingClass.sectionName ?: ""

        onGoingClass.selvoLiaModuleBundle = selvoLiaModuleBundle
        onGoingClass.isPrelaunch = nextEntity?.isPrelaunch ?: false
        return onGoingClass
    }

    /**
     * Zip callback helper: forwards the four results to onSelvoLiaDashboardResponse of it1,
     * mapping courseName to classId and isBundle to isTodayLiveUpdate.
     */
    private fun combineSelvoLiaDashboard(
        it1: SelvoLiaDashboardRepo,
        learningPass1: CourseAccessResponse?,
        courseName: String,
        isBundle: Boolean,
        nowClass1: DailyScheduleClassResponse,
        announcement1: GetAnnouncementsResponse,
        dashboard1: SelvoLiaDashboardResponse,
        referral1: ReferralCardResponse
    ): ArrayList<*>? {

        return it1.onSelvoLiaDashboardResponse(
            nowClass1,
            learningPass1,
            announcement1,
            dashboard1,
            referral1,
            courseName,
            isBundle
        )

    }

    /**
     * Same forwarding for the super live class builder, without a referral card.
     */
    private fun combineSelvoLiaDashboardForSuperRenleRel(
        it1: SelvoLiaDashboardRepo,
        learningPass1: CourseAccessResponse?,
        courseName: String,
        isBundle: Boolean,
        nowClass1: DailyScheduleClassResponse,
        announcement1: GetAnnouncementsResponse,
        dashboard1: SelvoLiaDashboardResponse
    ): ArrayList<*>? {

        return it1.prepareSelvoLiaDashboardResponseForSuperRenleRel(
            nowClass1,
            learningPass1,
            announcement1,
            dashboard1,
            courseName,
            isBundle
        )
    }

    /**
     * An empty learning pass row, which onSelvoLiaDashboardResponse puts at the top for users
     * without access who bought through a learning pass.
     */
    private fun getPurchasedLearningPassData(): LearningPassViewType {
        return LearningPassViewType()
    }

    /**
     * Builds a quiz card. The id ends as the entity id when the entity has one, because a later
     * assignment overrides the block id. The cta, isActive, click tag and coming soon flag need
     * both times. The bundle's secondCourseId is always the courseId argument. Its courseId and
     * courseName switch to the entity's first course when the entity has courses.
     */
    private fun getQuizItem(
        learningPassResponse: CourseAccessResponse?,
        courseId: String?,
        element: DashboardBlockModule,
        moduleAttempted: ProgressModule?,
        nextEntity: Entity?,
        onNextActivityPage: Boolean,
        sectionId: String?,
        sectionName: String?
    ): QuizItemViewType {
        val onGoingClass = QuizItemViewType()
        onGoingClass.title = getModuleName(element, nextEntity)

        element.availableFrom?.let { timestamp ->
            onGoingClass.date = ProgressTags.formatAvailability(timestamp)
            onGoingClass.isDateVisible = ProgressTags.isRecentlyReleased(timestamp)
        }

        // The question count is passed as text, and a missing qsAdded counts as 0.
        onGoingClass.metaData = ProgressTags.formatScoreSummary(resources, nextEntity?.qCount.toString(), nextEntity?.duration, moduleAttempted?.attemptInfo, nextEntity?.qsAdded
            ?: 0)
        onGoingClass.isSeen = ProgressTags.isModuleAttempted(moduleAttempted)
        onGoingClass.startTime = element.startTime
        onGoingClass.curTime = element.curTime
        onGoingClass.oldStartTime = element.oldStartTime
        onGoingClass.isOnNextActivityPage = onNextActivityPage
        onGoingClass.sectionName = sectionName ?: ""
        onGoingClass.sectionId = sectionId ?: ""
        if(!TextUtils.isEmpty(element.id) && element.id != null ){
                onGoingClass.id = element.id!!

        }else{
            if(!TextUtils.isEmpty(nextEntity!!._id)){
                onGoingClass.id = nextEntity._id!!
            }
        }

        val selvoLiaModuleBundle = SelvoLiaModuleBundle()
        selvoLiaModuleBundle.date = onGoingClass.date
        learningPassResponse?.data?.let {
            selvoLiaModuleBundle.isLearningPassActive = it.access
        }
        val isLearningPassActive = learningPassResponse?.data?.access == true
        // This overrides the id chosen above whenever the entity has one.
        nextEntity?._id?.let {
            onGoingClass.id = it
        }
        // Only when both the current time and the release time are known
        val times = arrayOf(element.curTime, element.availableFrom)
        if (times.all { it != null }) {
            val (current, available) = times.filterNotNull()

            onGoingClass.cta = ProgressTags.quizActionLabel(
                learningPassResponse?.data?.access,
                resources,
                moduleAttempted,
                current,
                available,
                nextEntity?.stage,
                nextEntity?.isPrelaunch ?: false
            )
            onGoingClass.isActive = ProgressTags.isWindowOpenForLesson(
                current,
                available,
                    nextEntity?.isPrelaunch ?: false
            )
            selvoLiaModuleBundle.clickTag = ProgressTags.quizActionTag(
                !isLearningPassActive,
                moduleAttempted,
                current,
                available,
                nextEntity?.isPrelaunch ?: false
            )

            // Coming soon when questions are counted but none are added, or the entity is in the
            // draft stage, while the window is open.
            if (nextEntity?.qCount != null && ProgressTags.isWindowOpenForQuiz(
                    current,
                    available
                ) && (nextEntity.qsAdded == null || nextEntity.qsAdded == 0 || nextEntity.stage == ProgressTags.getDraftStatus())
            ) {
                selvoLiaModuleBundle.isComingSoon = true
                onGoingClass.metaData = resources.getString(R.string.coming_soon)
            }
        }
        selvoLiaModuleBundle.moduleId = nextEntity?._id

        // secondCourseId is set to the courseId argument on every path; only a non-empty course
        // list also changes courseId and courseName.
        if (nextEntity?.courses != null) {
            if (nextEntity.courses!!.size > 0) {
                selvoLiaModuleBundle.secondCourseId = courseId ?: ""
                selvoLiaModuleBundle.courseId = nextEntity.courses?.get(0)?.id
                selvoLiaModuleBundle.courseName = nextEntity.courses?.get(0)?.name
            }else{
                selvoLiaModuleBundle.secondCourseId = courseId ?: ""
            }
        } else {
            selvoLiaModuleBundle.secondCourseId = courseId ?: ""
        }

        if (element.name.isNullOrEmpty()) {
            nextEntity?.let {
                selvoLiaModuleBundle.moduleName = it.name ?: ""
            }
        } else {
            selvoLiaModuleBundle.moduleName = element.name ?: ""
        }

        element.curTime?.let { selvoLiaModuleBundle.curTime = it }
        selvoLiaModuleBundle.sectionId = onGoingClass.sectionId ?: ""
        selvoLiaModuleBundle.sectionName = onGoingClass.sectionName ?: ""
        onGoingClass.isPrelaunch = nextEntity?.isPrelaunch ?: false
        learningPassResponse?.data?.let {
            selvoLiaModuleBundle.isPremium = it.isPremium
        }

        onGoingClass.selvoLiaModuleBundle = selvoLiaModuleBundle
        onGoingClass.type = "Quiz"
        return onGoingClass
    }

    /**
     * isSelectCourse picks the selectInfo page, otherwise courseInfo; the same value is passed for
     * both page arguments.
     */
    private fun getReferralCard(skuId : String, screenName : String, isSelectCourse: Boolean) : Single<ReferralCardResponse>{
        return if(isSelectCourse){
            referralRepo.getReferralCardByPage(skuId, "selectInfo", "selectInfo")
        }else{
            referralRepo.getReferralCardByPage(skuId, "courseInfo","courseInfo")
        }
    }

    /**
     * Builds a test card. The metaData summary uses the progress status and marks with the
     * entity's max marks, duration and question counts. The id ends as the entity id when present,
     * otherwise the block id. The cta, isActive, click tag and coming soon marker need both times.
     */
    private fun getTestItem(
        accessDetails: CourseAccessResponse?,
        entityId: String?,
        dashboardBlock: DashboardBlockModule,
        progressData: ProgressModule?,
        entityData: com.dornerio.tbapp.models.selvoLia.Entity?,
        hasSolutionReport: Boolean,
        sectionId: String?,
        sectionName: String?
    ): TestItemViewType {
        val p = ProgressTags.helper

        var data = TestItemViewType()
        data.title = getModuleName(dashboardBlock, entityData)
        dashboardBlock.availableFrom?.let {
            data.date = p.formatScheduleDate(it)
            data.isDateVisible = p.isRecentlyReleased(it)
        }
        data.metaData = ProgressTags.helper.formatMarksSummary(resources, progressData?.status,
        progressData?.marks.toString(), entityData?.maxM?.toInt().toString(), entityData?.duration,
        entityData?.qCount.toString(), entityData?.qsAdded ?: 0
        )
        // With an empty block id the entity must be non-null, or the !! throws.
        if (!TextUtils.isEmpty(dashboardBlock.id) && dashboardBlock.id != null) {
            data.id = dashboardBlock.id!!
        } else if (!TextUtils.isEmpty(entityData!!._id)) {
            data.id = entityData._id!!
        }
        entityData?._id?.also { data.id = it }
        data.isSeen = p.isModuleAttempted(progressData)
        data.startTime = dashboardBlock.startTime
        data.curTime = dashboardBlock.curTime
        data.oldStartTime = dashboardBlock.oldStartTime
        data.isOnNextActivityPage = hasSolutionReport
        data.sectionName = sectionName ?: ""
        data.sectionId = sectionId ?: ""
        val testItemViewType = SelvoLiaModuleBundle()
        testItemViewType.date = data.date
        accessDetails?.data?.let { testItemViewType.isLearningPassActive = it.access }
        // True whenever access is not exactly true, including a missing response.
        val isNotLearningPassUser = (accessDetails?.data?.access == true) != true
        if (arrayOf(dashboardBlock.curTime, dashboardBlock.availableFrom).all { it != null }) {
            val params = arrayOf(dashboardBlock.curTime, dashboardBlock.availableFrom).filterNotNull()
            val courseCurTime = params[0] as String
            val courseAvailableFrom = params[1] as String
            data.cta = p.testActionLabel(
                accessDetails?.data?.access,
                resources,
                progressData,
                courseCurTime,
                courseAvailableFrom,
                entityData?.stage,
                entityData?.isPrelaunch ?: false)

            data.isActive = p.isWindowOpen(courseCurTime, courseAvailableFrom, entityData?.isPrelaunch ?: false)

            testItemViewType.clickTag = ProgressTags.helper.moduleActionTag(
                isNotLearningPassUser,
                progressData,
                courseCurTime,
                courseAvailableFrom,
                entityData?.isPrelaunch ?: false
            )

            // Coming soon needs a question count, an open window, and either no questions added or
            // the draft stage.
            if (entityData?.qCount != null) {
                if (p.isWindowOpen(courseCurTime, courseAvailableFrom)) {
                    if ((entityData.qsAdded == null || entityData.qsAdded == 0) || entityData.stage == p.getDraftStatus()) {
                        testItemViewType.isComingSoon = true
                        data.metaData = resources.getString(com.dornerio.tbapp.repo.R.string.coming_soon)
                    }
                }
            }
        }

        testItemViewType.moduleId = entityData?._id
        testItemViewType.courseId = entityId
        if (!entityData?.courses.isNullOrEmpty()) {
            testItemViewType.courseName = entityData?.courses?.get(0)?.name
        }
        if (!dashboardBlock.name.isNullOrEmpty()) {
            testItemViewType.moduleName = dashboardBlock.name ?: ""
        } else if (entityData != null) {
            testItemViewType.moduleName = entityData.name ?: ""
        }
        dashboardBlock.curTime?.also { testItemViewType.curTime = it }
        testItemViewType.sectionId = data.sectionId ?: ""
        testItemViewType.sectionName = data.sectionName ?: ""
        data.isPrelaunch = entityData?.isPrelaunch ?: false
        accessDetails?.data?.let { testItemViewType.isPremium = it.isPremium }
        data.selvoLiaModuleBundle = testItemViewType
        data.type = "Test"
        return data
    }

    /**
     * Builds a video card for Video and Multilang Video modules. cta needs the entity's stage and
     * both times; isActive needs both times. Download state, progress and actions come from the
     * video download repo by entity id, and setIsLicenseExpired records each state.
     */
    private fun getVideoItem(
        accessDetails: CourseAccessResponse?,
        entityId: String?,
        dashboardBlock: DashboardBlockModule,
        progressData: ProgressModule?,
        entityData: com.dornerio.tbapp.models.selvoLia.Entity?,
        sectionId: String?,
        courseName: String?,
        sectionName: String?,
        hasSolutionReport: Boolean
    ): VideoLessonItemViewType {
        val data = VideoLessonItemViewType()
        data.title = getModuleName(dashboardBlock, entityData)
        dashboardBlock.availableFrom?.let {
            data.date = ProgressTags.helper.formatCountdownDate(it)
        }
        data.metaData = ProgressTags.helper.formatDurationSecs(resources, entityData?.duration ?: 0L)
        data.isSeen = ProgressTags.helper.isModuleAttempted(progressData)
        data.startTime = dashboardBlock.startTime
        data.curTime = dashboardBlock.curTime
        data.oldStartTime = dashboardBlock.oldStartTime
        data.isOnNextActivityPage = hasSolutionReport
        data.roomName = entityData?.roomName ?: ""
        entityData?._id?.let { data.id = it }
        // Target
        entityData?.target?.takeIf { it.isNotEmpty() }?.let { targets ->
            targets[0].title?.let { targetValue ->
                data.target = targetValue
            }
        }
        val videoItemViewType = SelvoLiaModuleBundle()
        // Tags
        videoItemViewType.clickTag = ProgressTags.helper.pickTagOrUnlock(!(accessDetails?.data?.access == true))
        accessDetails?.data?.let { videoItemViewType.isLearningPassActive = it.access }
        data.selvoLiaModuleBundle = videoItemViewType
        videoItemViewType.moduleId = entityData?._id
        videoItemViewType.courseId = entityId
        videoItemViewType.courseName = courseName
        videoItemViewType.date = data.date
        videoItemViewType.curTime = data.curTime.toString()
        if (!dashboardBlock.name.isNullOrEmpty()) {
            videoItemViewType.moduleName = dashboardBlock.name ?: ""
        } else if (entityData != null) {
            videoItemViewType.moduleName = entityData.name ?: ""
        }

        dashboardBlock.availableFrom?.let { data.isDateVisible = ProgressTags.helper.isRecentlyReleased(it) }

        // CTA
        if (arrayOf(dashboardBlock.curTime, dashboardBlock.availableFrom).all { it != null }) {
            val params = arrayOf(dashboardBlock.curTime, dashboardBlock.availableFrom).filterNotNull()
            val courseCurTime = params[0] as String
            val courseAvailableFrom = params[1] as String
            data.cta =
                entityData?.stage?.let { stage ->
                    ProgressTags.helper.lessonActionLabel(
                        isTrialActive = accessDetails?.data?.access,
                        resources=resources,
                        module = progressData,
                        curTime = courseCurTime,
                        availableFrom = courseAvailableFrom,
                        stage = stage,
                        prelaunch = entityData.isPrelaunch
                    )
                }

            data.isActive =
                ProgressTags.helper.isWindowOpenForModule(
                    curTime = courseCurTime,
                    availableFrom = courseAvailableFrom,
                    prelaunch = entityData?.isPrelaunch ?: false
                )
        }

        if (ProgressTags.helper.hasResources(dashboardBlock.resourceUrls)) {
            data.attachmentToShow =
                ProgressTags.helper.firstResource(dashboardBlock.resourceUrls)
            data.allAttachments =
                ProgressTags.helper.flattenFirstResources(dashboardBlock.resourceUrls)
        }
        dashboardBlock.availableForDownload?.let {
            data.availableForDownload = ProgressTags.helper.canJoinPremiumLive(
               isPurchased = accessDetails?.data?.access,
                isPremium = it
            )
        }
        data.type = "Video"
        entityData?._id?.let {
            data.downloadState =
                ProgressTags.helper.computeDownloadStatus(
                    videoDownloadRepo = videoDownloadRepo,
                    moduleId = it
                )
            setIsLicenseExpired(data.downloadState)
            data.downloadProgress =
                ProgressTags.helper.getDownloadedCount(videoDownloadRepo, it)
        }
        // downloadState must be non-null here; when the entity has no id it is whatever value the
        // card starts with.
        data.downloadActions =
            ProgressTags.helper.buildDownloadActions(
                moduleId = entityData?._id,
                currentState = data.downloadState!!
            )

        data.sectionId = sectionId ?: ""
        data.sectionName = sectionName ?: ""
        data.courseName = courseName ?: ""
        data.isPrelaunch = entityData?.isPrelaunch ?: false
        return data
    }

    /**
     * Announcements come first, then the filtered schedule; either is skipped when null.
     */
    private fun onGetFilteredSubjectList(data: SelvoLiaScheduleItemViewType?): ArrayList<Any> {
        val filteredList = arrayListOf<Any>()
        announcementsList?.let { filteredList.add(it) }
        data?.let { filteredList.add(it) }

        return filteredList
    }

    private fun onGetSkillCourseStatus(scheduleResponse: SelvoLiaScheduleResponse): Boolean {
        return scheduleResponse.data.product.isSkillCourse ?: false
    }

    /**
     * Builds the skill course dashboard in this order: instalments due within 120 hours,
     * announcements, the progress items and test banner, then the curriculum title and schedule
     * when a schedule view type exists. The list is stored in allItems and returned.
     */
    private fun onGetSkillCoursesDashboardResponse(
        announcementsResponse: GetAnnouncementsResponse,
        scheduleViewType: SelvoLiaScheduleItemViewType?,
        scheduleResponse: SelvoLiaScheduleResponse,
        progressResponse: SelvoLiaScheduleProgressResponse,
        instalmentResponse: InstalmentResponse?,
        pendingInstalmentExpiryMessage: String?
    ): ArrayList<Any> {
        val itemList = arrayListOf<Any>()

        // add pending Emis
        addPendingEmi(itemList, instalmentResponse, pendingInstalmentExpiryMessage)

        // add announcements
        addAnnouncements(itemList, announcementsResponse)

        // add banner
        addSkillCourseProgressAndBanner(itemList, scheduleResponse, progressResponse)

        // Add Curriculum Title Item
        scheduleViewType?.let {
            val titleItem = TitleItem()
            titleItem.titleInt = R.string.course_curriculum
            titleItem.isForSkillCourse = true
            itemList.add(titleItem)
            itemList.add(scheduleViewType)
        }

        allItems = itemList
        return itemList
    }

    /***
     * Calculate the lines necessary for <strong> heading
     */
    private fun lineIncreaseDueToStrong(subsection: String): Int {
        // Adds 40 for one strong tag and 40 × (count / 2) for more, where count is the number of
        // split pieces minus one. Example: three tags give 4 pieces and count 3, and 3 / 2 is 1 in
        // integer division, so 40; four tags give 80. Trailing empty pieces are dropped first, so
        // a text ending in a tag counts one fewer.
        var increase = 0
        if (subsection.contains("<strong>")) {
            val split = subsection.split("<strong>")
            val filtered = split.dropLastWhile { it.isEmpty() }
            val array = filtered.toTypedArray()
            val last = array.size - 1
            if (last > 0) {
                increase = 40 * (if (last == 1) 1 else (last / 2))
            }
        }
        return increase
    }

    /**
     * Builds the main dashboard list in this order: today's live classes, announcements and
     * today's activities, all skipped under isDalteVia; then each block by blockType; then a
     * learning pass row at the top, a referral card and, under isDalteVia, an All Chapters title.
     * classId is whatever callers pass; it becomes the courseName of today's live entries and the
     * product id of module cards.
     */
    private fun onSelvoLiaDashboardResponse(
        todayLiveClassResponse: DailyScheduleClassResponse,
        courseAccessResponse: CourseAccessResponse?,
        scheduleSections: GetAnnouncementsResponse,
        selvoLiaDashboardResponse: SelvoLiaDashboardResponse,
        referralCardResponse: ReferralCardResponse,
        classId: String,
        isTodayLiveUpdate: Boolean,
    ): ArrayList<Any> {
        val items = ArrayList<Any>()
        // Starts a fresh build, so every module can get its rescheduling banner once.
        rescheduledModuleList.clear()

        // Today's live classes are added only when the caller asks for today's live update and
        // isDalteVia is off.
        if (isTodayLiveUpdate && !isDalteVia) {
            addTodayRenleRel(items, todayLiveClassResponse, classId)
        }

        if (!isDalteVia) {
            addAnnouncements(items, scheduleSections)

            addRenleRelWithStatus(
                courseAccessResponse,
                selvoLiaDashboardResponse,
                classId,
                items,
                todayLiveClassResponse,
            )
        }

        val dashboardBlocks = selvoLiaDashboardResponse.data?.result
        dashboardBlocks?.let {
            for (item in it) {
                when (item.blockType) {
                    "modules" -> {
                        // Under isDalteVia modules blocks are built but not shown.
                        val moduleBlockData = arrayOf(
                            selvoLiaDashboardResponse.data?.classSummary,
                            selvoLiaDashboardResponse.curTime,
                            item.entities,
                        )
                        // build the block only when all of its data is present
                        if (moduleBlockData.all { value -> value != null }) {
                            val (summary, time, entities) = moduleBlockData.filterNotNull()
                            val blockModules =
                                getBlockWithModules(
                                    courseAccessResponse,
                                    item.modules,
                                    summary as ClassSummary,
                                    time as String,
                                    entities as HashMap<String, Entity>,
                                    classId,
                                    todayLiveClassResponse,
                                )
                            if (blockModules.size > 0) {
                                val moduleTitle = TitleItem()
                                item.title?.let { title ->
                                    moduleTitle.title = title
                                    moduleTitle.isForLiveClass = false
                                }
                                if (!isDalteVia) {
                                    items.add(moduleTitle)
                                    items.addAll(blockModules)
                                }
                            }
                        }
                    }
                    "modules_with_title" -> {
                        var modulesToShow: ArrayList<DashboardBlockModule> = arrayListOf()
                        // Only the last section in map iteration order supplies the modules, name
                        // and id used below.
                        item.sectionsMap?.let { sectionMap ->
                            if (sectionMap.isNotEmpty()) {
                                for (sectionId in sectionMap.keys) {
                                    val section = sectionMap[sectionId]
                                    val modules = section?.modules
                                    modules?.let { sectionModules ->
                                        modulesToShow = sectionModules
                                    }
                                    section?.name?.let { name ->
                                        sectionName = name
                                    }
                                    this.sectionId = sectionId
                                }

                                val moduleTitle = TitleItem()
                                // add title item
                                item.title?.let { title ->
                                    moduleTitle.title = title
                                    moduleTitle.isForLiveClass = false
                                }
                                val subTitleItem = SubtitleItemViewType()
                                subTitleItem.title = sectionName ?: ""
                                // go to daily plan
                                subTitleItem.linkText = "Go to Daily Plan"
                                // Without isDalteVia the title and the Go to Daily Plan subtitle
                                // are added before the cards, even when no card is built.
                                if (!isDalteVia) {
                                    items.add(moduleTitle)
                                    items.add(subTitleItem)
                                }

                                val moduleBlockData = arrayOf(
                                    selvoLiaDashboardResponse.data!!.classSummary,
                                    selvoLiaDashboardResponse.curTime,
                                    item.entities,
                                )
                                // build the block only when all of its data is present
                                if (moduleBlockData.all { value -> value != null }) {
                                    val (summary, time, entities) = moduleBlockData.filterNotNull()
                                    val blockModules =
                                        getBlockWithTitle(
                                            courseAccessResponse,
                                            modulesToShow,
                                            summary as ClassSummary,
                                            time as String,
                                            entities as HashMap<String?, Entity>,
                                            classId,
                                            sectionId,
                                            sectionName,
                                            todayLiveClassResponse,
                                        )
                                    // Under isDalteVia the title is added only together with at
                                    // least one card.
                                    if (blockModules.size != 0) {
                                        if (isDalteVia) {
                                            items.add(moduleTitle)
                                            items.addAll(blockModules)
                                        } else {
                                            items.addAll(blockModules)
                                        }
                                    } else {
                                        if (isDalteVia) {
                                            items.addAll(blockModules)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    "sections" -> {
                        item.sectionsMap?.let { sectionMap ->
                            for (sectionId in sectionMap.keys) {
                                val section = sectionMap[sectionId]

                                section?.name?.let { name ->
                                    sectionName = name
                                }
                                this.sectionId = sectionId
                            }
                        }

                        val sectionBlockData = arrayOf(
                            item.sections,
                            item.sectionsMap,
                            selvoLiaDashboardResponse.data!!.classSummary,
                            selvoLiaDashboardResponse.data!!.classProperties,
                        )
                        // build the block only when all of its data is present
                        if (sectionBlockData.all { value -> value != null }) {
                            val (topLevelSections, sectionsNameMap, summary, properties) =
                                sectionBlockData.filterNotNull()
                            val sectionsList =
                                getBlockWithSections(
                                    topLevelSections as ArrayList<SectionBlock>,
                                    sectionsNameMap as HashMap<String, Section>,
                                    summary as ClassSummary,
                                    properties as ClassProperties,
                                )
                            val sectionTitle = TitleItem()
                            item.title?.let { title ->
                                sectionTitle.title = title
                                sectionTitle.isForLiveClass = false
                                // Under isDalteVia a Recent Activity title is shown as Recent
                                // Chapter.
                                if (title == "Recent Activity" && isDalteVia) {
                                    sectionTitle.title = "Recent Chapter"
                                    sectionTitle.isForLiveClass = false
                                }
                            }
                            items.add(sectionTitle)
                            items.addAll(sectionsList)
                        }
                    }
                }
            }
        }

        // access equal to false requires a non-null response and data; purchaseThroughLearningPass
        // then decides.
        if (courseAccessResponse?.data?.access == false &&
            courseAccessResponse.data.purchaseThroughLearningPass &&
            !isDalteVia
        ) {
            items.add(0, getPurchasedLearningPassData())
        }

        // The referral card needs a live class today or four or more sections. With
        // isTodayLiveUpdate, the current time must also not be after the class's last enrollment
        // date. In both cases the student must be a paid user and the card must have a non-empty
        // id.
        if (!isDalteVia && (atleastOneClassActive || toShowReferralComponent)) {
            if (isTodayLiveUpdate) {
                val currentDate = AppUtils.parseServerTime(todayLiveClassResponse.curTime)
                val lastEnrollmentDate =
                    selvoLiaDashboardResponse.data?.classProperties?.classType?.lastEnrollmentDate
                if (!currentDate.after(AppUtils.parseServerTime(lastEnrollmentDate)) &&
                    referralCardResponse.data != null
                ) {
                    if (AppPrefs.getIsStudentPaidUser()) {
                        if (referralCardResponse.data?.card?.id != null &&
                            !referralCardResponse.data?.card?.id.equals("")
                        ) {
                            items.add(referralCardResponse)
                        }
                    }
                }
            } else if (referralCardResponse.data != null) {
                if (AppPrefs.getIsStudentPaidUser()) {
                    if (referralCardResponse.data?.card?.id != null &&
                        !referralCardResponse.data?.card?.id.equals("")
                    ) {
                        items.add(referralCardResponse)
                    }
                }
            }
        }

        // The All Chapters title is always the last item under isDalteVia.
        if (isDalteVia) {
            val allChaptersTitle = TitleItem()
            allChaptersTitle.title = "All Chapters"
            items.add(allChaptersTitle)
        }
        // allItems now holds this list for later removals.
        allItems = items
        return items
    }

    /**
     * This builds the super live class list, so unlike the method above it adds today's classes,
     * the announcements and the live classes without checking isDalteVia.
     */
    private fun prepareSelvoLiaDashboardResponseForSuperRenleRel(
        dataResponse: DailyScheduleClassResponse,
        courseAccessResponse: CourseAccessResponse?,
        scheduleSections: GetAnnouncementsResponse,
        selvoLiaDashboardResponse: SelvoLiaDashboardResponse,
        classId: String,
        isTodayLiveUpdate: Boolean,
    ): ArrayList<Any> {
        val items = ArrayList<Any>()
        // Starts with no module counted as bannered, as the main builder does.
        rescheduledModuleList.clear()

        if (isTodayLiveUpdate) {
            addTodayRenleRel(items, dataResponse, classId)
        }

        addAnnouncements(items, scheduleSections)

        addRenleRelWithStatus(
            courseAccessResponse,
            selvoLiaDashboardResponse,
            classId,
            items,
            dataResponse,
        )

        // Appends title, module and section blocks; isTodayLiveUpdate is passed on as isRefresh.
        addTitleModuleSection(
            items,
            dataResponse,
            selvoLiaDashboardResponse,
            courseAccessResponse,
            classId,
            isTodayLiveUpdate,
        )
        allItems = items
        return items
    }

    /**
     * Recomputes timeLeft on every announcement, including the one being removed, and returns a
     * new list without it, sized by the longest remaining announcement.
     */
    private fun removeAnnouncementFromData(
        items: ArrayList<Any>,
        announcementId: String,
        announcementsList: AnnouncementsList,
    ): AnnouncementsList {
        val announcements = announcementsList.announcements
        val remainingAnnouncements = ArrayList<Announcement>()
        for (announcement in announcements) {
            announcement.timeLeft = announcementTimeConvert(announcement.createdOn)
            if (announcement._id != announcementId) {
                remainingAnnouncements.add(announcement)
            }
        }
        val maxStringLength = getMaxStringLength(remainingAnnouncements)
        return AnnouncementsList(remainingAnnouncements, maxStringLength)
    }

    /**
     * Removes newlines, turns each closing p tag into a newline, removes div tags in any letter
     * case, and drops one trailing newline. Example: a paragraph a followed by a paragraph b
     * becomes the opening p tag, a, a newline, the opening p tag and b.
     */
    private fun removeExtraTags(input: String): String {
        var text = input.toString()
        if (text.contains("\n")) {
            text = text.replace("\n", "", true)
        }
        if (text.contains("</p>")) {
            text = text.replace("</p>", "\n", true)
        }
        if (text.contains("<div>")) {
            text = text.replace("<div>", "", true)
        }
        if (text.contains("</div>")) {
            text = text.replace("</div>", "", true)
        }
        return if (text.endsWith("\n")) text.dropLast(1) else text
    }

    /**
     * Once any state equals 5 the flag stays true, whatever later states are.
     */
    private fun setIsLicenseExpired(state: Int) {
        doesExpiredLicenseExist = doesExpiredLicenseExist || state == 5
    }

    private fun sortClasses(items: List<Any>) {
        // The unchecked cast means every element must be a TodayRenleRel, or a
        // ClassCastException is thrown on access. The list must also be mutable.
        val classes = items as MutableList<TodayRenleRel>
        // Exchange sort in place by ascending startTime: each position i swaps with every later
        // entry that starts earlier. Example: starts 14, 9, 11 become 9, 14, 11 after i = 0 and 9,
        // 11, 14 after i = 1. Equal starts are not swapped.
        for (i in classes.indices) {
            for (j in i + 1 until classes.size) {
                if (classes[i].startTime.compareTo(classes[j].startTime) > 0) {
                    val temp = classes[i]
                    classes[i] = classes[j]
                    classes[j] = temp
                }
            }
        }
    }

    /**
     * Observable.create runs emitModuleDownloadState for each subscriber. The Throws annotation
     * declares CloneNotSupportedException for Java callers.
     */
    @Throws(CloneNotSupportedException::class)
    /** The items again with each module's current download state, once subscribed. */
    fun updateModuleDownloadState(itemList: ArrayList<Any>): io.reactivex.Observable<ArrayList<Any>> =
        io.reactivex.Observable.create { emitModuleDownloadState(itemList, it) }

    /**
     * Builds a new list from itemList. Each ModuleItemViewType is replaced by the object from its
     * clone(), given fresh download state and actions, the tracker's progress (0 when there is no
     * tracker or value) and aspect-ratio sizing turned off. Other items pass through in order.
     * State is computed with a new VideoDownloadRepo, not the constructor's. One list is emitted
     * with onNext.
     */
    private fun emitModuleDownloadState(itemList: ArrayList<Any>, emitter: ObservableEmitter<ArrayList<Any>>) {
        val modulesList = ModuleListViewType().moduleList
        for (item in itemList) {
            if (item is ModuleItemViewType) {
                val res = item.clone()
                val state = ProgressTags.computeDownloadStatus(VideoDownloadRepo(), item.id)
                setIsLicenseExpired(state)
                res.downloadState = state
                res.downloadActions = ProgressTags.buildDownloadActions(res.id, state)
                res.shouldSetHeightFromAspectRatio = false
                Log.e(
                    "SelvoLiaRepo",
                    " id:" + res.id + " state: " + state + " progress: " + res.downloadProgress,
                )
                val downloadTracker =
                    app.course.progress.CoroutineUtils.getInstance(AppContextHolder.application).getDownloadTracker()
                val progress = downloadTracker?.getProgress(item.id) ?: 0
                res.downloadProgress = progress
                modulesList.add(res)
                continue
            }
            modulesList.add(item)
        }
        emitter.onNext(modulesList)
    }

    /**
     * Either list may be null when no id survives filtering; the holder is added in both cases.
     */
    fun addInstructorAndSolnoDor(
        itemList: MutableList<Any>,
        courseResponse: CourseResponse,
    ) {
        val instructorObj = addInstructor(itemList, courseResponse)
        val guestSpkrObj = addSolnoDor(itemList, courseResponse)
        val instructorAndSolnoDorObj = InstructorAndSolnoDorList()
        instructorAndSolnoDorObj.instructorList = instructorObj
        instructorAndSolnoDorObj.solnoDorList = guestSpkrObj
        // The combined holder is added after whatever addInstructor and addSolnoDor themselves
        // may have added to itemList.
        itemList.add(instructorAndSolnoDorObj)
    }
}

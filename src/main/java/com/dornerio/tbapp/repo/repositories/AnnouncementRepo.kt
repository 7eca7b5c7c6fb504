package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.SolnoDorData
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.SolnoDorList
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorData
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorDataList
import com.dornerio.tbapp.models.payment.instalment.InstalmentResponse
import com.dornerio.tbapp.models.payment.instalment.InstalmentUtils
import com.dornerio.tbapp.models.selvoLia.ClassProperties
import com.dornerio.tbapp.models.selvoLia.ClassSummary
import com.dornerio.tbapp.models.selvoLia.DashboardBlock
import com.dornerio.tbapp.models.selvoLia.Entity
import com.dornerio.tbapp.models.selvoLia.SelvoLiaDashboardResponse
import com.dornerio.tbapp.models.selvoLia.Section
import com.dornerio.tbapp.models.selvoLia.SectionBlock
import com.dornerio.tbapp.models.selvoLia.announcements.AnnouncementsList
import com.dornerio.tbapp.models.selvoLia.announcements.GetAnnouncementsResponse
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementList
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClassResponse
import com.dornerio.tbapp.models.viewType.TitleItem
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.api.CourseService
import app.api.TBSelectService
import app.evmevio.SuperPurchasedDashboardRepo
import timber.log.Timber
import app.course.progress.ProgressTags
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.course.lesson.LessonResponse
import com.dornerio.tbapp.models.selvoLia.ClassProgressModuleList
import com.dornerio.tbapp.models.selvoLia.DashboardBlockModule
import com.dornerio.tbapp.models.selvoLia.ProgressModule
import com.dornerio.tbapp.models.selvoLia.PurchasedTodayRenleRel
import com.dornerio.tbapp.models.selvoLia.TodayRenleRel
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.AssignmentModuleViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.SectionItemViewType
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSectionBundle
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClass
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleDate
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit
import android.text.TextUtils
import com.dornerio.tbapp.models.course.lesson.LessonStatusStartTime
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LessonItemViewType
import com.dornerio.tbapp.models.stateHandling.course.response.Target
import java.util.Calendar
import app.helper.LiveLessonUtil
import androidx.core.text.HtmlCompat
import com.dornerio.tbapp.models.selvoLia.announcements.Announcement
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.viewType.LearningPassViewType
import app.course.progress.ModuleTextHelper
import io.reactivex.Single as q
import com.dornerio.tbapp.models.misc.SelvoLiaScheduleProgressResponse
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItemViewType
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleResponse
import com.dornerio.tbapp.models.viewType.TestItemViewType
import qp0.M
import vo0.L
import android.util.Log
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorAndSolnoDorList
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.models.viewType.SubtitleItemViewType
import app.core.AppContextHolder
import com.dornerio.tbapp.analytics.RemoteConfig
import app.prefs.AppPrefs
import io.reactivex.ObservableEmitter as l_2

open class AnnouncementRepo(
    // for resources and strings
    private val resources : Resources,

    // true if this course is Skill upskill course
    private val isSkillCourse : Boolean = false,

    // true if this course is Super course
    private val isDalteVia : Boolean = false
): BaseRepository() {
    private val videoDownloadRepo = VideoDownloadRepo()
    private val referralRepo = ReferralsRepo()

    private var announcementsList : AnnouncementsList ?= null
    private var atleastOneClassActive = false
    private var curTime: String = ""
    private var doesExpiredLicenseExist = false
    private var toShowReferralComponent = false
    private val service: CourseService = getRetrofit().create(CourseService::class.java)
    private val selvoLiaScheduleRepo = SelvoLiaScheduleRepo()
    private val classProgressRepo = ClassProgressRepo()
    private val tbSelectService: TBSelectService = getRetrofit().create(TBSelectService::class.java)
    private var sectionId: String = ""
    private var sectionName: String = ""
    private var postNote: String = ""
    private var availFrom: String = ""
    private var allItems: ArrayList<Any> = ArrayList()
    private val superPurchasedDashboardRepo = SuperPurchasedDashboardRepo()
    private val rescheduledModuleList: MutableList<String> = ArrayList()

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
     * Returns the LiveData immediately; the value arrives later from the Retrofit callback, hence
     * postValue rather than setValue.
     */
    fun getAnnouncements(courseId: String?): MutableLiveData<AnnouncementsList?> {
        val data: MutableLiveData<AnnouncementsList?> = MutableLiveData<AnnouncementsList?>()
        // With a null courseId no request is made and the returned LiveData never receives a
        // value.
        courseId?.let {
            service.getCourseAnnouncements(it).enqueue(object :
                Callback<GetAnnouncementsResponse> {
                override fun onResponse(
                    call: Call<GetAnnouncementsResponse>,
                    response: Response<GetAnnouncementsResponse>
                ) {
                    if (response.isSuccessful) {
                        // One AnnouncementsList instance is reused across calls, so every LiveData
                        // returned by this method may hold the same object, and a later response
                        // overwrites its contents.
                        if (announcementsList == null) {
                            announcementsList = AnnouncementsList()
                        }
                        // The old entries are cleared before adding, so a body with null
                        // announcements leaves an empty list rather than the previous
                        // announcements.
                        announcementsList?.list?.clear()
                        response.body()?.announcements?.let { it1 -> announcementsList?.list?.addAll(it1) }
                        // isRead keeps its previous value when the body carries no isRead field.
                        response.body()?.isRead?.let { it1 -> announcementsList?.isRead = it1 }
                        data.postValue(announcementsList)
                    } else {
                        // An unsuccessful response and a network failure both post null, so
                        // observers cannot tell them apart.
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

    private fun addAnnouncements(
        listOfSuperPostPurchase: ArrayList<Any>,
        response: GetAnnouncementsResponse,
        forDashboard: Boolean = false
    ) {
        // Nothing is added when there are no items, so the list never holds an empty
        // AnnouncementList.
        val announcementItems = superPurchasedDashboardRepo.getAnnouncementItems(response, forDashboard)
        if (announcementItems.isNotEmpty()) {
            listOfSuperPostPurchase.add(AnnouncementList(announcementItems))
        }
    }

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
        // Any missing input makes this a silent no-op; the list is left unchanged.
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
    private fun addRenleRelWithStatus(
        accessResponse: CourseAccessResponse, dashboardResponse: SelvoLiaDashboardResponse,
        studentCourseId: String, listOfSuperPostPurchase: ArrayList<Any>, scheduleServiceResp: DailyScheduleClassResponse
    ) {
        // A null result is treated as an empty list, so no blocks are processed.
        for (block in dashboardResponse.data?.result ?: emptyList<DashboardBlock>()) {
            if (block.blockType == BLOCK_WITH_MODULES) {
                // modules are built only when summary, time and entities are all present
                val values = arrayOf<Any?>(dashboardResponse.data!!.classSummary,
                    dashboardResponse.curTime, block.entities)
                if (values.all { it != null }) {
                    // The destructuring order is the array order above: summary, time, entities.
                    // filterNotNull keeps that order only because all three were just checked
                    // non-null.
                    val (classSummary, curTime, content) = values.filterNotNull()
                    var listOfModules = getBlockWithModules(accessResponse, block.modules, classSummary as ClassSummary,
                        curTime as String, content as HashMap<String, Entity>, studentCourseId, scheduleServiceResp)
                    // Only non-empty module lists reach the daily schedule, so no bare title is
                    // added.
                    if (listOfModules.size > 0) {
                        addUpcomingOngoingRenleRel(listOfModules, listOfSuperPostPurchase)
                    }
                }
            }
        }
    }

    private fun addSolnoDor(liveModules: MutableList<Any>, response: CourseResponse): SolnoDorList? {
        val list = getSolnoDorIdsList(response)
        // Returns null rather than an empty SolnoDorList when no id survives filtering.
        if (list.isEmpty()) return null
        val listOfSolnoDor = arrayListOf<SolnoDorData>()
        for (solnoDorId in list) {
            // Ids were filtered against instructors, so this lookup finds an entry; the null-safe
            // reads still tolerate a null value.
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
            // Blank ids are skipped before the map check.
            if (courseId.isBlank()) continue
            // Ids missing from the instructors map are dropped, so the output contains only ids
            // that can be looked up.
            if (courseId == null || response.data?.instructors?.containsKey(courseId) == false) continue
            list.add(courseId)
        }
        return list
    }

    private fun addInstructor(liveModules: MutableList<Any>, response: CourseResponse): InstructorDataList? {
        val list = getInstructorIdsList(response)
        // Returns null rather than an empty InstructorDataList when no id survives filtering.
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

    private fun getInstructorIdsList(response: CourseResponse): MutableList<String> {
        var list = mutableListOf<String>()
        for (courseId in response.instructorIds ?: mutableListOf()) {
            if (courseId.isBlank()) continue
            // The let yields null when instructors is null, which is not false, so the id is kept
            // in that case.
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
        var dailyScheduleModule = arrayListOf<Any>()
        for (classItems in listOfModules) {
            // Items that are not ModuleItem are left out of the daily schedule.
            when(classItems) {
                is ModuleItem ->
                    dailyScheduleModule.add(classItems.apply {
                        // marking this module as part of daily schedule only
                        this.partOfDailySchedule = true
                    })
            }
        }
        if (dailyScheduleModule.size > 0) {
            dailyScheduleModule.apply {
                val title = TitleItem()
                    title.title = TODAYS_ACTIVITIES
                // The title is inserted at index 0 so it precedes the modules, and only when at
                // least one module exists.
                add(0, title)
            }
            listOfSuperPostPurchase?.addAll(dailyScheduleModule)
        }
    }

    private fun addTitleModuleSection(
        listOfSuperPostPurchase: ArrayList<Any>, scheduleServiceResp: DailyScheduleClassResponse,
        dashboardResponse: SelvoLiaDashboardResponse, accessResponse: CourseAccessResponse, studentCourseId: String,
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
                            val title = TitleItem()
                            // A block without a title still adds an empty TitleItem before its
                            // modules.
                            block.title?.let {
                                title.title = it
                                title.forLiveClass = false
                            }
                            listOfSuperPostPurchase.apply {
                                this.add(title)
                                addAll(listOfModules)
                            }
                        }
                    }
                }

                BLOCK_WITH_SECTIONS -> {

                    block.sectionsMap?.let {
                        // Each pass overwrites the fields, so after the loop sectionName and
                        // sectionId hold the last entry in map iteration order; a section with a
                        // null name keeps the previous name.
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
                        // Destructuring depends on the array order: sections list, sections map,
                        // summary, properties.
                        val (list, map, classSummary, classProperties) = values.filterNotNull()
                        // Unlike the modules branch, the title is added even when blocks is empty.
                        val blocks = getBlockWithSections(list as ArrayList<SectionBlock>, map as HashMap<String, Section>,
                            classSummary as ClassSummary, classProperties as ClassProperties)
                        val title = TitleItem()
                        block.title?.let {
                            title.title = it
                            title.forLiveClass = false
                            // For super courses this block title is replaced by a localized
                            // string; the comparison is exact and case-sensitive.
                            if (isDalteVia && it == "Recent Activity") {
                                title.title = resources.getString(R.string.practice_recent_chapters)
                                title.forLiveClass = false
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

    private fun addPendingEmi(liveModules: MutableList<Any>, listItem: InstalmentResponse?, isSkillCourse: String) {
        listItem?.details?.let {
            for (detail in it) {
                var hours = InstalmentUtils.findNumberOfHoursDue(detail)
                // due in less than 120 hours
                if (hours < 120) {
                    // isSkillCourse is always set to true here, whatever the string parameter
                    // holds.
                    detail.isSkillCourse = true
                    liveModules.add(detail)
                }
            }
        }
    }


    private val liveClassTodayUpcoming = "Upcoming Classes"

    private val liveClassTodayPast = "Past Classes"

    private val upcomingRenleRel = "Upcoming Live Class"

    private val spaceCharSpanMin = 40

    private fun checkForLineBreak(longNameStringMaxChar: String): Int {
        val strWithoutBlank = longNameStringMaxChar.replace("\n", "")
        val numberOfLineBreaks = longNameStringMaxChar.length - strWithoutBlank.length
        if(numberOfLineBreaks ==0){
            return 0
        }

        // Text with no line breaks gets no extra span; with n breaks the span covers n+1 lines, so
        // 2 breaks give (2+1)*40 = 120.
        return  (numberOfLineBreaks+1)*spaceCharSpanMin
    }

    private fun addUpcomingClasses(todayLiveItem: ArrayList<Any>?, modulesList: ArrayList<Any>) {
        if (todayLiveItem !=null && todayLiveItem.isNotEmpty()){
            val titleItem = TitleItem()
            titleItem.isForLiveClass = true
            titleItem.isForJoinLiveClass = false
            titleItem.title = upcomingRenleRel
            modulesList.add(titleItem)
            // Only the first item is shown under the title, and the title is added only when that
            // item exists.
            modulesList.add((todayLiveItem[0]))
        }
    }

    private fun addTodayRenleRel(list: ArrayList<Any>, zoomLiveClass: DailyScheduleClassResponse, title: String) {
        val classes = PurchasedTodayRenleRel()
        val classListWasLive = ArrayList<Any>()
        classes.titleId = R.string.today_live_classes
        classes.subTitle = R.string.show_all_classes
        classes.isOnGoingClass = true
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
                // The live window is inclusive at both ends, and both bounds must be valid server
                // dates, so a class with a missing or default time is never flagged live.
                if (liveClass.currTime <= liveClass.endtime && liveClass.currTime >= liveClass.startTime && AppUtils.isValidServerDate(liveClass.endtime) && AppUtils.isValidServerDate(liveClass.startTime)) {
                    liveClass.isLive = true
                    liveClass.isLiveNow = true
                }


                it?.instructors?.getOrNull(0)?.name?.let { name ->
                    if (name.isNotEmpty())
                        liveClass.instructor = name
                }

                // This repeats the earlier startTime assignment and leaves the value unchanged.
                it?.startTime?.let { startTime -> liveClass.startTime = startTime }

                it?.subjects?.forEach { subject ->
                    val name = subject?.name
                    // Section headings such as the past, upcoming and "Today's Classes" labels are
                    // not real subjects; when several subjects qualify, the last one wins the tag.
                    if (name != null && name != liveClassTodayPast && name != "Today's Classes" && name != liveClassTodayUpcoming) {
                        liveClass.isSubjectTagAvailable = true
                        liveClass.subjectTag = name
                    }
                }

                it?.oldStartTime?.let { oldStartTime ->
                    if (AppUtils.isValidServerDate(oldStartTime)) {
                        // The first 10 characters of each parsed date's string form are compared,
                        // so the class is marked rescheduled only when the old start falls on the
                        // same day prefix as the server's current time.
                        val dateString = AppUtils.parseServerTime(zoomLiveClass.curTime).toString().substring(0, 10)
                        val dateString1 = AppUtils.parseServerTime(oldStartTime).toString().substring(0, 10)
                        if (dateString == dateString1)
                            liveClass.isResheduled = true
                    }
                }

                val type = it?.type
                // Only "Live Class", "Doubt Class" and lessons whose isLive is true are kept; any
                // other module type is dropped from the today list.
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

                    if (liveClass.isLesson && liveClass.startTime < liveClass.currTime) {
                        liveClass.isLive = true
                    }

                    // A class counts as finished only once the server time is past a valid end
                    // time; with an invalid end time it stays in the main list.
                    if (liveClass.currTime > liveClass.endtime && AppUtils.isValidServerDate(liveClass.endtime)) {
                        liveClass.isWasLive = true
                        classListWasLive.add(liveClass)
                    } else {
                        classes.moduleList.add(liveClass)
                    }
                }
            }
        }

        // Not-yet-ended and already-ended classes are sorted separately and the ended ones
        // appended afterwards, so every still-relevant class comes before any finished class.
        sortClasses(classes.moduleList)
        sortClasses(classListWasLive)

        classListWasLive.forEach {
            classes.moduleList.add(it)
        }
        // The whole block is added only when at least one class qualified, and only then is
        // atleastOneClassActive set; an empty schedule leaves the flag unchanged.
        if(classes.moduleList.isNotEmpty()) {
            list.add(classes)
            atleastOneClassActive = true
        }
    }

    private fun addUpcomingOngoingRenleRel(todayLiveItemsActivity: ArrayList<Any>, listOfModules: ArrayList<Any>) {
        val onGoingClasses = ArrayList<Any>()
        todayLiveItemsActivity.forEach {
         if (it is LiveClassItemViewType && (it as LiveClassItemViewType)?.cta=="Join Class")
             onGoingClasses.add(it)
        }

        // Upcoming classes appear only when nothing is currently joinable; items with an empty cta
        // get their CTA switched on before being shown.
        if (onGoingClasses.isEmpty()){
            val todayLiveClassItem = ArrayList<Any>()
            todayLiveItemsActivity.forEach {
                if (it is LiveClassItemViewType && (it as LiveClassItemViewType)?.cta == ""){
                    it.isShowCTA = true
                    todayLiveClassItem.add(it)
                }
            }
            addUpcomingClasses(todayLiveClassItem, listOfModules)
        }
    }

    private fun announcementTimeConvert(timeString:String?):String{
        val itemDate = if(timeString !=null) AppUtils.parseServerTime(timeString) else null
        // Throws when timeString is null, because itemDate is then null.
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

       // Each unit is checked from largest to smallest, so a time 2 days old gives "2 d" rather
       // than hours. Seconds use an absolute value, so a future time still yields a positive
       // count; equal seconds give an empty string.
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

    private fun getAssignmentAvailable(availableData: String?) :Boolean{
        var res = false
        if (availableData != null) {
            val availableFromTime = AppUtils.getTimeLeftFromCurrentTimeInMillis(availableData)
            // A negative time left means availableFrom is already past, so the assignment is open;
            // a null date counts as not open.
            res = availableFromTime < 0
        }

        return res

    }

    private fun getAssignmentExpired(deadlineData: String?): Boolean {
        var res = false
        if (deadlineData != null) {
            val assignmentExpired = AppUtils.getTimeLeftFromCurrentTimeInMillis(deadlineData)
            // A deadline already passed gives true; a null deadline is treated as not expired.
            res = assignmentExpired < 0
        }
        return res

    }

    private fun getAssignmentModuleItem(
        classProperties: CourseAccessResponse,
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
        assignment.isMajor = withBlabla?.isMajor != null && withBlabla.isMajor
        assignment.name = withBlabla?.name.toString()
        assignment.isSeen = false
        assignment.extraDays = withBlabla?.extraDays

        // Both branches yield progress?.marks, so marks is null whenever progress is null.
        assignment.marks = progress?.marks ?: if (progress != null) progress.marks else null
        assignment.totalMarks = withBlabla?.totalMarks
        assignment.tag = ""
        assignment.isEvaluated = progress?.isEvaluated
            ?: false
        assignment.assignmentStatus = progress?.assignmentStatus ?: "onTime"
        assignment.isCurrentEntity = false
        assignment.isActive = getAssignmentAvailable(classTabData.availableFrom)
        assignment.isDeadline = getAssignmentExpired(withBlabla?.deadline)
        val finalDeadlineMissedOrNot = getFinalDeadlineMissedOrNot(withBlabla?.deadline, withBlabla?.extraDays)
        val daysLeft = if (finalDeadlineMissedOrNot != null)
            DateUtils2.daysBetween(finalDeadlineMissedOrNot, DateUtils2.getCurrentDate()) else null
        // Throws when the final deadline cannot be computed, because daysLeft is then null;
        // otherwise zero or fewer days left counts as expired.
        assignment.expired = daysLeft!! <= 0
        assignment.status = progress?.status ?: "incomplete"
        val entity123 = SelvoLiaModuleBundle()
        entity123.clickTag = ProgressTags.getTagLesson()
        entity123.moduleId = withBlabla?._id
        entity123.courseId = productId
        entity123.moduleType = "Assignment"
        entity123.moduleName = withBlabla?.name
        entity123.active = getAssignmentAvailable(classTabData.availableFrom)
        entity123.expired = getAssignmentExpired(withBlabla?.deadline)
        // finallyExpired is true only on exactly zero days left, unlike expired above, which also
        // accepts negative counts.
        entity123.finallyExpired =
            getFinalDeadlineMissedOrNot(withBlabla?.deadline, withBlabla?.extraDays)
                ?.let { DateUtils2.daysBetween(it, DateUtils2.getCurrentDate()) == 0 } ?: false
        entity123.finallyExpiredDate = getFinalDeadlineMissedDate(withBlabla?.deadline, withBlabla?.extraDays).toString()
        entity123.assignmentStatus = progress?.status?.toString() ?: "incomplete"
        // With no availableFrom, toString on the null result stores the text "null" instead of a
        // date.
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

    private fun getBlockWithModules(
        classProperties: CourseAccessResponse,
        moduleFromBlock: ArrayList<DashboardBlockModule>?,
        classProgress: ClassSummary,
        currentTimeFromServer: String,
        moduleFromEntity: HashMap<String, com.dornerio.tbapp.models.selvoLia.Entity>,
        productId: String?,
        zoomLiveClass: DailyScheduleClassResponse
    ): ArrayList<Any> {
        val modulesList = ArrayList<Any>()
            // A null block list yields an empty list rather than failing.
            if(moduleFromBlock == null)
                 return ArrayList()
        moduleFromBlock.forEach {
        val dashboardBlockData = it
            // Each block is stamped with the server time before building its item, so later timing
            // checks use the server clock.
            dashboardBlockData.curTime = currentTimeFromServer

            val progress1 = if (dashboardBlockData.id != null) getProgressModule(dashboardBlockData.id!!, classProgress) else null
            val withBlabla = moduleFromEntity[dashboardBlockData.id]
            var dailyEntityResponse: DailyScheduleClass.ModuleEntity? = null
            if (progress1 != null && progress1.id != null) {
                dailyEntityResponse = getDailyEntity(zoomLiveClass, progress1.id!!)
            }

            // Blocks are added only when the summary has a classId, and only when getModule
            // returns a non-null item.
            classProgress.classId?.let { classId ->
                val list = getModule(classProperties, classId, dashboardBlockData, progress1, withBlabla, "", productId, "",
                    hs = false,
                    includeAction = true, startDateObj = DailyScheduleDate(Date(), isTodayLive = false), dailyEntityResponse = dailyEntityResponse)

                if (list != null) {
                    modulesList.add(list)
                }
            }
        }
        return modulesList
    }

    private fun getBlockWithSections(sectionBlock: ArrayList<SectionBlock>, sectionHashMap: HashMap<String, Section>, classProgress: ClassSummary, creatingFrom: ClassProperties): ArrayList<Any> {
        val sectionsList = ArrayList<Any>()
        var countSection = 0
        // Four or more section blocks turn on the referral component; the flag is never turned off
        // here.
        if(sectionBlock.size>=4)
            toShowReferralComponent = true
        sectionBlock.forEach { eachBlock ->
            val sectionViewItem = SectionItemViewType()
            eachBlock.id?.let {
                sectionViewItem.attemptedItems = getAttemptedModulesFromSection(it,classProgress.sections)
                sectionViewItem.sectionId =  it
            }
            // Throws if a block id is missing from sectionHashMap or its modules are null.
            sectionViewItem.totalItems = sectionHashMap[eachBlock.id]!!.modules!!.size
            eachBlock.name?.let {
                sectionViewItem.title = it
            }
            val entity = SelvoLiaSectionBundle()
            entity.productId = classProgress.classId
            entity.sectionId = eachBlock.id
            // Only a class type of exactly "Live Class" counts as not self-paced; a missing type
            // defaults to self-paced.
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

    // Longest rendered announcement, with extra length for line breaks and bold text
    private fun getMaxStringLength(announcementList : ArrayList<Announcement>) : Int {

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
            onGoingClass.date = ModuleTextHelper.formatOpenDate(timestamp)
            onGoingClass.dateVisible = ModuleTextHelper.isRecentlyReleased(timestamp)
        }

        nextEntity?._id?.let {
            onGoingClass.id = it
        }

        // Only when both the current time and the release time are known
        val times = arrayOf(element.curTime, element.availableFrom)
        if (times.all { it != null }) {
            val (current, available) = times.filterNotNull()
            onGoingClass.cta =
                ModuleTextHelper.readingActionLabel(
                    learningPassResponseModel?.data?.access,
                    resources,
                    moduleAttempted,
                    current,
                    available,
                    nextEntity?.stage,
                    nextEntity?.isPrelaunch ?: false
                )

            onGoingClass.active =  ModuleTextHelper.isWindowOpenForQuiz(current,available, nextEntity?.isPrelaunch ?: false)
        }
        // element.id wins over nextEntity._id set above; when element.id is null or empty,
        // nextEntity must be non-null or the !! throws.
        if(!TextUtils.isEmpty(element.id) && element.id != null){
            onGoingClass.id = element.id!!

        }
        else{
            if(!TextUtils.isEmpty(nextEntity!!._id)){
                onGoingClass.id =  nextEntity._id!!
            }
        }

        onGoingClass.metaData = ModuleTextHelper.readingAssignmentLabel(resources)
        onGoingClass.seen = ModuleTextHelper.isModuleAttempted(moduleAttempted)
        onGoingClass.startTime = element.startTime
        onGoingClass.curTime = element.curTime
        onGoingClass.oldStartTime = element.oldStartTime
        onGoingClass.onNextActivityPage = onNextActivityPage
        onGoingClass.sectionName = sectionName
        onGoingClass.sectionId = sectionId


        val selvoLiaModuleBundle = SelvoLiaModuleBundle()
        element.curTime?.let { selvoLiaModuleBundle.curTime = it }
        selvoLiaModuleBundle.date = onGoingClass.date
        learningPassResponseModel?.data?.let {
            selvoLiaModuleBundle.learningPassActive = it.access
        }
        // The flag passed is true when access is false, null, or there is no response at all.
        selvoLiaModuleBundle.clickTag = ModuleTextHelper.pickPracticeOrCoding(!(learningPassResponseModel?.data?.access == true))
        selvoLiaModuleBundle.moduleId = nextEntity?._id
        selvoLiaModuleBundle.courseId = courseId
        nextEntity?.courses?.let { courses ->
            if (courses.size > 0) {
                selvoLiaModuleBundle.courseName = courses[0]?.name
            }
        }
        // Prefers the block's own name; nextEntity's name, or an empty string, is used only when
        // the block name is null or empty.
        if (element.name.isNullOrEmpty()) {
            nextEntity?.let {
                selvoLiaModuleBundle.moduleName = it.name ?: ""
            }
        } else {
            selvoLiaModuleBundle.moduleName = element.name ?: ""
        }
        selvoLiaModuleBundle.sectionId = onGoingClass.sectionId ?: ""
        selvoLiaModuleBundle.sectionName = onGoingClass.sectionName ?: ""


        if (ModuleTextHelper.hasValidResource(element.resourceUrls)){
            onGoingClass.attachmentToShow = ModuleTextHelper.firstResource(element.resourceUrls)
            onGoingClass.allAttachments = ModuleTextHelper.flattenFirstResources(element.resourceUrls)
        }
        onGoingClass.type = "Notes"
        onGoingClass.roomName = nextEntity?.roomName ?: ""
        onGoingClass.prelaunch = nextEntity?.isPrelaunch ?: false
        onGoingClass.external = nextEntity?.isExternal
        // The second assignment overwrites the first, so isExternal never reaches the view or the
        // bundle; only external survives.
        onGoingClass.external = nextEntity?.external
        selvoLiaModuleBundle.external = nextEntity?.isExternal
        selvoLiaModuleBundle.external = nextEntity?.external
        onGoingClass.selvoLiaModuleBundle = selvoLiaModuleBundle
        return onGoingClass
    }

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
        // TextUtils.isEmpty also covers null, so the !! below only runs on a non-empty name.
        if (TextUtils.isEmpty(element.name)) {
            onGoingClass.title = ""
        } else {
            onGoingClass.title = element.name!!
        }
        element.availableFrom?.let { timestamp ->
            onGoingClass.date = ModuleTextHelper.formatUnlockDate(timestamp)
            onGoingClass.dateVisible = ModuleTextHelper.isRecentlyReleased(timestamp)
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
                    ModuleTextHelper.practiceActionLabel(
                        learningPassResponse?.data?.access,
                        resources,
                        moduleAttempted,
                        current,
                        available,
                        stage,
                        nextEntity.isPrelaunch
                    )
                }
            onGoingClass.active =
                ModuleTextHelper.isWindowOpenForTest(
                    current,
                    available,
                    nextEntity?.isPrelaunch ?: false
                )

            // Coming soon needs a known question count, no questions added yet (null counts as
            // zero), and an open practice window.
            if (nextEntity?.qCount != null &&
                (nextEntity.qsAdded == null || nextEntity.qsAdded == 0) &&
                ModuleTextHelper.isPracticeWindowOpen(
                    current,
                    available
                )) {
                selvoLiaModuleBundle.comingSoon = true
                onGoingClass.metaData = resources.getString(R.string.coming_soon)
            }
        }
        // element.id overrides the id taken from nextEntity; when element.id is null or empty,
        // nextEntity must be non-null or the !! throws.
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
        // This runs after the coming-soon branch and replaces its metaData, so the coming-soon
        // text never stays on a practice item; only the bundle's comingSoon flag survives.
        onGoingClass.metaData = ModuleTextHelper.formatQuestionCount(resources, nextEntity, nextEntity?.qsAdded)
        onGoingClass.seen = ModuleTextHelper.isModuleAttempted(moduleAttempted)
        onGoingClass.onNextActivityPage = onNextActivityPage
        onGoingClass.sectionName = sectionName
        onGoingClass.sectionId = sectionId
        selvoLiaModuleBundle.clickTag =
            ModuleTextHelper.pickLessonTagForModule(!(learningPassResponse?.data?.access == true), moduleAttempted)
        learningPassResponse?.data?.let {
            selvoLiaModuleBundle.learningPassActive = it.access
        }
        selvoLiaModuleBundle.moduleId = nextEntity?._id
        selvoLiaModuleBundle.courseId = courseId
        nextEntity?.courses?.let { courses ->
            if (courses.size > 0) {
                selvoLiaModuleBundle.courseName = courses[0]?.name
            }
        }
        // Falls back to the caller's course name only when the first linked course gives no name.
        if(selvoLiaModuleBundle.courseName.isNullOrEmpty()){
            selvoLiaModuleBundle.courseName = courseName
        }
        selvoLiaModuleBundle.sectionId = onGoingClass.sectionId ?: ""
        selvoLiaModuleBundle.sectionName = onGoingClass.sectionName ?: ""

        onGoingClass.selvoLiaModuleBundle = selvoLiaModuleBundle
        onGoingClass.prelaunch = nextEntity?.isPrelaunch ?: false
        return onGoingClass
    }

    /**
     * The first argument is the repository that does the work, not necessarily this instance.
     */
    private fun combineSelvoLiaDashboard(
        it1: AnnouncementRepo,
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
     * The first argument is the repository that does the work, not necessarily this instance;
     * unlike the general dashboard, no referral card is passed.
     */
    private fun combineSelvoLiaDashboardForSuperRenleRel(
        it1: AnnouncementRepo,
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

    private fun getPurchasedLearningPassData(): LearningPassViewType {
        return LearningPassViewType()
    }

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
            onGoingClass.date = ModuleTextHelper.formatAvailability(timestamp)
            onGoingClass.dateVisible = ModuleTextHelper.isRecentlyReleased(timestamp)
        }

        // A null qCount becomes the string "null" through toString; a null qsAdded is passed as 0.
        onGoingClass.metaData = ModuleTextHelper.formatScoreSummary(resources, nextEntity?.qCount.toString(), nextEntity?.duration, moduleAttempted?.attemptInfo, nextEntity?.qsAdded
            ?: 0)
        onGoingClass.seen = ModuleTextHelper.isModuleAttempted(moduleAttempted)
        onGoingClass.startTime = element.startTime
        onGoingClass.curTime = element.curTime
        onGoingClass.oldStartTime = element.oldStartTime
        onGoingClass.onNextActivityPage = onNextActivityPage
        onGoingClass.sectionName = sectionName
        onGoingClass.sectionId = sectionId
        // element.id is applied first here, but the nextEntity._id block below runs afterwards and
        // replaces it whenever nextEntity has an id. When element.id is null or empty, nextEntity
        // must be non-null or the !! throws.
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
            selvoLiaModuleBundle.learningPassActive = it.access
        }
        // Null access or a missing response counts as inactive.
        val isLearningPassActive = learningPassResponse?.data?.access == true
        // Runs after the element.id check, so a non-null nextEntity._id always ends up as the quiz
        // id.
        nextEntity?._id?.let {
            onGoingClass.id = it
        }
        // Only when both the current time and the release time are known
        val times = arrayOf(element.curTime, element.availableFrom)
        if (times.all { it != null }) {
            val (current, available) = times.filterNotNull()

            onGoingClass.cta = ModuleTextHelper.quizActionLabel(
                learningPassResponse?.data?.access,
                resources,
                moduleAttempted,
                current,
                available,
                nextEntity?.stage,
                nextEntity?.isPrelaunch ?: false
            )
            onGoingClass.active = ModuleTextHelper.isWindowOpenForLesson(
                current,
                available,
                    nextEntity?.isPrelaunch ?: false
            )
            selvoLiaModuleBundle.clickTag = ModuleTextHelper.liveClassTag(
                !isLearningPassActive,
                moduleAttempted,
                current,
                available,
                nextEntity?.isPrelaunch ?: false
            )

            // Coming soon needs a known question count, an open quiz window, and either no
            // questions added yet or the module still at the draft stage.
            if (nextEntity?.qCount != null && ModuleTextHelper.isQuizWindowOpen(
                    current,
                    available
                ) && (nextEntity.qsAdded == null || nextEntity.qsAdded == 0 || nextEntity.stage == ModuleTextHelper.getDraftStatus())
            ) {
                selvoLiaModuleBundle.comingSoon = true
                onGoingClass.metaData = resources.getString(R.string.coming_soon)
            }
        }
        selvoLiaModuleBundle.moduleId = nextEntity?._id

        // With at least one linked course, the first course becomes courseId and the passed
        // courseId moves to secondCourseId; otherwise courseId is left unset and only
        // secondCourseId is filled.
        if (nextEntity?.courses != null) {
            if (nextEntity.courses!!.size > 0) {
                selvoLiaModuleBundle.secondCourseId = courseId
                selvoLiaModuleBundle.courseId = nextEntity.courses?.get(0)?.id
                selvoLiaModuleBundle.courseName = nextEntity.courses?.get(0)?.name
            }else{
                selvoLiaModuleBundle.secondCourseId = courseId
            }
        } else {
            selvoLiaModuleBundle.secondCourseId = courseId
        }

        // Prefers the block's own name; nextEntity's name, or an empty string, is used only when
        // the block name is null or empty.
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
        onGoingClass.prelaunch = nextEntity?.isPrelaunch ?: false
        learningPassResponse?.data?.let {
            selvoLiaModuleBundle.premium = it.isPremium
        }

        onGoingClass.selvoLiaModuleBundle = selvoLiaModuleBundle
        onGoingClass.type = "Quiz"
        return onGoingClass
    }

    /**
     * Select courses request the card for the "selectInfo" page; all others use "courseInfo".
     * screenName is not passed on.
     */
    private fun getReferralCard(skuId : String, screenName : String, isSelectCourse: Boolean) : q<ReferralCardResponse>{
        return if(isSelectCourse){
            referralRepo.getReferralCardByPage(skuId, "selectInfo", "selectInfo")
        }else{
            referralRepo.getReferralCardByPage(skuId, "courseInfo","courseInfo")
        }
    }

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
            data.dateVisible = p.isRecentlyReleased(it)
        }
        // The marks and question count pass through toString, so a null value reaches the helper
        // as the text "null" rather than as null.
        data.metaData = ProgressTags.helper.formatMarksSummary(resources, progressData?.status,
        progressData?.marks.toString(), entityData?.maxM?.toInt().toString(), entityData?.duration,
        entityData?.qCount.toString(), entityData?.qsAdded ?: 0
        )
        if (!TextUtils.isEmpty(dashboardBlock.id) && dashboardBlock.id != null) {
            data.id = dashboardBlock.id!!
        } else if (!TextUtils.isEmpty(entityData!!._id)) {
            data.id = entityData._id!!
        }
        // When the entity has an id it overrides whatever the branches above chose, so the
        // dashboard block id survives only when entityData or its id is null.
        entityData?._id?.also { data.id = it }
        data.seen = p.isModuleAttempted(progressData)
        data.startTime = dashboardBlock.startTime
        data.curTime = dashboardBlock.curTime
        data.oldStartTime = dashboardBlock.oldStartTime
        data.onNextActivityPage = hasSolutionReport
        data.sectionName = sectionName
        data.sectionId = sectionId
        val testItemViewType = SelvoLiaModuleBundle()
        testItemViewType.date = data.date
        accessDetails?.data?.let { testItemViewType.learningPassActive = it.access }
        // True whenever access is false or null, so a missing access response is treated as a non
        // learning pass user.
        val isNotLearningPassUser = (accessDetails?.data?.access == true) != true
        // Both values must be present before the pair is passed on and cast; the casts below
        // assume the result holds the two strings in the same order.
        if (arrayOf(dashboardBlock.curTime, dashboardBlock.availableFrom).all { it != null }) {
            val params = arrayOf(dashboardBlock.curTime, dashboardBlock.availableFrom).L()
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

            data.active = p.isWindowOpen(courseCurTime, courseAvailableFrom, entityData?.isPrelaunch ?: false)

            testItemViewType.clickTag = ProgressTags.helper.moduleActionTag(
                isNotLearningPassUser,
                progressData,
                courseCurTime,
                courseAvailableFrom,
                entityData?.isPrelaunch ?: false
            )

            // Coming soon applies only inside an open window to tests that report a question count
            // yet have no questions added or are still in draft stage; it replaces the marks
            // summary set earlier.
            if (entityData?.qCount != null) {
                if (p.isWindowOpen(courseCurTime, courseAvailableFrom)) {
                    if ((entityData.qsAdded == null || entityData.qsAdded == 0) || entityData.stage == p.draftStatus) {
                        testItemViewType.comingSoon = true
                        data.metaData = resources.getString(com.dornerio.tbapp.repo.R.string.coming_soon)
                    }
                }
            }
        }

        testItemViewType.moduleId = entityData?._id
        testItemViewType.courseId = entityId
        // The course name is taken only from the first linked course; later courses are ignored.
        if (!entityData?.courses.isNullOrEmpty()) {
            testItemViewType.courseName = entityData?.courses?.get(0)?.name
        }
        // The dashboard block name wins over the entity name; an empty entity name yields an empty
        // module name, and with no entity the module name is left unset.
        if (!dashboardBlock.name.isNullOrEmpty()) {
            testItemViewType.moduleName = dashboardBlock.name ?: ""
        } else if (entityData != null) {
            testItemViewType.moduleName = entityData.name ?: ""
        }
        dashboardBlock.curTime?.also { testItemViewType.curTime = it }
        testItemViewType.sectionId = data.sectionId ?: ""
        testItemViewType.sectionName = data.sectionName ?: ""
        data.prelaunch = entityData?.isPrelaunch ?: false
        accessDetails?.data?.let { testItemViewType.premium = it.isPremium }
        data.selvoLiaModuleBundle = testItemViewType
        data.type = "Test"
        return data
    }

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
        data.seen = ProgressTags.helper.isModuleAttempted(progressData)
        data.startTime = dashboardBlock.startTime
        data.curTime = dashboardBlock.curTime
        data.oldStartTime = dashboardBlock.oldStartTime
        data.onNextActivityPage = hasSolutionReport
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
        accessDetails?.data?.let { videoItemViewType.learningPassActive = it.access }
        data.selvoLiaModuleBundle = videoItemViewType
        videoItemViewType.moduleId = entityData?._id
        videoItemViewType.courseId = entityId
        videoItemViewType.courseName = courseName
        videoItemViewType.date = data.date
        // A null block time becomes the text "null" here, unlike the test item, which only copies
        // a non-null value.
        videoItemViewType.curTime = data.curTime.toString()
        if (!dashboardBlock.name.isNullOrEmpty()) {
            videoItemViewType.moduleName = dashboardBlock.name ?: ""
        } else if (entityData != null) {
            videoItemViewType.moduleName = entityData.name ?: ""
        }

        dashboardBlock.availableFrom?.let { data.dateVisible = ProgressTags.helper.isRecentlyReleased(it) }

        // CTA
        if (arrayOf(dashboardBlock.curTime, dashboardBlock.availableFrom).all { it != null }) {
            val params = arrayOf(dashboardBlock.curTime, dashboardBlock.availableFrom).L()
            val courseCurTime = params[0] as String
            val courseAvailableFrom = params[1] as String
            // With no entity stage the CTA is set to null rather than computed.
            data.cta =
                entityData?.stage?.let { stage ->
                    ProgressTags.helper.lessonActionLabel(
                        learningPassActive = accessDetails?.data?.access,
                        resources=resources,
                        progressData = progressData,
                        courseCurTime = courseCurTime,
                        courseAvailableFrom = courseAvailableFrom,
                        stage = stage,
                        isPrelaunch = entityData.isPrelaunch
                    )
                }

            data.active =
                ProgressTags.helper.isWindowOpenForModule(
                    courseCurTime = courseCurTime,
                    sourceCourseAvailableFrom = courseAvailableFrom,
                    isPrelaunch = entityData?.isPrelaunch ?: false
                )
        }

        // Attachment fields are left at their defaults when the block has no resources.
        if (ProgressTags.helper.hasResources(dashboardBlock.resourceUrls)) {
            data.attachmentToShow =
                ProgressTags.helper.firstResource(dashboardBlock.resourceUrls)
            data.allAttachments =
                ProgressTags.helper.flattenFirstResources(dashboardBlock.resourceUrls)
        }
        // Download availability is only updated when the block states a value, otherwise the item
        // keeps its default.
        dashboardBlock.availableForDownload?.let {
            data.availableForDownload = ProgressTags.helper.canJoinPremiumLive(
               learningPassActive = accessDetails?.data?.access,
                sessionAccessible = it
            )
        }
        data.type = "Video"
        // The download state is only computed when the entity has an id; the assertion below then
        // throws when entityData or its id is null, unless the state was already set.
        entityData?._id?.let {
            data.downloadState =
                ProgressTags.helper.computeDownloadStatus(
                    videoDownloadRepo = videoDownloadRepo,
                    entityData = it
                )
            // Run right after the state is computed so the licence expiry flag follows the latest
            // download state.
            setIsLicenseExpired(data.downloadState)
            data.downloadProgress =
                ProgressTags.helper.getDownloadedCount(videoDownloadRepo, it)
        }
        data.downloadActions =
            ProgressTags.helper.buildDownloadActions(
                moduleId = entityData?._id,
                downloadState = data.downloadState!!
            )

        data.sectionId = sectionId
        data.sectionName = sectionName
        data.courseName = courseName
        data.prelaunch = entityData?.isPrelaunch ?: false
        return data
    }

    /**
     * Announcements, when loaded, always come before the schedule item; either is skipped when
     * null, so the list can be empty.
     */
    private fun onGetFilteredSubjectList(data: SelvoLiaScheduleItemViewType?): ArrayList<Any> {
        val filteredList = arrayListOf<Any>()
        announcementsList?.let { filteredList.add(it) }
        data?.let { filteredList.add(it) }

        return filteredList
    }

    private fun onGetSkillCourseStatus(scheduleResponse: SelvoLiaScheduleResponse): Boolean {
        // A missing skill course flag counts as not a skill course.
        return scheduleResponse.data.product.isSkillCourse ?: false
    }

    private fun onGetSkillCoursesDashboardResponse(
        announcementsResponse: GetAnnouncementsResponse,
        scheduleViewType: SelvoLiaScheduleItemViewType?,
        scheduleResponse: SelvoLiaScheduleResponse,
        progressResponse: SelvoLiaScheduleProgressResponse,
        instalmentResponse: InstalmentResponse?,
        pendingInstalmentExpiryMessage: String?
    ): ArrayList<Any> {
        // The order of additions sets the screen order: pending instalments, announcements,
        // progress and banner, then the curriculum title and schedule.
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
            titleItem.forSkillCourse = true
            itemList.add(titleItem)
            itemList.add(scheduleViewType)
        }

        // Kept so later reads see the last built list; each call replaces it rather than
        // appending.
        allItems = itemList
        return itemList
    }

    /***
     * Calculate the lines necessary for <strong> heading
     */
    private fun lineIncreaseDueToStrong(subsection: String): Int {
        var increase = 0
        if (subsection.M("<strong>")) {
            val split = subsection.split("<strong>")
            // Trailing empty pieces, as from a string ending in "<strong>", are dropped before
            // counting, so a final tag with nothing after it does not add a line.
            val filtered = split.dropLastWhile { it.isEmpty() }
            val array = filtered.toTypedArray()
            val last = array.size - 1
            // With no tag, or a tag whose trailing piece was dropped, last is 0 or less and the
            // increase stays 0.
            if (last > 0) {
                // Each "<strong>" split adds one element, so last equals the number of tags before
                // any trailing empty pieces. One tag adds 40; for more, 40 per pair, e.g. last 4
                // gives 80 and last 5 gives 80 as well, since the division is integer.
                increase = 40 * (if (last == 1) 1 else (last / 2))
            }
        }
        return increase
    }

    private fun onSelvoLiaDashboardResponse(
        todayLiveClassResponse: DailyScheduleClassResponse,
        courseAccessResponse: CourseAccessResponse?,
        scheduleSections: GetAnnouncementsResponse?,
        selvoLiaDashboardResponse: SelvoLiaDashboardResponse,
        referralCardResponse: ReferralCardResponse,
        classId: String?,
        isTodayLiveUpdate: Boolean,
    ): ArrayList<Any> {
        val items = ArrayList<Any>()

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
                        val moduleBlockData = arrayOf(
                            selvoLiaDashboardResponse.data?.classSummary,
                            selvoLiaDashboardResponse.curTime,
                            item.entities,
                        )
                        // build the block only when all of its data is present
                        if (moduleBlockData.all { value -> value != null }) {
                            // filterNotNull only keeps the positions because the all-non-null
                            // check above passed; with a null inside, the destructured summary,
                            // time and entities would shift onto the wrong values.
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
                        item.sectionsMap?.let { sectionMap ->
                            if (sectionMap.isNotEmpty()) {
                                // Each pass of the loop overwrites modulesToShow, sectionName and
                                // sectionId, so when the map has several entries only the last one
                                // in iteration order is used for the block and its subtitle.
                                for (sectionId in sectionMap.keys) {
                                    val section = sectionMap[sectionId]
                                    val modules = section?.modules
                                    modules?.let { sectionModules ->
                                        modulesToShow = sectionModules
                                    }
                                    // A section without a name leaves sectionName as it was, which
                                    // can be a name from an earlier block or an earlier call,
                                    // because the field is never cleared.
                                    section?.name?.let { name ->
                                        sectionName = name
                                    }
                                    // This writes the class field, not a local. It is the field
                                    // that is passed to getBlockWithTitle below, and the value
                                    // stays in place for later calls.
                                    this.sectionId = sectionId
                                }

                                val moduleTitle = TitleItem()
                                // add title item
                                item.title?.let { title ->
                                    moduleTitle.title = title
                                    moduleTitle.isForLiveClass = false
                                }
                                val subTitleItem = SubtitleItemViewType()
                                subTitleItem.title = sectionName
                                // go to daily plan
                                subTitleItem.linkText = "Go to Daily Plan"
                                if (!isDalteVia) {
                                    items.add(moduleTitle)
                                    items.add(subTitleItem)
                                }

                                // Unlike the "modules" branch, data is forced with !! here, so a
                                // response without data throws at this point instead of skipping
                                // the block.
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
                                            entities as HashMap<String, Entity>,
                                            classId,
                                            sectionId,
                                            sectionName,
                                            todayLiveClassResponse,
                                        )
                                    // When the block is empty in a super course, adding it changes
                                    // nothing. The title is added only when the block has content,
                                    // while a regular course has already added its title and
                                    // subtitle above, whether or not the block is empty.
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
                        // This loop keeps only the last section's name and id. A null sectionsMap
                        // leaves both fields as they were before this block.
                        item.sectionsMap?.let { sectionMap ->
                            for (sectionId in sectionMap.keys) {
                                val section = sectionMap[sectionId]

                                section?.name?.let { name ->
                                    sectionName = name
                                }
                                this.sectionId = sectionId
                            }
                        }

                        // classSummary and classProperties are read through data!!, so a missing
                        // data throws here even before the null check on the array.
                        val sectionBlockData = arrayOf(
                            item.sections,
                            item.sectionsMap,
                            selvoLiaDashboardResponse.data!!.classSummary,
                            selvoLiaDashboardResponse.data!!.classProperties,
                        )
                        // build the block only when all of its data is present
                        if (sectionBlockData.all { value -> value != null }) {
                            // All four values were checked as non-null, so filterNotNull keeps the
                            // array order and the destructuring lines up with the casts below.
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
                                // In a super course the "Recent Activity" heading is shown as
                                // "Recent Chapter". Any other title is used unchanged.
                                if (title == "Recent Activity" && isDalteVia) {
                                    sectionTitle.title = "Recent Chapter"
                                    sectionTitle.isForLiveClass = false
                                }
                            }
                            // The section title is added even when item.title is null. In that
                            // case the TitleItem keeps its default values.
                            items.add(sectionTitle)
                            items.addAll(sectionsList)
                        }
                    }
                }
            }
        }

        // The safe call on courseAccessResponse makes the later access to
        // courseAccessResponse.data valid, because a false access value means data is non-null.
        if (courseAccessResponse?.data?.access == false &&
            courseAccessResponse.data.purchaseThroughLearningPass &&
            !isDalteVia
        ) {
            // Inserting at index 0 puts the learning-pass item in front of everything built so
            // far, including today's live classes and the announcements.
            items.add(0, getPurchasedLearningPassData())
        }

        // Both flags are fields that are only ever set to true in this class, so once set they
        // stay true for later calls on the same instance.
        if (!isDalteVia && (atleastOneClassActive || toShowReferralComponent)) {
            if (isTodayLiveUpdate) {
                // The referral card is shown only up to the last enrollment date. A current time
                // equal to that date still counts as "not after", so the card is still shown.
                val currentDate = AppUtils.parseServerTime(todayLiveClassResponse.curTime)
                val lastEnrollmentDate =
                    selvoLiaDashboardResponse.data?.classProperties?.classType?.lastEnrollmentDate
                if (!currentDate.after(AppUtils.parseServerTime(lastEnrollmentDate)) &&
                    referralCardResponse.data != null
                ) {
                    if (AppPrefs.getIsStudentPaidUser()) {
                        // An id that is null or empty hides the card in both branches. The only
                        // difference between the branches is the date check.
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

        // In a super course the "All Chapters" title is always added last, after all the dashboard
        // blocks.
        if (isDalteVia) {
            val allChaptersTitle = TitleItem()
            allChaptersTitle.title = "All Chapters"
            items.add(allChaptersTitle)
        }
        // allItems keeps the last list that was built, and it is the same instance that is
        // returned, not a copy.
        allItems = items
        return items
    }

    /**
     * This builds the super live class list, so unlike the method above it adds today's classes,
     * the announcements and the live classes without checking isDalteVia.
     */
    private fun prepareSelvoLiaDashboardResponseForSuperRenleRel(
        dataResponse: DailyScheduleClassResponse?,
        courseAccessResponse: CourseAccessResponse?,
        scheduleSections: GetAnnouncementsResponse?,
        selvoLiaDashboardResponse: SelvoLiaDashboardResponse,
        classId: String?,
        isTodayLiveUpdate: Boolean,
    ): ArrayList<Any> {
        val items = ArrayList<Any>()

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
     * Every announcement gets its timeLeft recalculated, including the one being removed. Only
     * matching ids are dropped, so an unknown id returns the full list. The items parameter is
     * never read.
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
        // The maximum length is worked out again from the remaining announcements only, so
        // removing the longest one can make it shorter.
        val maxStringLength = getMaxStringLength(remainingAnnouncements)
        return AnnouncementsList(remainingAnnouncements, maxStringLength)
    }

    /**
     * The order matters. Newlines are stripped first, so the only line breaks left are the ones
     * made from </p>, and the trailing one from the final paragraph is dropped. For example,
     * "<p>a</p>\n<p>b</p>" becomes "<p>a\n<p>b". Opening <p> tags stay.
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

    private fun setIsLicenseExpired(state: Int) {
        // The flag only changes from false to true. It is set once any module reports download
        // state 5 and is never reset here.
        doesExpiredLicenseExist = doesExpiredLicenseExist || state == 5
    }

    private fun sortClasses(items: List<Any>) {
        // The unchecked cast means every element must be a TodayRenleRel, or a
        // ClassCastException is thrown on access. The list must also be mutable.
        val classes = items as MutableList<TodayRenleRel>
        // This is an in-place selection-style sort by startTime, ascending, comparing strings, so
        // the order is correct only when the time strings compare in the same order as the times.
        // It is O(n²).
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

    @Throws(CloneNotSupportedException::class)
    /** The items again with each module's current download state, once subscribed. */
    fun updateModuleDownloadState(itemList: ArrayList<Any>): io.reactivex.Observable<ArrayList<Any>> =
        io.reactivex.Observable.create { emitModuleDownloadState(itemList, it) }

    private fun emitModuleDownloadState(itemList: ArrayList<Any>, emitter: l_2<ArrayList<Any>>) {
        val modulesList = ModuleListViewType().moduleList
        for (item in itemList) {
            if (item is ModuleItemViewType) {
                // The state is set on a clone, so the ModuleItemViewType objects already in
                // itemList are left unchanged.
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
                    app.course.progress.CoroutineUtils.getInstance(AppContextHolder.getApplication()).getDownloadTracker()
                // A missing download tracker gives progress 0. The Log line above prints
                // downloadProgress before it is updated here.
                val progress = downloadTracker?.getProgress(item.id) ?: 0
                res.downloadProgress = progress
                modulesList.add(res)
                continue
            }
            // Items that are not modules are passed through in their original order.
            modulesList.add(item)
        }
        emitter.c(modulesList)
    }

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

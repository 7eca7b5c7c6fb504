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
import services.CourseService
import services.TbSelectService
import app.evmevio.SuperPurchasedDashboardRepo
import timber.log.Timber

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
    private val tbSelectService: TbSelectService = getRetrofit().create(TbSelectService::class.java)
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


}

package com.dornerio.tbapp.repo.repositories

import android.util.Log
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorAndSolnoDorList
import com.dornerio.tbapp.models.selvoLia.ClassProperties
import com.dornerio.tbapp.models.selvoLia.ClassSummary
import com.dornerio.tbapp.models.selvoLia.DashboardBlockModule
import com.dornerio.tbapp.models.selvoLia.Entity
import com.dornerio.tbapp.models.selvoLia.SelvoLiaDashboardResponse
import com.dornerio.tbapp.models.selvoLia.Section
import com.dornerio.tbapp.models.selvoLia.SectionBlock
import com.dornerio.tbapp.models.selvoLia.TodayRenleRel
import com.dornerio.tbapp.models.selvoLia.announcements.Announcement
import com.dornerio.tbapp.models.selvoLia.announcements.AnnouncementsList
import com.dornerio.tbapp.models.selvoLia.announcements.GetAnnouncementsResponse
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClassResponse
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.models.viewType.SubtitleItemViewType
import com.dornerio.tbapp.models.viewType.TitleItem
import com.dornerio.tbapp.network.BaseRepository
import app.core.AppContextHolder
import app.course.progress.ProgressTags
import download.RemoteConfig
import java.util.ArrayList
import java.util.HashMap
import app.prefs.AppPrefs
import vn0.l_2

/*
 * Builds the item lists shown on a purchased course dashboard.
 */
open class AnnouncementRepo(
    private val isDalteVia: Boolean,
) : BaseRepository() {
    private var allItems: ArrayList<Any>? = null
    private var toShowReferralComponent = false
    private var atleastOneClassActive = false
    private var doesExpiredLicenseExist = false

    private var sectionName: String? = null
    private var sectionId: String? = null

    companion object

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
                    RemoteConfig.getInstance(AppContextHolder.getApplication()).getDownloadTracker()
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

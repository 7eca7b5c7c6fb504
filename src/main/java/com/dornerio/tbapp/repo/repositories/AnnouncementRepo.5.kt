package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import android.text.TextUtils
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import com.dornerio.tbapp.models.misc.SelvoLiaScheduleProgressResponse
import com.dornerio.tbapp.models.payment.instalment.InstalmentResponse
import com.dornerio.tbapp.models.selvoLia.DashboardBlockModule
import com.dornerio.tbapp.models.selvoLia.ProgressModule
import com.dornerio.tbapp.models.selvoLia.announcements.AnnouncementsList
import com.dornerio.tbapp.models.selvoLia.announcements.GetAnnouncementsResponse
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItemViewType
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleResponse
import com.dornerio.tbapp.models.viewType.TestItemViewType
import com.dornerio.tbapp.models.viewType.TitleItem
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import app.course.progress.ProgressTags
import qp0.M
import vo0.L

open class AnnouncementRepo(
    private val resources: Resources,
    private val videoDownloadRepo: VideoDownloadRepoForR1Launch
) : BaseRepository() {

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

    private var allItems: ArrayList<Any>? = null

    private var announcementsList: AnnouncementsList? = null
    private var curTime: String? = null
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
}

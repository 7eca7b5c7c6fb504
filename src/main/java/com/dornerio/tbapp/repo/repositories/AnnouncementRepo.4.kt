package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import android.text.TextUtils

import androidx.core.text.HtmlCompat

import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.R
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import com.dornerio.tbapp.models.selvoLia.DashboardBlockModule
import com.dornerio.tbapp.models.selvoLia.Entity
import com.dornerio.tbapp.models.selvoLia.ProgressModule
import com.dornerio.tbapp.models.selvoLia.SelvoLiaDashboardResponse
import com.dornerio.tbapp.models.selvoLia.announcements.Announcement
import com.dornerio.tbapp.models.selvoLia.announcements.GetAnnouncementsResponse
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClassResponse
import com.dornerio.tbapp.models.viewType.LearningPassViewType
import java.util.ArrayList

import app.course.progress.ModuleTextHelper

import vn0.q

class AnnouncementRepo(
    private val resources: Resources,
    private val referralRepo: ReferralsRepo
) : BaseRepository() {

    private var curTime :  String? = null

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

}

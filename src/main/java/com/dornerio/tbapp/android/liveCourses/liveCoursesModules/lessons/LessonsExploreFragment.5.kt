package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons

import android.os.Handler
import android.view.View
import app.analytics.ProfileDetails
import app.analytics.DrariRoLessonCompletedAttributes
import app.course.progress.ProgressTags
import app.dashboard4.DashboardAdapter
import feedback.CommonFeedbackDialog
import app.helper.LiveLessonUtil
import app.layouts.ActivityLessonDetailsBinding
import app.lessons2.LessonsExploreViewModel
import app.prefs.AppPrefs
import utils.NameFormatter
import com.dornerio.tbapp.R
import com.dornerio.tbapp.resource_module.R as R1
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackExtras
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUISeriesActivityTagProperties
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUISeriesDetailsModel
import com.dornerio.tbapp.models.course.lesson.LessonResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassSeries.masterclassSeriesItem.MasterclassSeriesItem
import com.dornerio.tbapp.models.stateHandling.course.response.Target
import com.dornerio.tbapp.models.galveVan.response.SectionDetailsResponse
import com.dornerio.tbapp.network.RequestResult
import java.util.concurrent.TimeUnit

class LessonsExploreFragment : BaseFragment() {

    lateinit var binding: ActivityLessonDetailsBinding

    private var category: String = ""
    private var fromExamScreen: Boolean = false
    private var courseId3: String? = null

    private var examName: String = ""
    private var chapterSlug: String = ""

    private var parentId: String = ""

    private var isLoading: Boolean = false
    private var lessonName: String? = null
    private var isAutoStartCancelled = false
    private var isAnimating = false

    private val viewModel: Lazy<LessonsExploreViewModel> = viewModel<LessonsExploreViewModel>()

    private var analyticsLabel: String? = null

    private var targets: List<Target>? = null
    private var isLoaded: Boolean = false
    private var batchName: String? = null
    private var lessonKey: String? = null


    private var hasAccess: Boolean = false
    private lateinit var countdownFormat: String
    private var isScheduled: Boolean = false
    private var isCountdownEnabled: Boolean = false

    private fun onLessonLoaded(result: RequestResult.Success<*>) {
        // A payload that is not a LessonResponse is ignored silently, leaving the screen in its
        // previous state.
        val response = result.data as? LessonResponse ?: return
        isLoaded = false

        bindLessonComponents(response.uiComponents)
        bindInstructorHeader(response)

        applyLessonResponse(response)
        showLoading()
        this@LessonsExploreFragment.getCourseViewModel().loadLessonLiveStatus()

        if (LiveLessonUtil.isEnabled()) {
            bindLessonResponse(response = response)
        }
        if (response.isLessonCompleted == true) {
            reportCompletion()
        }
        // A null or empty module list ends the method here, so the visit tracking, download
        // marking and adapter submission below never run for such a lesson.
        val items = response.moduleList?.takeIf { it.isNotEmpty() } ?: return
        // The cast assumes the response list is mutable, because the first slot may be replaced in
        // place below.
        moduleItems = items as MutableList<Any>
        val index = moduleItems.indexOfFirst {
            it is MasterclassSeriesItem
        }
        // A series item at the top of the list is replaced by its UI details model
        (moduleItems.getOrNull(0) as? MasterclassSeriesItem).run {
            // The swap happens only when the first series item sits at index 0. A series item
            // further down stays as it is, and courseTitle, seriesId and the bottom bar are left
            // untouched.
            if (index == 0 && this != null) {
                moduleItems[0] = MasterclassUISeriesDetailsModel(
                    _id = this._id,
                    title = this.properties?.title,
                    uspArray = this.properties?.uspArray,
                    days = this.properties?.schedule?.days ?: emptyList(),
                    isSeriesEnrolledByUser = this.isSeriesEnrolledByUser,
                    reminderFlag = this.reminderFlag,
                    activityTagProperties = MasterclassUISeriesActivityTagProperties(
                        tagTitle = this.properties?.activityTags?.getOrNull(0)?.title,
                        darkTheme = this.calcProperties?.colorTheme?.darkTheme,
                        darkBgTheme = this.calcProperties?.colorTheme?.darkBgTheme,
                        lightTheme = this.calcProperties?.colorTheme?.lightTheme,
                        lightBgTheme = this.calcProperties?.colorTheme?.lightBgTheme,
                    ),
                    startDate = response.startTime ?: this.properties?.schedule?.startsAt
                    ?: this.properties?.startTime,
                    endDate = response.endTime ?: this.properties?.schedule?.endsAt
                    ?: this.properties?.endTime,
                    instructorImage = this.properties?.instructors?.getOrNull(0)?.image,
                    instructorName = this.properties?.instructors?.getOrNull(0)?.name
                )
                courseTitle = properties?.title ?: ""
                seriesId = _id ?: ""
                // Enrolled users get no bottom bar; everyone else sees it.
                setBottomBarVisibility(View.GONE.takeIf { isSeriesEnrolledByUser }
                    ?: View.VISIBLE)
            }
        }
        trackLessonVisit()
        markDownloadingItems(moduleItems)
        adapter.submitList(moduleItems)

        // Resets only after the list is submitted, and never when the method returned early above.
        initialized = false
    }

    private var moduleId: String = ""
    private var countdownMillis: Long = 0
    private var courseTitle: String? = null
    private var initialized = false

    private var isPaidEnrollment: Boolean? = null

    private fun updateCompletionState(isCompleted: Boolean) {
        val iconRes = if (isCompleted) R.drawable.ic_bell_tick_notification_without_bg else R1.drawable.ic_social_media
        binding.remindButton.setIcon(getDrawableCompat(iconRes))

        val colorState = getThemeColorStateList(R.attr.button_background_color)

        if (isCompleted) {
            binding.remindButton.backgroundTintList = getTintList(R.color.transparent)
            binding.remindButton.strokeColor = colorState
            binding.remindButton.strokeWidth = 4
            binding.remindButton.iconTint = colorState
            binding.remindButton.setTextColor(colorState)
            binding.remindButton.text = resources.getString(R.string.reminder_set)
        } else {
            binding.remindButton.strokeWidth = UiUtils.dpToPx(0)
            binding.remindButton.backgroundTintList = getTintList(R.color.green60)
            binding.remindButton.iconTint = getTintList(R.color.white)
            binding.remindButton.setTextColor(getTintList(R.color.white))
            binding.remindButton.text = resources.getString(R1.string.remind_me_for_next_class)
        }
    }

    private var actionHandled = false
    private lateinit var moduleItems: MutableList<Any>
    private lateinit var adapter: DashboardAdapter

    private var batchId: String? = null

    private fun buildStudyEvent(): DrariRoLessonCompletedAttributes {
        return DrariRoLessonCompletedAttributes().apply {
            // Every attribute is populated only when both courseId3 and lessonName are set;
            // otherwise the event is sent empty. The non-null assertion below depends on this
            // check.
            if (courseId3 != null && lessonName != null) {
                if (category == "AllChapters") {
                    setLessonCategory("specificChapter")
                } else {
                    setLessonCategory(category)
                }
                setModuleId(getModuleId2())
                setLessonTitle(lessonName!!)
                // Outside the exam screen, a category or chapterSlug that matches none of the
                // cases sets no screen or page name.
                if (!fromExamScreen) {
                    when {
                        category == "AllChapters" || category == "continueLesson" -> {
                            setScreen("Study Lesson Chapter - " + AppPrefs.getGalveVanGroup())
                            setPageName("Study Lesson Chapter")
                        }
                        chapterSlug == "screen_subject" -> {
                            setScreen("Study Lesson Subject - " + AppPrefs.getGalveVanGroup())
                            setPageName("Study Lesson Subject")
                        }
                        chapterSlug == "screen_landing" -> {
                            setScreen("Study Lesson - " + AppPrefs.getGalveVanGroup())
                            setPageName("Study Lesson")
                        }
                    }
                } else {
                    // The exam screen case sets only the screen, with no page name.
                    setScreen("Specific Exam Screen ~ {examName}".replace("{examName}", examName))
                }
                setGalveVanGroup(AppPrefs.getGalveVanGroup())
                setDuration(countdownMillis)

                targets?.let {
                    if (it.isNotEmpty()) {
                        // The first target's title is used only when there is at least one target
                        // and that title is non-empty.
                        it[0].title?.let {
                            if (it.isNotEmpty()) {
                                setTargetTitle(it)
                            }
                        }
                    }
                }
                setParentLessonId(parentId)
                setChapterId(batchName)
                setSectionTitle(lessonKey)
                setChapterTitle(analyticsLabel)
            }
        }
    }

    private fun handleLessonCompleted(isCompleted: Boolean?) {
        // Throws if called with null; callers must pass a resolved value.
        if (isCompleted!!) {
            reportCompletion()
            requireActivity().finish()
        } else if (isAnimating || isAutoStartCancelled) {
            requireActivity().finish()
        } else {
            showEntitiesSkippedDialog()
        }
    }

    private var isDarkTheme = false

    /**
     * Renders only the minutes and seconds within the current hour, so hours are dropped. For
     * 3,725,000 ms, 62 total minutes minus 60 gives 02 and 3,725 seconds minus 3,720 gives 05,
     * making "02 : 05"; a value over an hour reads the same as its remainder.
     */
    private fun formatCountdown(millis: Long, isUpcoming: Boolean = false): String {
        countdownFormat = "%02d : %02d"
        val prefix = if (isUpcoming) {
            requireContext().getString(R1.string.masterclass_will_be_available_in)
        } else {
            requireContext().getString(R1.string.masterclass_will_be_live)
        }

        val timeString = String.format(
            countdownFormat,
            TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    millis
                )
            ),
            TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    millis
                )
            )
        )
        // The chosen string must contain the "{time}" placeholder for the countdown to appear;
        // without it the prefix is returned unchanged.
        return prefix.replace("{time}", timeString)
    }

    private var seriesId: String? = null

    private fun buildLessonEvent(status:String, reason: String, isCompleted: Boolean): ProfileDetails {
        return ProfileDetails().apply {
            // Basic IDs and names
            setBio(getModuleId2())
            // Only the module id is set unconditionally; everything else needs both lessonName and
            // courseId3. The same fields are filled as in buildStudyEvent, but through different
            // setters.
            if (lessonName != null && courseId3 != null) {
                setFax(lessonName!!)

                // Category info
                setHeadline(if (category == "AllChapters") "specificChapter" else category)
                setExtension(status)
                setJob(reason)

                // Context info
                if (!fromExamScreen) {
                    when {
                        category == "AllChapters" || category == "continueLesson" -> {
                            setCity("Study Lesson Chapter - " + AppPrefs.getGalveVanGroup())
                            setCompany("Study Lesson Chapter")
                        }
                        chapterSlug == "screen_subject" -> {
                            setCity("Study Lesson Subject - " + AppPrefs.getGalveVanGroup())
                            setCompany("Study Lesson Subject")
                        }
                        chapterSlug == "screen_landing" -> {
                            setCity("Study Lesson - " + AppPrefs.getGalveVanGroup())
                            setCompany("Study Lesson")
                        }
                    }
                } else {
                    setCity("Specific Exam Screen ~ {examName}".replace("{examName}", examName))
                }

                targets?.takeIf { it.isNotEmpty() }?.let {
                    it[0].title?.takeIf { title -> title.isNotEmpty() }?.let { title ->
                        setDepartment(title)
                    }
                }
                setAlias(AppPrefs.getGalveVanGroup())

                setWebsite(parentId)
                setSubheadline(batchName)
                setLanguage(lessonKey)
                setKeywords(analyticsLabel)
            }
        }
    }

    private var appBarExpanded = false

    private fun handleAccessResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {
            }

            is RequestResult.Success<*> -> {
                // A success whose data is not a Boolean leaves isAnimating unchanged.
                val accessGranted = result.data as? Boolean
                if (accessGranted != null) {
                    isAnimating = accessGranted
                }
            }

            is RequestResult.Error -> {
                // A failed access check is treated the same as granted access, so
                // handleLessonCompleted will close the activity instead of showing the dialog.
                isAnimating = true
            }
        }
    }

    private fun getCurrentTarget(): Target? {
        // A first target with a null or empty id counts as no target at all.
        return if (targets?.getOrNull(0)?.id.isNullOrEmpty()) null
        else targets?.getOrNull(0)
    }

    private fun handleSectionResult(result: RequestResult<SectionDetailsResponse>) {
        when (result) {
            is RequestResult.Success -> applySectionDetails(result)
            else -> Unit
        }
    }

    private fun closeActivity() {
        (activity as LessonsExploreActivity).startEnrollment()
    }

    private fun applySectionDetails(result: RequestResult.Success<SectionDetailsResponse>) {
        result.data.section?.let {
            it.subjectTitle?.let { title ->
                binding.lessonTag.visibility = View.VISIBLE
                binding.lessonTag.text = title
            }
            it.chapterTitle?.let { title ->
                binding.chapterTag.visibility = View.VISIBLE
                binding.chapterTag.text = title
                analyticsLabel = title
            }
            // lessonKey is reset to empty when the section has no title, but batchName can become
            // null.
            lessonKey = it.properties?.title ?: ""
            batchName = it.chapterId
        }
    }

    private fun openFeedback() {
        appBarExpanded = false
        val userName = NameFormatter.format(NameFormatter.normalize(AppPrefs.getName()))
        val feedbackTitle = getModuleId2()
        val topic = lessonName ?: ""
        val question = resources.getString(R1.string.rate_lesson_quality)
        // The rating question string is expected to contain a "{student}" placeholder for the
        // formatted user name.
        val formattedQuestion = question.replace("{student}", userName)
        val extraInfo = AnalyticsRouter.getCurrentScreenName()

        val extras = CommonFeedbackExtras(
            feedbackTitle,
            "lessons",
            "lessons",
            "",
            topic,
            formattedQuestion,
            extraInfo,
            true
        )

        CommonFeedbackDialog.show(
                requireContext(),
                childFragmentManager,
                extras,
            )
    }


    /**
     * Reads frame 2 of the current thread's stack trace, so it names the caller of this method
     * only when called directly. Adding a wrapper shifts the frame. The class name is cut after
     * its first dot.
     */
    private fun getFileLineNo(): String {
        val builder = StringBuilder()
        builder.append(
            Thread.currentThread().stackTrace[2].className.substring(
                Thread.currentThread().stackTrace[2].className.indexOf(
                    ".", 0, false
                ) + 1
            )
        )
        builder.append(".").append(Thread.currentThread().stackTrace[2].methodName).append("():")
            .append(
                Thread.currentThread().stackTrace[2].lineNumber
            )
        return builder.toString()
    }

    private fun getCourseViewModel(): LessonsExploreViewModel {
        return viewModel.value
    }

    private fun handleAction(tag: String) {
        // Without access, no tag is acted on; purchased-course data is loaded instead and
        // actionHandled stays unchanged.
        if (!hasAccess) {
            getCourseViewModel().loadSelvoLiaData()
            return
        }
        if (tag == ProgressTags.helper.getLiveClassTag()) {
            actionHandled = true
            openVideo()
        } else if (tag == ProgressTags.helper.getNotesTag()) {
            actionHandled = true
            openNotes()
        } else if (tag == ProgressTags.helper.getCodingTag()) {
            actionHandled = true
            openCodingModule()
        } else if (tag == ProgressTags.helper.getPracticeTag()) {
            actionHandled = true
            openPractice()
        } else if (tag == ProgressTags.helper.getQuizAttemptTag()) {
            actionHandled = true
            openQuiz()
        } else if (tag == ProgressTags.helper.getTestAttemptTag()) {
            actionHandled = true
            openLiveCoursesNotes()
        } else if (tag == ProgressTags.helper.getPracticeModuleTag()) {
            actionHandled = true
            startCytaNoAlt()
        } else if (tag == ProgressTags.helper.getTestAnalysisTag()) {
            actionHandled = true
            openTestAnalysis()
        } else if (tag == ProgressTags.helper.getQuizAnalysisTag()) {
            actionHandled = true
            openQuestionsReattempt()
        }
    }

    private fun handleNextStep() {
        // Nothing happens while isPaidEnrollment is still null or false.
        isPaidEnrollment?.let { paidEnrollment ->
            if (paidEnrollment) {
                trackLessonCompletion()
                LiveLessonUtil.onLessonCompleted(getModuleId2())
                // Both flags set: run the follow-up after a fixed delay
                if (isScheduled && isCountdownEnabled) {
                    // The delay is 6,000 ms, which is 6 seconds. The Handler is created on the
                    // calling thread's looper, and the posted task keeps a reference to this
                    // fragment until it runs.
                    Handler().postDelayed({ resumeDelayedAnimations(this@LessonsExploreFragment) }, 6000)
                } else {
                    scheduleDelayedAnimations()
                }
            }
        }
    }
}

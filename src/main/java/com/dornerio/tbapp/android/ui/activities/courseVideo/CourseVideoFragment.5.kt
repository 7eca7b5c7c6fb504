package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.quizStart.QuizStartActivity
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.demo.NextActivityData
import com.dornerio.tbapp.models.course.lesson.LessonBundle
import com.dornerio.tbapp.models.courseVideo.PIPConfiguration
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import component.VideoContainerComponent
import app.databinding3.HomeActivityBinding
import event.Event2
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import viewmodel.VideoDownloadViewModel
import zn0.b_2

class CourseVideoFragment : BaseFragment() {

    private var component: VideoContainerComponent? = null

    private var videoDownloadViewModel: VideoDownloadViewModel? = null
    private var playerView: StyledPlayerView? = null
    private var supportMiuiVersionAbove: Int = 0
    private var productId: String? = null
    private var teacherName: String? = null
    private var courseId: String? = null
    private var videoId: String? = null
    private var parentType: String? = null
    private var examName: String? = null
    private var lessonId: String? = null
    private var courseName: String = ""
    private var batchId: String? = null
    private var sectionId: String? = null
    private var instanceFrom: String? = null
    private var classTitle: String? = null
    private var goalTitle: String = ""
    private var courseType: String? = null
    private var goalId: String = ""
    private var groupTagID: String = ""
    private var groupTagName: String = ""
    private var nextVideoId: String? = ""
    private var openedFrom: String = ""
    private var items: List<Any>? = null
    private var nextActivity: NextActivity? = null

    private var isSkillCourse: Boolean = false
    private var isDalteVia: Boolean = false
    private val disposables = b_2()

    private lateinit var binding: HomeActivityBinding
    private var learnViewed: Boolean = false

    private var isPictureInPictureEnabled: Boolean = true

    private var isAutoPlay: Boolean = true

    private var isCastReady: Boolean = false
    private var isSelvoLia: Boolean = false

    private var isAutoPlayTypeGalveVan = false
    private var isFromMasterclass = false
    private var isFromLessonScreen = false
    private var isFromLessonExtListScreen = false
    private var isFromSavedNotes = false
    private var shouldShow = false
    private var isLockingEnabled = false
    private var isNotEnrolled = false
    private var isFutureMasterClass = false
    private var isBottomBarLayoutVisible = false

    private fun prepareModuleItem(data: Entity) {
        if (isFromMasterclass) {
            if (data.isOffline) {
                // Masterclass items get a download button only when the entity is offline; other
                // items only when it is available for download. videoId must already be set from
                // the arguments, or the !! throws.
                val type = getViewModel().buildModuleItem(videoId!!, isFromMasterclass, productId, parentType, lessonId, isFromLessonScreen, isAutoPlayTypeGalveVan)
                type.isDemoClass = data.isDemoClass
                updateDownloadButton(type)
            }
        } else {
            if (data.availableForDownload) {
                // Outside masterclasses the study-tab autoplay flag is always passed as false.
                val type = getViewModel().buildModuleItem(videoId!!, isFromMasterclass, productId, parentType, lessonId, isFromLessonScreen, false)
                type.isDemoClass = data.isDemoClass
                updateDownloadButton(type)
            }
        }
    }

    private fun readArguments() {
        val bundle = arguments ?: return
        if (bundle.containsKey(EXTRA_COURSE_ID))
            // Reading the course id also resets productId to it, or "" when the stored value is
            // null; a later EXTRA_PARENT_ID entry overrides this.
            courseId = bundle.getString(EXTRA_COURSE_ID).also { productId = it ?: "" }
        if (bundle.containsKey(EXTRA_MODULE_ID))
            videoId = bundle.getString(EXTRA_MODULE_ID)

        if (bundle.containsKey(EXTRA_SAVED_NOTES))
            isFromSavedNotes = bundle.getBoolean(EXTRA_SAVED_NOTES, false)

        if (bundle.containsKey(EXTRA_SHOULD_SHOW))
            shouldShow = bundle.getBoolean(EXTRA_SHOULD_SHOW, false)

        if (bundle.containsKey(EXTRA_FROM_LESSON))
            isFromLessonScreen = bundle.getBoolean(EXTRA_FROM_LESSON, false)

        // Lesson details are only passed when opened from a lesson
        if (isFromLessonScreen) {
            if (bundle.containsKey(EXTRA_LESSON_ID))
                // toString() on a null string gives the literal text "null", not a Kotlin null;
                // the other toString() reads below behave the same way.
                lessonId = bundle.getString(EXTRA_LESSON_ID).toString()

            if (bundle.containsKey(EXTRA_FROM_LESSON_EXT_LIST))
                isFromLessonExtListScreen = bundle.getBoolean(EXTRA_FROM_LESSON_EXT_LIST)
        }

        if (bundle.containsKey(EXTRA_FROM_MASTERCLASS))
            isFromMasterclass = bundle.getBoolean(EXTRA_FROM_MASTERCLASS, false)

        if (bundle.containsKey(EXTRA_PARENT_ID))
            // The parent id wins over the course id for productId; if the parent id is null it
            // falls back to courseId, then to "".
            productId = bundle.getString(EXTRA_PARENT_ID) ?: courseId ?: ""

        if (bundle.containsKey(EXTRA_MASTERCLASS_NAME))
            // The !! throws if the key is present with a null value, so callers must not put a
            // null masterclass name.
            classTitle = bundle.getString(EXTRA_MASTERCLASS_NAME)!!

        if (bundle.containsKey(EXTRA_PARENT_TYPE)) {
            val parent = bundle.getString(EXTRA_PARENT_TYPE)
            if (parent != null) {
                parentType = parent
                // Only the exact, case-sensitive value "galveVan" turns this on; a null parent
                // type leaves both parentType and this flag unchanged.
                isAutoPlayTypeGalveVan = parent == "galveVan"
            }
        }

        // EXTRA_MODULE_ID and EXTRA_MASTERCLASS_NAME are read a second time here; this gives the
        // same values as the first reads, since the bundle has not changed.
        if (bundle.containsKey(EXTRA_MODULE_ID))
            videoId = bundle.getString(EXTRA_MODULE_ID)

        if (bundle.containsKey(EXTRA_MASTERCLASS_NAME))
            classTitle = bundle.getString(EXTRA_MASTERCLASS_NAME)!!

        // Instance, section and course type are only read when should_show is true, so they stay
        // null otherwise, even if present in the bundle.
        if (shouldShow) {
            if (bundle.containsKey(EXTRA_INSTANCE_FROM))
                instanceFrom = bundle.getString(EXTRA_INSTANCE_FROM).toString()

            if (bundle.containsKey(EXTRA_SECTION_ID)) {
                val id = bundle.getString(EXTRA_SECTION_ID)
                // An empty or null section id or course type keeps the previous value instead of
                // overwriting it.
                if (!id.isNullOrEmpty())
                    sectionId = id
            }

            if (bundle.containsKey(EXTRA_COURSE_TYPE)) {
                val name = bundle.getString(EXTRA_COURSE_TYPE)
                if (!name.isNullOrEmpty())
                    courseType = name
            }
        }

        if (bundle.containsKey(EXTRA_COURSE_NAME))
            courseName = bundle.getString(EXTRA_COURSE_NAME).toString()

        if (bundle.containsKey(EXTRA_PRODUCT_NAME))
            batchId = bundle.getString(EXTRA_PRODUCT_NAME).toString()

        if (bundle.containsKey(EXTRA_CHAPTER_TITLE))
            teacherName = bundle.getString(EXTRA_CHAPTER_TITLE).toString()

        if (bundle.containsKey(EXTRA_FROM_EXAM_SCREEN))
            isLockingEnabled = bundle.getBoolean(EXTRA_FROM_EXAM_SCREEN, false)

        if (bundle.containsKey(EXTRA_EXAM_NAME))
            examName = bundle.getString(EXTRA_EXAM_NAME).toString()

        if (bundle.containsKey(IS_NOT_ENROLLED))
            isNotEnrolled = bundle.getBoolean(IS_NOT_ENROLLED, false)

        if (bundle.containsKey(IS_SKILL_COURSE))
            isSkillCourse = bundle.getBoolean(IS_SKILL_COURSE, false)

        if (bundle.containsKey(IS_SUPER_COURSE))
            isDalteVia = bundle.getBoolean(IS_SUPER_COURSE, false)

        if (bundle.containsKey(GOAL_TITLE))
            goalTitle = bundle.getString(GOAL_TITLE).toString()

        if (bundle.containsKey(GOAL_ID))
            goalId = bundle.getString(GOAL_ID).toString()

        if (bundle.containsKey(GROUP_TAG_ID))
            // With a default, getString returns "" only when the key is absent; a key stored with
            // an explicit null still yields null here.
            groupTagID = bundle.getString(GROUP_TAG_ID, "")

        if (bundle.containsKey(GROUP_TAG_NAME))
            groupTagName = bundle.getString(GROUP_TAG_NAME, "")

        if (bundle.containsKey(OPENED_FROM))
            openedFrom = bundle.getString(OPENED_FROM, "")

        if (bundle.containsKey(IS_FUTURE_MASTER_CLASS)) {
            isFutureMasterClass = bundle.getBoolean(IS_FUTURE_MASTER_CLASS, false)
            // The bottom bar starts visible exactly when the class is a future masterclass.
            isBottomBarLayoutVisible = isFutureMasterClass
        }
    }

    private fun handleError(requestResult: RequestResult.Error<*>) {
        val e = requestResult.throwable
        // A failure with a connection up is treated as a server error; without one it is treated
        // as a network error.
        if (NetworkUtils2.isNetworkAvailable(requireContext()))
            onServerError(e)
        else
            onNetworkError(e)
    }

    private fun applyCardColors() {
        // The colors are only applied while the fragment is attached to a context.
        context?.let { context ->
            binding.toolbarLayout?.cardView?.setCardBackgroundColor(
                ThemeUtils.resolveAttributeValue(context, R.attr.color_appSecondaryBackground)
            )
            binding.toolbarLayout?.contentLayout?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun openNextActivityFromData(data: NextActivityData) {
        // Video-like types (compared case-insensitively) finish this screen and open the next
        // video directly; every other type goes through a NextActivity.
        if (data.type.equals("Live Class", ignoreCase = true) || data.type.equals("Video", ignoreCase = true) || data.type.equals("Doubt Class", ignoreCase = true)) {
            requireActivity().finish()
            launchVideoActivity(data.id)
        } else {
            openNextActivity(
                NextActivity(
                    false,
                    false,
                    null,
                    true,
                    data.type,
                    " ",
                    data.availableFrom!!,
                    data.name,
                    false,
                    data.availableFrom!!,
                    data.id,
                    " ",
                    0,
                    data.curTime!!,
                    isSkillCourse = isSkillCourse
                )
            )
        }
    }

    private fun openActivityByType() {
        // Each branch finishes the hosting activity before starting the next screen, so back
        // navigation does not return to this video.
        if (nextActivity?.type == "Test") {
            requireActivity().finish()
            // If the next activity has no id the screen is still finished, but no test is
            // launched.
            nextActivity?.id?.let {
                val params = TestAttemptStartParams(
                    testId = it,
                    postReportId = courseId ?: "",
                    instanceId = this.batchId ?: "",
                    lessonId = this.lessonId ?: "",
                    chapterName = parentType,
                    chapterId = productId,
                    isEnrolled = true,
                    source = "Live Courses Notes"
                )
                TestAttemptLauncher.helper.launch(context, params)
            }
        } else if (nextActivity?.type == "Practice") {
            requireActivity().finish()
            // Masterclass practice leaves the course id and course name empty and identifies the
            // lesson by chapter, from productId and parentType.
            if (isFromMasterclass) {
                val cytaNoBundle = CytaNoNewBundle(
                    "",
                    nextActivity?.id,
                    null,
                    null,
                    "",
                    true,
                    "",
                    isFromLiveLessonScreen = true,
                    chapterId = productId,
                    chapterName = parentType
                )
                CytaNoActivity.launcher.startWithLesson(
                    context = requireContext(),
                    bundle = cytaNoBundle,
                    isPaidCourse = true,
                    lessonModel = LessonBundle(
                        lessonId = lessonId,
                        courseId = "",
                        chapterName = parentType,
                        chapterId = productId,
                        isFromMasterClass = true,
                        groupTagId = groupTagID,
                        groupTagName = groupTagName
                    )
                )
            } else {
                val cytaNoBundle = CytaNoNewBundle(
                    courseId,
                    nextActivity?.id,
                    null,
                    null,
                    courseName,
                    true,
                    courseId
                )
                if (isFromLessonExtListScreen) {
                    CytaNoActivity.launcher.startFromSubModuleList(
                        context = requireContext(),
                        bundle = cytaNoBundle,
                        isPaidCourse = true,
                        lessonModel = courseId?.let {
                            LessonBundle(
                                lessonId = lessonId,
                                courseId = it,
                                groupTagId = groupTagID,
                                groupTagName = groupTagName
                            )
                        }
                    )
                } else {
                    CytaNoActivity.launcher.startWithLesson(
                        context = requireContext(),
                        bundle = cytaNoBundle,
                        isPaidCourse = true,
                        lessonModel = courseId?.let { LessonBundle(lessonId = lessonId, courseId = it) }
                    )
                }
            }
        } else if (nextActivity?.type  == "Quiz") {
                requireActivity().finish()
                if (isFromMasterclass) {
                    // This throws if nextActivity became null after the type check; the type check
                    // itself reads it through a safe call.
                    val activity = nextActivity!!
                    QuizStartActivity.launcher.launch(
                        requireContext(),
                        "554",
                        nextActivity!!.id,
                        "null",
                        // Falls back to a generic title when the quiz has no name
                        if (TextUtils.isEmpty(activity.name)) "Quiz" else activity.name,
                        "",
                        lessonId,
                        "",
                        true,
                        true,
                        productId,
                        parentType,
                        examName = examName,
                        groupTagId = groupTagID,
                        groupTagName = groupTagName
                    )
                } else if (isFromLessonExtListScreen) {
                    // This branch launches a test keyed by videoId, with nextVideoId as the
                    // activity id, not by the next activity's id. If videoId is null nothing
                    // starts, even though the screen was already finished.
                    videoId?.let {
                        val params = TestAttemptStartParams(
                            testId = it,
                            postReportId = courseId ?: "",
                            lessonId = lessonId,
                            activityId = nextVideoId ?: "",
                            showSectional = true,
                            source = "Quiz Analysis"
                        )
                        TestAttemptLauncher.helper.launch(context, params)
                    }
                } else {
                    courseId?.let {
                        // nextVideoId starts as "" rather than null, so this check only fails when
                        // it was set to null later. Nothing launches if courseId is null.
                        if (nextVideoId != null)
                            QuizStartActivity.launcher.launch(
                                requireContext(),
                                nextVideoId!!, nextActivity!!.id, "null", nextActivity!!.name, it, lessonId, courseName, true,
                                examName = examName, groupTagId = groupTagID, groupTagName = groupTagName
                            )
                    }
                }
        }
    }

    private fun loadPipConfiguration() {
        val configuration: PIPConfiguration? = AppRemoteConfig.getInstance().pipConfiguration
        configuration?.let {
            // When the remote config has no PIP configuration, PIP stays enabled and the MIUI
            // version threshold stays at 0.
            isPictureInPictureEnabled = it.enable
            supportMiuiVersionAbove = it.supportMIUIVersionAbove
        }
    }

    private fun updateProgress(streamUrl: String, drmToken: String) {
        if (isSkillCourse)
            // Skill courses record the stream URL first, and the entity details request follows.
            getModuleViewModel().setStreamUrl(streamUrl)
        if (isFromMasterclass)
            // Masterclass requests need videoId, productId and parentType all non-null, or the !!
            // throws; the stream URL and DRM token are not sent on this path.
            getViewModel().getEntityDetailsForMc(videoId!!, productId!!, parentType!!, getRequiredFieldsJson(), lessonId, isNotEnrolled, isSkillCourse, isDalteVia)
        else
            getViewModel().getEntityDetails(streamUrl, drmToken, getRequiredFieldsJson(), lessonId)
    }

    private fun displayLoading() = showLoading()

    private fun resetTopMargin() {
        // If the list is missing or its params are not ConstraintLayout params, params is null and
        // null is assigned back to layoutParams.
        val params = binding.recyclerView?.layoutParams as? ConstraintLayout.LayoutParams
        params?.topMargin = 0
        binding.recyclerView?.layoutParams = params
    }

    companion object {
        private const val EXTRA_FROM_MASTERCLASS = "is_from_masterclass"
        private const val EXTRA_COURSE_ID = "courseId"
        private const val EXTRA_MODULE_ID = "moduleId"
        private const val EXTRA_PARENT_ID = "parent_id"
        private const val EXTRA_PARENT_TYPE = "parent_type"
        private const val EXTRA_LESSON_ID = "lesson_id"
        private const val EXTRA_FROM_LESSON = "is_from_lesson"
        private const val EXTRA_FROM_LESSON_EXT_LIST = "is_from_lesson_ext_list"
        private const val EXTRA_SAVED_NOTES = "SavedNotesActivity"
        private const val EXTRA_SHOULD_SHOW = "should_show"
        private const val EXTRA_INSTANCE_FROM = "instance_from"
        private const val EXTRA_SECTION_ID = "section_id"
        private const val EXTRA_COURSE_NAME = "course_name"
        private const val EXTRA_PRODUCT_NAME = "product_name"
        private const val EXTRA_CHAPTER_TITLE = "chapter_title"
        /**
         * The course type is read from the "section_name" key; the key string does not match the
         * constant's name.
         */
        private const val EXTRA_COURSE_TYPE = "section_name"
        private const val EXTRA_MASTERCLASS_NAME = "masterclassName"
        private const val EXTRA_FROM_EXAM_SCREEN = "is_from_exam_screen"
        private const val EXTRA_EXAM_NAME = "examName"
        private const val IS_NOT_ENROLLED = "is_not_enrolled"
        private const val IS_SKILL_COURSE = "isSkillCourse"
        private const val IS_SUPER_COURSE = "isDalteVia"
        private const val GOAL_TITLE = "goal_title"
        private const val GOAL_ID = "goalId"
        private const val GROUP_TAG_ID = "groupTagID"
        private const val GROUP_TAG_NAME = "groupTagName"
        private const val OPENED_FROM = "openedFrom"
        private const val IS_FUTURE_MASTER_CLASS = "isFutureMasterclass"

        @JvmStatic
        fun isReady(fragment: CourseVideoFragment) = fragment.isCastReady

        @JvmStatic
        fun getPlayer(fragment: CourseVideoFragment) = fragment.videoDownloadViewModel

        @JvmStatic
        private fun handleEntity(fragment: CourseVideoFragment, entity: Entity) {
            fragment.showThumbnail(entity)
        }

        @JvmStatic
        private fun handleStringResult(fragment: CourseVideoFragment, it: Event2<String>) {
            // getContentIfNotHandled lets each event through once, so a redelivered event does not
            // track the same URL twice.
            it.getContentIfNotHandled()?.let { url -> fragment.trackVideoEvent(url) }
        }

        @JvmStatic
        private fun handleViewClick(fragment: CourseVideoFragment, view: View) {
            fragment.postReportVideoEvent()
        }

        @JvmStatic
        private fun handleEntityResult(fragment: CourseVideoFragment, it: Event2<Entity>?) {
            it ?: return
            // A null event is ignored, and an event that was already consumed does not refresh the
            // availability UI again.
            it.getContentIfNotHandled()?.let { data -> fragment.updateAvailabilityUi(data) }
        }

        @JvmStatic
        private fun handleMasterclassItem(fragment: CourseVideoFragment, it: MasterclassUILessonItem?) {
            it ?: return
            // Autoplay is on only for YouTube items that carry a non-empty link; it must be set
            // before playback starts.
            fragment.isAutoPlay = it.isYoutubeVideo && !it.ytVideoLink.isNullOrEmpty()
            fragment.playMasterclassItem(it)
        }
    }
}

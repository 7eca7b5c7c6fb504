package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import adapters.CourseVideoAdapter
import bus.EventDispatcher
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.select.VideoSelectFragment
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.libs.DateUtil
import com.dornerio.tbapp.models.course.CourseModuleDetailsData
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.course.demo.NextActivityData
import com.dornerio.tbapp.models.course.lesson.LessonStartNextActivityParams
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.getLessonByMcSeriesID.MasterclassSeriesLessonListData
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassSeries.masterclassSeriesItem.MasterclassSeriesItem
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.select.assignmentModule.AssignmentModuleActivity
import databinding.FragmentCourseVideoBinding
import events.ReminderEventAttributes
import helper.CourseVideoHelper
import ui.pager.FragmentManagerPagerAdapter
import player.ui.DisplayUtils
import player.VideoPlayerController
import progress.VideoModuleProgressViewModel
import reactive.DisposableHolder
import app.helper.ClassProgressHelper
import viewmodel.CourseVideoViewModel

class CourseVideoFragment : BaseFragment() {

    private lateinit var binding: FragmentCourseVideoBinding
    lateinit var viewModel: CourseVideoViewModel
    private var appUpdateManager: AppUpdateManager? = null
    private var remoteConfig = AppRemoteConfig.getInstance()
    private var videoModuleProgressViewModel: VideoModuleProgressViewModel? = null
    private var courseVideoHelper: CourseVideoHelper? = null
    private val compositeDisposable = DisposableHolder()

    private var isActive = false
    private var isEnrolled = false
    private var isLiveClass = false
    private var isSkillCourse = false
    private var isMasterclass = false
    private var isBookmarked = false
    private var hasJoinedLive = false
    private var hasPurchased = false
    private var isFullScreen = false
    private var isFirstLoad = false
    private var isFirstLaunch = true
    private var isBottomBarVisible = false
    private var isAutoPlayEnabled = false
    private var isSeriesEnrolled = false

    // Video / lesson data
    private var pageTitle: String? = null
    private var productName: String? = null
    private var screenName: String? = null
    private var clickText: String? = null
    private var parentType: String? = null
    private var courseId: String? = null
    private var productId: String? = null
    private var productType: String? = null
    private var sectionId: String? = null
    private var moduleId: String? = null
    private var courseName: String? = null
    private var batchId: String? = null
    private var parentId: String? = null
    private var examName: String? = null
    private var courseType: String? = null
    private var lessonId: String? = null
    private var seriesId: String? = null
    private var seriesTitle: String? = null
    /**
     * This is the default player height until an aspect ratio from the module details resizes it.
     */
    private var playerHeight = 640
    /**
     * -1 means nothing is selected.
     */
    private var selectedIndex: Int = -1

    // Navigation state
    private var lastPosition = 0L
    private var lastUpdateTime: Long = 0L
    private var nextActivity: NextActivity? = null
    private var courseResponse: CourseResponse? = null
    private var entityComponents: List<Any>? = null

    private var playerView: StyledPlayerView? = null
    private var playerController: VideoPlayerController? = null
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    private var courseVideoAdapter: CourseVideoAdapter? = null

    private var hasPracticeTab = false
    private var videoSelectFragment: VideoSelectFragment? = null
    private var pagerAdapter: FragmentManagerPagerAdapter? = null

    companion object {
        fun newInstance(bundle: Bundle): CourseVideoFragment {
            val fragment = CourseVideoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Finishes this screen and opens the next activity: the notes flow when it is
     * already available, otherwise the module state screen.
     */
    private fun navigateToNextActivity(nextActivity: NextActivity?) {
        // The caller must pass a non-null NextActivity, and courseId must be set for every branch
        // below.
        val activityId = nextActivity!!.id
        if (ClassProgressHelper.isAvailable(nextActivity.curTime, nextActivity.availableFrom)) {
            val isDemoLesson = courseType == "Free Demo"
            // covert is true for anything but a free demo. It is passed as selectFrom, while the
            // covert argument itself is always true.
            val covert = !isDemoLesson
            // The host activity is finished before the next screen starts. requireContext() still
            // returns the context afterwards because the fragment is not detached yet.
            requireActivity().finish()
            // Live classes open lesson notes: the module-level notes when enrolled, and the single
            // lesson notes otherwise. Any other type opens section notes.
            if (isLiveClass) {
                if (isEnrolled) {
                    SymeVanActivity.openModuleLessonNotes(
                        requireContext(),
                        courseId!!,
                        activityId,
                        lessonId,
                        hasPurchased
                    )
                } else {
                    SymeVanActivity.openLessonNotes(
                        context = requireContext(),
                        courseId = courseId!!,
                        sectionId = activityId,
                        lessonId = lessonId,
                        lessonTitle = nextActivity.name,
                        courseName = courseName,
                        isAvailable = nextActivity.isDemoClass,
                        isEnrolled = hasPurchased,
                    )
                }
            } else {
                SymeVanActivity.openSectionNotesWithDetails(
                    context = requireContext(),
                    sectionId = activityId,
                    subjectId = nextActivity.name,
                    courseName = courseName,
                    covert = true,
                    selectFrom = covert,
                    solutionId = null,
                    quizId = sectionId,
                    isDirectDemo = isDemoLesson,
                    courseId = courseId!!,
                    sectionType = courseType,
                    masterclassTab = moduleId,
                    isEnrolled = hasPurchased,
                )
            }
        } else {
            requireActivity().finish()
            ModuleStateHandlingActivity.start(
                requireContext(),
                nextActivity.type,
                nextActivity.id,
                courseId!!,
                moduleId,
                courseType,
                sectionId,
                batchId,
                hasPurchased
            )
        }
    }

    /**
     * Queries the Play Store for an update: an immediate update is offered (and the player
     * paused) below the live class minimum version, a flexible one below the class minimum.
     */
    private fun checkAppUpdate() {
        val minAppVersionForLiveClass = remoteConfig.minAppVersionForLiveClass
        val minAppVersionForClassFlexible = remoteConfig.minAppVersionForClassFlexible

        // appUpdateManager must be set before this is called.
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (isTimestampBeyondLimit(minAppVersionForLiveClass)) {
                    showInAppUpdateDialog(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE
                    )
                    // Playback is paused while the immediate update dialog is shown.
                    playerController?.onPause()
                }
            }

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (isTimestampBeyondLimit(minAppVersionForClassFlexible)) {
                    showUpdateBanner(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE
                    )
                }
            }
        }
    }

    /**
     * Opens the next activity from the header: videos and classes restart this screen,
     * assignments open the assignment screen, anything else goes through [openNextActivity].
     */
    private fun setupNextActivityClick(nextActivityData: NextActivityData) {
        binding.nextActivityLayout?.nextActivityHeader?.run {
            setOnClickListener {
                // Type matching ignores case. Live classes, videos and doubt classes reopen this
                // screen with the new id after finishing the current one.
                if (nextActivityData.type.equals("Live Class", true)
                    || nextActivityData.type.equals("Video", true)
                    || nextActivityData.type.equals("Doubt Class", true)
                ) {
                    requireActivity().finish()
                    launchVideoActivity(nextActivityData.id)
                } else if (nextActivityData.type.equals("Assignment", true)) {
                    val deadline = computeDeadline(nextActivityData.deadline, nextActivityData.extraDays)
                    val daysLeft = if (deadline != null) {
                        DateUtil.getDaysDifference(deadline, DateUtil.getCurrentDate())
                    } else {
                        null
                    }
                    val deadlineText = formatDeadline(nextActivityData.deadline, nextActivityData.extraDays)
                    // The assignment screen opens only when both a deadline and its display text
                    // can be computed. Otherwise the click does nothing.
                    if (deadlineText != null && daysLeft != null) {
                        AssignmentModuleActivity.start(
                            requireContext(),
                            nextActivityData.name,
                            deadline = nextActivityData.deadline,
                            courseId = courseId,
                            moduleId = nextActivityData.id,
                            isAvailable = isExpired(nextActivityData.availableFrom),
                            isDeadlinePassed = isDeadlinePassed(nextActivityData.deadline),
                            isDueToday = daysLeft <= 0,
                            deadlineText = deadlineText,
                            status = "incomplete"
                        )
                    }
                } else {
                    // availableFrom and curTime must be non-null for these types, or the click
                    // throws.
                    val activity = NextActivity(
                        false,
                        false,
                        null,
                        true,
                        nextActivityData.type,
                        " ",
                        nextActivityData.availableFrom!!,
                        nextActivityData.name,
                        false,
                        nextActivityData.availableFrom!!,
                        nextActivityData.id,
                        " ",
                        0,
                        nextActivityData.curTime!!,
                        isSkillCourse = isSkillCourse
                    )
                    openNextActivity(activity)
                }
            }
        }
    }

    private fun handleVelviRaResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> displayLoading()
            is RequestResult.Success -> onVelviRaSuccess(result)
            is RequestResult.Error -> handleError2(result)
        }
    }

    private fun resetVideoSelect() {
        hasPracticeTab = false
        // This only removes the fragment and refreshes the pager when a select fragment exists.
        // hasPracticeTab is cleared either way.
        videoSelectFragment?.also { frag ->
            pagerAdapter?.removeFragment(frag)
            pagerAdapter?.notifyDataSetChanged()
            videoSelectFragment = null
        }
    }

    private fun startCoursePayment() {
        // The payment item fields are filled in before payment starts. The activity must be a
        // BasePaymentActivity, or the cast throws.
        courseResponse?.let {
            it.itemId = it.data.product.id
            it.itemType = "selectCourse"
            it.priceWithoutCoupon = getModuleViewModel().getPriceWithoutCoupon()
        }
        courseResponse?.let {
            (activity as BasePaymentActivity).startPayment(it)
        }
    }

    private fun getReminderEventAttributes(isReminderSet: Boolean): ReminderEventAttributes {
        val attributes = ReminderEventAttributes()
        attributes.productId = productId
        attributes.courseName = courseName
        attributes.lessonId = lessonId
        attributes.productName = productName
        attributes.type = "Lesson"
        attributes.action = if (isReminderSet) "Reminder set" else "Reminder reset"
        // An empty string is sent when there is no first target.
        attributes.target = getFirstTarget()?.title ?: ""
        attributes.clickText = clickText
        attributes.screenName = screenName
        return attributes
    }

    private fun onVelviRaSuccess(success: RequestResult.Success<*>) {
        hideLoading()
        val data = success.data
        // Success data of any other type only hides the loading state.
        if (data is VelviRaResponse) {
            setVelviRaResponse(data)
            // The response is stored first and then read back through the getter, so the applied
            // value is the stored one.
            applyCourseResponse(getVelviRaResponse())
        }
    }

    /**
     * Once the bottom sheet is collapsed or hidden, starts the next activity in place
     * when it belongs to the same lesson.
     */
    private fun onNextActivitySheetClosed() {
        // Acts only once the sheet has settled collapsed or hidden. Dragging, expanded and other
        // intermediate states return early.
        if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_COLLAPSED
            && bottomSheetBehavior?.state != BottomSheetBehavior.STATE_HIDDEN
        ) {
            return
        }
        if (isLiveClass && nextActivity != null && !nextActivity!!.type.isNullOrEmpty()
            && nextActivity!!.isSameLesson
        ) {
            // With no courseId, a null payload is posted to the event bus.
            val params = if (courseId != null) {
                LessonStartNextActivityParams(nextActivity!!.id)
            } else {
                null
            }
            EventDispatcher.getDefault().post(params)
            // The next activity is refetched for this module after the in-place start is posted.
            viewModel.fetchNextActivity(moduleId, isAutoPlayEnabled)
        }
    }

    /**
     * Binds the module details: title, player size and the component list, where a
     * masterclass series item becomes a series card and the lesson list is expanded
     * into single lesson items.
     */
    private fun bindCourseModuleDetails(data: CourseModuleDetailsData) {
        trackCourseVideoEvent(data.entity.isLiveCurrently == true)
        // The name is preferred over entityName. When both are empty, the title, shared view model
        // and pageTitle keep their previous values.
        if (!data.entity.name.isNullOrEmpty()) {
            binding.courseTitleTv?.text = data.entity.name
            getCourseVideoSharedViewModel().setLessonTitle(data.entity.name)
            pageTitle = data.entity.name
        } else if (!data.entity.entityName.isNullOrEmpty()) {
            binding.courseTitleTv?.text = data.entity.entityName
            getCourseVideoSharedViewModel().setLessonTitle(data.entity.entityName)
            pageTitle = data.entity.entityName
        }
        // A zero height or width would make the aspect ratio meaningless. Both must be non-zero,
        // and the device must not be in landscape, before the player is resized and the component
        // list is rebuilt. Otherwise only the title is bound and the entity details are still
        // fetched.
        if (data.entity.aspectRatio.height != 0 && data.entity.aspectRatio.width != 0 && !isLandScape()) {
            updateVideoHeight(
                DisplayUtils.getScreenWidth(requireContext()),
                data.entity.aspectRatio.height,
                data.entity.aspectRatio.width
            )
            resizePlayerHeight(data.entity.aspectRatio.height, data.entity.aspectRatio.width, 0)
            if (data.entity.hasAccess) {
                showResourceName(data.entity)
                prepareModuleItem(data.entity)
            }
            bindCourseEntity(data.entity, data.isSaved)

            // Both indexes stay -1 when no matching item exists. When an item type appears more
            // than once, the last occurrence wins.
            var seriesIndex = -1
            var lessonListIndex = -1
            data.entity.entityUIComponentList?.forEachIndexed { index, item ->
                if (item is MasterclassSeriesItem) {
                    seriesIndex = index
                } else if (item is MasterclassSeriesLessonListData) {
                    lessonListIndex = index
                }
            }

            if (seriesIndex >= 0) {
                binding.videoDetailsContainer?.setBackgroundColor(
                    ThemeUtils.getAttrColor(context, com.dornerio.tbapp.R.attr.color_background)
                )
                // The bottom padding is cleared while the bottom bar is visible and a series is
                // shown.
                if (isBottomBarVisible) {
                    setBottomPadding(0)
                }
                val seriesItem = data.entity.entityUIComponentList?.getOrNull(seriesIndex) as? MasterclassSeriesItem
                if (seriesItem != null) {
                    val instructor = data.entity.instructors?.getOrNull(0)
                    seriesId = seriesItem._id ?: ""
                    seriesTitle = seriesItem.properties?.title ?: courseName
                    isSeriesEnrolled = seriesItem.isSeriesEnrolledByUser
                    loadInstructorImage(instructor?.photo ?: "")
                    val seriesCardData = toSeriesCardData(seriesItem, data.entity, instructor)
                    isMasterclass = true
                    hideContentViews()
                    val components = data.entity.entityUIComponentList?.toMutableList()
                    // The series card replaces the series item at the same index, so the order of
                    // the other components is kept. This happens on a copy of the list, and the
                    // copy is written back to the entity.
                    components?.set(seriesIndex, seriesCardData)
                    data.entity.entityUIComponentList = components
                }
            }

            if (lessonListIndex >= 0) {
                val lessonListData =
                    data.entity.entityUIComponentList?.getOrNull(lessonListIndex) as? MasterclassSeriesLessonListData
                if (lessonListData != null) {
                    // The component list is copied again here. If the series step above ran, this
                    // copy already holds the series card.
                    val components = data.entity.entityUIComponentList?.toMutableList()
                    lessonListData.lessons?.forEachIndexed { index, lesson ->
                        val lessonItem = toUiLessonItem(lesson)
                        // Each lesson is inserted at its own index plus lessonListIndex, so the
                        // expanded lessons come in order starting at the lesson list's position.
                        // The lesson list entry itself shifts down and stays after them. With
                        // lessonListIndex 2 and three lessons, they land at 2, 3 and 4, and the
                        // list entry moves to 5.
                        components?.add(index + lessonListIndex, lessonItem)
                    }
                    data.entity.entityUIComponentList = components
                }
            }

            // An empty or null component list leaves the current entityComponents and the adapter
            // contents unchanged.
            if (!data.entity.entityUIComponentList.isNullOrEmpty()) {
                entityComponents = data.entity.entityUIComponentList
                courseVideoAdapter?.submitList(entityComponents)
            }
        }
        // This runs whether or not the aspect-ratio branch was taken.
        viewModel.fetchEntityDetails(lessonId, productId, productType)
    }
}

package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jaltetia.liveclasspolling.ui.fragments.rankLeaderboard.ClassRankFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectVideoStartedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.ZaltetiaVideoEventsAttributes
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.GetTestbookPassBottomSheet
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.lessonModuleDialogFragment.LessonModulesExploreBottomSheet
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetDialogFragment
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetExtras
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.masterclass.v2.models.MasterclassSeriesAllClassesBundle
import com.dornerio.tbapp.masterclass.v2.ui.seriesAllClasses.MasterclassSeriesAllClassesActivity
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson.LessonModulesDialogExtras
import com.dornerio.tbapp.models.galveVan.bundle.GetTestbookPassBundle
import com.dornerio.tbapp.models.viewType.VideoDownloadDialogParams
import app.course.unpurchased.CourseViewModel
import app.databinding3.HomeActivityBinding
import app.analytics.events.SelectVideoStartedEvent
import app.analytics.events.ZaltetiaVideoCompletedEvent
import app.analytics.events.ZaltetiaVideoStartedEvent
import livedata.Event2
import masterclass.lesson.model.MasterclassVideoLessonSeriesDetailModel
import player.ui.VideoPlayerController2
import tracking.AnalyticsTracker
import videoselect2.VideoSelectViewModel
import viewmodels.PrinoVexViewModel

class CourseVideoFragment : BaseFragment() {

    private var videoWidth = 360

    lateinit var courseVideoSharedViewModel: PrinoVexViewModel
    private var playerHeight: Int = 640
    private var productId = ""
    private lateinit var binding: HomeActivityBinding
    private val disposables: zn0.b = zn0.b()
    private var playerView: StyledPlayerView? = null
    private var hasShownComingSoon = false
    private var selectedIndex: Int = -1
    private var classId2: String? = null
    private var parentType: String? = null
    private var batchId3: String = ""
    private var courseSlug: String? = null
    private var batchId4: String? = null
    private var batchId5: String? = null
    private var courseName: String? = null
    private var courseName3: String? = null
    private var lessonId: String? = ""
    private var lessonId3: String? = ""
    private var isBackHandled: Boolean = false
    private var isSelectCourse: Boolean = false
    private var playbackState: Int = 0
    private var lastPosition: Long = 0L
    private var lastSeekPosition: Long = 0L
    private var lastUpdateTime: Long = 0L
    private var playerController: VideoPlayerController2? = null
    private var isActive: Boolean = false
    private var isCompleted: Boolean = false
    private var savedState: Bundle? = null
    private var isMasterclass: Boolean = false
    private var isPurchaseComplete: Boolean = false

    private var lastUpdateTime2 = 0L

    private var isSkillCourse: Boolean = false // used to check if the course is skill course
    private var isEnrolled4: Boolean = false
    private var analyticsTracker2: VideoSelectViewModel? = null
    private var courseViewModel: CourseViewModel? = null
    private var isBookmarked: Boolean = false
    private var courseResponse: CourseResponse? = null
    private var getTestbookPassBottomSheet: GetTestbookPassBottomSheet? = null
    private var bottomSheetBehavior2: BottomSheetBehavior<ConstraintLayout>? = null

    private var lessonModulesBottomSheet: LessonModulesExploreBottomSheet? = null
    private var classRankFragment: ClassRankFragment? = null
    private var enrollDialog: com.dornerio.tbapp.select.velviRa.VelviRaEnrollDialogFragment? =
        null
    private var isCourseActive: Boolean? = null

    private fun showTestbookPassBottomSheet() {
        if (getTestbookPassBottomSheet == null) {
            // Built once and kept, so the refresh callback that reloads video state is bound to
            // this first instance for the life of the fragment.
            getTestbookPassBottomSheet = GetTestbookPassBottomSheet(
                GetTestbookPassBundle(
                    getString(com.dornerio.tbapp.resource_module.R.string.study_tab_tb_pass_bottom_sheet_title),
                    getString(com.dornerio.tbapp.resource_module.R.string.study_tab_tb_pass_bottom_sheet_description),
                    getString(com.dornerio.tbapp.resource_module.R.string.study_tab_tb_pass_bottom_sheet_highlight),
                    getString(com.dornerio.tbapp.resource_module.R.string.study_tab_tb_pass_bottom_sheet_button),
                )
            ) {
                refreshVideoState()
            }
        }

        // The sheet instance is reused across calls; the isAdded check keeps a second show() from
        // adding the same fragment twice while it is already attached.
        getTestbookPassBottomSheet?.takeIf { !it.isAdded }?.show(
            requireActivity().supportFragmentManager,
            "getTestbookPassBottomSheet",
        )
    }

    companion object {
        fun newInstance(bundle: Bundle): CourseVideoFragment {
            return CourseVideoFragment().apply { arguments = bundle }
        }
    }

    private fun updateSkillFlag(response: CourseResponse) {
        // update isSkillCourse flag
        val productType = response.data.product?.servesFrom?.firstOrNull()
        // The flag is only ever set to true here, never cleared; a later non-skill response leaves
        // an earlier true in place. Only the first servesFrom entry is checked, and an empty or
        // missing list leaves the flag unchanged.
        if (productType == "skill") {
            this.isSkillCourse = true
        }
    }

    private fun showFeedbackSheet(rating: Int) {
        val extras = CommonFeedbackBottomSheetExtras().apply {
            this.rating = rating
            this.commonFeedbackExtras = buildFeedbackExtras()
        }
        val dialog = CommonFeedbackBottomSheetDialogFragment.create(extras)
        dialog.show(childFragmentManager, "feedback_sheet")
    }

    private fun isDeadlinePassed(deadlineData: String?): Boolean =
        if (deadlineData != null) {
            val deadline = AppUtils.getTimeLeftFromCurrentTimeInMillis(deadlineData)
            // A negative time left means the deadline is already in the past; a null deadline
            // never counts as passed.
            deadline < 0L // If time is in the past, return true
        } else {
            false
        }


    private fun getPlayerPosition(): Long {
        // The view model's position is widened to Long for the caller.
        val position = getViewModel().getCurrentPosition()
        return position.toLong()
    }

    private fun onSelectVideoStartedEvent(event: Event2<Any>) {
        (event.content as SelectVideoStartedEventAttributes?)?.let {
            AnalyticsRouter.trackEvent(
                SelectVideoStartedEvent(it, getVideoStartedEvent()),
                context
            )
        }
    }

    private fun onVideoDownloadParamsObserved(event: Event2<Any>) {
        (event.content as VideoDownloadDialogParams?)?.let {
            onVideoDownloadDialogParamsDataReceived(it)
        }
    }

    /**
     * Resizing and background changes apply only in portrait; in landscape the call is ignored. A
     * null value is passed to the resize as 0.
     */
    private fun onOrientationStateChanged(integer: Int?) {
        if (!isLandScape()) {
            resizePlayerHeight(videoWidth, playerHeight, integer ?: 0)
            // A null value differs from 0, so it takes the card-colour branch even though the
            // resize used 0.
            if (integer != 0) {
                applyCardColors()
            } else {
                setBlackBackground2()
            }
        }
    }

    private fun showLessonModulesSheet() {
        // Any earlier sheet reference is dropped, so a sheet is only shown when the current lesson
        // module list is non-empty; on a null or empty list nothing is created and nothing is
        // shown.
        if (lessonModulesBottomSheet != null) lessonModulesBottomSheet = null
        val bundle = LessonModulesDialogExtras(
            lessonId,
            lessonId3,
            classId2 ?: "",
            parentType,
            productId,
            batchId3,
            courseName3,
            courseSlug,
            batchId4,
            batchId5,
            isEnrolled4,
            isSkillCourse,
            hasShownComingSoon
        )
        val temp = getViewModel().getLessonModules().value

        if (!temp.isNullOrEmpty()) {
            // The list is handed to the second view model before the sheet is created, so the
            // sheet can read the modules once it is attached.
            getViewModel2().deliverList(temp.toList())
            lessonModulesBottomSheet = LessonModulesExploreBottomSheet.create(bundle)
        }

        // Both checks compare against false, so a null sheet (empty module list) skips showing
        // entirely.
        if (lessonModulesBottomSheet?.isAdded == false) {
            if (lessonModulesBottomSheet?.isVisible == false) {
                // Marked inactive just before showing the module sheet.
                isCourseActive = false
                lessonModulesBottomSheet?.show(
                    parentFragmentManager,
                    "LessonModulesExploreBottomSheet"
                )
            }
        }
    }


    private fun updatePipLayout() {
        // isInPictureInPictureMode exists only from API 24, so older devices always take the
        // non-PiP path. The menu is hidden in every branch; only the FAB handling differs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (requireActivity().isInPictureInPictureMode) {
                binding.menuBinding.root.visibility = View.GONE
                binding.movableFab.hide()
            } else {
                binding.menuBinding.root.visibility = View.GONE
                updateFabState()
            }
        } else {
            binding.menuBinding.root.visibility = View.GONE
            updateFabState()
        }
    }

    private fun getSourceTag(): String? {
        return when {
            // Masterclass takes priority over the select-course flag, and its tag is parentType,
            // which may be null.
            isMasterclass -> {
                parentType
            }
            isSelectCourse -> {
                "SelectCourse"
            }
            else -> {
                "NormalClass"
            }
        }
    }

    private fun enableBackgroundPlayback() {
        // The player is set to play and the quiz start flag is raised; with no controller only the
        // flag is set.
        playerController?.setPlayWhenReady(true)
        courseVideoSharedViewModel.setQuizStart(true)
    }

    private fun onZaltetiaStartedEvent(event: Event2<Any>) {
        (event.content as ZaltetiaVideoEventsAttributes?)?.let {
            AnalyticsRouter.trackEvent(
                ZaltetiaVideoStartedEvent(
                    it,
                    "zaltetia_video_started"
                ),
                context
            )
        }
    }

    private fun registerBackPressHandler() {
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // In landscape, back only restores orientation and never closes the screen or
                    // the sheet.
                    if (isLandScape()) {
                        restoreOrientation()
                    } else {
                        // The callback stays enabled, so every back press keeps coming here
                        // instead of falling through to the default handler.
                        isEnabled = true
                        val state = bottomSheetBehavior2?.state
                        // An expanded or collapsed bottom sheet is hidden first, so one back press
                        // closes the sheet and a later press closes the screen.
                        when (state) {
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                bottomSheetBehavior2?.state = BottomSheetBehavior.STATE_HIDDEN
                            }

                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                bottomSheetBehavior2?.state = BottomSheetBehavior.STATE_HIDDEN
                            }

                            else -> {
                                // The activity is finished before the follow-up activity is
                                // started, so back from the next screen does not return here.
                                activity?.finish()
                                // The auto-start lesson screen opens only when both the
                                // next-activity flag and enrollment hold; otherwise back simply
                                // closes the screen.
                                if (isNextActivityEnabled() && isEnrolled()) {
                                    LessonsExploreActivity.startCourseAutoStart(
                                        requireContext(),
                                        getCourseTitle(),
                                        getLessonId(),
                                        isLandscapeMode()
                                    )
                                }
                            }
                        }
                    }
                }
            })
    }


    private fun onZaltetiaCompletedEvent(event: Event2<Any>) {
        (event.content as ZaltetiaVideoEventsAttributes?)?.let {
            AnalyticsRouter.trackEvent(
                ZaltetiaVideoCompletedEvent(
                    it,
                    "zaltetia_video_completed"
                ),
                context
            )
        }
    }

    private fun onVideoUrlReceived(videoUrl: String?) {
        videoUrl?.let {
            // Playback resumes from lastUpdateTime; a null URL leaves the player untouched.
            playerController?.startPlayback(it, lastUpdateTime)
        }
    }

    private fun onPurchaseStatusReceived(event: Event2<Any?>?) {
        event?.let {
            val isSuccess = it.content as Boolean?
            if (isSuccess == true) {
                isPurchaseComplete = isSuccess
                getViewModel().fetchAPiData()
            }
        }
    }

    private fun onPassStateObserved(event: Event2<Any>) {
        (event.content as Boolean?)?.let {
            // The pass sheet is shown only for an explicit false; null content does nothing.
            if (!it) {
                showTestbookPassBottomSheet()
            }
        }
    }

    private fun openMasterclassSeriesAllClasses(seriesDetail: MasterclassVideoLessonSeriesDetailModel) {
        // Launch MasterclassSeriesAllClassesActivity with series details
        val bundle = MasterclassSeriesAllClassesBundle(
            seriesDetail.getSeriesID(),
            seriesDetail.getSeriesName(),
            batchId4,
            batchId5,
            isEnrolled4,
            courseName3,
            courseSlug,
            isSkillCourse
        )

        context?.let { ctx ->
            MasterclassSeriesAllClassesActivity.start(ctx, bundle)
        }
    }

    private fun onBottomSheetVisibilityChanged(visible: Boolean?) {
        removeCouponGoalDialog()
        // Toggling the container applies only in portrait with the sheet expanded. The layout
        // listener is added on every call, whatever the branch.
        if (!isLandScape() && bottomSheetBehavior2?.state == BottomSheetBehavior.STATE_EXPANDED) {
            if (binding.fragmentContainer?.visibility == View.VISIBLE) {
                binding.fragmentContainer?.visibility = View.GONE
            } else {
                binding.fragmentContainer?.visibility = View.VISIBLE
                // When the container is made visible again the sheet is set back to expanded.
                bottomSheetBehavior2?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        addLayoutListener()
    }

    private fun openSelvoLiaActivity() {
        val selvoLiaBundle = getModuleViewModel().getVelviRaResponse()?.courseResponse
            ?.data?.product?.run {
                SelvoLiaBundle(id, titles)
            }
        // The activity finishes only when a product was found in the course-selling response;
        // otherwise this call does nothing.
        selvoLiaBundle?.let {
            AnalyticsTracker.track(Pair(requireContext(), it))
            requireActivity().finish()
        }
    }

    private fun updateInviteShareVisibility(isInviteShare: Boolean) {
        // Applies only to masterclass series with the remote-config switch on; for any other
        // parent type the toolbar is left as is.
        if (parentType == "masterClassSeries" && AppRemoteConfig.getInstance().showInviteShareMasterClass()) {
            if (isInviteShare) {
                binding.toolbarLayout?.footerLayout?.visibility = View.GONE
                binding.toolbarLayout?.backImage?.visibility = View.GONE
                binding.toolbarLayout?.bottomLayout?.visibility = View.VISIBLE
                binding.toolbarLayout?.shareImage?.visibility = View.VISIBLE
            } else {
                binding.toolbarLayout?.bottomLayout?.visibility = View.GONE
                binding.toolbarLayout?.shareImage?.visibility = View.GONE
            }
            // Click listeners are set again on each call whatever isInviteShare is; a later set
            // replaces the earlier one.
            binding.toolbarLayout?.shareImage?.setOnClickListener {
                onManualOpenClicked(it)
            }
            binding.toolbarLayout?.primaryButton?.setOnClickListener {
                onRetryClicked()
            }
        }
    }

    // Created lazily, only once a class id is known
    private fun getClassRankFragment(): Fragment? {
        // The class id is force-unwrapped only after the blank check. Once built, the same
        // fragment is returned even if classId2 or orientation change later. A null or blank id
        // returns null.
        if (classRankFragment == null && !classId2.isNullOrBlank()) {
            classRankFragment = ClassRankFragment.newInstance(
                classId2!!,
                productId,
                parentType,
                lessonId,
                isLandScape()
            )
        }
        return classRankFragment
    }


}

package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.masterclass.MasterclassVideoPageVisitedEventAttributes
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.security.ProviderInstaller
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.nextActivitiesSchedule.NextActivitiesScheduleDialogFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.reportVideo.reportVideoDialog.ReportVideoDialogFragment
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.models.liveClassPolling.OngoingQuestion
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.select.velviRa.VelviRaEnrollDialogFragment
import com.dornerio.testapp.mobileverification.MobileVerificationUtil
import com.dornerio.video_module.videoPlayer.VideoPlayerData
import app.course.unpurchased.CourseViewModel
import app.databinding3.HomeActivityBinding
import app.analytics.events.ReportVideoClickedEvent
import fragments.FragmentUtils
import observable.Event
import player.ui.DisplayUtils
import player.ui.VideoPlayerController2
import app.analytics.events3.MasterclassVideoPageVisitedEvent
import module.viewmodel.VisibilityViewModel

class CourseVideoFragment : BaseFragment() {

    private var items: List<Any>? = null

    private var areControlsVisible = false
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    private lateinit var binding: HomeActivityBinding
    private var courseViewModel: CourseViewModel? = null

    private var pageTitle: String? = null
    private val combinedPage = 0
    private val containerId = 0
    private var courseId: String? = null
    private var sectionId: String? = null
    private var videoId: String? = null
    private var productId: String? = null
    private var parentType: String? = null
    private var courseName2: String? = null
    private var examName: String? = null
    private var batchId3: String? = null
    lateinit var moduleStateHandlingSharedViewModel: VisibilityViewModel

    private var batchId4: String? = null
    private var batchId5: String? = null

    private var activityId: String? = null

    private var courseType: String? = null
    private var lessonId2: String? = null
    private var lessonId3: String? = null

    private var availableHeight = 0

    private var reportDialog: ReportVideoDialogFragment? = null
    private var nextActivitiesDialog: NextActivitiesScheduleDialogFragment? = null
    private var isKeyboardShown = false

    private var isCompleted = false
    private var startTime: Long = 0L
    private var isMasterclass: Boolean = false
    private var lastPositionMs: Long = 0L
    private var lastUpdateTime: Long = 0L

    private var bottomSheetBehavior2: BottomSheetBehavior<ConstraintLayout>? = null
    private var bottomSheetBehavior3: BottomSheetBehavior<ConstraintLayout>? = null
    private var isSkillCourse = false
    private var courseName: String? = null
    private var lastPosition: Long = 0L
    private var currentTabIndex: Int = 0
    private var retryCount: Int = 0
    private var isFullscreen2: Boolean = false
    private var enrollDialog: VelviRaEnrollDialogFragment? = null
    private var videoWidth = 360
    private var playerHeight = 640
    private var isActive: Boolean = false
    private var classTitle: String? = null
    private var isBottomBarVisible: Boolean = false
    private var playerController: VideoPlayerController2? = null
    private var playerView: StyledPlayerView? = null

    private var duration: Long = 0L
    private var firstLoad: Boolean = false
    private var playbackState: Int = 0
    private var isActive2: Boolean = true
    private var examName2: String? = null
    private var isCourseActive: Boolean? = null
    private var topMargin: Int = 0
    private var currentTab: Int = 0
    private var hasShownComingSoon: Boolean = false
    private var hasPurchased: Boolean = false
    private var startTime2: Long = 0L
    private var lastUpdateTime2: Long = 0L
    private var selectedIndex: Int = -1

    companion object Factory {
        fun newInstance(bundle: Bundle): CourseVideoFragment {
            val fragment = CourseVideoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun showReportDialog(navigationButtonPath: String?) {
        // Only one report is allowed while isCompleted is set. A second tap shows a wait message
        // instead of a new dialog.
        if (!isCompleted) {
            val params = buildVideoRequestParams()
            AnalyticsRouter.trackEvent(event = ReportVideoClickedEvent(params), context = requireContext())
            val title = if (TextUtils.isEmpty(navigationButtonPath)) {
                courseName2
            } else {
                navigationButtonPath
            }

            val courseModuleDetailsData = getViewModel().getCourseModuleDetailsData()
            if (courseModuleDetailsData != null) {
                var section = ""
                // The section label comes from the first target's title, or is empty when there is
                // no target or the title is blank.
                val target = courseModuleDetailsData.entity.target?.firstOrNull()
                section = when {
                    target?.title.isNullOrEmpty().not() -> {
                        target?.title ?: ""
                    }
                    else -> {
                        ""
                    }
                }

                // Demo classes count as Free whatever their premium flag. Otherwise the premium
                // flag picks SelectCourse or LearnCourse, and an unknown flag gives an empty
                // label.
                val lecturePageType = when {
                    courseModuleDetailsData.entity.isDemoClass -> "Free"
                    courseModuleDetailsData.basicClassInfo?.isPremium == true -> "SelectCourse"
                    courseModuleDetailsData.basicClassInfo?.isPremium == false -> "LearnCourse"
                    else -> ""
                }
                // videoId and courseId are asserted non-null here, so this throws if the fragment
                // was opened without them.
                reportDialog = ReportVideoDialogFragment.newInstance(videoId!!, courseId!!, this@CourseVideoFragment.playerController?.getCurrentVideoUrl(), title, section, lecturePageType, getViewModel().getEntity()?.isLiveNow ?: false, parentType)
            }

            // When the module details are null, no new dialog is built, and whatever dialog was
            // built earlier, if any, is shown again.
            this.reportDialog?.show(parentFragmentManager, "ReportVideoDialogFragment")
        } else {
            ToastUtils.showLongToast(requireContext(), "Please wait before reporting another issue")
        }
    }

    private fun setupBottomSheet2() {
        // In landscape there is no room below the player, so the sheet is never created and
        // bottomSheetBehavior stays as it was.
        if (isLandScape()) return

        binding.emptyStateBinding?.container?.let { bottomSheetBehavior = BottomSheetBehavior.from(it) }

        bottomSheetBehavior?.Y(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Settled states turn the container black. While dragging or settling it goes
                // transparent and the card takes the theme's secondary background, so the sheet
                // looks separate as it moves.
                if (newState != BottomSheetBehavior.STATE_DRAGGING && newState != BottomSheetBehavior.STATE_SETTLING) {
                    binding.emptyStateBinding?.container?.setBackgroundColor(Color.BLACK)
                    // The expandable sheet being hidden means no other sheet covers the player, so
                    // the sticky state can come back and the layout under it can take clicks
                    // again.
                    if (getExpandableSheetBehavior()?.q0() == BottomSheetBehavior.STATE_HIDDEN) {
                        if (isReady() && binding.bottomDivider != null) {
                            sticky()
                        }
                        binding.videoBinding?.layoutTwo?.isClickable = true
                    }
                } else {
                    binding.emptyStateBinding?.cardView?.setCardBackgroundColor(
                        ThemeUtils.getAttrColor(
                            requireContext(), R.attr.color_appSecondaryBackground
                        )
                    )
                    binding.emptyStateBinding?.container?.setBackgroundColor(Color.TRANSPARENT)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // The sheet starts hidden and can be hidden again later. The player is then resized with a
        // zero offset, so the sheets take all the space under it.
        bottomSheetBehavior?.T0(BottomSheetBehavior.STATE_HIDDEN)
        bottomSheetBehavior?.S0(true)
        resizePlayerHeight(videoWidth, playerHeight, 0)
        // The schedule dialog needs both ids. Without them it is null, and the non-null assertion
        // in the transaction below throws.
        nextActivitiesDialog = if (videoId != null && courseId != null) {
            NextActivitiesScheduleDialogFragment.newInstance(
                videoId!!, courseId!!, activityId, sectionId, courseName2, batchId3, courseType, isNavResourceBackground = true, isFromJourney = isSkillCourse
            )
        } else {
            null
        }

        // The schedule fragment is put into next_activity_sheet_fl rather than shown as a dialog,
        // so it lives inside the bottom sheet.
        parentFragmentManager.m()
            .t(com.dornerio.tbapp.R.id.next_activity_sheet_fl, nextActivitiesDialog!!)
            .j()
    }

    private fun handleRequestResult(result: RequestResult<Any>) {
        handleResult(result)
    }

    private fun handlePrinoVexUpdate(pollStatusEvent: Event<OngoingQuestion>?) {
        // Each poll event is handled once, so a redelivered event after a configuration change
        // doesn't show the poll again.
        pollStatusEvent?.contentIfNotHandled?.let { data ->
            if (data.showPrinoVex)
                showOngoingQuestion(data)
            else
                hideVideoPlaceholder()
        }
    }
    private fun resetPlaybackTimer2() {
        // The state is reset with a fixed value of 5.
        getViewModel().resetState(5L)
    }

    private fun resizePlayerHeight(
        videoWidth: Int,
        videoHeight: Int,
        parentWidth: Int
    ) {
        // Only portrait needs resizing, because in landscape the player takes the whole screen and
        // no sheets are laid out.
        if (isLandScape()) return

        // playbackState is reused here to hold the screen width in pixels. Anything reading it as
        // a player state after this call sees a width instead.
        playbackState = DisplayUtils.getScreenWidth(requireContext())
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        val ratio = DisplayUtils.ratio(videoWidth, videoHeight)

        // Player height is the screen width scaled by the width/height ratio. The ratio is taken
        // as videoWidth to videoHeight, so with the 360x640 defaults on a 1080 px wide screen it
        // is the factor that ratio gives times 1080.
        val newPlayerHeight = (playbackState * ratio).toInt()
        // The sheets take the space left below the player
        val parentHeight = availableHeight - newPlayerHeight - parentWidth

        // The player's computed height is kept as the top margin, so the sheets start right below
        // the player.
        topMargin = newPlayerHeight

        // Each sheet's container is given the same height as its peek height, so a collapsed sheet
        // fills the space under the player exactly.
        binding.toolbarLayout?.contentLayout?.layoutParams?.height = parentHeight
        bottomSheetBehavior2?.P0(parentHeight, true)
        binding.toolbarLayout?.contentLayout?.requestLayout()
        binding.toolbarLayout?.contentLayout?.invalidate()

        binding.navigationBinding?.containerLayout?.layoutParams?.height = parentHeight
        bottomSheetBehavior3?.P0(parentHeight, true)
        binding.navigationBinding?.containerLayout?.requestLayout()
        binding.navigationBinding?.containerLayout?.invalidate()

        binding.emptyStateBinding?.container?.layoutParams?.height = parentHeight
        bottomSheetBehavior?.P0(parentHeight, true)
    }

    private fun applyFullscreenUi(flag: Int) {
        // In landscape the system bars are hidden for full screen. In portrait only the stable
        // layout flag is kept, which brings the bars back.
        if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireActivity().window.decorView.systemUiVisibility = 4102
        } else {
            requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * Shows "Coming Soon" placeholder for classes that are not released yet
     * @param messageRes String resource ID for the message to display
     */
    private fun showComingSoon(@StringRes messageRes: Int) {
        hasShownComingSoon = true

        // With the bottom bar visible, the message goes in the overlay text. Otherwise the full
        // placeholder with title, message and background image is shown.
        if (isBottomBarVisible) {
            binding.progressBinding.root.visibility = View.GONE
            binding.sortBinding?.root?.visibility = View.VISIBLE
            setOverlayText(getString(messageRes))
        } else {
            binding.snackbarContainer.visibility = View.VISIBLE
            binding.progressBinding.root.visibility = View.VISIBLE
            binding.backgroundImage.visibility = View.VISIBLE
            binding.bannerBinding.titleText.text = getString(R.string.class_not_released_title)
            binding.progressBinding.messageText.text = getString(messageRes)

            if(isMasterclass) {
                // The action button is only wired for masterclass series and only when the layout
                // has that view.
                if (binding.progressBinding.actionView != null && parentType == "masterClassSeries") {
                    binding.progressBinding.actionView?.visibility = View.VISIBLE
                    binding.progressBinding.actionView?.setOnClickListener { onRetryClicked2(it) }
                }
            }
        }
    }

    private fun installSecurityProvider(mContext: Activity) {
        try {
            // This updates the platform security provider through Google Play services. A
            // repairable failure shows the Play services error dialog. If Play services is
            // missing, only a log is written and nothing else runs.
            ProviderInstaller.installIfNeeded(requireContext())
        } catch (e: GooglePlayServicesRepairableException) {
            GooglePlayServicesUtil.getErrorDialog(e.connectionStatusCode, mContext, 0)?.show()
        } catch (e: GooglePlayServicesNotAvailableException) {
            Log.e("SecurityException", "Google Play Services not available.")
        }
    }

    /**
     * The demo preview applies only to skill courses the user has not bought, and only when the
     * class itself is marked as a demo.
     */
    private fun isDemoPreviewAllowed(): Boolean {
        return isSkillCourse &&
                !hasPurchased &&
                getViewModel().getCourseModuleDetailsData()?.entity?.isDemoClass == true
    }


    private fun trackCourseVideoEvent(isAutoPlay: Boolean) {
        val attributes = MasterclassVideoPageVisitedEventAttributes(
            lessonId = lessonId3,
            lessonName = classTitle,
            bskClassType = pageTitle,
            courseName = courseName2,
            productId = batchId4,
            targetId = batchId5,
            sourceType = "CourseVideo",
            sourceSubType = getSourceSubType(isAutoPlay),
            examName = examName2
        )

        // Nothing is sent if the fragment is already detached from its context.
        context?.let { ctx ->
            AnalyticsRouter.trackEvent(
                event = MasterclassVideoPageVisitedEvent(attributes),
                context = ctx
            )
        }
    }

    private fun verifyAndDownload(type: ModuleItemViewType) {
        MobileVerificationUtil.showDialogWithOptions(
            requireContext(),
            lifecycle,
            FragmentUtils.from(this),
            fromCreateAccount = true,
            notShowWhatsAppOption = true,
            isMobileVerificationCallback = object : MobileVerificationUtil.MobileVerificationCallback {
                // The download is only queued after the mobile number is verified. Declining the
                // check drops the request.
                override fun onResult(isVerified: Boolean) {
                    if (isVerified) {
                        videoDownloadViewModel.enqueueModule(type)
                    }
                }
            }
        )
    }


    /**
     * The error view is cleared before playback starts, so a retry doesn't leave the old error
     * over the player.
     */
    private fun applyPlayerData(data: VideoPlayerData) {
        hideErrorView()
        playVideo(data)
        currentTabIndex = data.videoHeight
        retryCount = data.videoWidth
    }

}

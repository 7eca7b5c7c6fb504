package com.dornerio.tbapp.android.ui.activities.courseVideo

import app.analytics.events.DownloadEvent
import android.content.IntentSender
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.nextActivitiesSchedule.NextActivitiesScheduleDialogFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.select.VideoSelectFragment
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.database.configs.VideoDownloadConfig
import com.dornerio.tbapp.livechat_module.liveChat.ReplayLiveChatFragment
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.course.CourseModuleDetailsData
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import app.course.unpurchased.CourseViewModel
import app.databinding3.HomeActivityBinding
import dates.DateUtils
import downloadui.DownloadStateBinder
import app.analytics.NameHolder
import app.paging.ImageLoader
import livedata.Event
import masterclass.lesson.model.MasterclassVideoLessonSeriesDetailModel
import player.VideoPlayerController
import tracking.TBAnalytics
import videodownload.VideoDownloadViewModel
import viewmodel.CourseVideoViewModel

class CourseVideoFragment : BaseFragment() {

    private var videoLiveTime: Long = 0
    private var showCurrentUsersCount = false
    private var nextActivityOverlayTime: Long = 0
    private var showPhoneStateReadPermission = false
    private var availableHeight = 0

    private var appUpdateManager: AppUpdateManager? = null
    private var videoSelectFragment: VideoSelectFragment? = null
    private var tbPassBottomSheet: TBPassBottomSheet? = null
    private var nextActivitiesDialog: NextActivitiesScheduleDialogFragment? = null

    private lateinit var binding: HomeActivityBinding
    private var selectedTab = 0
    private var isCourseMode = false

    private var playerController: VideoPlayerController? = null

    private var isActive = false
    private var isMasterclass = false
    private var isFirstLoad = false
    private var isLiveClass = false
    private var stateFlag: Boolean? = null
    private var isSkillCourse = false

    lateinit var viewModel: CourseVideoViewModel

    private var isEnrolled = false
    private var isBottomBarVisible = false
    private var isAvailabilityUiShown = false
    private lateinit var videoDownloadViewModel: VideoDownloadViewModel
    private lateinit var courseViewModel: CourseViewModel
    private var playerView: StyledPlayerView? = null
    private var tbAnalytics: TBAnalytics? = null
    private var downloadConfig: VideoDownloadConfig? = null

    private var videoGoLiveTime: Long = 0
    private var pollReminderGoLiveTime: Long = 0

    /**
     * Layout height of the player container.
     */
    private var playerHeight = 360

    /**
     * Layout width of the player container.
     */
    private var videoWidth = 640

    private var selectedModuleName: String? = null
    private var livePollingInterval: Long = 0

    private val flexibleUpdateRequestCode: Int
    private val chatTabIndex: Int

    private var courseId: String? = null
    private var videoId: String? = null
    private var productId: String? = null
    private var parentType: String? = null
    private var sectionId: String? = null
    private var activityId: String? = null
    private var courseName: String? = null
    private var batchId: String? = null
    private var userId: String? = null
    private var type: String? = null
    private var lessonId: String? = null

    /**
     * Nothing happens if the fragment is not attached. An IntentSender.SendIntentException or
     * IllegalStateException from the update flow is logged and swallowed, so callers never see a
     * failure.
     */
    private fun startAppUpdateFlow(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        try {
            if (activity != null && isAdded) {
                // Immediate updates pass chatTabIndex as the request code, and all other types
                // pass flexibleUpdateRequestCode. Result handling must match on these same values.
                if (updateType == AppUpdateType.IMMEDIATE) {
                    // This requires appUpdateManager to be set before this is called.
                    appUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        updateType,
                        requireActivity(),
                        chatTabIndex
                    )
                } else {
                    appUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        updateType,
                        requireActivity(),
                        flexibleUpdateRequestCode
                    )
                }
            }
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
            Log.e("FailedUpdate", "Faliled to request flow")
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            Log.e("FailedUpdate", "Faliled to request flow")
        }
    }

    /*
    * state handling module
    * */
    private fun showTBPassBottomSheet(courseItem: Entity?) {
        // A null entity shows nothing. The entity's fields are not used to build the bundle, which
        // is always the same fixed state-handling bundle.
        if (courseItem != null) {
            val bundle = TBPassBottomSheetBundle(
                courseType = "stateHandlingDeepLink",
                courseName = "",
                isNewPass = false,
                toolTipText = "testPass",
                deeplink = "",
                skillCourseId = ""
            )
            val args = Bundle()
            args.putParcelable(TBPassBottomSheet.bundleKey, bundle)

            // The sheet is kept in a field and shown on the parent fragment manager, not the child
            // one.
            tbPassBottomSheet = TBPassBottomSheet.newInstance(args)
            val parentFragmentManager = parentFragmentManager
            tbPassBottomSheet?.show(parentFragmentManager, "TBPassBottomSheet")
        }
    }

    /**
     * This requires both courseId and videoId to be non-null, or it throws. courseId goes into
     * lastName and videoId into firstName.
     */
    private fun buildVideoRequestParams(): NameHolder {
        return NameHolder().apply {
            lastName = courseId!!
            firstName = videoId!!
        }
    }

    private fun updateDownloadButton(item: ModuleItemViewType) {
        // Nothing is updated in landscape. The download views are bound only in portrait.
        if (isLandScape().not()) {
            binding.videoBinding?.layoutTwo?.let {
                (DownloadStateBinder()).bindDownloadState(
                    view = it, item = item, hasDownloadState = item.downloadState,
                    mVideoDownloadViewModel = videoDownloadViewModel
                )
            }
            // Download state 3 shows the downloaded title and 2 shows cancel. Both -1 and any
            // other value show the download title, but only -1 also forces the download layout
            // visible.
            binding.videoBinding?.textTwo?.text = when (item.downloadState) {
                3 -> {
                    getString(R.string.downloaded_title)
                }

                2 -> {
                    getString(R.string.cancel)
                }

                -1 -> {
                    binding.videoBinding?.layoutTwo?.visibility = View.VISIBLE
                    getString(R.string.download_title)
                }

                else -> {
                    getString(R.string.download_title)
                }
            }
        }
    }

    /**
     * Course mode forwards all stored context. In live-class mode, a masterclass launches by
     * productId and lessonId, and a non-masterclass launches a lesson under courseId. Any other
     * case falls back to a plain course video with its topic, module, section, batch and type
     * cleared. Each path that needs courseId does nothing when it is null.
     */
    private fun launchVideoActivity(videoId: String?) {
        if (isCourseMode) {
            courseId?.let {
                CourseVideoActivity.navigator.launchCourseVideo(
                    context = requireContext(), courseId = it, videoId = videoId,
                    isCourseMode = isCourseMode, topicName = activityId,
                    moduleName = courseName, sectionId = sectionId,
                    batchId = batchId, type = type,
                    isSkillCourse = isSkillCourse, isEnrolled = isEnrolled
                )
            }
        } else {
            if (isLiveClass && isMasterclass) {
                CourseVideoActivity.navigator.launchMasterclassVideo(
                    context = requireContext(), videoId = videoId,
                    productId = productId, parentType = parentType,
                    lessonId = lessonId, courseName = courseName,
                    isSkillCourse = isSkillCourse, isEnrolled = isEnrolled
                )
            } else if (isLiveClass && isMasterclass.not()) {
                courseId?.let {
                    CourseVideoActivity.navigator.launchLessonVideo(
                        context = requireContext(),
                        courseId = it,
                        videoId = videoId,
                        lessonId = lessonId,
                        courseName = courseName,
                        isSkillCourse = isSkillCourse,
                        isEnrolled = isEnrolled
                    )
                }
            } else {
                courseId?.let {
                    CourseVideoActivity.navigator.launchCourseVideo(
                        context = requireContext(),
                        courseId = it,
                        videoId = videoId,
                        isCourseMode = false,
                        topicName = null,
                        moduleName = null,
                        sectionId = null,
                        batchId = null,
                        type = null,
                        isSkillCourse = isSkillCourse,
                        isEnrolled = isEnrolled
                    )
                }
            }
        }
    }

    /**
     * This runs only while the fragment is attached. The divider is hidden and the FAB state is
     * refreshed even when no coupon dialog is found.
     */
    private fun removeCouponGoalDialog() {
        if (isAdded && activity != null) {
            val fragmentPitch =
                childFragmentManager.findFragmentByTag("DalnoZoGoalPitchFragmentDialogTAG")
            if (fragmentPitch != null) {
                childFragmentManager.beginTransaction().s(fragmentPitch).j()
            }
            binding.divider.visibility = View.GONE
            updateFabState()
        }
    }

    /**
     * Global layout listeners fire on every layout pass, so these heights are recaptured after
     * each change. This method adds new listeners on every call.
     */
    private fun observeLayoutHeights() {
        binding.coordinatorLayout?.let { coordinatorLayout ->
            coordinatorLayout.viewTreeObserver?.addOnGlobalLayoutListener {
                captureContentHeight(this@CourseVideoFragment)
            }
        }
        binding.coordinatorContent?.let { contentLayout ->
            contentLayout.viewTreeObserver?.addOnGlobalLayoutListener {
                captureViewHeight(this@CourseVideoFragment)
            }
        }
    }

    /**
     * The cast throws if the config holds a different item type. The action label is "Consumed
     * Downloaded - " followed by the item type, and the value is the license name, which may be
     * null.
     */
    private fun trackDownloadConsumed(videoDownloadConfig: VideoDownloadConfig) {
        val moduleItemViewType: ModuleItemViewType =
            videoDownloadConfig.moduleItemViewType as ModuleItemViewType
        val event = DownloadEvent(
            pageName = "Specific Course Internal",
            category = videoDownloadConfig.courseName,
            action = """${"Consumed Downloaded"} - ${moduleItemViewType.type}""",
            label = videoDownloadConfig.videoId,
            value = videoDownloadConfig.videoLicenseResponse?.data?.name
        )
        AnalyticsRouter.trackEvent(
            event,
            requireContext()
        )
    }

    private fun stopRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Integer division drops the last two digits before comparing, so 7070099 gives 70700 and
     * returns false, while 7070100 gives 70701 and returns true. Any value below 7070100,
     * including zero and negatives, is never beyond the limit.
     */
    private fun isTimestampBeyondLimit(timestamp: Long): Boolean {
        return ((timestamp / 100) > 70700)
    }

    /**
     * Every value is re-read from remote config on each call, overwriting any earlier value.
     */
    private fun loadRemoteConfigValues() {
        videoGoLiveTime = AppRemoteConfig.getInstance().videoGoLiveTime
        videoLiveTime = AppRemoteConfig.getInstance().videoLiveTime
        showCurrentUsersCount = AppRemoteConfig.getInstance().showCurrentUsersCount
        nextActivityOverlayTime = AppRemoteConfig.getInstance().videoShowNextActivityOverlayTime
        pollReminderGoLiveTime = AppRemoteConfig.getInstance().videoGoLiveTimeForPollReminder
        livePollingInterval = AppRemoteConfig.getInstance().livePollingInterval
        showPhoneStateReadPermission = AppRemoteConfig.getInstance().showPhoneStateReadPermission
    }

    companion object {

        private fun onEntityUpdated(fragment: CourseVideoFragment, entity: Entity) {
            fragment.run {
                showEntityDetails(entity)
            }
        }

        /**
         * Only a success result disables actions. Loading and error results are ignored here.
         */
        private fun onRequestResultChanged(
            fragment: CourseVideoFragment,
            result: RequestResult<*>
        ) {
            fragment.run {
                when (result) {
                    is RequestResult.Success -> {
                        setActionsEnabled(false)
                    }

                    else -> {}
                }
            }
        }

        private fun onRefreshRequested(fragment: CourseVideoFragment, event: Event<*>) {
            fragment.run {
                refreshContent()
            }
        }

        /**
         * getContentIfNotHandled returns the content only once, so a re-delivered event does not
         * reopen the series screen.
         */
        private fun onDownloadStateChanged(fragment: CourseVideoFragment, event: Event<*>) {
            fragment.run {
                (event.getContentIfNotHandled() as MasterclassVideoLessonSeriesDetailModel?)?.let {
                    openMasterclassSeriesAllClasses(it)
                }
            }
        }

        private fun onChatReplayResult(
            fragment: CourseVideoFragment,
            event: Event<Pair<String?, Boolean>>?
        ) {
            fragment.run {
                // The handler returns early if the event is null, was already handled, or has no
                // chat key. The Boolean is passed to the replay fragment and also gates the FAB
                // call.
                val cd: Pair<String?, Boolean> = event?.getContentIfNotHandled() ?: return
                val chatKey = cd.first ?: return
                val chatFragment =
                    ReplayLiveChatFragment.newInstance(chatKey, cd.second)
                setupTabs(chatFragment)
                // The replay chat fragment is attached together with the current video select
                // fragment, which may be null.
                attachTabFragments(chatFragment, videoSelectFragment)
                if (cd.second) {
                    binding.movableFab?.l()
                }
            }
        }

        private fun onPlayerReadyUpdate(fragment: CourseVideoFragment, event: Event<Boolean>) {
            fragment.run {
                // When true, playWhenReady is cleared before pausing so playback does not resume
                // on its own.
                val isEnabled: Boolean = event.getContentIfNotHandled() ?: return
                if (isEnabled) {
                    playerController?.setPlayWhenReady(false)
                    playerController?.pausePlayback()
                }
            }
        }

        /**
         * The fragment's activity is read once. If the fragment has already detached by the time
         * the delayed callback runs, the activity is null and nothing is recreated.
         */
        private fun resetOrientationDelayed(fragment: CourseVideoFragment) {
            fragment.run {
                val activity = this.activity
                activity?.runOnUiThread {
                    recreateActivity(activity)
                }
            }
        }

        /**
         * The available height is kept at its last value when there is no coordinator layout.
         */
        private fun captureContentHeight(fragment: CourseVideoFragment) {
            fragment.run {
                binding.coordinatorLayout?.let { availableHeight = it.height }
            }
        }
    }

    /**
     * Once called, isAvailabilityUiShown stays true. With the bottom bar visible, only the start
     * date overlay is shown. Otherwise, the thumbnail, the live tag and the "available from" date
     * are shown.
     */
    private fun updateAvailabilityUi(item: Entity) {
        isAvailabilityUiShown = true
        binding.snackbarContainer.visibility = View.VISIBLE
        if (isBottomBarVisible) {
            binding.progressBinding.root.visibility = View.GONE
            binding.sortBinding?.root?.visibility = View.VISIBLE
            setOverlayText(
                "Class Starts In : " +
                        DateUtils.formatDate(DateUtils.parseIsoDate(item.availableFrom), "dd MMM yyy")
            )
        } else {
            binding.progressBinding.root.visibility = View.VISIBLE
            item.thumbnail?.let {
                ImageLoader.loadImage(
                    binding.videoThumbIv, it
                )
            }
            binding.videoThumbIv.visibility = View.VISIBLE

            // The type check ignores case.
            if ("Live Class".equals(
                    item.type,
                    true
                )
            ) binding.progressBinding.liveTag?.visibility = View.VISIBLE
            else binding.progressBinding.liveTag?.visibility = View.GONE

            binding.bannerBinding.titleText.text = getString(R.string.class_not_released_title)
            binding.progressBinding.availableFromText.text = getString(R.string.available_from_space) + " " +
                    DateUtils.formatDate(
                        DateUtils.parseIsoDate(item.availableFrom),
                        "dd MMM yyy"
                    )
        }
    }

    /**
     * A success result must carry CourseModuleDetailsData, or the cast throws.
     */
    private fun handleCourseModuleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {
                displayLoading()
            }

            is RequestResult.Success<*> -> {
                val output = result.data
                onCourseModuleDetailsLoaded(output as CourseModuleDetailsData)
            }

            is RequestResult.Error<*> -> {
                handleError(result)
            }
        }
    }

    private fun applyDownloadConfig(downloadConfig: VideoDownloadConfig) {
        // The cast throws if moduleItemViewType holds any other type.
        val item = downloadConfig.moduleItemViewType as ModuleItemViewType
        binding.captionText?.text = item.selvoLiaModuleBundle?.moduleName
        item.selvoLiaModuleBundle?.run {
            moduleName?.let {
                getCourseVideoSharedViewModel().title = it
                this@CourseVideoFragment.selectedModuleName = it
            }
        }

        // This requires videoId to be set, or it throws. The download state is read fresh from the
        // view model before the button is bound, so the label reflects the current state.
        item.downloadState = viewModel.getDownloadState(videoId!!)
        // The stored player height and width are passed with a third argument of 0.
        resizePlayerHeight(playerHeight, videoWidth, 0)
        updateDownloadButton(item)
    }

    private fun forceLandscapeOrientation() {
        val configuration = activity?.resources?.configuration
        // This changes the orientation field on the activity's current resources configuration
        // object, separately from the requested orientation set on the next line.
        configuration?.orientation = Configuration.ORIENTATION_LANDSCAPE
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // The orientation is forced to landscape first, and the activity is recreated only after a
        // 300 ms delay. The recreation runs on the UI thread through runOnUiThread.
        Handler().postDelayed({
            resetOrientationDelayed(this)
        }, 300)
    }

    /**
     * A VideoDownloadConfig result releases the current player before offline playback starts. The
     * config is stored for later use. The download UI is applied here only when there is no
     * network. A null result is ignored, and any other value must be a Throwable, or the cast
     * throws.
     */
    private fun handleVideoDownloadResult(result: Any?) {
        when (result) {
            is VideoDownloadConfig -> {
                releasePlayerHelper()
                playOfflineVideo(result)
                downloadConfig = result
                // When the network is available, applyDownloadConfig and hideLoading are not
                // called from this branch.
                if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                    applyDownloadConfig(result)
                    hideLoading()
                }
            }

            null -> Unit

            else -> {
                onNetworkError(result as Throwable)
            }
        }
    }

}

package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.tabs.TabLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener
import com.jaltetia.liveclasspolling.ui.fragments.leaderboard.ClassLeaderBoardFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectLiveClassWatchedLaterEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectVideoCompletedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.GalveVanVideoCompletedEventAttributes
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.nextActivity.NextActivityCentreDialogFragment
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.FullScreenHelper
import com.dornerio.tbapp.database.configs.VideoDownloadConfig
import com.dornerio.tbapp.livechat_module.liveChat.LiveChatFragment
import com.dornerio.tbapp.livechat_module.liveChat.LiveChatTroubleShootBottomSheetDialogFragment
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.course.lesson.CourseVideoNextActivityClicked
import com.dornerio.tbapp.models.courseVideo.NextActivityDialogParams
import com.dornerio.tbapp.models.stateHandling.course.response.CoursesItem
import com.dornerio.tbapp.resource_module.R
import app.analytics.events.SelectLiveClassWatchedLaterEvent
import app.analytics.events.SelectVideoCompletedEvent
import app.analytics.events.StudyVideoCompletedEvent
import app.databinding3.HomeActivityBinding
import app.analytics.events3.MasterclassExploreActivityEvent
import analytics.masterclass.MasterclassExploreActivityEventAttributes
import app.course.holder.VideoDownloadViewModel
import app.course.unpurchased.CourseViewModel
import app.course.progress.VideoCacheFactory
import app.event.Event2
import player.ui.VideoPlayerController2

class CourseVideoFragment : BaseFragment() {


    private lateinit var binding: HomeActivityBinding
    private lateinit var courseViewModel: CourseViewModel
    private var isActive = false
    private var courseId: String? = null
    private var videoId: String? = null
    private var courseName: String? = null
    private var courseName2: String? = null
    private var productId: String? = null
    private var pageTitle: String? = null
    private var productNameB: String? = null
    private var startTime2: Long = 0
    private var nextVideoId: String? = null
    private var serverTimeMillis: Long = 0
    private var playerHeight = 640

    private var savedState: Bundle? = null
    private var courseSlug: String? = null

    private var classId2: String? = null
    private var isMasterclass = false
    private var parentType: String? = null
    private var lessonId3: String? = null
    private var isLiveClass = false
    private var isFreeDemo: Boolean? = null
    private var playerView: StyledPlayerView? = null

    private var isAutoPlay = true

    private var isNextDialogShown = false
    private var selectedIndex = -1

    private val disposables = zn0.b()
    private var liveChatSheet: LiveChatTroubleShootBottomSheetDialogFragment? = null

    private val chatTabIndex = 2
    private val notesTabIndex = 1
    private val combinedPage = 0
    private lateinit var videoDownloadViewModel: VideoDownloadViewModel
    private var batchId: String? = null
    private var playerController: VideoPlayerController2? = null
    private var isSkillCourse: Boolean = false

    private var batchId4: String? = null
    private var batchId5: String? = null
    private var showWatchOnYouTube = false
    private var isAutoPlay2 = true
    // Watch time added to the running total when a study-tab video completes
    private var watchTime: Long = 0
    private var isCompleted = false
    private var duration: Long = 0
    private var lastPosition: Long = 0

    private fun startVideoDownload(config: VideoDownloadConfig) {
        videoDownloadViewModel.fetchDrmSession(config)
    }

    private fun trackWatchLaterClick() {

        val selectLiveClassWatchedLaterEventAttributes =
            SelectLiveClassWatchedLaterEventAttributes().apply {
                videoId?.let {
                    setEntityID(it)
                }
                courseId?.let {
                    setProductID(it)
                }
                // When captionText is null this records the literal text "null", because toString
                // is called on a null text.
                setClickText(binding.captionText?.text.toString())
                viewModel.courseModuleDetails?.let {
                    it.entity?.target?.also {
                        // Only the first target's title is recorded, and nothing is set when the
                        // list is empty.
                        if (!it.isEmpty()) {
                            it[0].title?.let { it1 -> setTarget(it1) }
                        }
                    }
                }
                viewModel.courseModuleDetails?.let {
                    it.basicClassInfo?.titles?.let { it1 ->
                        setProductName(it1)
                        setScreen("Videos Module - $it1")
                    }
                }

                viewModel.courseModuleDetails?.let {
                    // Cost is truncated to an Int before the zero check, so a cost of 0.5 counts
                    // as zero. A zero cost is "Demo" when the entity is a demo class and "Free"
                    // otherwise; any other cost is "Paid". No type is set when cost or entity is
                    // missing.
                    it.basicClassInfo?.cost?.toInt()?.let { it1 ->
                        viewModel.courseModuleDetails?.entity?.let {
                            val isDemo = it.isDemoClass

                            if (it1 == 0 && isDemo) {
                                setType("Demo")
                            } else if (it1 == 0) {
                                setType("Free")
                            } else {
                                setType("Paid")
                            }
                        }
                    }
                }
                setEntityName(binding.captionText?.text.toString())
            }

        // Masterclass watch-later clicks use their own event name. Otherwise null is passed.
        AnalyticsRouter.trackEvent(
            SelectLiveClassWatchedLaterEvent(
                selectLiveClassWatchedLaterEventAttributes,
                if (isMasterclass) "masterclass_live_class_watched_later" else null
            ), context
        )

    }

    private fun setBlackBackground2() {
        binding.toolbarLayout?.contentLayout?.setBackgroundColor(Color.BLACK)
    }

    private fun pausePlayback() {
        // Stops playback without releasing the player, so it can resume from the same position.
        playerController?.setPlayWhenReady(false)
        courseVideoSharedViewModel.quizState = false
    }

    private fun hidePlayerOverlays() {
        binding.apply {
            snackbarContainer?.visibility = View.GONE
            placeholder?.visibility = View.GONE
            overlay?.visibility = View.GONE
            playerController?.setWatermarkEnabled(false)
        }
    }

    /**
     * Masterclass completions go under their own event name. Otherwise null is passed for the
     * name.
     */
    private fun onVideoCompletedEvent(event: Event2<SelectVideoCompletedEventAttributes>) {
        event.getContentIfNotHandled()?.let { attributes ->
            AnalyticsRouter.trackEvent(
                SelectVideoCompletedEvent(
                    attributes,
                    if (isMasterclass) "masterclass_video_completed" else null
                ), context
            )
        }
    }

    private fun onVideoCompletionChanged(completed: Boolean) {
        sendCompletionAnalytics(completed)
    }

    private fun prepareDownloadedPlayer(
        config: VideoDownloadConfig,
        drmSessionManager: com.google.android.exoplayer2.drm.l?
    ) {
        try {
            val cacheFactory = VideoCacheFactory.create(requireContext())

            val renderersFactory = cacheFactory
                .createRenderersFactory(requireContext(), false)

            val mediaSource = buildMediaSource(
                Uri.parse(config.manifestUrl),
                config.licenseUrl,
                drmSessionManager
            )

            // watchProgress is in seconds and the player seeks in milliseconds. For example, 90
            // seconds gives 90000 ms.
            val seekMs = config.watchProgress * 1000

            // Set before initPlayer. If initPlayer throws, the flag stays true even though the
            // player was not built.
            viewModel.videoPrepared = true

            playerController?.initPlayer(
                renderersFactory,
                drmSessionManager,
                mediaSource,
                seekMs
            )
        } catch (e: Exception) {

        }
    }

    private fun sendVideoInfo() {
        // Skipped when the fragment is detached or classId2 is unknown.
        context?.let { ctx ->
            classId2?.let { classId ->
                viewModel.trackVideoInfo(
                    ctx,
                    classId,
                    courseName,
                    productId,
                    courseName2,
                    batchId4,
                    batchId5
                )
            }
        }
    }

    private fun configureChatTab(tab: TabLayout.Tab, fragment: Fragment) {
        when (fragment) {
            is LiveChatFragment -> {
                // In landscape the tab text is left unchanged and only the icon is set.
                if (!isLandScape()) {
                    tab.s(getString(R.string.Chat))
                }
            }

            else -> {
                if (!isLandScape()) {
                    tab.s(getString(R.string.chat_replay))
                }

            }
        }
        tab.setIcon(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_live_chat_msg
            )
        )
    }

    private fun handleNextActivity(data: NextActivity) {
        // The completion status differs by class kind. A plain live class needs both ids and sends
        // courseId with the parent "class". A masterclass needs only videoId and sends productId
        // and parentType, either of which may be null.
        if (isLiveClass && !isMasterclass) {
            if (videoId != null && courseId != null) {
                viewModel.updateLessonStatus(
                    lessonId3, videoId!!, courseId!!, "complete", "class"
                )
            }
        } else if (isLiveClass && isMasterclass) {
            if (videoId != null) {
                viewModel.updateLessonStatus(
                    lessonId3, videoId!!, productId, "complete", parentType
                )
            }

        }
        // The next-activity dialog is shown at most once per fragment, because isNextDialogShown
        // is set before showing and never cleared here. It needs a live class whose video has
        // ended, plus a non-empty type and id.
        if (isLiveClass && !isNextDialogShown && data.isVideoEnded == true) {
            if (!data.type.isNullOrEmpty() && !data.id.isNullOrEmpty()) {
                if (data.isSameLesson == true) {
                    // Any fragment already tagged "dialog" goes into the same transaction, so at
                    // most one such dialog is attached at a time.
                    val ft = childFragmentManager.beginTransaction()
                    val previousDialog = childFragmentManager.findFragmentByTag("dialog")
                    if (previousDialog != null) {
                        ft.s(previousDialog)
                    }
                    ft.h(null)
                    val model = NextActivityDialogParams(
                        courseId ?: "",
                        data.id,
                        data.type,
                        "a",
                        data.name,
                        courseName2,
                        lessonId3,
                        data.isDemoClass,
                        isMasterclass,
                        productId,
                        parentType,
                        isSkillCourse
                    )
                    val dialogFragment =
                        NextActivityCentreDialogFragment.newInstance(model)
                    // Set before the show is posted, so a second call arriving before the
                    // coroutine runs cannot queue a second dialog.
                    isNextDialogShown = true

                    lifecycleScope.d {
                        dialogFragment.show(ft, "dialog")
                    }
                }
            }

        } else {
            // Covers every case the dialog branch skips, including a live class whose dialog was
            // already shown. Name is required here as well as type and id.
            if (!data.type.isNullOrEmpty() && !data.name.isNullOrEmpty() && !data.id.isNullOrEmpty()) {
                when (isLiveClass) {
                    true -> {
                        if (data.isSameLesson == true) {
                            binding.snackbarContainer.visibility = View.VISIBLE
                            playerController?.setWatermarkEnabled(true)
                            // Only true or false changes the cards. When isFreeDemo is null both
                            // cards keep their current visibility, but the title text is still
                            // set.
                            if (isFreeDemo == true) {
                                binding.cardBinding.root.visibility = View.GONE
                                binding.searchBinding.root.visibility = View.VISIBLE
                            }
                            if (isFreeDemo == false) {
                                val nextText =
                                    "${getString(R.string.next)}: ${data.type}"
                                binding.cardBinding.nextLabel?.text = nextText
                                binding.cardBinding.root.visibility = View.VISIBLE
                                binding.searchBinding.root.visibility = View.GONE
                                binding.cardBinding.nextLabel?.setOnClickListener {
                                    onEventMainThread(CourseVideoNextActivityClicked())
                                }
                            }
                            binding.searchBinding.titleText.text = data.name
                        }
                    }

                    false -> {
                        binding.snackbarContainer.visibility = View.VISIBLE
                        playerController?.setWatermarkEnabled(true)
                        // When isFreeDemo is null the snackbar still becomes visible with no card
                        // chosen.
                        isFreeDemo?.let { isFreeDemo ->
                            if (isFreeDemo) {
                                binding.cardBinding.root.visibility = View.GONE
                                binding.searchBinding.root.visibility = View.VISIBLE
                            } else {
                                val nextText =
                                    "${getString(R.string.next)}: ${data.type}"
                                binding.cardBinding.nextLabel?.text = nextText
                                binding.cardBinding?.root?.visibility = View.VISIBLE
                                binding.searchBinding.root.visibility = View.GONE
                                binding.cardBinding.nextLabel?.setOnClickListener {
                                    onEventMainThread(CourseVideoNextActivityClicked())
                                }
                            }
                        }
                        binding.searchBinding.titleText.text = data.name
                    }
                }
            }

        }
    }

    private fun showLeaderBoard(batchId: String) {
        applyTopMargin()
        // Added only on a fresh start. After recreation the fragment manager restores the existing
        // leaderboard, so adding it again would create a duplicate.
        if (savedState == null) {
            // Nothing is added when adContainer is absent from this layout.
            binding.adContainer?.let {


                val leaderboardFragment = ClassLeaderBoardFragment.newInstance(
                    batchId, productId, parentType, lessonId3
                )
                childFragmentManager.beginTransaction()
                    .c(
                        com.dornerio.tbapp.R.id.leaderBoardFragmentHolder,
                        leaderboardFragment,
                        "ClassLeaderBoardFragment"
                    )
                    .j()
            }
        }
    }

    private fun hideEndCard() {
        binding.headerBinding?.root?.visibility = View.GONE
    }

    private fun onGalveVanVideoCompletedEvent(event: Event2<GalveVanVideoCompletedEventAttributes>) {
        // Runs once per event: getContentIfNotHandled returns null after the first read, so a
        // redelivered event neither adds watch time again nor logs a second completion.
        event.getContentIfNotHandled()?.let { attributes ->
            totalWatchTime += watchTime
            attributes.setWatchTime(totalWatchTime)
            AnalyticsRouter.trackEvent(StudyVideoCompletedEvent(attributes), context)
        }
    }

    private fun onNextActivityAnalyticsRequested(shouldSend: Boolean) {
        if (shouldSend) {
            sendNextActivityAnalytics()
        }
    }

    private fun updateNextVideoId(coursesItem: List<CoursesItem>?) {
        // Falls back to the course id when there is no following item, so nextVideoId may hold a
        // course id instead of a video id.
        nextVideoId = if (coursesItem.isNullOrEmpty()) {
            courseId
        } else {
            coursesItem[0].id
        }
    }

    private fun trackVideoEvent(event: String) {
        val attributes = MasterclassExploreActivityEventAttributes(
            lessonId3,
            courseName,
            pageTitle,
            productNameB,
            batchId4,
            batchId5,
            "CourseVideo",
            event
        )
        // Returns silently when the fragment is no longer attached to a context.
        val context = context ?: return
        AnalyticsRouter.trackEvent(MasterclassExploreActivityEvent(attributes), context)
    }

    private fun setupFullScreenListener(player: YouTubePlayer) {
        FullScreenHelper(requireActivity())
        binding.videoPlayer.addFullScreenListener(object : YouTubePlayerFullScreenListener {
            // In landscape, the full-screen toggle restores the orientation instead of entering
            // full screen.
            override fun onYouTubePlayerEnterFullScreen() {
                if (isLandScape()) {
                    restoreOrientation()
                } else {
                    onShowRequested()
                }
            }

            override fun onYouTubePlayerExitFullScreen() {
            }
        })
    }

    private fun dismissLiveChatDialog() {
        // Dismisses only a sheet that is currently showing, so calling this when no sheet is open
        // does nothing.
        if (liveChatSheet?.dialog?.isShowing == true) {
            liveChatSheet?.dismiss()
        }
    }
    companion object {
        /**
         * Shared by all instances and only ever added to here, so it keeps growing until the
         * process ends.
         */
        private var totalWatchTime: Long = 0

        fun newInstance(bundle: Bundle): CourseVideoFragment {
            val fragment = CourseVideoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}

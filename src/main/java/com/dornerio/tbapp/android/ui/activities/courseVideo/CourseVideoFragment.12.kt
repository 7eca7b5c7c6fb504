package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.os.Bundle
import android.view.View
import app.ui.layout.ResizeAnimation
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.pdfNotes.PdfNotesDialogFragment
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.liveClassPolling.OngoingQuestion
import com.dornerio.video_module.videoPlayer.VideoPlayerData
import components.ContentPanel
import databinding.CourseVideoBinding
import events.Event2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import player.ui.PlayerEventListener
import player.ui.VideoInteractionData
import player.ui.VideoPlayerController2
import app.quiz.support.AppUtils

class CourseVideoFragment :
    BaseFragment() {

    private fun expandSidebar() {
        binding.menuIcon?.rotation = 270F
        // 300 dp becomes pixels for this screen, e.g. 900 px at density 3.
        val width = AppUtils.dpToPx(requireContext(), 300F)
        binding.infoCard?.let { view ->
            val animation = ResizeAnimation(view, width)
            animation.duration = 400
            view.startAnimation(animation)
            // The final width is set on the layout params as well, so the size holds after the
            // animation ends.
            view.layoutParams?.width = width
        }
        isKeyboardShown = true
    }

    private var firstLoad = false

    private var isAutoPlay2 = false
    private var isLiveClass = false

    private var lastUpdateMillis: Long = 0L
    private var videoStartedEventFired = false
    private var isDisclaimerShown = false
    private var playerController: VideoPlayerController2? = null

    private lateinit var binding: CourseVideoBinding
    private var selectedTab = -1
    private var videoId: String? = null
    private var isFreeDemo: Boolean? = null
    private var courseId: String? = null
    private var ongoingQuestion: OngoingQuestion? = null
    private var playerView: StyledPlayerView? = null
    private var pdfNotesDialog: PdfNotesDialogFragment? = null
    private var isCompleted = false
    private var isKeyboardShown = false
    private var isVideoPlayingNow = false
    private var batchId3: String? = null
    private var courseType: String? = null
    private var startTime = 0L

    private var isPlayerLoading = false
    private var courseName: String? = null
    private var duration: Long = 0L
    private var isNextDialogShown = false
    private var isEventRegistered = false
    private var lastPositionMs = 0L
    private var nextActivity: NextActivity? = null
    private var playbackState: Int = 0
    private var startTime2: Long = 0L
    private var isPollingActive = false
    private var isActive2 = true
    private var parentType: String? = null
    private var lastUpdateTime2: Long = 0
    private var selectedIndex: Int = 0
    private var playerHeight: Int = 640
    private var lastPosition: Long = 0L
    private var currentLessonId: String? = null
    private var isAutoPlay = true
    private var videoTitleOfLesson: String? = null
    private var lastUpdateTime: Long = 0
    private var isRefreshPending = false
    private var contentPanel: ContentPanel? = null
    private var isInFullScreenLayout = false

    private fun showVideoControls() {
        // Captions stay hidden in the full screen layout and are shown otherwise.
        if (isInFullScreenLayout) {
            binding.captionView?.visibility = View.GONE
        } else {
            binding.captionView?.visibility = View.VISIBLE
        }
        binding.tabbedPager?.contentLayout?.visibility = View.VISIBLE
        binding.maskedCard?.container?.visibility = View.VISIBLE
        binding.statusContainer.visibility = View.VISIBLE
        binding.contentLayout?.visibility = View.VISIBLE
        updateResourceVisibility()
        // The controller is released after the visibility changes, but the field keeps its
        // reference, so setupPlayer will not build a new one.
        playerController?.release()
    }

    private fun hideVideoControls() {
        binding.menuIcon?.rotation = 90F
        binding.infoCard?.visibility = View.GONE
        binding.linearLayoutBottom?.visibility = View.GONE
        binding.movableFab?.hide()
        binding.statusContainer.visibility = View.GONE
        isKeyboardShown = false
        pdfNotesDialog?.dismiss()
        binding.divider.visibility = View.GONE
        binding.fragmentContainer?.visibility = View.GONE
        binding.reminderPanel?.frame?.visibility = View.GONE
    }

    private fun setupPlayer(data: VideoPlayerData) {
        lastUpdateMillis = System.currentTimeMillis()
        // The controller and its listener are built only once per fragment; later calls reuse them
        // and only reapply the video type, title and reset check below.
        if (playerController == null) {
            playerController = VideoPlayerController2(
                view,
                requireActivity().supportFragmentManager,
                data,
                VideoInteractionData(
                    courseId ?: "",
                    batchId3,
                    parentType,
                    videoId ?: ""
                ),
                requireActivity()
            )
            playerController?.prepare()
            playerView = requireView().findViewById(R.id.exoplayer)
            playerController?.addSeekEventListener(object : PlayerEventListener {
                override fun onPlaybackStarted() {
                    super.onPlaybackStarted()
                    // A poll question held while the player was not yet playing is shown once on
                    // start, then cleared so a later start does not show it again.
                    if (getOngoingQuestion() != null) {
                        getPlayerController()?.showPollQuestion(true, getOngoingQuestion())
                        setOngoingQuestion(null)
                    } else {
                        getPlayerController()?.showPollQuestion(false, null)
                    }
                }

                override fun onQualityChanged(quality: Int) {
                    super.onQualityChanged(quality)
                    // Quality 0 shows the badge at full opacity; any other value dims it to 70%.
                    if (quality == 0) {
                        binding.badgeText?.alpha = 1.0f
                    } else {
                        binding.badgeText?.alpha = 0.7f
                    }
                }

                override fun onError(message: String?) {
                    super.onError(message)
                    if (!isVideoPaid() && !isVideoDownloaded()) {
                        showVideoPlayError()
                    }
                }

                override fun onProgress(state: Int) {
                    selectedTab = state
                    // On the ended state, next activity wins; otherwise the branch depends on paid
                    // status and whether the current entity is live or recorded.
                    if (state == Player.STATE_ENDED) {
                        if (isNextActivityEnabled()) {
                            openNextActivity()
                            getViewModel().onVideoEnded()
                        } else if (!isNextActivityEnabled() && !isVideoPaid() &&
                            getViewModel().getCurrentEntity() != null &&
                            getViewModel().getCurrentEntity()?.liveStreamingVideo == true
                        ) {
                            getViewModel().onVideoEnded()
                        } else if (!isVideoPaid()) {
                            if (getViewModel().getCurrentEntity() != null &&
                                getViewModel().getCurrentEntity()?.recordedVideo == true
                            ) {
                                refreshPlayerState2()
                            }
                        } else {
                            refreshPlayerState2()
                        }
                    }
                    // Buffering marks the player as playing and logs a start; every other state
                    // closes the bottom sheet.
                    if (state == Player.STATE_BUFFERING) {
                        getViewModel().setPlayingState(true)
                        getViewModel().logVideoStarted(
                            lessonId,
                            getCourseTitle(),
                            isLandScape(),
                            isPlaybackActive(),
                            getCurrentSecond()
                        )
                        setBottomSheetOpen(true)
                    } else {
                        setBottomSheetOpen(false)
                    }
                    // The started flag is set on the first ready state only and never reset here.
                    if (state == Player.STATE_READY) {
                        getViewModel().setPlayingState(false)
                        if (!isVideoStartedEventFired()) {
                            setVideoStartedEventFired(true)
                        }
                    }
                }

                override fun onSeekCompleted(height: Int, width: Int) {
                    super.onSeekCompleted(height, width)
                    setVideoId("${height}p")
                }

                override fun onPlay() {
                    super.onPlay()
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(500L)
                    }
                }

                override fun onPauseEvent() {
                    prepareDrmRetry()
                    getViewModel().startDrmPlayback(getDrmVodObject2())
                }

                // Position zero is ignored, so seeking back to the start sends no countdown,
                // duration or progress update.
                override fun onSeekTo(position: Long) {
                    setPausedPosition(position)
                    val duration = getPlayerController()?.getDuration()
                    if (position != 0L) {
                        getCourseVideoSharedViewModel().setCountdownEvent(duration)
                        if (getViewModel().getCurrentEntity() != null &&
                            getViewModel().getCurrentEntity()?.isLiveCurrently == false
                        ) {
                            getCourseVideoSharedViewModel().setDuration(position)
                        } else if (getVideoDownloadConfig() != null) {
                            getCourseVideoSharedViewModel().setDuration(position)
                        }
                        // Progress is reported only when url, lesson title and course title are
                        // all present; a missing one skips both the update and handleProgress.
                        getPlayerController()?.getCurrentVideoUrl()?.let { videoUrl ->
                            getVideoTitleOfLesson()?.let { title ->
                                getCourseTitle()?.let { courseTitle ->
                                    if (duration != null) {
                                        getViewModel().updateWatchProgress(
                                            videoUrl,
                                            duration,
                                            getTimeOffset(),
                                            title,
                                            courseTitle,
                                            isPaid(),
                                            isDoubtsEnabled()
                                        )
                                    }
                                    // Player callbacks may arrive off the main thread, so
                                    // view-touching progress handling is posted to the UI thread.
                                    requireActivity().runOnUiThread {
                                        handleProgress(position, duration)
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onTitleChanged(title: String?) {
                    super.onTitleChanged(title)
                    // The title check ignores case, so "source error" also counts as a playback
                    // error.
                    if (title?.startsWith("Source error", true) == true) {
                        getViewModel().setPlayingState(false)
                        getViewModel().onPlaybackError()
                    }
                }

                // A stall is handled first, then playback is paused.
                override fun onBuffering() {
                    super.onBuffering()
                    handlePlayerStall()
                    getPlayerController()?.pausePlayback()
                }

                override fun onPositionChanged(position: Long?) {
                    getCourseVideoSharedViewModel().setTimeLeft(position)
                }

                // Live classes also push the position to the shared view model
                private fun handleProgress(position: Long, duration: Long?) {
                    if (getViewModel().getCurrentEntity() != null &&
                        getViewModel().getCurrentEntity()?.isLiveNow == true
                    ) {
                        onProgressUpdate(position, duration)
                        getCourseVideoSharedViewModel().updateLivePosition(position)
                        return
                    }
                    applyProgressUpdate(position, duration)
                }
            })
            applyWindowSettings(requireActivity())
        }
        // Live classes take a video type only when the next activity is the same lesson; non-live
        // classes take it from any next activity. Both skip live data and "Free Demo" courses.
        val activity = nextActivity
        if (activity != null && isLiveClass && activity.isSameLesson &&
            !nextActivity!!.type.isNullOrEmpty() && !data.isLiveNow() && courseType != "Free Demo"
        ) {
            playerController?.setVideoType(nextActivity!!.type)
            isAutoPlay2 = true
        } else if (nextActivity != null &&
            !nextActivity!!.type.isNullOrEmpty() && !data.isLiveNow() && !isLiveClass &&
            courseType != "Free Demo"
        ) {
            playerController?.setVideoType(nextActivity!!.type)
            isAutoPlay2 = true
        }
        playerController?.setTitle(videoTitleOfLesson)

        // Checked on every call, including reuse of an existing controller.
        if (getViewModel().shouldResetVideoScreen()) {
            resetVideoScreen()
        }
    }

    companion object Factory {
        /**
         * Arguments are set through the bundle so they are restored when the system recreates the
         * fragment.
         */
        fun newInstance(bundle: Bundle): CourseVideoFragment {
            val fragment = CourseVideoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun setupBuyButton(product: Product) {
        // Only an explicit cost of zero shows the free enroll label; a null cost shows the buy
        // label.
        if (product.cost != null && product.cost == 0) {
            binding.courseActions?.secondaryButton?.text =
                getString(com.dornerio.tbapp.resource_module.R.string.enroll_for_free)
        } else {
            binding.courseActions?.secondaryButton?.text =
                getString(com.dornerio.tbapp.resource_module.R.string.buy_course)
        }

        binding.courseActions?.secondaryButton?.setOnClickListener {
            startCoursePayment()
        }
    }

    private fun onRefreshEvent(event: Event2<Boolean>?) {
        // getContentIfNotHandled consumes the event, so a repeated delivery of the same event does
        // not refresh twice.
        if (event?.getContentIfNotHandled() != null) {
            isRefreshPending = false
            refreshCourseData()
        }
    }

    private fun showExpandedState() {
        binding.expandedHeader?.visibility = View.VISIBLE
        binding.expandButton?.visibility = View.GONE
        binding.collapseButton?.visibility = View.VISIBLE
        playerController?.setExpanded(true)
    }
}

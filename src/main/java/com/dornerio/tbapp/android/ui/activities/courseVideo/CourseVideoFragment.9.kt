package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.drm.l_2
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.database.configs.VideoDownloadConfig
import com.dornerio.tbapp.livechat_module.liveChat.LiveChatFragment
import com.dornerio.tbapp.models.course.CourseModuleDetailsData
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.stateHandling.course.response.DrmVodObject
import com.dornerio.tbapp.resource_module.R
import com.dornerio.video_module.videoPlayer.VideoPlayerData
import app.course.unpurchased.CourseViewModel
import app.databinding3.HomeActivityBinding
import events.Event2
import app.prinovex.model.PrinoVexExtras
import player.ui.VideoPlayerController2
import util.Pair2
import java.util.concurrent.TimeUnit

// Course video screen: playback, the live class, tabs, the bottom sheet and the next activity.
public class CourseVideoFragment : BaseFragment() {
    private lateinit var binding: HomeActivityBinding
    private lateinit var courseViewModel: CourseViewModel

    private var playerController: VideoPlayerController2? = null
    private var playerView: StyledPlayerView? = null
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    private var classId2: String? = null
    private var courseName: String? = null
    private var lessonId: String? = null
    private var lessonId2: String? = null
    private var courseId: String? = null
    private var videoId: String? = null
    private var productId: String? = null
    private var activityId: String? = null
    private var sourceScreen: String? = null
    private var courseType: String? = null
    private var nextClassId: String? = null

    private var nextActivity: NextActivity? = null
    private var drmVodObject: DrmVodObject? = null
    private var isFreeDemo: Boolean? = null
    private var isFree: Boolean? = null

    private var popUpIndex = 0
    private var selectedIndex = -1
    private var currentTab = 0

    private var lastPosition: Long = 0L
    private var lastPositionMs = 0L
    private var batchId2 = 0L
    private var startTime = 0L
    private var duration = 0L
    private var lastUpdateTime = 0L

    private var isBookmarked = false
    private var isFullScreen = false
    private var isPurchaseComplete = false
    private var isDrmVod: Boolean = false
    private var isPlaying = false
    private var isEnrolled = false
    private var isPaused = false
    private var isReturning = false
    private var isBottomSheetOpen = false
    private var isActive = false
    private var isMasterclass: Boolean = false
    private var isLiveClass = false
    private var isSkipTypeCheck = false
    private var isSkillCourse: Boolean = false
    private var isPlayerReady = false
    private var isAutoPlayEnabled: Boolean = false
    private var isCompleted = false
    private var hasVideoEverPlayed = false
    private var isActive2 = true
    private var hasPracticeTab: Boolean = false
    private var hasResumed = false
    private var isBannerShown = false
    private var isLandscapeLocked: Boolean = false

    private fun isPipAvailable(): Boolean {
        loadPipConfiguration()
        // PiP availability also requires loadPipConfiguration to have run first, because it
        // refreshes isLandscapeLocked.
        return isLandscapeLocked && isMiuiDevice() && !isVersionSupported()
    }

    private fun applyCourseModule(data: CourseModuleDetailsData) {
        hideNotesPanel()
        stopRefreshing()
        hideLoading()

        data.courseResponse?.let(this::updateSkillFlag)

        classId2 = data.entity.id
        courseName = data.entity.name
        // data.entity.duration is read as nanoseconds and stored as milliseconds, so
        // 90_000_000_000 ns becomes 90_000 ms.
        batchId2 = TimeUnit.MILLISECONDS.convert(
            data.entity.duration,
            TimeUnit.NANOSECONDS
        )
        // Only the first target super group is used. An empty list throws here, while a null list
        // leaves both fields null.
        lessonId = data.entity.targetSuperGroup?.get(0)?.id
        lessonId2 = data.entity.targetSuperGroup?.get(0)?.title
        // isPaused here marks YouTube hosting, which hides layoutOne and clears the banner flag
        // until it is recomputed at the end of this method.
        isPaused = data.entity.hostingMedium == "Youtube"

        isDrmVod = data.entity.isDRMVod ?: false
        drmVodObject = data.entity.drmVodObject

        if (!isPaused) {
            binding.videoBinding?.layoutOne?.visibility = View.VISIBLE
        } else {
            isBannerShown = false
            binding.videoBinding?.layoutOne?.visibility = View.GONE
        }
        courseVideoSharedViewModel.setCourseModule(data)

        updateSectionInfo(data)
        updateNextVideoId(data.entity.courses)

        // Free Demo courses take the next activity from courseViewModel and need both videoId and
        // courseId; if either is null, no request is made.
        if (courseType != "Free Demo")
            viewModel.getNextActivity(activityId)
        else {
            if (videoId != null && courseId != null)
                courseViewModel.fetchNextActivity(videoId!!, courseId!!)
        }

        bindModuleDetails(data)

        if (!isMasterclass) {
            // A masterclass keeps its existing productId. Otherwise a missing basic class id also
            // keeps the old value rather than clearing it.
            productId = data.basicClassInfo?.id ?: productId
        }

        setMasterclassPromo(data)

        // A null isPremium leaves isEnrolled unchanged. Course selection is tracked only for
        // premium classes with both a section id and a class id.
        data.basicClassInfo?.isPremium?.let {
            isEnrolled = it
            if (it) {
                data.sectionInfo?.sectionId?.let { sectionId ->
                    data.basicClassInfo?.id?.let { courseId ->
                        trackSelectCourse(
                            courseId,
                            sectionId,
                            data.entity.isDemoClass
                        )
                    }
                }
            }
        }
        updateIncompleteProgress()
        // Set after the bind and promo calls, so any banner check those make still sees the value
        // set earlier.
        isBannerShown = !isDrmVod && !data.entity.isDemoClass
        // Returning means enrolled in a product whose cost is not 0; a null cost also counts as
        // paid.
        isReturning = data.courseResponse?.data?.hasEnrolled == true && data.courseResponse?.data?.product?.cost != 0
    }

    // Keeps the video out of screenshots and screen recordings.
    private fun setSecureWindow() {
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    private fun ensureBottomSheetExpanded() {
        // The tab is restored only when the sheet actually changes state, so an already expanded
        // sheet keeps its current page.
        if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            if (hasPracticeTab) {
                binding.toolbarLayout?.viewPager?.setCurrentItem(currentTab, false)
            }
        }
    }

    private fun handleLivePlaybackProgress(
        positionMs: Long,
        durationMs: Long?
    ) {
        durationMs?.let {
            val totalDuration: Long = TimeUnit.MILLISECONDS.toSeconds(it)
            val position: Long = TimeUnit.MILLISECONDS.toSeconds(positionMs)
            // Positions are compared in whole seconds. The class is still ahead of the live edge
            // while more than startTime seconds remain: with a 600 s total and startTime 60, any
            // position under 540 takes this branch.
            if (totalDuration - startTime > position) {
                isActive2 = false
                enableBackgroundPlayback()
            } else {
                // Near the end, within lastPosition seconds of the total, playback pauses and
                // isActive2 is latched to true, so the middle band below keeps pausing until the
                // first branch clears it.
                if (totalDuration - lastPosition < position) {
                    isActive2 = true
                    pausePlayback()
                } else {
                    if (isActive2) {
                        pausePlayback()
                    } else {
                        enableBackgroundPlayback()
                    }
                }
            }

            // Loading stays on until the position reaches the last duration seconds; with a 600 s
            // total and duration 120, it turns off at 480 s.
            if (position < totalDuration - duration) {
                courseVideoSharedViewModel.setLoading(true)
            } else {
                courseVideoSharedViewModel.setLoading(false)
            }

            // The header shows only while the class is unfinished, the sheet flag is set and
            // hasResumed is false; every other case hides the banner on each tick.
            if (!isPurchaseComplete && isBottomSheetOpen && !hasResumed
            ) {
                showHeaderIfAllowed()
            } else {
                hideBanner()
            }

            // When the class has finished while the sheet flag is set, play is requested again on
            // every progress tick, not just once.
            if (isPurchaseComplete &&
                isBottomSheetOpen
            ) {
                playVideo()
                playerController?.play()
            }

            // Polling fires whenever the position in seconds is an exact multiple of
            // lastUpdateTime; with lastUpdateTime 30, it fires at 0, 30, 60 and so on. While
            // lastUpdateTime is still 0 this remainder throws ArithmeticException, so it must be
            // set to a positive value before progress is reported.
            if (position % lastUpdateTime == 0L) {
                courseVideoSharedViewModel.requestMissedQuestions("polling")
                sendPrinoVexFunnelEvent("live_class_auto_polling_api_called", "polling")
            }
            "Position Current = $positionMs : $durationMs = (${it - positionMs}) || liveClassFinished=$isPurchaseComplete || classIsLiveNowFirebase=$hasResumed || isPlayerInBufferingState=$isBottomSheetOpen"
        }
    }

    private fun updateNextActivity(activity: NextActivity) {
        if (!isLandScape()) {
            // Inside a live class, a next activity from the same lesson is stored but not bound to
            // the view.
            if (!isLiveClass || !activity.isSameLesson) {
                nextActivity = activity
                bindNextActivity(activity)
            } else {
                nextActivity = activity
            }
        } else {
            nextActivity = activity
        }

        // The video type is passed to the player only outside fullscreen, with a non-empty type
        // and the skip flag off. In a live class, it also requires the next activity to be from
        // the same lesson.
        if (!isFullScreen && nextActivity != null && isLiveClass && nextActivity?.isSameLesson == true && !nextActivity?.type.isNullOrEmpty() && !isSkipTypeCheck) {
            playerController?.setVideoType(nextActivity?.type)
        } else if (!isFullScreen && nextActivity != null && !nextActivity?.type.isNullOrEmpty() && !isSkipTypeCheck && !isLiveClass
        ) {
            playerController?.setVideoType(nextActivity?.type)
        }
    }

    private fun observeSystemUiVisibility() {
        requireActivity().window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            applyFullscreenUi(this@CourseVideoFragment, visibility)
        }
    }

    private fun updateTabVisibility(primaryFragment: Fragment?, secondaryFragment: Fragment?) {
        // Playback stops before the tab rows are rebuilt. In landscape, the rows are left
        // untouched.
        stopPlayback()
        if (!isLandScape()) {
            if (primaryFragment != null && primaryFragment !is LiveChatFragment) {
                binding.tabBinding?.titleText?.text = getString(R.string.chat_replay)
            } else if (primaryFragment != null && primaryFragment is LiveChatFragment) {
                binding.tabBinding?.row2?.visibility = View.VISIBLE
                binding.tabBinding?.titleText?.text = getString(R.string.Chat)
            }

            if (secondaryFragment != null) {
                binding.tabBinding?.row3?.visibility = View.VISIBLE
                // The order matters: a skill course takes precedence over autoplay, and both hide
                // label2 in favour of row4.
                when {
                    isSkillCourse -> {
                        binding.tabBinding?.label2?.visibility = View.GONE
                        binding.tabBinding?.row4?.visibility = View.VISIBLE
                    }

                    isAutoPlayEnabled -> {
                        binding.tabBinding?.label2?.visibility = View.GONE
                        binding.tabBinding?.row4?.visibility = View.VISIBLE
                        binding.tabBinding?.icon?.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                ThemeUtils.resolveStyleResourceId(
                                    requireContext(),
                                    R.attr.zaltetia_big_logo
                                )
                            )
                        )
                        binding.tabBinding?.label3?.visibility = View.GONE
                    }

                    else -> {
                        binding.tabBinding?.label2?.visibility = View.VISIBLE
                        binding.tabBinding?.row4?.visibility = View.GONE
                        binding.tabBinding?.label2?.text = getString(R.string.home_select_tab)
                    }
                }
            }

            binding.tabBinding?.root?.visibility = View.VISIBLE
        }

        if (isMasterclass) {
            updateInviteShareVisibility(true)
        }
    }

    private fun handleNextActivityProgress(
        positionMs: Long,
        durationMs: Long?
    ) {
        durationMs?.let {
            // durationMs null means the length is unknown, so nothing is shown.
            val totalDuration = TimeUnit.MILLISECONDS.toSeconds(it)
            val position = TimeUnit.MILLISECONDS.toSeconds(positionMs)

            // Equality on whole seconds means the next activity fires only on the tick that lands
            // exactly lastPositionMs seconds before the end. A tick that skips that second never
            // triggers it, and a second tick in the same second triggers it again.
            if (totalDuration - lastPositionMs == position) {
                "showNextActivity $activityId - $nextActivity"
                isFreeDemo = false
                if (courseType == "Free Demo")
                    viewModel.showDemoNextActivity(nextActivity)
                else
                    viewModel.showNextActivity(
                        activityId,
                        false,
                        isMasterclass,
                        courseType == "Free Demo"
                    )
            }
        }
    }

    companion object {

        @JvmStatic
        fun loadVideoInFragment(
            videoCourseFragment: CourseVideoFragment,
            player: YouTubePlayer,
            videoID: String
        ) {
            videoCourseFragment.loadYoutubeVideo(player, videoID)
        }

        @JvmStatic
        fun isFragmentActive(fragment: CourseVideoFragment): Boolean {
            return fragment.isActive
        }

        @JvmStatic
        private fun onRetryButtonClicked(
            fragment: CourseVideoFragment,
            view: View
        ) {
            fragment.retry()
        }

        @JvmStatic
        private fun onRetryClicked(
            fragment: CourseVideoFragment,
            view: View
        ) {
            fragment.retry()
        }

        @JvmStatic
        private fun onClassIdChanged(fragment: CourseVideoFragment, classId: String?) {
            fragment.classId2 = classId
        }

        @JvmStatic
        private fun onPlayerDataChanged(
            fragment: CourseVideoFragment,
            data: Event2<VideoPlayerData>
        ) {
            // Event content is taken at most once, so repeated observations do not reapply the
            // same player data.
            data.getContent()?.let(fragment::applyPlayerData)
        }

        @JvmStatic
        private fun setBadgeCount(
            fragment: CourseVideoFragment,
            badgeCount: Event2<Long>?
        ) {
            // A null event or already consumed content leaves the badge unchanged. A zero count,
            // or a video that is not bookmarked, hides it.
            val count = badgeCount?.getContent() ?: return
            if (count != 0L && fragment.isBookmarked) {
                    fragment.binding.badgeText?.text = count.toString()
                    fragment.binding.badgeText?.visibility = View.VISIBLE
                } else {
                    fragment.binding.badgeText?.visibility = View.GONE
                }
        }

        @JvmStatic
        private fun onLiveExtrasChanged(
            fragment: CourseVideoFragment,
            extras: Event2<PrinoVexExtras>
        ) {
            val prinoVexExtras = extras.getContent() ?: return

            // Polling is shown only when live class data is present, but the leaderboard is shown
            // for every event.
            prinoVexExtras.getLiveClass()?.let {
                fragment.showLivePolling(prinoVexExtras.getEntityId(), it, prinoVexExtras.getForDownloadedVideo())
            }

            fragment.showLeaderBoard(prinoVexExtras.getEntityId())
        }

        @JvmStatic
        private fun onDownloadedPlayerReady(
            fragment: CourseVideoFragment,
            event: Event2<Pair2<VideoDownloadConfig, l_2?>>
        ) {
            val pair = event.getContent() ?: return
            // A downloaded video with no DRM settings is not prepared.
            val drmSettings = pair.second ?: return
            fragment.prepareDownloadedPlayer(pair.first, drmSettings)
        }

    }

}

package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.tabs.TabLayout
import com.jaltetia.liveclasspolling.ui.fragments.rankLeaderboard.ClassRankFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterClassVideoStartedEventAttributes
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.nextActivitiesSchedule.NextActivitiesScheduleDialogFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.select.VideoSelectFragment
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.AppInfoUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.demo.NextActivityData
import com.dornerio.tbapp.resource_module.R
import app.analytics.events.CustomPageViewEvent
import databinding.CourseVideoBinding
import app.analytics.QuadEventAttributes
import app.analytics.events3.MasterclassVideoStartedEvent
import ui.pager.FragmentManagerPagerAdapter

class CourseVideoFragment : BaseFragment() {

    private var courseId: String? = null
    private var videoId: String? = null
    private var batchId: String? = null

    private val combinedPage = 0

    private var pagerAdapter: FragmentManagerPagerAdapter? = null
    private var items: List<Any>? = null
    private var selectedTab: Int = 0
    private lateinit var binding: CourseVideoBinding

    private var isActive: Boolean = false

    private var isFullscreen: Boolean = false
    private var isFirstLoad: Boolean = false
    private var lastPosition: Long = 0

    private var lastUpdateTime: Long = 0

    private var lastPositionMs = 0L
    private var currentSeekPosition = 0L
    private var isAutoPlay: Boolean = true

    private var courseSlug = ""
    private var isFreeDemo: Boolean? = null
    private var productId: String? = null
    private var classId: String? = null
    private var startTime2: Long = 0
    private var duration: Long = 0
    private var lessonType: String? = null
    private var goalType: String? = null
    private var playerView: StyledPlayerView? = null
    private var isBookmarked: Boolean = false
    private var lastUpdateTime2: Long = 0
    private var isAutoPlayEnabled = false
    private var hasShownComingSoon: Boolean = false
    private var hasSentGoalEvent: Boolean = false

    private var classTitle: String? = null
    private var classRankFragment: ClassRankFragment? = null
    private var videoSelectFragment: VideoSelectFragment? = null
    private var courseResponse: CourseResponse? = null
    private var nextActivitiesScheduleDialog: NextActivitiesScheduleDialogFragment? = null

    private var hasNotesTab = false
    private var hasPracticeTab = false




    private val chatTabIndex = 0
    private val notesTabIndex = 0





    private var minAppVersion: Int = 0
    private var entityTypeArg: String? = null
    private var batchId4: String? = null
    private var batchId5: String? = null
    private var examName2: String? = null

    private fun updateGoalSubs() {
        // Autoplay and the select-started event apply only when goalType is exactly "goalSubs";
        // any other value, including null, turns autoplay off.
        isAutoPlayEnabled = goalType == "goalSubs"

        if (isAutoPlayEnabled) {
            // Overwrites batchId with classId, so the subscription check and the event below use
            // the class id, which may be null.
            batchId = classId
            // hasSentGoalEvent makes the event fire at most once per fragment instance, even
            // though this method can run again.
            if (viewModel.isGoalSubscribed(batchId) && !hasSentGoalEvent) {
                viewModel.sendSelectStarted(
                    entityType = if (batchId3.isEmpty()) entityTypeArg else batchId3,
                    productId = productId,
                    batchId = batchId,
                    courseSlug = courseSlug,
                    source = batchId4,
                    batchName = batchId5,
                    courseName = examName2
                )
                // Set only after a successful send path, so an unsubscribed goal can still send
                // later once subscribed.
                hasSentGoalEvent = true
            }
        }
    }


    private fun registerListeners() {
        binding.swipeRefresh?.setOnRefreshListener {
            launchPrinoVexFragment(this)
        }

        binding.retryLayout.retryPlayerBtn.setOnDebouncedClickListener {
            // A new m3u8 is requested before the retry overlay is hidden and the video reloaded,
            // so the reload uses the refreshed source.
            viewModel.retryWithNewM3u8()
            binding.retryLayout?.root?.visibility = View.GONE
            reloadVideo()
        }

        binding.listBinding.settingsButton?.setOnDebouncedClickListener {
            // Opens the system date settings; request code 0 is what any result handler must
            // match.
            startActivityForResult(Intent(Settings.ACTION_DATE_SETTINGS), 0)
        }

        binding.linearLayoutBottom?.setOnDebouncedClickListener {
            if (isLandScape()) {
                // A positive infoCard width means the side panel is laid out; the non-null
                // assertion throws if infoCard is absent.
                if (binding.infoCard?.width!! > 0) {
                    refreshLiveData()
                } else {
                    triggerRefresh()
                }

                // In study-tab mode the player stays fullscreen while the side panel shows or the player is locked
                if (isGalveVanModeOf()) {
                    // Returns early so resetPlayerLayout and the non-fullscreen path below are
                    // skipped while the panel shows or the player is locked.
                    if (binding.infoCard?.width!! > 0 || isPlayerLocked()) {
                        binding.movableFab?.s()
                        setVideoFullscreen(true)
                        return@setOnDebouncedClickListener
                    }
                }

                // Layout is reset before fullscreen is cleared; in study-tab mode the branch below
                // may switch fullscreen back on.
                resetPlayerLayout()

                setVideoFullscreen(false)
                if (isGalveVanModeOf()) {
                    if (binding.infoCard?.width!! <= 0 && !isPlayerLocked()) {
                        binding.movableFab?.l()
                        setVideoFullscreen(false)
                    } else {
                        binding.movableFab?.s()
                        setVideoFullscreen(true)
                    }
                }
            }
        }

        binding.noticeBinding?.expandView?.setOnClickListener {
            onExpandClick(this, it)
        }

        binding.bottomSheetBinding.enrollButton?.setOnDebouncedClickListener {
            (activity as CourseVideoActivity).enrollCourse()
        }

        binding.chip?.setOnDebouncedClickListener {
            viewModel.publishResourceUrls()
        }

        binding.searchBinding.nextActivityButton?.setOnDebouncedClickListener {
            // Free demos build the next step locally from getNextActivity2 and do nothing when it
            // is null; other course types are routed through the view model.
            if (getCourseType() == "Free Demo") {
                getNextActivity2()?.let { activity ->
                    onNextActivity(
                        NextActivityData(
                            type = activity.type,
                            id = activity.id,
                            name = activity.name,
                            curTime = activity.curTime,
                            availableFrom = activity.availableFrom,
                            isSkillCourse = isSkillCourse()
                        )
                    )
                }
            } else {
                viewModel.routeNextActivity(getCourseEntityId(), isPaid())
            }
        }

        binding.searchBinding.closeView?.setOnClickListener {
            onCloseClicked(this, it)
        }

        binding.cardBinding.retryView?.setOnClickListener {
            onRetryClicked(this, it)
        }

        binding.menuBinding?.button?.setOnClickListener {
            onExpandClicked(this, it)
        }

        binding.filterBinding.retryAction?.setOnClickListener {
            onRetryClick(this, it)
        }

        binding.tabBinding?.videoTab?.setOnDebouncedClickListener {
            refreshVideoContent()
        }

        binding.tabBinding?.contentTab?.setOnDebouncedClickListener {
            refreshContent()
        }

        binding.tabBinding?.extraTab?.setOnDebouncedClickListener {
            openExtraTab()
        }

        binding.tabBinding?.rankTab?.setOnDebouncedClickListener {
            // The report dialog is shown with the fixed id "RankClicked" before the rank view
            // opens.
            showReportDialog("RankClicked")
            showClassRank()
        }

        binding.movableFab?.setOnClickListener {
            onCloseClick2(this, it)
        }
    }

    private var hasPurchased = false

    private fun retry() {
        // Progress is saved only when both courseId and videoId are set; fullscreen is cleared and
        // pending autoplay resumes either way.
        courseId?.let { cId ->
            videoId?.let { vId ->
                updateProgress(cId, vId)
            }
        }

        isFullscreen = false
        autoPlayPendingVideo()

    }

    private fun addLayoutListener() {
        // The listener stays registered and runs on every layout pass of listContainer, not only
        // the first.
        binding.listContainer?.viewTreeObserver?.addOnGlobalLayoutListener {
            applyMeasuredHeight(this)
        }
    }

    // Empty when there is no deadline, null when there is no day offset
    private fun formatDeadline(deadlineDate: String?, days: Int?): String? {
        // Returns an empty string, not null, when there is no deadline, so callers can tell the
        // two cases apart.
        if (deadlineDate == null) return ""

        // For example, a deadline parsed as day D with days = 3 formats D plus 3 days; a null days
        // gives null.
        return days?.let { day ->
            DateUtils2.formatDateTime(
                DateUtils2.addDays(
                    AppUtils.parseServerTime(deadlineDate),
                    day
                )
            )
        }
    }

    private fun hideBinding() {
        binding.retryLayout?.root?.visibility = View.GONE
    }

    private fun isAppVersionSupported(): Boolean {
        val versionCode = AppInfoUtils.getVersionCode()
        // An unknown version code counts as unsupported; with minAppVersion at 0 every known
        // version passes.
        return versionCode != null && versionCode.toInt() >= minAppVersion
    }

    private var playerHeight = 640


    companion object {

        /**
         * Arguments are attached before the fragment is added, so they are restored when the
         * system recreates it.
         */
        fun newInstance(bundle: Bundle): CourseVideoFragment {
            val fragment = CourseVideoFragment()
            fragment.arguments = bundle
            return fragment
        }

        private fun hideRankBadge(fragment: CourseVideoFragment, value: Boolean?) {
            // The value argument is ignored; the container is hidden every time.
            fragment.binding.snackbarContainer.visibility = View.GONE
        }

        private fun forwardUpdate(fragment: CourseVideoFragment, id: String) {
            fragment.showReportDialog(id)
        }
    }


    private fun trackSelectCourse(course: String, productId: String, isFreeDemo: Boolean) {
        val status = if (isFreeDemo) {
            "demo"
        } else {
            "notDemo"
        }


        val bundle2 = QuadEventAttributes().apply {
            plan = "SelectCourseEntity"
            // Region is five "~"-joined fields, for example
            // "SelectCourseEntity~c1~videoClass~demo~p9" when course is c1, productId is p9 and
            // the class is a free demo.
            region = "SelectCourseEntity" + "~" + course + "~" + "videoClass" + "~" + status + "~" + productId
        }
        val event = CustomPageViewEvent(bundle2)
        AnalyticsRouter.trackEvent(event, context)
    }

    private fun configureRankTab(it: TabLayout.Tab) {
        // The text label is set only in portrait; the icon is set in both orientations.
        if (!isLandScape()) {
            it.s(getString(R.string.rank))
        }

        it.setIcon(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_union_rank)
        )
    }



    private var isCourseActive: Boolean? = null
    private var batchId3: String = ""

    private fun trackVideoStarted(lesson: MasterclassUILessonItem) {

        AnalyticsRouter.trackEvent(
            MasterclassVideoStartedEvent(
                MasterClassVideoStartedEventAttributes(
                    mcSeriesId = lesson.mcSeriesId.orEmpty(),
                    mcVideoId = lesson.videoID.orEmpty(),
                    locationName = "CourseVideo",
                    pageName = "CourseVideo",
                    loginMethod = "YT Redirect",
                    mcSeriesName = lesson.mcSeriesName.orEmpty(),
                    mcVideoName = lesson.lessonName.orEmpty(),
                    pageType = batchId5,
                    courseName = batchId4
                )
            ),
            context
        )
    }

}

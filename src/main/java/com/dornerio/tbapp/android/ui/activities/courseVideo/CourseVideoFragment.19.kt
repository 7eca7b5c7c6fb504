package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.jaltetia.liveclasspolling.ui.fragments.LivePollingQuestionsFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseVideoCompletedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectLessonStartedResumedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterclassSeriesJoinedEventAttributes
import com.dornerio.tbapp.android.mClassGoalPurchasePitch.domain.DalnoZoData
import com.dornerio.tbapp.android.mClassGoalPurchasePitch.ui.DalnoZoGoalPitchFragment
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.AppInfoUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackExtras
import com.dornerio.tbapp.models.course.CourseModuleDetailsData
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.course.lesson.CourseVideoNextActivityClicked
import com.dornerio.tbapp.models.stateHandling.course.response.Instructor
import com.dornerio.tbapp.models.stateHandling.course.response.Target
import com.dornerio.tbapp.models.viewType.VideoDownloadDialogParams
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.repo.repositories.dependency.DownloadTracker
import common.ToastUtils
import core.Event2
import databinding.CourseVideoBinding
import app.course.progress.VideoCacheFactory
import app.analytics.events.CourseVideoCompletedEvent
import app.analytics.events.MasterclassRemindMeClickedEvent
import app.analytics.events.SelectLessonStartedResumedEvent
import app.analytics.events3.MasterclassSeriesJoinedEvent
import player.PlayerControlsHelper
import reactive.DisposableBag
import retrofit2.HttpException
import timer.NavigationEvent

class CourseVideoFragment : BaseFragment() {

    private var lessonStartTime: Long = 0
    private var nextActivity: NextActivity? = null
    private var promoCourseId: String? = null
    private var promoCourseName: String? = null
    private var promoCourseType: String? = null
    private var masterclassStartTime: Long = 0
    private lateinit var binding: CourseVideoBinding
    private var playerControlsHelper: PlayerControlsHelper? = null
    private var currentTab = 0
    private var isMasterclass = false
    private var hideGoalPitch = false
    private var isLessonCompleted = false
    private var isFreeDemo: Boolean? = null
    private var isPlaybackPending = false
    lateinit var viewModel: CourseVideoViewModel
    private var isVideoLoaded = false
    private var courseTitle: String? = null
    private var playerView: StyledPlayerView? = null
    private var savedState: Bundle? = null
    private var lastPosition: Long = 0
    private var livePollingQuestionsFragment: LivePollingQuestionsFragment? = null
    private var isFullScreen = false
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    /**
     * Starts at -1, which is not one of the player states compared against elsewhere, so nothing
     * matches before the first update arrives.
     */
    private var playerState = -1
    private var courseId: String? = null
    private var productName: String? = null
    private var productId: String? = null
    private var courseName: String? = null
    private var goalId: String? = null
    private var goalTitle: String? = null
    private var lessonType: String? = null
    private val initialTabIndex = 0
    private var goalPitchTopMargin = 0
    private var sectionId: String? = null
    private var entityId: String? = null
    private var parentId: String? = null
    private var parentName: String? = null
    private var activityId: String? = null
    private var parentType: String? = null
    private var sectionName: String? = null
    private var courseType: String? = null
    private var lessonId: String? = null
    private var isPausedByEvent = false
    private var seriesId: String? = null
    private var seriesName: String? = null
    /**
     * Subscriptions collected here can be released together when the fragment's lifecycle ends.
     */
    private val disposables = DisposableBag()

    companion object {
        // All lesson parameters reach the fragment through arguments, so they survive the fragment
        // being recreated.
        fun newInstance(bundle: Bundle): CourseVideoFragment {
            val fragment = CourseVideoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun onCourseVideoCompleted(event: Event2<CourseVideoCompletedEventAttributes>) {
        // getContentIfNotHandled returns the attributes once, so a re-delivered event does not log
        // the completion twice.
        val attributes = event.getContentIfNotHandled()
        if (attributes != null) {
            AnalyticsRouter.logEvent(CourseVideoCompletedEvent(attributes), context)
        }
    }

    private fun onReloadLessonEvent(event: Event2<Boolean>) {
        val shouldReload = event.getContentIfNotHandled()
        // Reload only on an unconsumed true; false or an event already handled elsewhere is
        // ignored.
        if (shouldReload != null && shouldReload) {
            reloadLesson()
        }
    }

    private fun logMasterclassLessonPageVisited() {
        // lessonId falls back to "" because this constructor argument is not nullable; the other
        // ids are passed as they are, null or not.
        val attributes = SelectLessonStartedResumedEventAttributes(
            seriesId, lessonId ?: "", "CourseVideo", courseName,
            courseId = courseId,
            goalId = goalId,
            goalName = goalTitle,
            sourceScreen = sourceTagFor(),
            lessonType = lessonType
        )
        AnalyticsRouter.logEvent(
            SelectLessonStartedResumedEvent(attributes, "masterclass_lesson_page_visited", true),
            context
        )
    }

    private fun setupNotesTab(tab: TabLayout.Tab) {
        // In landscape the tab shows only the icon, with no text label.
        if (!isLandScape()) {
            tab.text = getString(com.dornerio.tbapp.resource_module.R.string.notes)
        }
        tab.icon = ContextCompat.getDrawable(
            requireContext(),
            com.dornerio.tbapp.resource_module.R.drawable.ic_notes_tab
        )
    }

    private fun onNextActivityClicked(view: View) {
        onEventMainThread(CourseVideoNextActivityClicked())
    }

    /**
     * The no-network state and the server-error state share one screen, so each handler shows its
     * own container and hides the other container and the progress bar.
     */
    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
            ?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
            ?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)
            ?.visibility = View.GONE
        ViewAnimationUtils.showWithAnimation(
            view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
        )
        ToastUtils.showToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    private fun onServerError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
            ?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
            ?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)
            ?.visibility = View.GONE
        ViewAnimationUtils.showWithAnimation(
            view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
        )
        // The toast and the logged errorMsg both come from NetworkUtils2.getErrorMessage, so what
        // the user sees matches what is reported.
        val message = NetworkUtils2.getErrorMessage(requireContext(), e)
        ToastUtils.showToast(requireContext(), message)
        postServerError(e)
    }

    private fun onVideoDownloadDialogParamsDataReceived(params: VideoDownloadDialogParams?) {
        // A null params value is ignored. The dialog is also skipped when the cache factory has no
        // download tracker.
        if (params != null) {
            val fragmentManager: FragmentManager? = childFragmentManager
            if (fragmentManager != null) {
                val context = requireContext()
                val tracker: DownloadTracker? = VideoCacheFactory.getInstance(context).downloadTracker
                tracker?.showDownloadDialog(
                    params.moduleId, params.duration, params.manifestUrl, fragmentManager,
                    params.moduleItemViewType, params.downloadList
                )
            }
        }
    }

    private fun showDalnoZoPitch(
        couponCode: String,
        instructor: Instructor,
        couponData: DalnoZoData
    ) {
        // Fragment transactions below need an attached fragment and a live activity; the whole
        // pitch setup is skipped otherwise.
        if (isAdded && activity != null) {
            binding.floatingPitchButton.hide()

            // Visibility honours hideGoalPitch, but the margin is applied regardless, so the
            // holder is positioned correctly if it is shown later.
            binding.goalPitchHolder?.let { view ->
                if (!hideGoalPitch) {
                    view.visibility = View.VISIBLE
                }
                if (!isLandScape()) {
                    (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = goalPitchTopMargin
                }
            }

            // goalPitchHolder is nullable because not every layout variant has it; the inline
            // pitch is built only when the holder exists.
            if (binding.goalPitchHolder != null) {
                val fragment = DalnoZoGoalPitchFragment.newInstance(
                    couponCode, instructor.id ?: "", parentId, parentType, entityId ?: "",
                    courseId, goalTitle, goalId, courseTitle ?: "",
                    couponData.copy(facultyImage = instructor.photo, facultyName = instructor.name),
                    startTime = masterclassStartTime
                )
                // Each copy uses its own tag, so replace() swaps out an earlier pitch in the same
                // container instead of stacking another one.
                parentFragmentManager.beginTransaction()
                    .replace(
                        com.dornerio.tbapp.R.id.goalPitcHolder, fragment,
                        "DalnoZoGoalPitchFragmentDialogTAG"
                    ).commit()
            }

            // The sticky-top copy is visible only while the bottom sheet is expanded, and the
            // bottom copy only while it is hidden. At most one shows for a given state, and both
            // stay gone in any other state.
            binding.dalnoZoRoot?.let { root ->
                if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                    root.visibility = View.VISIBLE
                    addLayoutListener()
                } else {
                    root.visibility = View.GONE
                }
                // Unlike the inline pitch, which falls back to "" for a missing instructor id, the
                // sticky copies use instructor.id!! and throw when it is null.
                val fragment = DalnoZoGoalPitchFragment.newInstance(
                    couponCode, instructor.id!!, parentId, parentType, entityId ?: "",
                    courseId, goalTitle, goalId, courseTitle ?: "",
                    couponData.copy(facultyImage = instructor.photo, facultyName = instructor.name),
                    true, masterclassStartTime
                )
                parentFragmentManager.beginTransaction()
                    .replace(
                        com.dornerio.tbapp.R.id.mClassDalnoZoRoot, fragment,
                        "DalnoZoGoalPitchFragmentStickyTop"
                    ).commit()
            }

            binding.bottomCouponLayout?.dalnoZoRootBottom?.let { bottomRoot ->
                if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomRoot.visibility = View.VISIBLE
                    addLayoutListener()
                } else {
                    bottomRoot.visibility = View.GONE
                }
                val fragment = DalnoZoGoalPitchFragment.newInstance(
                    couponCode, instructor.id!!, parentId, parentType, entityId ?: "",
                    courseId, goalTitle, goalId, courseTitle ?: "",
                    couponData.copy(facultyImage = instructor.photo, facultyName = instructor.name),
                    true, masterclassStartTime
                )
                parentFragmentManager.beginTransaction()
                    .replace(
                        com.dornerio.tbapp.R.id.mClassDalnoZoRootBottom, fragment,
                        "DalnoZoGoalPitchFragmentStickyBottom"
                    ).commit()
            }
        }
    }

    private fun getVideoStartedEventName(): String? {
        // A null result means non-masterclass lessons have no custom started-event name.
        return if (isMasterclass) "masterclass_video_started" else null
    }

    private fun hideBanner() {
        binding.bannerView?.visibility = View.GONE
    }

    private fun onComingSoonEvent(event: Event2<Int>?) {
        event?.getContentIfNotHandled()?.let {
            showComingSoon(it)
        }
    }

    private fun onPausePlaybackEvent(event: Event2<Boolean>) {
        // Any unhandled content counts as a request, whether true or false. A second read of the
        // same Event2 returns null and does nothing.
        if (event.getContentIfNotHandled() != null) {
            // Set before pausing so that code reading isPausedByEvent can tell this pause came
            // from an event rather than from the user; onResumePlaybackEvent clears it.
            isPausedByEvent = true
            // When playerState is 4, playback is restarted before the pause below, so the player
            // is left paused rather than left in state 4; isPlaybackPending is cleared so a queued
            // start does not override this pause.
            if (playerState == 4) {
                viewModel.restartPlayback()
            }
            isPlaybackPending = false
            viewModel.pausePlayer()
        }
    }

    private fun logRemindMeClicked(isReminderSet: Boolean) {
        context?.let {
            AnalyticsRouter.logEvent(MasterclassRemindMeClickedEvent(buildReminderEvent(isReminderSet)), it)
        }
    }

    private fun playVideo() {
        loadCourseContent()
        // isFreeDemo is set here whatever courseType holds, and hideStateLayouts reads it to pick
        // a layout.
        isFreeDemo = true

        // A "Free Demo" course publishes the stored nextActivity instead of requesting the lesson
        // by activityId.
        if (courseType == "Free Demo") {
            viewModel.publishNextActivity(nextActivity)
        } else {
            viewModel.playLesson(
                activityId,
                isMasterclass = isMasterclass,
                isFreeDemo = courseType == "Free Demo"
            )
        }
    }

    private fun postServerError(e: Throwable) {
        val attributes = ErrorStateEventAttributes()
        val screenName = AnalyticsRouter.getCurrentScreenName()
        attributes.screen = screenName
        attributes.errorMsg = NetworkUtils2.getErrorMessage(context, e)
        attributes.fileLineNo = getFileLineNo()
        // Device and app attributes are added after the screen and message fields, and before the
        // optional HTTP fields.
        attributes.setConstantAttributes(requireContext())
        // Only Retrofit HttpExceptions carry an HTTP code and an API path. Other throwables keep
        // the attribute defaults, and a missing code is reported as -1 and a missing path as "".
        if (e is HttpException) {
            attributes.errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
            attributes.api = RetrofitErrorUtils.getApiPath(e) ?: ""
        }
        postErrorEvent(attributes, e)
    }

    private fun addLivePollingFragment(pollId: String, isLive: Boolean, showQuestions: Boolean) {
        getCourseVideoSharedViewModel().setSource(getSourceTag())
        // Only added on a fresh start; after a restore the fragment manager brings it back
        if (savedState == null) {
            val questionContainer = binding.questionLayoutRoot
            livePollingQuestionsFragment = LivePollingQuestionsFragment.newInstance(
                pollId, parentId, parentName, lessonId, showQuestions, isLive, sectionId, sectionName
            )
            val transaction = childFragmentManager.beginTransaction()
            val containerId = com.dornerio.tbapp.R.id.root_questionLayout
            // The same tag is used on every add, so the fragment can be looked up again by
            // "LivePollingQuestionsFragment".
            transaction.add(containerId, livePollingQuestionsFragment!!, "LivePollingQuestionsFragment")
                .commit()
        }
    }

    private fun hideStateLayouts() {
        // Copied to a local so the null check and the branch read a single value. While isFreeDemo
        // is null neither state layout is touched.
        val freeDemo = isFreeDemo
        if (freeDemo != null) {
            // A free demo hides the primary state layout and any other lesson hides the secondary
            // one. The overlay and the player controls are handled the same way in both cases.
            if (freeDemo) {
                binding.primaryStateLayout.root.visibility = View.GONE
            } else {
                binding.secondaryStateLayout.root.visibility = View.GONE
            }
        }
        binding.overlayContainer.visibility = View.GONE
        playerControlsHelper?.setControlsEnabled(false)
    }

    private fun setLessonTitle(title: String?) {
        title?.let {
            binding.progressBinding.titleText.text = it
        }
    }

    private fun onResumePlaybackEvent(event: Event2<Boolean>) {
        // Any unhandled content resumes playback, even false. Only null, meaning already consumed,
        // is ignored.
        if (event.getContentIfNotHandled() != null) {
            viewModel.resumePlayer()
            isPausedByEvent = false
        }
    }

    private fun logMasterclassSeriesJoined() {
        val target: Target? = getFirstTarget()
        // Missing target fields and product fields are sent as "" so the event always carries
        // these keys.
        val title = target?.title ?: ""
        val targetId = target?.id ?: ""
        val attributes = MasterclassSeriesJoinedEventAttributes(
            seriesId, seriesName, "CourseVideo", title, targetId,
            productId ?: "", productName ?: "", goalTitle, goalId
        )
        context?.let {
            AnalyticsRouter.logEvent(MasterclassSeriesJoinedEvent(attributes), it)
        }
    }

    private fun setPromoCourseData(data: CourseModuleDetailsData) {
        promoCourseId = data.masterclassPromoCourseId
        promoCourseName = data.masterclassPromoCourseName
        promoCourseType = data.masterclassPromoCourseType
    }

    private fun buildFeedbackExtras(): CommonFeedbackExtras {
        val extras = CommonFeedbackExtras()
        extras.entityId = entityId ?: ""
        extras.entityType = "entities"
        extras.type = "Video"
        extras.subType = "Video"
        extras.productType = "Live Courses"
        extras.courseId = courseId
        extras.sectionId = sectionId
        return extras
    }

    private fun showDescription(model: NavigationEvent<Long, Long, Long>?) {
        // A null model leaves the countdown label unchanged. The label is also optional, since
        // sortBinding may be absent from the layout.
        model?.let {
            val result = buildCountdownText(it)
            binding.sortBinding?.countdownText?.let { label ->
                label.text = result
                label.gravity = Gravity.CENTER
            }
        }
    }

    private fun onResetFabEvent(event: Event2<Boolean>) {
        val shouldReset = event.getContentIfNotHandled()
        // Like the reload event, only an unconsumed true resets the FAB.
        if (shouldReset != null && shouldReset) {
            resetFabState()
        }
    }

    private fun isMiuiDevice(): Boolean {
        // MIUI sets this system property. An empty or missing value counts as a non-MIUI device.
        return !TextUtils.isEmpty(AppInfoUtils.getSystemProperty("ro.miui.ui.version.name"))
    }
}

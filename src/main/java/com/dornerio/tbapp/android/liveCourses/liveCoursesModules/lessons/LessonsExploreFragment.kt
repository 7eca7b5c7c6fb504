package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paging.LiveDataUtils
import app.exam2.ExamItemOffsetDecoration
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterclassSeriesUnjoinedEventAttributes
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.common.entity.SaveEntityRequest
import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.course.lesson.LessonLiveStatus
import com.dornerio.tbapp.models.course.lesson.LessonResponse
import com.dornerio.tbapp.models.stateHandling.course.response.Target
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.velviRa.VelviRaEnrollDialogFragment
import com.dornerio.tbapp.ui.R
import app.analytics.events.PassEventInfo
import app.analytics.events.SharedEvent
import app.analytics.events.StudyLessonStartedResumedEvent
import app.analytics.events.DrariRoLessonCompletedEvent
import app.analytics.SectionEventState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.events3.MasterclassSeriesUnjoinedEvent
import ly.GenericViewModelFactory
import app.layouts.ActivityLessonDetailsBinding
import app.course.holder.VideoDownloadViewModel
import app.lessons2.LessonsExploreSharedViewModel
import app.lessons2.LessonsExploreViewModel
import app.dashboard4.DashboardAdapter
import referral.ShareHelper

class LessonsExploreFragment : BaseFragment() {

    lateinit var binding: ActivityLessonDetailsBinding
    lateinit var courseId: String
    lateinit var courseName: String
    lateinit var lessonsExploreSharedViewModel: LessonsExploreSharedViewModel
    lateinit var videoDownloadViewModel: VideoDownloadViewModel

    private var parentId: String = ""
    private var parentType: String = ""

    private var lessonName: String? = null
    private var moduleName: String? = null

    private var isDelayedScroll = false
    private var fromExamScreen = false

    private var isAutoScrollPending = false
    private var hasDownloading = false

    /**
     * The view model is scoped to this fragment and built from requireContext(), so it must not be
     * read before the fragment is attached.
     */
    private val viewModel: LessonsExploreViewModel by viewModels {
        GenericViewModelFactory(LessonsExploreViewModel::class) {
            LessonsExploreViewModel(requireContext())
        }
    }
    private var hasAccess = false
    private var isSubscribed = false
    private var actionInProgress: Boolean = false
    private var initialized = true

    private var velviRaDialog: VelviRaEnrollDialogFragment? = null
    private var passBottomSheet: TBPassBottomSheet? = null
    private var secondaryTbPassSheet: TBPassBottomSheet? = null
    private var getTestbookPassSheet: GetTestbookPassBottomSheet? = null
    private var targets: List<Target>? = null
    private var category: String = ""
    private var chapterSlug: String = ""
    private var examName: String = ""
    private var lessonKey: String = ""
    private var batchName: String = ""
    private var purchasedModuleId: String? = null
    private var courseTitle: String = ""
    private var isSkilledCourse = false
    private var masterclassPlaceholder = false
    private var goalId: String = ""
    private var goalTitle: String = ""
    private var seriesId: String? = null
    private var seriesName: String? = null
    private var groupTagId: String? = null
    private var groupTag: String? = null
    private var batchSlug: String? = null

    private var moduleItems: List<Any> = ArrayList()
    private var moduleItemsList: List<Any> = ArrayList()
    private var analyticsLabel = ""
    private var isPaidEnrollment: Boolean? = false
    private var isAtTop = true

    private var currentPosition = -1

    private var showProgress = false

    private var hasSentAnalytics = false

    private var countdownFormat = ""

    private var countdownMillis = 0L

    private var lessonsExploreFlag = false

    private var lastTrackedSource = ""

    private var isLoaded = true

    private var isAutoStartEnabled = true

    private var isLiveStreaming = true

    private var canShare = false

    private var shareHelper: ShareHelper? = null

    private var isCountdownEnabled = true
    private var isHighlighted = false
    private var isDataLoaded = false
    private var isFirstLoad = false
    private var isPendingShare = false
    private var isCourseLocked = false
    private var coursePremium = false
    private var isFreeCourse = false
    private var isSaved = false
    private var isPlayerVisible = false
    private var isDialogShowing = false
    private var appBarExpanded = true
    private var autoStart = true
    private val compositeDisposable = zn0.b_2()
    private var downloadingPosition: Int? = null
    private var countDownTimer: CountDownTimer? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private lateinit var adapter: DashboardAdapter
    private var itemDecoration: ExamItemOffsetDecoration? = null
    private var dialogFragment: DialogFragment? = null

    companion object {

        /**
         * The arguments bundle is attached unchanged; the values it carries are read elsewhere.
         */
        fun newInstance(bundle: Bundle): LessonsExploreFragment {
            val fragment = LessonsExploreFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    private fun initObservers() {
        val fragment = this@LessonsExploreFragment
        viewModel.lessonDetailsState.observe(viewLifecycleOwner) { result ->
            handleLessonResult(fragment, result)
        }
        viewModel.sectionDetailsState.observe(viewLifecycleOwner) { result ->
            handleSectionResult(fragment, result)
        }
        viewModel.clickTag.observe(viewLifecycleOwner) { tag ->
            handleClickTag(fragment, tag)
        }
        viewModel.lessonLiveStatus.observe(viewLifecycleOwner) { status ->
            handleLiveStatus(fragment, status)
        }
        viewModel.seriesJoinedState.observe(viewLifecycleOwner) { isJoined ->
            handlePurchaseFlag(fragment, isJoined)
        }
        viewModel.classProgressState.observe(viewLifecycleOwner) { result ->
            handleUpdateResult(fragment, result)
        }
        lessonsExploreSharedViewModel.searchTextLiveData.observe(viewLifecycleOwner) { title ->
            handleSectionTitle(fragment, title)
        }

        viewModel.autoStartCancelledParams.observe(viewLifecycleOwner) { cancelledParams ->
            handleAutoStartCancelled(fragment, cancelledParams)
        }
        // The loading and reminder streams are observed through LiveDataUtils.wrapLiveData rather
        // than directly, so each emission goes through that wrapper before reaching the handler.
        LiveDataUtils.wrapLiveData(lessonsExploreSharedViewModel.loadingLiveData)
            .observe(viewLifecycleOwner) { isLoading -> handleLoadingState(fragment, isLoading) }
        lessonsExploreSharedViewModel.entityIdLiveData.observe(viewLifecycleOwner) { sectionId ->
            handleEntityId(fragment, sectionId)
        }

        viewModel.purchasedDataState.observe(viewLifecycleOwner) { data ->
            handlePurchasedData(fragment, data)
        }
        LiveDataUtils.wrapLiveData(lessonsExploreSharedViewModel.reminderSetLiveData)
            .observe(viewLifecycleOwner) { isSet ->
                handleReminderSet(fragment, isSet)
            }

        viewModel.purchaseDialogVisible
            .observe ( viewLifecycleOwner ) { isVisible ->
                handlePurchaseDialogVisibility(fragment, isVisible)
            }

        videoDownloadViewModel.dialogParamsLiveData.observe(viewLifecycleOwner) {
            handleDialogParams(fragment, it)
        }
        lessonsExploreSharedViewModel.feedbacksLiveData.observe(viewLifecycleOwner, object :
            Observer<Any?> {
            override fun onChanged(feedbacks: Any?) {
                // The feedback LiveData is typed Any?, so payloads that are not Feedbacks are
                // skipped; a Feedbacks with null data reports false.
                if (feedbacks is Feedbacks) {
                    updateFeedbackState(feedbacks.data != null)
                }
            }
        })

        videoDownloadViewModel.videoIdLiveData.observe(viewLifecycleOwner) { videoId ->
            handleVideoId(fragment, videoId)
        }
        viewModel.updatedModuleListState.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(data: Any?) {
                val moduleListState = data as RequestResult<*>?
                if (moduleListState is RequestResult.Success<*>) {
                    // Only a Success carrying a LessonResponse is applied; loading, error and
                    // other payload types leave the list untouched.
                    val lessonResponse = moduleListState.data
                    if (lessonResponse is LessonResponse) {
                        // A null or empty module list is ignored, so the adapter keeps showing the
                        // last non-empty list instead of being cleared.
                        if (!lessonResponse.moduleList.isNullOrEmpty()) {
                            // The cached list is written before the adapter is updated, so
                            // scrollToModule searches the same items the adapter is showing.
                            fragment.moduleItemsList = lessonResponse.moduleList
                            fragment.adapter.submitList(lessonResponse.moduleList)
                        }
                    }
                }
            }
        })
        videoDownloadViewModel.permissionLiveData.observe(viewLifecycleOwner) {
            handlePermission(fragment, it)
        }

        viewModel.masterclassJoinedFlag.observe(viewLifecycleOwner) { flag ->
            handleMasterclassJoinedFlag(fragment, flag)
        }

        viewModel.masterclassJoinData.observe(viewLifecycleOwner) { joinData ->
            handleMasterclassJoinData(fragment, joinData)
        }

        lessonsExploreSharedViewModel.showPopUp.observe(viewLifecycleOwner) { result ->
            handleShowPopUp(fragment, result)
        }
    }

    private fun handleLessonResult(fragment: LessonsExploreFragment, result: RequestResult<out Any>) {
        // Lesson results are applied only while initialized is true; it starts true here, so
        // results pass through unless it is switched off elsewhere.
        if (fragment.initialized) {
            onLessonDetailsResult(result)
        }
    }

    private fun handleSectionResult(fragment: LessonsExploreFragment, result: RequestResult<SectionDetailsResponse>) {
        onSectionDetailsResult(result)
    }

    private fun handleClickTag(fragment: LessonsExploreFragment, tag: String) {
        onClickTag(tag)
    }

    private fun handleLiveStatus(fragment: LessonsExploreFragment, status: LessonLiveStatus) {
        onLessonLiveStatus(status)
    }

    private fun handlePurchaseFlag(fragment: LessonsExploreFragment, isJoined: Boolean?) {
        onSeriesJoined(isJoined)
    }

    private fun handleUpdateResult(fragment: LessonsExploreFragment, result: RequestResult<out Any>) {
        onClassProgressResult(result)
    }

    private fun handleSectionTitle(fragment: LessonsExploreFragment, title: String) {
        // The section title is replaced only when the user has no access; with access, emitted
        // titles are ignored.
        if (!hasAccess)
            updateSectionTitle(title)
    }

    private fun postMasterclassSeriesUnjoinedEvent() {
        val target = findCurrentTarget()
        // Missing target or series values are sent as empty strings rather than null, and the two
        // null arguments are passed through as they stand.
        val attributes = MasterclassSeriesUnjoinedEventAttributes(
            goalId,
            goalTitle,
            "Lesson",
            target?.title ?: "",
            target?.id ?: "",
            null,
            null,
            seriesId ?: "",
            seriesName ?: ""
        )
        // The event is sent only while the fragment is attached; with no context it is dropped
        // silently.
        context?.let {
            AnalyticsRouter.trackEvent(MasterclassSeriesUnjoinedEvent(attributes), it)
        }
    }

    private fun showLiveLockOverlay(isLive: Boolean) {
        // The adapter highlight follows isLive. The gradient overlay is always made visible, and
        // only the icon, text, title and container toggle with isLive.
        adapter.setHighlighted(isLive)
        binding.moduleLockGradient.run {
            visibility = View.VISIBLE
            // Two colour sets are passed for the gradient, light then dark, each running from
            // fully transparent to opaque top to bottom so the list fades under the lock message.
            background = UiUtils.getThemedGradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor("#00FFFFFF"),
                    Color.parseColor("#FFFFFFFF"),
                    Color.parseColor("#FFFFFFFF")
                ),
                intArrayOf(
                    Color.parseColor("#00222426"),
                    Color.parseColor("#FF222426"),
                    Color.parseColor("#FF222426")
                )
            )
        }

        binding.moduleLockText.text = getString(com.dornerio.tbapp.R.string.modules_will_be_unlocked_when_live)
        if (isLive) {
            binding.moduleLockIcon.visibility = View.VISIBLE
            binding.moduleLockText.visibility = View.VISIBLE
            binding.moduleLockTitle.visibility = View.VISIBLE
            binding.moduleLockContainer.visibility = View.VISIBLE
        } else {
            binding.moduleLockIcon.visibility = View.GONE
            binding.moduleLockText.visibility = View.GONE
            binding.moduleLockTitle.visibility = View.GONE
            binding.moduleLockContainer.visibility = View.GONE
        }
    }

    private fun scrollToCurrentLesson() {
        val fragment = this@LessonsExploreFragment
        if (isDelayedScroll) {
            // The delayed path waits 8000 ms before scrolling and the normal path 500 ms. Both run
            // on a plain Handler, so the callback can fire after the view is gone; the scroll
            // helpers then find a null view and do nothing.
            Handler().postDelayed({ scrollToCurrentLong(fragment) }, 8000L)
        } else {
            Handler().postDelayed({ scrollToCurrentShort(fragment) }, 500L)
        }
    }

    private fun startTimer() {
        val fragment = this@LessonsExploreFragment
        // A 1 s interval stream is added to compositeDisposable so it is disposed along with the
        // other subscriptions held there.
        compositeDisposable.f(
            vn0.k.B(1L, TimeUnit.SECONDS)
                .R(yn0.a_2.a())
                .M { tick ->
                    handleCountdownTick(fragment, tick)
                }
        )
    }

    private fun handleCountdownTick(fragment: LessonsExploreFragment, tick: Long?) {
        if (tick != null) {
            // countdownMillis receives the raw tick count from the interval, not milliseconds;
            // null ticks are ignored.
            fragment.countdownMillis = tick
        }
    }

    private fun postLessonCompletedEvent() {
        // isFirstCompletion is true while the lesson is not yet saved, and that value is passed
        // with the completion event.
        val isFirstCompletion = !isSaved
        // The screen name depends on where the lesson was opened from: "galveVan" parents report
        // as the internal study lesson screen.
        if (parentType == "galveVan") {
            AnalyticsRouter.trackScreen(PassEventInfo("Study Lesson Internal"), activity)
        } else {
            AnalyticsRouter.trackScreen(PassEventInfo("Lesson"), activity)
        }
        AnalyticsRouter.trackEvent(
            DrariRoLessonCompletedEvent(
                buildLessonCompletedAttributes(),
                "study_lesson_completed",
                isFirstCompletion
            ),
            context
        )
    }

    private fun scrollToCurrentPosition(fragment: LessonsExploreFragment) {

        val homeRV = view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)

        val homeRVY = homeRV?.y

        // Unlike scrollToCurrentNow, this lookup has no try; callers reach it only after checking
        // downloadingPosition is non-null and non-zero.
        val positionY =
            homeRV?.getChildAt(fragment.downloadingPosition!!)?.y

        if(homeRVY!=null && positionY!=null) {
            val totalDistance = homeRVY + positionY

            // This has the same padding rule as scrollToCurrentNow: 110 dp of bottom padding only
            // when an auto-scroll is pending, otherwise just scroll.
            if (fragment.isAutoScrollPending) {
                val offsetInDp = 110
                val offsetInPixels =
                    (offsetInDp * fragment.resources.displayMetrics.density + 0.5)

                view?.findViewById<NestedScrollView>(R.id.lessons_nested_sv)?.run {
                    setPadding(0, 0, 0, offsetInPixels.toInt())
                    S(0, totalDistance.toInt())
                }

            } else {
                view?.findViewById<NestedScrollView>(R.id.lessons_nested_sv)?.run {
                    S(0, totalDistance.toInt())
                }
            }
        }
    }

    private fun postLessonResumedEvent(lessonID: String, lessonName: String) {
        AnalyticsRouter.trackEvent(
            StudyLessonStartedResumedEvent(
                buildLessonEventAttributes(lessonID, lessonName, false), "study_lesson_resumed", false, true
            ), context
        )
    }

    private fun postLessonStartedEvent(lessonID: String, lessonName: String) {
        AnalyticsRouter.trackEvent(
            StudyLessonStartedResumedEvent(
                buildLessonEventAttributes(lessonID, lessonName, true), "study_lesson_started", false, true
            ), context
        )

        // For an unsaved lesson a second started event is sent with its flags reversed (true,
        // false), in addition to the one always sent above.
        if(!isSaved){
            AnalyticsRouter.trackEvent(
                StudyLessonStartedResumedEvent(
                    buildLessonEventAttributes(lessonID, lessonName, true), "study_lesson_started", true, false
                ), context
            )
        }
    }

    private fun postShareEvent(contentType: String, trackAt: String) {
        val shareEventInfo = SectionEventState()
        shareEventInfo.subSection = contentType
        shareEventInfo.sectionName = "Lesson"
        shareEventInfo.parentName = "Specific Study Lesson Internal"
        shareEventInfo.topicName = trackAt
        shareEventInfo.subjectName = "Share"
        shareEventInfo.chapterName = "specificLesson"
        shareEventInfo.testName = lessonKey

        AnalyticsRouter.trackEvent(SharedEvent(shareEventInfo), context)
    }

    private fun saveEntity(request: SaveEntityRequest) {
        // Saving runs on the IO dispatcher in a standalone scope, so it is not cancelled when the
        // fragment is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.saveEntity(request)
        }
    }

    private fun scrollToCurrentShort(fragment: LessonsExploreFragment) {
        // Position null or 0 skips scrolling: with no position there is nothing to target, and
        // position 0 is already at the top.
        if (fragment.downloadingPosition == null || fragment.downloadingPosition ==0) {

        }else{
            val homeRV = view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)

            // The scroll is posted to the RecyclerView so it runs after the pending layout pass,
            // when child y positions are measured.
            homeRV?.post {
                scrollToCurrentNow(fragment)
            }
        }
    }

    private fun scrollToCurrentNow(fragment: LessonsExploreFragment){
        val homeRVY = view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)?.y
        // getChildAt indexes the children currently laid out, not adapter positions. The lookup is
        // wrapped in try, so any exception (including a null position hitting !!) yields null and
        // skips the scroll.
        val positionY = try {
            fragment.view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)
                ?.getChildAt(fragment.downloadingPosition!!)?.y
        }catch (exception:java.lang.Exception){

            null
        }

        if(homeRVY!=null && positionY!=null) {
            // The target offset is the RecyclerView's own y inside the scroll content plus the
            // child's y inside the RecyclerView. For example, list at y=300 and child at y=450
            // scroll to 750.
            val totalDistance = homeRVY + positionY

            if (fragment.isAutoScrollPending) {

                // When an auto-scroll is pending, 110 dp of bottom padding is added so the scroll
                // view has room to bring the target up even near the end of the list.
                val offsetInDp = 110

                val offsetInPixels =
                    (offsetInDp * fragment.resources.displayMetrics.density + 0.5)

                view?.findViewById<NestedScrollView>(R.id.lessons_nested_sv)?.run {
                    setPadding(0, 0, 0, offsetInPixels.toInt())
                    S(0, totalDistance.toInt())
                }

            } else {
                view?.findViewById<NestedScrollView>(R.id.lessons_nested_sv)?.run {
                    S(0, totalDistance.toInt())
                }
            }
        }
    }

    private fun scrollToModule(id: String) {
        var foundPos: Int? = null
        var isLastPos = false
        // With duplicate ids the last match wins, because the loop keeps overwriting foundPos.
        // Only ModuleItemViewType entries are matched; other row types are skipped.
        for (i in moduleItemsList.indices) {
            val item = moduleItemsList[i]
            if (item is ModuleItemViewType) {
                if (item.id == id) {
                    foundPos = i
                }
                // isLastPos is true only when the list's final entry is a module item, whether or
                // not it is the one searched for.
                if (i == moduleItemsList.lastIndex) {
                    isLastPos = true
                }
            }
        }
        // the first two positions are already visible without scrolling
        if (foundPos != null && foundPos != 0 && foundPos != 1) {
            view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)?.run {
                // The scroll is posted so it runs after layout. If the id is not found, foundPos
                // stays null and no scroll happens.
                post {
                    scrollToModulePosition(foundPos, isLastPos)
                }
            }
        }
    }

    private fun scrollToCurrentLong(fragment: LessonsExploreFragment){
        if (fragment.downloadingPosition == null || fragment.downloadingPosition ==0) {

        }else{
            val homeRV = view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)

            // This is the long-delay counterpart of scrollToCurrentShort, with the same null and 0
            // guard. It scrolls through scrollToCurrentPosition, which has no exception guard
            // around the child lookup.
            homeRV?.post {
                scrollToCurrentPosition(fragment)
            }

        }
    }

}

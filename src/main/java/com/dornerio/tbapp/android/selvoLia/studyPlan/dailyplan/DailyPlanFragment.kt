/*
 * Shows one course's daily study plan as a list of day cards, with a header card for the learner's
 * next activity and empty, error and no-network states. onResume asks the activity-scoped
 * DailyPlanItemViewModel to load the plan, and each RequestResult that comes back through
 * dateDetailsLiveData is routed to the loading, success or error view state. On success the day
 * list goes to the adapter and a scroll position is picked from the deep-link date or today's
 * date. Taps come back from the view model as tag strings, and onModuleClicked turns them into
 * activity launches using the module held in viewModel.selvoLiaLiveData. Before that it may show
 * an EMI access sheet instead. Download events from VideoDownloadViewModel feed analytics, and
 * onCreateView must set the binding before init runs in onViewCreated.
 */
package com.dornerio.tbapp.android.selvoLia.studyPlan.dailyplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.VideoDownloadedEventAttributes
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.selvoLia.emiAccess.EmiAccessBottomSheetFragment
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.android.ui.activities.testpromotion.TestPromotionActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_course.codingModule.CodingModuleActivity
import com.dornerio.tbapp.libs.DateUtils
import com.dornerio.tbapp.models.bundles.LessonSubModuleClickedBundle
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.selvoLia.currentActivity.CurrentActivityData
import com.dornerio.tbapp.models.testbookSelect.dailyPlan.DateAndDetailsModuleSelect
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.models.viewType.VideoDownloadDialogParams
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.select.assignmentModule.AssignmentModuleActivity
import com.dornerio.tbapp.ui.R as UiR

import app.valtara.AppContextHolder
import app.databinding3.ListHeaderFooterBinding
import app.dailyplan.DailyPlanAdapter
import dailyplan.DailyPlanItemDecoration
import app.dailyplan.DailyPlanItemViewModel
import app.dailyplan.DailyPlanItemViewModelFactory
import app.analytics.ChatMessageDetails
import app.analytics.QuadEventAttributes
import app.analytics.events.CustomPageViewEvent
import app.analytics.events.DownloadEvent
import app.analytics.events.UserClickEvent
import app.analytics.events.VideoDownloadedEvent
import app.ui3.Event2
import app.paging.LiveDataUtils
import app.course.progress.CoroutineUtils
import app.course.progress.ProgressTags
import lessons.LessonSubModuleNavigator
import dortabex.SelvoLiaViewModel
import com.dornerio.tbapp.libs.AppUtils
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import app.course.holder.VideoDownloadViewModel
import app.paging.ViewModelFactory
import app.viewmodel.ViewModelFactory as VideoDownloadViewModelFactory
import viewmodels.EmiAccessViewModel

import retrofit2.HttpException

import java.util.Date

/**
 * Owns no plan data itself: the plan, the clicked module and the header's next activity all live
 * in view models, and this fragment only observes them and moves views.
 */
class DailyPlanFragment : BaseFragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance,
     * including its selvoLiaLiveData module.
     */
    private lateinit var viewModel: DailyPlanItemViewModel
    /**
     * Scoped to this fragment, unlike the other three view models, so it is recreated along with
     * the fragment.
     */
    private lateinit var videoDownloadViewModel: VideoDownloadViewModel
    private lateinit var selvoLiaViewModel: SelvoLiaViewModel
    private lateinit var emiAccessSharedViewModel: EmiAccessViewModel
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ListHeaderFooterBinding
    /**
     * Filled by readArguments with getString(...).toString(), so a missing argument becomes the
     * text "null", not an empty string.
     */
    private var courseId = ""
    private var courseName = ""
    /**
     * Set only by some branches of onModuleClicked and read by createSelectCourseEvent, so a
     * branch that sets nothing reports the value left by an earlier click.
     */
    private var clickSource = ""
    private var isPremium: Boolean = false
    /**
     * When present it is sent with every load and also picks the list position by exact text match
     * against the day dates.
     */
    private var deepLinkDate: String? = null

    private var layoutManager: LinearLayoutManager? = null
    /**
     * Stays null until indexLiveData first emits; once it holds any value, even -1,
     * handleRequestSuccess stops doing its own scroll.
     */
    private var pendingScrollPosition: Int? = null
    /**
     * The position chosen by the last successful load, replayed whenever enrollmentFlag emits.
     */
    private var savedScrollPosition: Int = 0
    /**
     * Starts at 0 and keeps its last value when a load finds no matching date; dateList.indexOf
     * sets it to -1 when the deep-link date is missing.
     */
    private var selectedPosition = 0
    /**
     * Holds the day dates in adapter order; the today check reads them as fixed-width "dd-MM-yyyy"
     * text.
     */
    private val dateList = ArrayList<String>()

    private var isSkillCourse: Boolean = false
    private var isDalteVia: Boolean = false

    private lateinit var adapter: DailyPlanAdapter

    /**
     * The bundle keys here must match those read in readArguments; a key spelled differently just
     * reads as null or false.
     */
    companion object Factory {
        fun newInstance(
            courseId: String,
            courseName: String,
            isPremium: Boolean,
            dailyPlanDate: String?,
            isSkillCourse: Boolean,
            isDalteVia: Boolean,
        ): DailyPlanFragment {
            val bundle = Bundle()
            val fragment = DailyPlanFragment()
            bundle.putString("course_id", courseId)
            bundle.putString("course_name", courseName)
            bundle.putString("dailyPlanDateFromDeepLink", dailyPlanDate)
            bundle.putBoolean("is_premium", isPremium)
            bundle.putBoolean("is_skill_course", isSkillCourse)
            // isDalteVia is stored under "is_super_course", and readArguments reads it back from
            // that same key.
            bundle.putBoolean("is_super_course", isDalteVia)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Turns a "yyyy-MM-dd" date into "dd-MM-yyyy".
    private fun reformatDate(dateStr: String): String = dateStr.subSequence(8, 10)
        .toString() + "-" + dateStr.subSequence(5, 7)
        .toString() + "-" + dateStr.subSequence(0, 4)

    /**
     * curTime is split on "T" and the date part comes first, so a "yyyy-MM-ddThh:mm:ss" value
     * gives "yyyy-MM-dd", which reformatDate turns into "dd-MM-yyyy". The view model's
     * selvoLiaLiveData must be set before this runs.
     */
    private fun getCurrentDate(): String =
        reformatDate(viewModel.selvoLiaLiveData.curTime.split("T")[0])

    /**
     * Observers registered here are not called until the view lifecycle reaches STARTED, so the
     * adapter being built after them is ready before any result arrives. initNetworkContainer
     * needs the fragment's view, which exists by onViewCreated.
     */
    private fun init() {
        readArguments()
        initViewModels()
        initViewModelObservers()
        initAdapter()
        initNetworkContainer()
    }

    private fun readArguments() {
        arguments?.apply {
            // Both string reads turn a missing value into "null" through toString(); the boolean
            // reads fall back to false.
            courseId = getString("course_id").toString()
            courseName = getString("course_name").toString()
            isPremium = getBoolean("is_premium")
            deepLinkDate = getString("dailyPlanDateFromDeepLink")
            isSkillCourse = getBoolean("is_skill_course", false)
            isDalteVia = getBoolean("is_super_course", false)
        }
    }

    private fun initViewModels() {
        // The factory is used only when the activity has no instance yet; later calls get the
        // existing view model back with its current data.
        viewModel = ViewModelProviders.of(requireActivity(), DailyPlanItemViewModelFactory(resources))
            .get(DailyPlanItemViewModel::class.java)
        // Built on the application context from AppContextHolder rather than the activity.
        videoDownloadViewModel = ViewModelProviders.of(
            this,
            VideoDownloadViewModelFactory(AppContextHolder.getInstance())
        )
            .get(VideoDownloadViewModel::class.java)

        selvoLiaViewModel =
            ViewModelProviders.of(requireActivity()).get(SelvoLiaViewModel::class.java)

        // Activity scope means the EMI bottom sheet's host activity shares this instance,
        // including the processing flag and selvoLiaLiveData that onModuleClicked reads and
        // writes.
        emiAccessSharedViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(EmiAccessViewModel::class) { EmiAccessViewModel(resources) }
        )
            .get(EmiAccessViewModel::class.java)
    }

    /**
     * The adapter gets the view-lifecycle owner, so anything it observes is tied to this view, not
     * to the fragment.
     */
    private fun initAdapter() {
        adapter = DailyPlanAdapter(requireContext(), viewModel, videoDownloadViewModel, viewLifecycleOwner)
        binding.list.adapter = adapter
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.list.layoutManager = layoutManager
        // Turns off nested scrolling so the list does not take part in nested-scroll handling with
        // any scrolling parent.
        binding.list.isNestedScrollingEnabled = false

        // The decoration is added only while a context is available; without one the list has no
        // decoration.
        context?.let { DailyPlanItemDecoration(it) }?.let {
                binding.list.addItemDecoration(it)
            }
    }

    /**
     * Both empty-state containers hold a button with the same R.id.retry, so each lookup is scoped
     * to its own container to attach the right handler.
     */
    private fun initNetworkContainer() {
        val noNetwork = view?.findViewById<View>(UiR.id.empty_state_no_network_container)
        val retry = noNetwork?.findViewById<TextView>(R.id.retry)
        retry?.setOnClickListener { onNoNetworkRetry(it) }

        val error = view?.findViewById<View>(UiR.id.empty_state_error_container)
        val errorRetry = error?.findViewById<TextView>(R.id.retry)
        errorRetry?.setOnClickListener { onErrorRetry(it) }
    }

    /**
     * Both retry handlers reload with the same arguments; the clicked view is not used.
     */
    private fun onNoNetworkRetry(v: View?) {
        loadDailyPlan()
    }

    private fun onErrorRetry(v: View?) {
        loadDailyPlan()
    }

    private fun initViewModelObservers() {
        // Each value drives onScrollPositionChanged, which also blocks the automatic scroll done
        // on a successful load.
        viewModel.indexLiveData.observe(this.viewLifecycleOwner, Observer(::onScrollPositionChanged))
        // Values are cast to RequestResult<*> before dispatch; a value of any other type would
        // throw ClassCastException here.
        viewModel.dateDetailsLiveData.observe(
            this.viewLifecycleOwner,
            Observer { onRequestResultChanged(it as RequestResult<*>) })
        viewModel.showComingSoonToast.observe(this.viewLifecycleOwner, Observer(::onComingSoonRequested))
        viewModel.rescheduleInfo.observe(this.viewLifecycleOwner, Observer(::onRescheduleInfoChanged))
        viewModel.clickTagFlow.observe(this.viewLifecycleOwner, Observer(::onModuleSelected))

        // These six observers only send analytics or open the download dialog; none of them change
        // the list.
        videoDownloadViewModel.addedLiveData.observe(viewLifecycleOwner, ::onDownloadInitiated)
        videoDownloadViewModel.cancelledLiveData.observe(viewLifecycleOwner, ::onDownloadPaused)
        videoDownloadViewModel.removedLiveData.observe(viewLifecycleOwner, ::onDownloadStopped)
        videoDownloadViewModel.playLiveData.observe(viewLifecycleOwner, ::onDownloadComplete)
        videoDownloadViewModel.downloadLiveData.observe(viewLifecycleOwner, ::onDownloadFailed)
        videoDownloadViewModel.dialogParamsLiveData.observe(viewLifecycleOwner, ::onDownloadDialogParams)
        // Fills the header card from the next-activity data held by the shared SelvoLiaViewModel.
        selvoLiaViewModel.nextActivityData.observe(viewLifecycleOwner, ::onNextActivityReceived)
        // The Boolean value is ignored: every emission, true or false, scrolls back to
        // savedScrollPosition.
        selvoLiaViewModel.enrollmentFlag.observe(viewLifecycleOwner, ::scrollToSavedPosition)
        LiveDataUtils.wrap(viewModel.lessonClickedLiveData)
            .observe(viewLifecycleOwner, ::onLessonSubModuleClicked)
    }

    /**
     * Scrolls through the RecyclerView instead of the stored layoutManager.
     */
    private fun scrollToSavedPosition(b: Boolean?) {
        binding.list.scrollToPosition(savedScrollPosition)
    }

    /**
     * Copies this fragment's course flags into the bundle just before launch; when the fragment
     * has no context the bundle is dropped.
     */
    private fun onLessonSubModuleClicked(bundle: LessonSubModuleClickedBundle) {
        context?.let {
            bundle.isSkillCourse = isSkillCourse
            bundle.isSuper = isDalteVia
            LessonSubModuleNavigator.launch(bundle, it)
        }
    }

    /**
     * For example, an emission of 3 scrolls to row 3 and later loads leave the position alone. An
     * emission of -1 stores -1 without scrolling, which still stops later automatic scrolls.
     */
    private fun onScrollPositionChanged(index: Int) {
        pendingScrollPosition = index

        if (index != -1) {
            layoutManager?.scrollToPosition(index)
        }
    }

    private fun onRequestResultChanged(result: RequestResult<*>) {
        dispatchRequestResult(result)
    }

    /**
     * Only an explicit true shows the toast; false and null do nothing.
     */
    private fun onComingSoonRequested(isRequested: Boolean?) {
        if (isRequested == true) {
            ToastUtils.showShortToast(
                context = context,
                message = getString(ResourceR.string.coming_soon)
            )
        }
    }

    /**
     * Passes the text straight through, including null, with no check for empty text.
     */
    private fun onRescheduleInfoChanged(info: String?) {
        ToastUtils.showShortToast(
            context = context,
            message = info
        )
    }

    private fun onModuleSelected(moduleName: String) {
        onModuleClicked(moduleName)
    }

    /**
     * Runs on every onResume and retry; the result comes back asynchronously through
     * dateDetailsLiveData, not as a return value.
     */
    private fun loadDailyPlan() {
        viewModel.loadDateDetails(courseId, deepLinkDate)
    }

    /**
     * Handles the three RequestResult types; Loading goes to onShowLoading rather than to
     * showLoading.
     */
    private fun dispatchRequestResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> onShowLoading()
            is RequestResult.Success -> handleRequestSuccess(result)
            is RequestResult.Error -> handleRequestError(result)
        }
    }

    /**
     * Adds this fragment's own loading layout (spinner shown, list hidden) on top of the base
     * class behaviour.
     */
    override fun showCommonLoading() {
        super.showCommonLoading()
        showLoading()
    }

    /**
     * Connectivity is checked when the error is handled, not when the request failed, so the same
     * throwable can show either state depending on the network at that moment.
     */
    private fun handleRequestError(error: RequestResult.Error<*>) {
        val throwable = error.throwable

        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    /**
     * The payload is cast to DateAndDetailsModuleSelect and would throw for any other type.
     * setResponseData receives the list before the empty check, so it also gets null or empty
     * lists.
     */
    private fun handleRequestSuccess(success: RequestResult.Success<*>) {
        val data = success.data as DateAndDetailsModuleSelect
        val dailyPlanModulesList = data.data.moduleDaysList

        setResponseData(dailyPlanModulesList)
        // A null or empty list shows the empty state, but the date rebuild and position selection
        // below still run, on an empty dateList.
        if (dailyPlanModulesList.isNullOrEmpty()) {
            showEmptyState()
        } else {
            hideLoading()
            adapter.apply {
                if (success.data is DateAndDetailsModuleSelect) {
                    submitList((success.data as DateAndDetailsModuleSelect).data.moduleDaysList)
                }
            }
        }

        // Each load brings the full list again, so the dates are rebuilt instead of appended.
        dateList.clear()
        (success.data as DateAndDetailsModuleSelect).data.moduleDaysList?.forEach {
            dateList.add(it.date)
        }

        // With a deep link the position is an exact text match against the day dates; with no
        // match indexOf gives -1.
        if (deepLinkDate != null) {
            selectedPosition = dateList.indexOf(deepLinkDate)
        } else {
            // Each date is cut by fixed offsets: characters 0-1 are the day, 3-4 the month and 6-9
            // the year, so a date shorter than 10 characters throws. When several dates count as
            // today, the last one wins.
            for (i in dateList.indices) {
                val date = dateList[i].substring(0, 2)
                val month = dateList[i].substring(3, 5)
                val year = dateList[i].substring(6, 10)

                if (DateUtils.isCurrentDate(date, month, year)) {
                    selectedPosition = i
                }
            }
        }

        // Only a fragment that has never had an index from the view model scrolls here, and it
        // also records the position for scrollToSavedPosition.
        if (pendingScrollPosition == null) {
            savedScrollPosition = selectedPosition
            binding.list.scrollToPosition(selectedPosition)
        }
    }

    /**
     * Nothing happens when there is no current activity or its moduleId is null or empty, so the
     * header keeps whatever it showed before.
     */
    private fun onGetNextActivityData(data: CurrentActivityData) {
        data.data?.currentActivity?.let { curActivity ->
            if (!curActivity.moduleId.isNullOrEmpty()) {
                val moduleBundle =
                    SelvoLiaModuleBundle()
                moduleBundle.apply {
                    this.courseName = this@DailyPlanFragment.courseName
                    this.moduleId = curActivity.moduleId
                    this.moduleName = curActivity.moduleName
                    this.isPremium = true
                    this.isActive = true
                }

                // The footer shows the truncated section name followed by " | " and is made
                // visible only when a section name exists.
                if (!curActivity.sectionName.isNullOrEmpty()) {
                    binding.headerBinding.footerText.apply {
                        text = truncateSectionName(curActivity.sectionName) + " | "
                        visibility = View.VISIBLE
                    }
                }

                // A null isNextModule leaves the button text unchanged; true shows "Start" and
                // false shows "Resume".
                curActivity.isNextModule?.let {
                    binding.headerBinding.actionButton.text = if (it) "Start" else "Resume"
                }

                curActivity.moduleName?.let {
                    binding.headerBinding.subtitleText.text = it
                }

                curActivity.sectionId?.let {
                    moduleBundle.sectionId = it
                }

                curActivity.sectionName?.let {
                    moduleBundle.sectionName = it
                }

                // Set after the apply block, so the Quiz branch below can still replace courseId
                // with the next course's id while keeping this course's id in secondCourseId.
                moduleBundle.courseId = courseId
                moduleBundle.isPremium = true
                moduleBundle.isActive = true

                // INVISIBLE hides the header and the empty view but keeps their layout space,
                // unlike GONE.
                binding.headerBinding.root.visibility = View.INVISIBLE
                binding.emptyView.visibility = View.INVISIBLE

                val ivLogo = binding.headerBinding.imageView
                val tvInfo = binding.headerBinding.titleText

                // Kotlin's equals on a nullable String is false for null, so a null or unknown
                // type matches no branch. The icon and info text then stay as they were, and
                // clickTag keeps the bundle's own value.
                val type = curActivity.moduleType
                if (type.equals("Quiz")) {
                    // The course is swapped only when nextCourse and its id are both present;
                    // otherwise the quiz stays on this course.
                    curActivity.nextCourse?.let { course ->
                        course.id?.let {
                            moduleBundle.courseId = it
                            moduleBundle.courseName = course.name
                            moduleBundle.secondCourseId = courseId
                        }
                    }
                    ivLogo.setImageResource(ResourceR.drawable.ic_quiz_outline)
                    tvInfo.text = "${curActivity.TotalQuestions} Qs"
                    moduleBundle.clickTag = ProgressTags.getQuizAttemptTag()
                } else if (type.equals("Notes")) {
                    ivLogo.setImageResource(ResourceR.drawable.ic_notes_outline)
                    moduleBundle.clickTag = ProgressTags.getNotesTag()
                } else if (type.equals("Test")) {
                    ivLogo.setImageResource(ResourceR.drawable.ic_test_outline)
                    tvInfo.text = "${curActivity.TotalQuestions} Qs"
                    moduleBundle.clickTag = ProgressTags.getTestAttemptTag()
                } else if (type.equals("Practice")) {
                    ivLogo.setImageResource(ResourceR.drawable.ic_practice_outline)
                    tvInfo.text = "${curActivity.TotalQuestions} Qs"
                    moduleBundle.clickTag = ProgressTags.getPracticeTag()
                } else if (type.equals("Video")) {
                    ivLogo.setImageResource(ResourceR.drawable.ic_video_outline)
                    tvInfo.text = ProgressTags.formatDurationSecs(resources, curActivity.duration)
                        .toString()
                    moduleBundle.clickTag = ProgressTags.getVideoClassTag()
                } else if (type.equals("Live Class")) {
                    ivLogo.setImageResource(ResourceR.drawable.ic_video_outline)
                    tvInfo.text = ProgressTags.formatDurationSecs(resources, curActivity.duration)
                        .toString()
                    moduleBundle.clickTag = ProgressTags.getLiveClassTag()
                } else if (type.equals("Doubt Class")) {
                    ivLogo.setImageResource(ResourceR.drawable.ic_video_outline)
                    tvInfo.text = ProgressTags.formatDurationSecs(resources, curActivity.duration)
                        .toString()
                    moduleBundle.clickTag = ProgressTags.getDoubtClassTag()
                } else if (type.equals("Lesson")) {
                    ivLogo.setImageResource(ResourceR.drawable.ic_lesson_item)
                    // Missing counts become 0, so a lesson with 3 of 10 done shows "3/10
                    // Activities", and one with no counts shows "0/0 Activities".
                    val totalModulesComplete = curActivity.modulesComplete?.toInt() ?: 0
                    val totalModules = curActivity.totalModules?.toInt() ?: 0
                    tvInfo.text = "$totalModulesComplete/$totalModules Activities"
                    moduleBundle.clickTag = ProgressTags.getLessonTag()
                }
                // The lambda captures this call's moduleBundle; each later next-activity emission
                // replaces the listener with one for the new bundle.
                binding.headerBinding.actionButton.setOnDebouncedClickListener { viewModel.onModuleClicked(moduleBundle) }
            }
        }
    }

    /**
     * Shows the spinner and footer and hides the list and both empty states.
     */
    private fun showLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.footerView.visibility = View.VISIBLE
        binding.list.visibility = View.GONE
    }

    /**
     * The reverse of showLoading: the spinner, footer and empty states are hidden and the list is
     * shown.
     */
    private fun hideLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.footerView.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    /**
     * The empty case reuses the error container: it is set GONE with the others and then handed to
     * fadeInIfPresent, and the list is hidden.
     */
    private fun showEmptyState() {
        binding.footerView.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        binding.list.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_error_container))
    }

    /**
     * Shows the no-network container and a network error message; unlike the server path, nothing
     * is sent to analytics.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        binding.footerView.visibility = View.VISIBLE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_no_network_container))
        AppUtils.showError(
            requireContext(),
            getString(ResourceR.string.network_not_found)
        )
    }

    /**
     * The same throwable text is shown to the user and, through postServerError, sent to
     * analytics.
     */
    private fun onServerError(throwable: Throwable) {
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        binding.footerView.visibility = View.VISIBLE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_error_container))

        val message = NetworkUtils.getThrowableDetails(requireContext(), throwable)
        AppUtils.showError(requireContext(), message)

        postServerError(throwable)
    }

    // Dates marked "Today" are replaced by the server's current date.
    private fun reformat(date: String): String {
        return if (date.contains("Today")) {
            getCurrentDate()
        } else {
            date
        }
    }

    /**
     * Names shorter than 23 characters are kept; longer ones are cut to 13 characters plus "...".
     * For example, a 22-character name stays whole, while a 23-character one becomes 16
     * characters, and null gives "".
     */
    private fun truncateSectionName(sectionName: String?): String {
        return if (sectionName != null) {
            if (sectionName.length < 23) {
                sectionName
            } else {
                sectionName.subSequence(0, 13)
                    .toString() + "..."
            }
        } else {
            ""
        }
    }

    /**
     * Index 1 of a new Throwable's trace skips this method on any runtime, so it names the caller,
     * for example "DailyPlanFragment.postServerError():981". Adding a wrapper call between them
     * would shift which frame is reported.
     */
    private fun getFileLineNo(): String {
        val fullClassName = Throwable().stackTrace[1].className
        // Keeps only the text after the last dot, so a packaged class name loses its package; with
        // no dot, lastIndexOf gives -1 and the whole name is kept.
        val className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
        val methodName = Throwable().stackTrace[1].methodName
        val lineNumber = Throwable().stackTrace[1].lineNumber
        return "$className.$methodName():$lineNumber"
    }

    /**
     * Returns the text before the first "|", or the whole string when there is none.
     */
    private fun extractDateFromDate(date: String): String {
        return date.split("|")[0]
    }

    /**
     * The chatId parameter goes into messageBody and messageId, while the chatId field always gets
     * "SelectCourseInternal". messageId reads "<chatId>~<courseId>~notDemo<clickSource>~<text>",
     * with no separator between "notDemo" and clickSource.
     */
    private fun createSelectCourseEvent(
        chatId: String,
        chatName: String,
        text: String?
    ): ChatMessageDetails {
        val chatMessageDetails = ChatMessageDetails()
        chatMessageDetails.chatId = "SelectCourseInternal"
        chatMessageDetails.messageType = "SelectCourseInternal~$courseId"
        chatMessageDetails.senderName = chatName
        chatMessageDetails.messageBody = chatId
        chatMessageDetails.messageId = "$chatId~$courseId~notDemo$clickSource~$text"
        return chatMessageDetails
    }


    /**
     * Always tracks a DownloadEvent, even for a null type, whose label then ends in "null". The
     * extra VideoDownloadedEvent is sent only when both moduleId and moduleName are present.
     */
    private fun onDownloadInitiated(type: ModuleItemViewType?) {
        AnalyticsRouter.trackEvent(
            DownloadEvent(
                "Specific Course Internal", courseName,
                "Module Download Initiated - ${type?.type}",
                type?.selvoLiaModuleBundle?.moduleId,
                type?.selvoLiaModuleBundle?.moduleName
            ), context
        )


        type?.selvoLiaModuleBundle?.moduleId?.let { moduleId ->
            type.selvoLiaModuleBundle?.moduleName?.let {
                moduleName ->
                postVideoDownloadEvent(moduleId, moduleName)

            }
        }
    }

    /**
     * Same event shape as onDownloadInitiated with a different label and no second event.
     */
    private fun onDownloadPaused(type: ModuleItemViewType?) {
        AnalyticsRouter.trackEvent(
            DownloadEvent(
                "Specific Course Internal", courseName,
                "Module Download Paused - ${type?.type}",
                type?.selvoLiaModuleBundle?.moduleId,
                type?.selvoLiaModuleBundle?.moduleName
            ), context
        )
    }

    private fun onDownloadStopped(type: ModuleItemViewType?) {
        AnalyticsRouter.trackEvent(
            DownloadEvent(
                "Specific Course Internal", courseName,
                "Module Download Stopped - ${type?.type}",
                type?.selvoLiaModuleBundle?.moduleId,
                type?.selvoLiaModuleBundle?.moduleName
            ), context
        )
    }

    /**
     * Fed by playLiveData but labelled "Download Complete" in the event.
     */
    private fun onDownloadComplete(type: ModuleItemViewType?) {
        AnalyticsRouter.trackEvent(
            DownloadEvent(
                "Specific Course Internal", courseName,
                "Download Complete - ${type?.type}",
                type?.selvoLiaModuleBundle?.moduleId,
                type?.selvoLiaModuleBundle?.moduleName
            ), context
        )
    }

    /**
     * Fed by downloadLiveData and labelled "Download Failed".
     */
    private fun onDownloadFailed(type: ModuleItemViewType?) {
        AnalyticsRouter.trackEvent(
            DownloadEvent(
                "Specific Course Internal", courseName,
                "Download Failed  - ${type?.type}",
                type?.selvoLiaModuleBundle?.moduleId,
                type?.selvoLiaModuleBundle?.moduleName
            ), context
        )
    }

    /**
     * An event whose content is null is ignored.
     */
    private fun onDownloadDialogParams(event: Event2<VideoDownloadDialogParams>) {
        val data = event.content
        if (data != null) {
            onVideoDownloadDialogParamsDataReceived(data)
        }
    }

    /**
     * Null data returns before the header code runs.
     */
    private fun onNextActivityReceived(data: CurrentActivityData?) {
        onGetNextActivityData(data ?: return)
    }

    /**
     * Returns without doing anything when the bundle has no courseId or moduleId.
     */
    private fun openPracticeModule(
        bundle: SelvoLiaModuleBundle,
        isFromIntroVideo: Boolean
    ) {
        val courseId = bundle.courseId ?: return
        val moduleId = bundle.moduleId ?: return

        val from = reformat(viewModel.selvoLiaLiveData.date)
        val to = extractDateFromDate(bundle.date)
        CytaNoNewBundle(
            courseId,
            moduleId,
            from,
            to,
            courseName,
            true,
            courseId,
            true,
            "from_day_view"
        )

        // Active modules open the practice screen with only the course and module ids; inactive
        // ones open the state screen labelled "Practice" with the date split and reformatted.
        if (bundle.isActive) {
            val practiceBundle = CytaNoNewBundle(
                courseId,
                moduleId,
                null,
                null,
                null
            )
            CytaNoActivity.startWithLesson(
                requireContext(),
                practiceBundle,
                isFromIntroVideo,
                null
            )
        } else {
            ModuleStateHandlingActivity.start(
                requireContext(),
                "Practice",
                bundle.moduleId!!,
                bundle.courseId!!,
                "from_day_view",
                extractDateFromDate(viewModel.selvoLiaLiveData.date),
                reformat(viewModel.selvoLiaLiveData.date),
                courseName
            )
        }

        // The region uses the fragment's courseId, not the bundle's, as
        // "SelectCourseEntity~<courseId>~practice~notDemo~<moduleId>".
        if (isPremium) {
            val attributes = QuadEventAttributes()
            attributes.plan = "SelectCourseEntity"
            attributes.region = "SelectCourseEntity~${this.courseId}~practice~notDemo~$moduleId"
            AnalyticsRouter.trackEvent(CustomPageViewEvent(attributes), context)
        }
    }

    /**
     * moduleName is a click tag compared against ProgressTags values; the module details come from
     * viewModel.selvoLiaLiveData, which must already hold the clicked module. Branches that use !!
     * throw NullPointerException when courseId or moduleId is missing.
     */
    private fun onModuleClicked(moduleName: String) {
        val live = viewModel.selvoLiaLiveData
        // Courses on instalments with a pending or locked enrolment ask for EMI access first.
        if (selvoLiaViewModel.hasInstalmentDetails()
            && (selvoLiaViewModel.isEnrollmentPending || selvoLiaViewModel.isCourseLocked)
            && !emiAccessSharedViewModel.processing
        ) {
            // The sheet gets the instalment details and premium flag under these keys through
            // EmiAccessBottomSheetFragment.newInstance.
            val bundle = Bundle()
            bundle.putParcelable(
                "installmentDetails",
                selvoLiaViewModel.instalmentDetails
            )
            bundle.putBoolean("isPremiumCourse", isPremium)
            // Hands the current module to the shared EMI view model before the sheet is shown.
            emiAccessSharedViewModel.selvoLiaLiveData =
                viewModel.selvoLiaLiveData
            val bottomSheetFragment =
                EmiAccessBottomSheetFragment.newInstance(bundle)
            bottomSheetFragment.show(childFragmentManager, "AccessEMI")
        } else {
            // Cleared on every non-gated click, so a processing value left set from an earlier
            // click lasts only until the next tap reaches this branch.
            emiAccessSharedViewModel.processing = false

            val tags = ProgressTags
            when (moduleName) {
                // The four class tags make the same launch and differ only in clickSource.
                // sectionId gets the date with "Today" replaced, and sectionName gets the text
                // before "|".
                tags.getPremiumLiveTag() -> {
                    clickSource = "selectLiveClass"
                    CourseVideoActivity.startCourseVideo(
                        context = requireContext(),
                        courseId = live.courseId!!,
                        moduleId = live.moduleId!!,
                        shouldShow = true,
                        instanceFrom = "from_day_view",
                        courseName = live.courseName,
                        sectionId = reformat(live.date),
                        productName = live.courseName,
                        sectionName = extractDateFromDate(live.date),
                        isSkillCourse = isSkillCourse,
                        isDalteVia = isDalteVia
                    )
                }
                tags.getLiveClassTag() -> {
                    clickSource = "liveClass"
                    CourseVideoActivity.startCourseVideo(
                        context = requireContext(),
                        courseId = live.courseId!!,
                        moduleId = live.moduleId!!,
                        shouldShow = true,
                        instanceFrom = "from_day_view",
                        courseName = live.courseName,
                        sectionId = reformat(live.date),
                        productName = live.courseName,
                        sectionName = extractDateFromDate(live.date),
                        isSkillCourse = isSkillCourse,
                        isDalteVia = isDalteVia
                    )
                }
                tags.getDoubtClassTag() -> {
                    clickSource = "doubtClass"
                    CourseVideoActivity.startCourseVideo(
                        context = requireContext(),
                        courseId = live.courseId!!,
                        moduleId = live.moduleId!!,
                        shouldShow = true,
                        instanceFrom = "from_day_view",
                        courseName = live.courseName,
                        sectionId = reformat(live.date),
                        productName = live.courseName,
                        sectionName = extractDateFromDate(live.date),
                        isSkillCourse = isSkillCourse,
                        isDalteVia = isDalteVia
                    )
                }
                tags.getVideoClassTag() -> {
                    clickSource = "videoClass"
                    CourseVideoActivity.startCourseVideo(
                        context = requireContext(),
                        courseId = live.courseId!!,
                        moduleId = live.moduleId!!,
                        shouldShow = true,
                        instanceFrom = "from_day_view",
                        courseName = live.courseName,
                        sectionId = reformat(live.date),
                        productName = live.courseName,
                        sectionName = extractDateFromDate(live.date),
                        isSkillCourse = isSkillCourse,
                        isDalteVia = isDalteVia
                    )
                }
                // Active modules open directly; otherwise the state screen shows "CodingProblem"
                // for the same module.
                tags.getCodingTag() -> {
                    clickSource = "CodingProblem"
                    if (live.isActive) {
                        CodingModuleActivity.openModule(
                            requireContext(),
                            live.courseId,
                            live.moduleId,
                            live.moduleName,
                            live.courseName
                        )
                    } else {
                        ModuleStateHandlingActivity.start(
                            requireContext(),
                            "CodingProblem",
                            live.moduleId!!,
                            live.courseId!!,
                            "from_day_view",
                            extractDateFromDate(live.date),
                            reformat(live.date),
                            live.courseName
                        )
                    }
                }
                tags.getNotesTag() -> {
                    clickSource = "notes"
                    // Active notes open with progress using the fragment's course name and id, not
                    // those from live.
                    if (live.isActive) {
                        SymeVanActivity.openNotesWithProgress(
                            requireContext(),
                            live.moduleId!!,
                            live.moduleName!!,
                            courseName,
                            true,
                            true,
                            null,
                            reformat(live.date),
                            false,
                            courseId,
                            extractDateFromDate(live.date),
                            "from_day_view"
                        )
                    } else {
                        ModuleStateHandlingActivity.start(
                            requireContext(),
                            "Notes",
                            live.moduleId!!,
                            live.courseId!!,
                            "from_day_view",
                            extractDateFromDate(live.date),
                            reformat(live.date),
                            live.courseName
                        )
                    }
                }
                // Test analysis does not open a report here; it goes to the state screen labelled
                // "Test".
                tags.getTestAnalysisTag() -> {
                    clickSource = "test"
                    ModuleStateHandlingActivity.start(
                        requireContext(),
                        "Test",
                        live.moduleId!!,
                        live.courseId!!,
                        "from_day_view",
                        extractDateFromDate(live.date),
                        reformat(live.date),
                        live.courseName
                    )
                }
                tags.getTestUnavailableTag() -> {
                    ModuleStateHandlingActivity.start(
                        requireContext(),
                        "Test",
                        live.moduleId!!,
                        live.courseId!!,
                        "from_day_view",
                        extractDateFromDate(live.date),
                        reformat(live.date),
                        live.courseName
                    )
                }
                // Starts only when moduleId is present; a missing courseName or courseId becomes
                // an empty string.
                tags.getTestAttemptTag() -> {
                    clickSource = "test"
                    live.moduleId?.let {
                        TestAttemptLauncher.startTestAttempt(
                            context, TestAttemptStartParams(
                                testId = it,
                                courseName = live.courseName ?: "",
                                isFromPremiumCourse = live.isPremium,
                                courseId = live.courseId ?: "",
                                isFromModuleList = false,
                                fromScreen = "Live Courses Notes"
                            )
                        )
                    }
                }
                tags.getTestUnavailableTag() -> {
                    ModuleStateHandlingActivity.startFromDeeplink(
                        requireContext(),
                        "Test",
                        live.moduleId!!,
                        live.courseId!!
                    )
                }
                // The launch params are built only when moduleName, courseId and moduleId are all
                // non-null; otherwise the tap opens nothing.
                tags.getQuizAnalysisTag() -> {
                    clickSource = "quiz"
                    val testPromoStartParams = live.moduleName?.let { name ->
                        live.courseId?.let { id ->
                            live.moduleId?.let { moduleId ->
                                TestPromoStartParams(
                                    moduleId, -1, true, Date(),
                                    "QUIZ", id, name,
                                    false
                                )
                            }
                        }
                    }
                    if (testPromoStartParams != null) {
                        TestPromotionActivity.startWithSection(
                            requireContext(), testPromoStartParams,
                            reformat(live.date), extractDateFromDate(live.date),
                            "from_day_view", courseName, live.secondCourseId
                        )
                    }
                }
                // The quiz attempt carries secondCourseId as tempCourseId, using an empty string
                // when it is null.
                tags.getQuizAttemptTag() -> {
                    clickSource = "quiz"
                    live.moduleId?.let {
                        TestAttemptLauncher.startTestAttempt(
                            context, TestAttemptStartParams(
                                testId = it,
                                isQuiz = true,
                                isFromPremiumCourse = true,
                                courseId = live.courseId ?: "",
                                parentType = "class",
                                isFromModuleList = false,
                                tempCourseId = live.secondCourseId.orEmpty(),
                                fromScreen = "Quiz Analysis"
                            )
                        )
                    }
                }
                // secondCourseId must be non-null here or !! throws.
                tags.getQuizUnavailableTag() -> {
                    ModuleStateHandlingActivity.start(
                        requireContext(),
                        "Quiz",
                        live.moduleId!!,
                        live.secondCourseId!!,
                        "from_day_view",
                        extractDateFromDate(live.date),
                        reformat(live.date),
                        courseName
                    )
                }
                // Passes the whole selvoLiaLiveData bundle, so openPracticeModule reads the same
                // module as the other branches.
                tags.getPracticeTag() -> {
                    clickSource = "practice"
                    openPracticeModule(viewModel.selvoLiaLiveData, false)
                }
                tags.getLessonTag() -> {
                    clickSource = "lesson"
                    LessonsExploreActivity.startCourse(
                        requireContext(), live.courseId, live.moduleId,
                        isSkillCourse, isDalteVia
                    )
                }
                tags.getPracticeModuleTag() -> {
                    clickSource = "practice"
                    ModuleStateHandlingActivity.start(
                        requireContext(),
                        "Practice",
                        live.moduleId!!,
                        live.courseId!!,
                        "from_day_view",
                        extractDateFromDate(live.date),
                        reformat(live.date),
                        courseName
                    )
                }
                // The assignment gets the raw date, not the split or reformatted form the other
                // branches use.
                tags.getAssignmentTag() -> {
                    AssignmentModuleActivity.start(
                        requireContext(),
                        live.moduleName,
                        live.date,
                        live.deadLineDate,
                        live.courseId,
                        live.moduleId,
                        live.isActive,
                        live.isExpired,
                        live.isFinallyExpired,
                        live.finallyExpiredDate,
                        live.assignmentStatus
                    )
                }
            }
        }


        // Runs after the if/else, so premium clicks are tracked even when only the EMI sheet was
        // shown. Missing names or ids are sent as "null".
        if (isPremium) {
            val moduleName1 = viewModel.selvoLiaLiveData.moduleName.toString()
            AnalyticsRouter.trackEvent(
                UserClickEvent(
                    createSelectCourseEvent(
                        "SelectCourseEntity",
                        moduleName1,
                        viewModel.selvoLiaLiveData.moduleId.toString()
                    )
                ), context
            )
        }
    }

    /**
     * Does nothing when CoroutineUtils has no download tracker; otherwise it passes the dialog's
     * parameters and the child fragment manager through unchanged.
     */
    private fun onVideoDownloadDialogParamsDataReceived(params: VideoDownloadDialogParams) {
        val childFragmentManager = childFragmentManager
        val context = requireContext()
        val downloadTracker =
            (CoroutineUtils.getInstance(context) as CoroutineUtils).getDownloadTracker()
                ?: return

        downloadTracker.prepareDownload(
            params.moduleId,
            params.duration,
            params.manifestUrl,
            childFragmentManager,
            params.moduleItemViewType,
            params.downloadList
        )
    }

    /**
     * getFileLineNo is called directly from here, so the reported frame is this method. For
     * HttpException only, a missing code becomes -1 and a missing api becomes "".
     */
    private fun postServerError(throwable: Throwable) {
        val errorAttributes = ErrorStateEventAttributes()
        val screenName = AnalyticsRouter.getCurrentScreenName()
        errorAttributes.screen = screenName
        errorAttributes.errorMsg = NetworkUtils.getThrowableDetails(context, throwable)
        errorAttributes.fileLineNo = getFileLineNo()
        errorAttributes.setConstantAttributes(requireContext())
        if (throwable is HttpException) {
            val errorCode = RetrofitErrorUtils.getErrorCode(throwable)
            errorAttributes.errorCode = errorCode ?: -1
            errorAttributes.api = RetrofitErrorUtils.getApi(throwable) ?: ""
        }
        postErrorEvent(errorAttributes, throwable)
    }

    /**
     * Sends a paid select-course download event whose screen name includes the course name.
     */
    private fun postVideoDownloadEvent(moduleId: String, moduleName: String) {
        val attributes = VideoDownloadedEventAttributes()
        attributes.productId = courseId
        attributes.type = "Paid"
        attributes.entityId = moduleId
        attributes.productName = courseName
        attributes.screen = "Specific Select Course Internal - $courseName"
        attributes.productType = "SelectCourse"
        attributes.clickText = moduleName
        attributes.entityName = moduleName
        AnalyticsRouter.trackEvent(VideoDownloadedEvent(attributes), context)
    }

    /**
     * Inflation has to come first, because everything in init reaches views through binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_daily_plan, container, false)
        return binding.root
    }


    /**
     * init runs here so the view and viewLifecycleOwner exist. Each recreated view gets new
     * observers and a new adapter, and the old observers end with the old view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Reloads on every resume, so returning from any activity launched here refreshes the plan.
     * pendingScrollPosition survives reloads, so the automatic scroll stays blocked once set.
     */
    override fun onResume() {
        super.onResume()
        loadDailyPlan()
    }
}

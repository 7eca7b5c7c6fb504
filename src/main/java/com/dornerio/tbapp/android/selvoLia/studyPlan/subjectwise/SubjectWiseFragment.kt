/*
 * Shows a course's subject-wise schedule, an optional horizontal subject filter and a course
 * dashboard list, and opens the matching screen for each module the user taps. The arguments
 * written by the two factory methods set every mode flag. onCreateView inflates the layout,
 * onActivityCreated runs init (view models, observers, retry buttons, lists, first schedule load),
 * and onResume reloads the schedule and dashboard. Results arrive through LiveData: schedule
 * results feed the filter and schedule lists, task states switch between loading, empty and error
 * views, and dashboard click tags are routed by handleClickTag. A next-activity result fills a
 * resume card whose button goes through onContinueModuleClicked, with the fields sectionId,
 * sectionName, selectedSubjectId and activityType carrying state between these callbacks.
 */
package com.dornerio.tbapp.android.selvoLia.studyPlan.subjectwise

import selvolia.ui.ItemOffsetDecoration
import selvolia.ui.SelvoLiaDashboardAdapter
import selvolia.ui.ScheduleAdapter
import selvolia.ui.SubjectFilterAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.valtara.AppContextHolder
import app.databinding3.RecyclerPagerBinding
import app.course.checkout.CourseDetailsCheckoutViewModel as CourseCheckoutViewModel
import app.course.checkout.CourseCheckoutViewModelFactory
import com.google.android.material.button.MaterialButton
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.modulelist.ModuleListActivity
import com.dornerio.tbapp.android.selvoLia.dashboard.SelvoLiaDashboardViewModel
import com.dornerio.tbapp.android.selvoLia.emiAccess.EmiAccessBottomSheetFragment
import com.dornerio.tbapp.android.selvoLia.schedule.SelvoLiaScheduleViewModel
import com.dornerio.tbapp.android.selvoLia.schedule.SelvoLiaScheduleViewModelFactory
import com.dornerio.tbapp.android.selvoLia.subjectFilter.SubjectFilterBundle
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils.animateView
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.moduleList.ModuleListBundle
import com.dornerio.tbapp.models.selvoLia.currentActivity.CurrentActivityData
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.DoubtClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.SectionItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItemViewType
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterItemViewType
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.models.viewType.TestItemViewType
import com.dornerio.tbapp.models.viewType.VideoDownloadDialogParams
import com.dornerio.tbapp.network.RequestResult
import app.coupon3.CouponViewModel
import app.viewmodel.ViewModelFactory
import viewmodels.EmiAccessViewModel
import app.analytics.ChatMessageDetails
import app.analytics.QuadEventAttributes
import app.analytics.events.CustomPageViewEvent
import app.analytics.events.DownloadEvent
import app.analytics.events.UserClickEvent
import app.paging.ViewModelFactory as ViewModelProviderFactory
import app.paging.toSingleEvent
import dortabex.SelvoLiaViewModel
import app.ui3.Event2
import app.status.MessageState
import com.dornerio.tbapp.libs.AppUtils
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import app.course.progress.CoroutineUtils as DownloadUtil
import app.course.progress.ProgressTags
import app.payment.InstalmentText
import app.course.holder.VideoDownloadViewModel
import app.ui3.Event
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.ui.R as UiR

class SubjectWiseFragment : BaseFragment() {

    /**
     * With arguments present, a missing or null course id throws NullPointerException; with no
     * arguments at all it reads as the empty string. Callers of newInstance must therefore pass a
     * non-null courseId.
     */
    private val courseId get() = if (arguments != null) arguments?.getString(COURSE_ID)
        ?: throw NullPointerException() else ""
    /**
     * Same rule as courseId: a null or missing name throws when arguments exist, and an empty
     * string is used when there are none.
     */
    private val courseName get() = if (arguments != null) arguments?.getString(COURSE_NAME)
        ?: throw NullPointerException() else ""
    private val goalId: String get() = arguments?.getString(GOAL_ID) ?: ""
    private val goalTitle get() = arguments?.getString(GOAL_TITLE) ?: ""
    /**
     * Bundle.getBoolean reads false for a missing key, so with arguments present this is the
     * stored flag or false, and without arguments it is false.
     */
    private val coursePremiumInfo: Boolean
        get() = if (arguments != null) arguments?.getBoolean(
            PREMIUM_COURSE
        ) ?: throw NullPointerException() else false
    private val isSkillCourse: Boolean get() = arguments?.getBoolean(IS_SKILL_COURSE, false) ?: false
    /**
     * Written only by newInstanceWithGoal; fragments built through newInstance read false here.
     */
    internal val isDalteVia: Boolean get() = arguments?.getBoolean(IS_SUPER_COURSE, false) ?: false
    /**
     * && binds tighter than ||, so this is: no arguments, or no purchase key, or (purchased and
     * not unenrolled). Example: newInstance(isSelvoLia = true, unenrolledCourse = true) gives
     * false, while newInstanceWithGoal never writes the purchase key and so always gives true.
     */
    private fun isSelvoLiaView(): Boolean {
        val arguments = arguments
        return arguments == null || !arguments.containsKey(IS_PURCHASED_COURSE)
            || arguments.getBoolean(IS_PURCHASED_COURSE) && !isUnenrolledCourse()
    }
    /**
     * True only when the unenrolled key exists and holds true; only newInstance writes it.
     */
    private fun isUnenrolledCourse(): Boolean {
        val arguments = arguments
        if (arguments != null && arguments.containsKey(UNENROLLED_COURSE)) {
            return arguments.getBoolean(UNENROLLED_COURSE)
        }
        return false
    }

    /**
     * Case-insensitive match against LIVE_CLASS, so "live class" counts; a missing class type
     * (every newInstance fragment) gives false.
     */
    private val isClassTypeLiveClass get() = getClassType()?.equals(LIVE_CLASS, true) ?: false
    private fun getClassType() = arguments?.getString(CLASS_TYPE)


    /**
     * Inflated in onCreateView; every view helper below reads it, so none of them may run before
     * that.
     */
    private lateinit var binding: RecyclerPagerBinding
    /**
     * Current subject filter; set by onFilterClicked and filterBySubject and passed to
     * loadSchedule from init and onResume, so the chosen filter is requested again on each resume.
     * Starts as null.
     */
    private var selectedSubjectId: String? = null
    private var product: Product? = null
    /**
     * While null, showScheduleItems forces a full rebind of the schedule list before submitting;
     * it is reset to null after each show.
     */
    private var pendingRefresh: Int? = null
    private var sharedSelvoLiaViewModel: SelvoLiaViewModel? = null
    private lateinit var videoDownloadViewModel: VideoDownloadViewModel
    private var subjectViewModel: CourseCheckoutViewModel? = null
    private var ixbeVexViewModel: CouponViewModel? = null
    private lateinit var selvoLiaScheduleViewModel: SelvoLiaScheduleViewModel
    private var subjectResourceViewModel: EmiAccessViewModel? = null
    private var subjectIds: List<String> = ArrayList()
    /**
     * Built in setupRecyclerViews; submitDashboardItems uses it, so dashboard results must not be
     * handled before init has run.
     */
    lateinit var weldaFenAdapter: SelvoLiaDashboardAdapter
    /**
     * Same activity-scoped instance as selvoLiaScheduleViewModel, as explained on initViewModel.
     */
    lateinit var viewModel: SelvoLiaScheduleViewModel
    private lateinit var selvoLiaViewModel: SelvoLiaViewModel
    private var filterItems: List<SubjectFilterItemViewType> = ArrayList()
    private lateinit var emiAccessSharedViewModel: EmiAccessViewModel
    private val dashboardViewModel: SelvoLiaDashboardViewModel by createViewModelLazy(
        SelvoLiaDashboardViewModel::class,
        ViewModelStoreProducer(FragmentProvider(this))
    ) {
        ViewModelProviderFactory(SelvoLiaDashboardViewModel::class, DashboardViewModelFactory(this))
    }
    /**
     * Category of the last routed click, set by handleClickTag and onContinueModuleClicked and
     * embedded in the analytics threadId; branches that do not set it leave the previous value in
     * place.
     */
    private var activityType: String = ""
    private var scheduleAdapter: ScheduleAdapter? = null
    private var subjectListAdapter: SubjectFilterAdapter? = null
    /**
     * First section found by initialiseSectionId in the dashboard result; handleClickTag and its
     * launch helpers pass it, with sectionName, to the screens they open.
     */
    private var sectionId: String? = null
    private var sectionName: String? = null
    /**
     * Subject ids in filter-list order, used to turn selectedSubjectId into a scroll position for
     * the filter row.
     */
    private var filterSubjectIds: MutableList<String?> = ArrayList()
    /**
     * Attached to the filter row (recyclerThree) by showScheduleItems.
     */
    private val scrollInterceptListener = ScrollInterceptListener()

    /**
     * Requests the dashboard only when the class type is not Live Class. It passes the current
     * value of courseAccessResponse, which can still be null if that LiveData has not received
     * anything yet.
     */
    private fun refreshCourseDashboard() {
        if (isClassTypeLiveClass.not()) {
            dashboardViewModel.getSelvoLiaDashboard(
                courseId,
                courseName,
                coursePremiumInfo,
                selvoLiaViewModel.courseAccessResponse.value,
                isDalteVia
            )
        }
    }


    /**
     * isSelvoLiaView is read at call time, so the schedule request always reflects the fragment's
     * arguments. On the first load from init, sectionCode is null because no subject has been
     * chosen.
     */
    private fun loadSchedule(sectionCode: String?) {
        viewModel.getSelvoLiaSchedule(
            courseId,
            sectionCode,
            isSelvoLiaView()
        )
    }


    /**
     * Called both for full schedule results and for filtered ones, so it ends every successful
     * load by hiding the loading and error views.
     */
    private fun showScheduleItems(scheduleList: SelvoLiaScheduleItemViewType) {
        if (pendingRefresh == null) {
            scheduleAdapter?.notifyDataSetChanged()
        }
        // Removing before adding keeps exactly one registration of the listener, however many
        // times results arrive.
        binding.recyclerThree.removeOnItemTouchListener(scrollInterceptListener)
        binding.recyclerThree.addOnItemTouchListener(scrollInterceptListener)
        // A new mutable copy of sectionList is submitted on each call.
        scheduleAdapter?.submitList(scheduleList.sectionList.toMutableList())
        hideLoading()
        pendingRefresh = null
    }

    /**
     * This needs videoDownloadViewModel, selvoLiaScheduleViewModel and viewModel already
     * set, so it must run after initViewModel. Change animations are turned off on the dashboard
     * list. The cast assumes the default item animator is still in place.
     */
    private fun setupRecyclerViews() {
        weldaFenAdapter = SelvoLiaDashboardAdapter(
            requireContext(),
            dashboardViewModel,
            videoDownloadViewModel,
            selvoLiaScheduleViewModel,
            viewLifecycleOwner,
            childFragmentManager,
            isDalteVia,
            goalId,
            goalTitle
        )
        binding.recyclerOne.apply {
            layoutManager = LinearLayoutManager(
                this@SubjectWiseFragment.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = weldaFenAdapter
            addItemDecoration(ItemOffsetDecoration())
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        scheduleAdapter = ScheduleAdapter(viewModel, isSelvoLiaView())
        binding.recyclerTwo.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            it.adapter = scheduleAdapter
        }
    }

    /**
     * When the result carries no filter, the filter row is hidden. When it does, the filters are
     * always bound, but the row is made visible only for non-DalteVia courses, so for those it
     * keeps whatever visibility it had.
     */
    private fun updateFilterVisibility(scheduleItems: SelvoLiaScheduleItemViewType) {
        if (scheduleItems.isFilterPresent) {
            val filterItems = scheduleItems.filterList
            showFilters(filterItems)
            if (!isDalteVia) {
                binding.recyclerThree.visibility = View.VISIBLE
            }
        } else {
            binding.recyclerThree.visibility = View.GONE
        }
    }

    /**
     * The adapter and its horizontal layout manager are created once, on the first call, and
     * reused afterwards. The list is cast unchecked to MutableList<Any> for submitList.
     */
    @Suppress("UNCHECKED_CAST")
    private fun showFilters(filterItems: List<SubjectFilterItemViewType>) {

        if (subjectListAdapter == null) {
            subjectListAdapter = SubjectFilterAdapter(viewModel)
            binding.recyclerThree.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerThree.adapter = subjectListAdapter
        }
        // The scroll uses filterSubjectIds as it stood before this call's ids are appended, so on
        // the very first call the list is empty and indexOf gives -1. indexOf returns the first
        // matching position.
        binding.recyclerThree?.layoutManager?.scrollToPosition(
            filterSubjectIds.indexOf(selectedSubjectId)
        )
        subjectListAdapter?.submitList(filterItems as MutableList<Any>)
        // Ids are appended on every call without clearing, so after several calls the list holds
        // repeats and indexOf keeps returning the earliest position.
        for (subjectItem in filterItems) {
            filterSubjectIds.add(subjectItem.subjectId)
        }
    }

    private fun handleRVScroll() {
        binding.recyclerOne.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val llm = binding.recyclerOne.layoutManager as LinearLayoutManager
            }
        })
    }

    /**
     * Exact reverse of showLoading: both lists return and the progress, no-network and error
     * containers are all hidden.
     */
    private fun hideLoading() {
        binding.dividerView.visibility = View.GONE
        binding.recyclerOne.visibility = View.VISIBLE
        binding.recyclerTwo.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun hideViews() {
        binding.recyclerTwo.visibility = View.GONE
    }

    private fun showViews() {
        binding.recyclerTwo.visibility = View.VISIBLE
    }

    /**
     * Hides both lists and the empty or error containers so only the progress container and
     * divider show while the schedule loads.
     */
    private fun showLoading() {
        binding.dividerView.visibility = View.VISIBLE
        binding.recyclerOne.visibility = View.GONE
        binding.recyclerTwo.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
    }

    /**
     * Used when a filtered schedule has no filter items. It hides the schedule list (recyclerTwo)
     * but leaves the dashboard list as it was.
     */
    private fun showEmptyState() {
        binding.dividerView.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        animateView(view?.findViewById(UiR.id.empty_state_error_container))
        hideViews()
    }

    /**
     * Shows the no-network container, a toast-style error through AppUtils and hides the schedule
     * list; the retry button inside the container leads back to retry().
     */
    private fun onNetworkError() {
        binding.dividerView.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        animateView(view?.findViewById(UiR.id.empty_state_no_network_container))
        AppUtils.showError(requireContext(), getString(ResourceR.string.network_not_found))
        hideViews()
    }

    /**
     * Like onNetworkError but with the general error container, and the message passed in
     * (possibly null) is shown as given.
     */
    private fun onServerError(message: String?) {
        binding.dividerView.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        animateView(view?.findViewById(UiR.id.empty_state_error_container))
        AppUtils.showError(requireContext(), message)
        hideViews()
    }

    /**
     * Wires the retry view inside each empty-state container to retry(). It looks views up through
     * view, so it must run after onCreateView, as init does.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)
            ?.findViewById<TextView>(R.id.retry)
            ?.setOnClickListener { retry() }
        view?.findViewById<View>(UiR.id.empty_state_error_container)
            ?.findViewById<TextView>(R.id.retry)
            ?.setOnClickListener { retry() }
    }

    /**
     * Setting taskState to "loading" first makes onTaskStateChanged show the progress view (when
     * the schedule list is empty) before the request is made. The request uses "-1" as the section
     * code rather than selectedSubjectId.
     */
    private fun retry() {
        viewModel.taskState.value = MessageState("loading")
        loadSchedule("-1")
    }


    /**
     * These are scoped to the activity, so sibling fragments share them. viewModel and
     * selvoLiaScheduleViewModel have the same class and owner, so the provider returns one
     * instance for both. The same holds for emiAccessSharedViewModel with
     * subjectResourceViewModel, and for selvoLiaViewModel with
     * sharedSelvoLiaViewModel.
     */
    private fun initViewModel() {
        // Needs resources for its factory, so it can only be created once the fragment is
        // attached.
        viewModel = ViewModelProviders.of(
            requireActivity(),
            SelvoLiaScheduleViewModelFactory(resources)
        )
            .get(SelvoLiaScheduleViewModel::class.java)

        selvoLiaViewModel =
            ViewModelProviders.of(requireActivity()).get(SelvoLiaViewModel::class.java)
        emiAccessSharedViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProviderFactory(EmiAccessViewModel::class) { EmiAccessViewModel(resources) }
        ).get(EmiAccessViewModel::class.java)
        sharedSelvoLiaViewModel = ViewModelProviders.of(requireActivity()).get(
            SelvoLiaViewModel::class.java)

        // Scoped to this fragment rather than the activity, so each fragment instance gets its own
        // download state.
        videoDownloadViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(AppContextHolder.getInstance())
        )
            .get(VideoDownloadViewModel::class.java)

        // Also fragment-scoped, with its own factory.
        subjectViewModel = ViewModelProviders.of(
            this,
            CourseCheckoutViewModelFactory()
        )
            .get(CourseCheckoutViewModel::class.java)

        ixbeVexViewModel =
            ViewModelProviders.of(requireActivity()).get(CouponViewModel::class.java)

        selvoLiaScheduleViewModel = ViewModelProviders.of(
            requireActivity(),
            SelvoLiaScheduleViewModelFactory(resources)
        ).get(SelvoLiaScheduleViewModel::class.java)


        subjectResourceViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProviderFactory(EmiAccessViewModel::class) { EmiAccessViewModel(resources) }
        ).get(EmiAccessViewModel::class.java)
    }


    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again on the next view. LiveData dispatches only to started owners, so values
     * held by these activity-scoped view models reach the callbacks after init has finished
     * building the adapters.
     */
    private fun initViewModelObservers() {

        dashboardViewModel.selvoLiaDashboardItems.observe(viewLifecycleOwner, ::onDashboardItemsResult)
        // toSingleEvent wraps the section-click stream so a click is acted on once rather than
        // again for a later observer.
        viewModel.onSectionClicked
            .toSingleEvent()
            .observe(viewLifecycleOwner, ::onSectionClicked)
        viewModel.selvoLiaScheduleItems.observe(viewLifecycleOwner, ::onScheduleItemsChanged)
        viewModel.selvoLiaScheduleFilteredItems.observe(viewLifecycleOwner, ::onFilteredScheduleChanged)
        dashboardViewModel.onSectionClicked
            .toSingleEvent()
            .observe(viewLifecycleOwner, ::onSelfPacedSectionClicked)
        viewModel.onFilterClicked.observe(viewLifecycleOwner, ::onFilterClicked)
        viewModel.taskState.observe(viewLifecycleOwner, ::onTaskStateChanged)


        // The next-activity result drives the resume card built in onGetNextActivityData.
        selvoLiaViewModel.nextActivityData.observe(viewLifecycleOwner, ::onNextActivityChanged)

        // Click tags are wrapped the same way, so a tag routes to a screen only once.
        dashboardViewModel.clickTag.toSingleEvent().observe(viewLifecycleOwner, ::onClickTagReceived)

        // The download payload itself is ignored; see onDownloadStateChanged.
        videoDownloadViewModel.downloadLiveData.observe(viewLifecycleOwner, ::onDownloadStateChanged)
        dashboardViewModel.updatedModuleList.observe(viewLifecycleOwner, ::onUpdatedModuleList)

        videoDownloadViewModel.playLiveData.observe(
            viewLifecycleOwner,
            ::onModuleDownloadPaused
        )

        videoDownloadViewModel.cancelledLiveData.observe(
            viewLifecycleOwner,
            ::onModuleDownloadStopped
        )

        videoDownloadViewModel.demoLiveData.observe(viewLifecycleOwner, ::onDownloadComplete)

        videoDownloadViewModel.failedLiveData.observe(viewLifecycleOwner, ::onDownloadFailed)
        videoDownloadViewModel.dialogParamsLiveData.observe(viewLifecycleOwner, ::onVideoDownloadDialogParams)
    }

    private fun initViews() {
        initNetworkContainer()
    }

    /**
     * initViewModel must run before initViewModelObservers and setupRecyclerViews, since both read
     * the view models it assigns. The first schedule request is made last, once the lists exist.
     */
    private fun init() {
        initViewModel()
        initViewModelObservers()
        initViews()
        handleRVScroll()
        setupRecyclerViews()
        loadSchedule(selectedSubjectId)
        // For non-live classes the resume card and its spacer start hidden; onGetNextActivityData
        // later sets them to INVISIBLE.
        if (!isClassTypeLiveClass) {
            binding.emptyState.root.visibility = View.GONE
            binding.spacerView.visibility = View.GONE
        }
    }


    /**
     * Loading shows the progress view; Success submits the list and then picks the section used
     * for later launches; errors leave the screen unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    private fun ongetSelvoLiaDashboardItems(dashboardItems: RequestResult<Any>) {

        when (dashboardItems) {
            is RequestResult.Loading -> showLoading()

            is RequestResult.Success -> {
                submitDashboardItems(dashboardItems.data as ArrayList<Any>?)
                // Runs whatever the class type is, so sectionId and sectionName are set even when
                // the list itself is not submitted.
                initialiseSectionId(dashboardItems.data as ArrayList<Any>?)
            }

            is RequestResult.Error -> {
            }
        }
    }

    /**
     * Results reach the dashboard list only for a Live Class type; for other types the list is
     * left unchanged.
     */
    private fun submitDashboardItems(result: ArrayList<Any>?) {
        if (isClassTypeLiveClass) {
            weldaFenAdapter.submitList(result)
        }
    }

    /**
     * Only Success is handled. Unlike the dashboard path, the cast is to a non-null list, so a
     * Success here must carry data.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onUpdatedModuleList(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Success -> {
                submitDashboardItems(result.data as ArrayList<Any>)
            }
            else -> {}
        }
    }

    /**
     * Scans items in list order and stops at the first one whose section id and name are both
     * non-empty. Example: [section with empty title and id "s1", video with id "s2" and name
     * "Algebra"] yields "s2" / "Algebra". Other item types are skipped, and if nothing qualifies
     * the previous values stay.
     */
    private fun initialiseSectionId(dashboardItems: ArrayList<Any>?) {
        dashboardItems?.let {
            if (it.isNotEmpty()) {
                for (item in it) {
                    when (item) {
                        is LiveClassItemViewType -> {
                            if (item.sectionId.isNullOrEmpty().not() && item.sectionName.isNullOrEmpty().not()) {
                                sectionId = item.sectionId
                                sectionName = item.sectionName
                                // return@let leaves the whole let block, which also ends the for
                                // loop.
                                return@let
                            }
                        }

                        is VideoLessonItemViewType -> {
                            if (item.sectionId.isNullOrEmpty().not() && item.sectionName.isNullOrEmpty().not()) {
                                sectionId = item.sectionId
                                sectionName = item.sectionName
                                return@let
                            }
                        }

                        is DoubtClassItemViewType -> {
                            if (item.sectionId.isNullOrEmpty().not() && item.sectionName.isNullOrEmpty().not()) {
                                sectionId = item.sectionId
                                sectionName = item.sectionName
                                return@let
                            }
                        }

                        is TestItemViewType -> {
                            if (item.sectionId.isNullOrEmpty().not() && item.sectionName.isNullOrEmpty().not()) {
                                sectionId = item.sectionId
                                sectionName = item.sectionName
                                return@let
                            }
                        }

                        is QuizItemViewType -> {
                            if (item.sectionId.isNullOrEmpty().not() && item.sectionName.isNullOrEmpty().not()) {
                                sectionId = item.sectionId
                                sectionName = item.sectionName
                                return@let
                            }
                        }

                        is NotesItemViewType -> {
                            if (item.sectionId.isNullOrEmpty().not() && item.sectionName.isNullOrEmpty().not()) {
                                sectionId = item.sectionId
                                sectionName = item.sectionName
                                return@let
                            }
                        }

                        is PracticeModuleItemViewType -> {
                            if (item.sectionId.isNullOrEmpty().not() && item.sectionName.isNullOrEmpty().not()) {
                                sectionId = item.sectionId
                                sectionName = item.sectionName
                                return@let
                            }
                        }

                        is SectionItemViewType -> {
                            // Section headers carry their name in title rather than sectionName.
                            if (item.title.isNullOrEmpty().not() && item.sectionId.isNullOrEmpty()
                                    .not()
                            ) {
                                sectionName = item.title
                                sectionId = item.sectionId
                                return@let
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Null results are ignored.
     */
    private fun onDashboardItemsResult(result: RequestResult<Any>?) {
        result?.let { ongetSelvoLiaDashboardItems(it) }
    }

    /**
     * A null schedule result throws here. Filter visibility is updated before the items are shown.
     */
    private fun onScheduleItemsChanged(result: SelvoLiaScheduleItemViewType?) {
        updateFilterVisibility(result!!)
        showScheduleItems(result)
    }

    /**
     * Loading and error states only take over the screen while the schedule list is empty; once it
     * has items, those states are ignored so the content stays visible. "loaded" re-shows the
     * schedule list for non-live classes, and any other state is ignored.
     */
    private fun onTaskStateChanged(taskState: MessageState?) {
        when (taskState?.state) {
            "loading" -> if (isAdapterInitialised()) showLoading()
            "loaded" -> if (!isClassTypeLiveClass) showViews()
            "network_failed_state" -> if (isAdapterInitialised()) onNetworkError()
            "request_failed_state" -> if (isAdapterInitialised()) onServerError(taskState?.message)
        }
    }

    /**
     * True only when the schedule adapter exists and currently has zero items. Example: an adapter
     * holding 5 sections returns false.
     */
    private fun isAdapterInitialised(): Boolean {
        val scheduleAdapter = scheduleAdapter
        return scheduleAdapter != null && scheduleAdapter.itemCount == 0
    }

    /**
     * A null result is ignored.
     */
    private fun onNextActivityChanged(result: CurrentActivityData?) {

        onGetNextActivityData(result ?: return)

    }

    private fun onClickTagReceived(clickTag: String?) {
        handleClickTag(clickTag)
    }


    /**
     * Compares the tag against each ProgressTags value in order and sets activityType before
     * launching, because the analytics call at the end reads it. Details of the clicked module
     * come from dashboardViewModel.selvoLiaLiveData, and sectionId and sectionName come from
     * initialiseSectionId.
     */
    private fun handleClickTag(clickTag: String?) {
        if (clickTag == ProgressTags.getPremiumLiveTag()) {
            activityType = "selectLiveClass"
            launchLiveVideo()
        } else if (clickTag == ProgressTags.getLiveClassTag()) {
            activityType = "liveClass"
            launchLiveVideo()
        } else if (clickTag == ProgressTags.getDoubtClassTag()) {
            activityType = "doubtClass"
            launchLiveVideo()
        } else if (clickTag == ProgressTags.getVideoClassTag()) {
            activityType = "videoClass"
            launchLiveVideo()
        } else if (clickTag == ProgressTags.getNotesTag()) {
            activityType = "notes"
            // The !! reads throw if the clicked module lacks an id or a course id.
            val clickedItemId: String = dashboardViewModel.selvoLiaLiveData.moduleId!!
            val clickedItemCourseId: String = dashboardViewModel.selvoLiaLiveData.courseId!!
            // Active notes open directly; inactive ones go through the module state screen with
            // type "Notes".
            if (dashboardViewModel.selvoLiaLiveData.isActive) {
                SymeVanActivity.openNotesWithProgress(
                    requireContext(),
                    clickedItemId,
                    dashboardViewModel.selvoLiaLiveData.moduleName!!,
                    courseName,
                    true,
                    true,
                    null,
                    sectionId,
                    false,
                    clickedItemCourseId,
                    sectionName,
                    "from_module_list",
                    isSuper = isDalteVia
                )
            } else {
                ModuleStateHandlingActivity.start(
                    requireContext(), "Notes", clickedItemId, clickedItemCourseId,
                    "from_module_list",
                    sectionName,
                    sectionId,
                    dashboardViewModel.selvoLiaLiveData.courseName!!
                )
            }
        } else if (clickTag == ProgressTags.getTestAnalysisTag()) {
            activityType = "test"
            // Tests and practice modules use the course id, while quizzes below use
            // secondCourseId.
            launchTest("Test", dashboardViewModel.selvoLiaLiveData.courseId!!)
        } else if (clickTag == ProgressTags.getTestAttemptTag()) {
            activityType = "test"
            openCourseTestStart()
        } else if (clickTag == ProgressTags.getTestUnavailableTag()) {
            activityType = "test"
            launchTest("Test", dashboardViewModel.selvoLiaLiveData.courseId!!)
        } else if (clickTag == ProgressTags.getQuizAttemptTag()) {
            activityType = "quiz"
            launchTest("Quiz", dashboardViewModel.selvoLiaLiveData.secondCourseId!!)
        } else if (clickTag == ProgressTags.getQuizAnalysisTag()) {
            activityType = "quiz"
            openQuizAnalysis()
        } else if (clickTag == ProgressTags.getQuizUnavailableTag()) {
            activityType = "quiz"
            launchTest("Quiz", dashboardViewModel.selvoLiaLiveData.secondCourseId!!)
        } else if (clickTag == ProgressTags.getPracticeTag()) {
            activityType = "practice"
            onCytaNoModuleClicked(dashboardViewModel.selvoLiaLiveData)
        } else if (clickTag == ProgressTags.getPracticeModuleTag()) {
            activityType = ProgressTags.getPracticeModuleTag()
            launchTest("Practice", dashboardViewModel.selvoLiaLiveData.courseId!!)
        } else if (clickTag == ProgressTags.getEnrollTag()) {
            // The enroll tag only raises a dialog flag on the shared view model and does not
            // change activityType.
            selvoLiaViewModel.showValneTroDialog.value = true
        }
        else if (clickTag == ProgressTags.getLessonTag()) {
            activityType = "lesson"
            LessonsExploreActivity.startCourse(
                requireContext(),
                courseId,
                dashboardViewModel.selvoLiaLiveData.moduleId,
                isSkillCourse
            )
        }
        // Runs after every tag for premium courses, including the enroll tag and tags that match
        // no branch. In those cases the event carries the previous activityType.
        if (coursePremiumInfo) {
            AnalyticsRouter.trackEvent(
                UserClickEvent(
                    getSelectScreenClickEventAttributes(
                        courseId,
                        courseName,
                        "SelectCourseEntity",
                        dashboardViewModel.selvoLiaLiveData.moduleName.toString(),
                        dashboardViewModel.selvoLiaLiveData.moduleId.toString()
                    )
                ),
                context
            )
        }
    }

    /**
     * Shared by the four video-like tags. The section arguments are the fragment's remembered
     * section, not the clicked module's.
     */
    private fun launchLiveVideo() {
        CourseVideoActivity.startCourseVideo(
            requireContext(),
            dashboardViewModel.selvoLiaLiveData.courseId!!,
            dashboardViewModel.selvoLiaLiveData.moduleId!!,
            true,
            "from_module_list",
            "",
            sectionId,
            dashboardViewModel.selvoLiaLiveData.courseName,
            sectionName,
            isSkillCourse = isSkillCourse,
            isDalteVia = isDalteVia,
            goalId = goalId,
            goalTitle = goalTitle
        )
    }


    /**
     * type picks the state screen's mode, and the caller chooses which course id to pass. Module
     * id and course name are read with !!, so they must be present.
     */
    private fun launchTest(type: String, courseId: String) {
        ModuleStateHandlingActivity.start(
            requireContext(),
            type,
            dashboardViewModel.selvoLiaLiveData.moduleId!!,
            courseId,
            "from_module_list",
            sectionName,
            sectionId,
            dashboardViewModel.selvoLiaLiveData.courseName!!
        )
    }

    /**
     * Returns without launching when the module id is missing; course id and name fall back to
     * empty strings.
     */
    private fun openCourseTestStart() {
        val moduleId = dashboardViewModel.selvoLiaLiveData.moduleId ?: return
        val courseId = dashboardViewModel.selvoLiaLiveData.courseId ?: ""
        val productName = dashboardViewModel.selvoLiaLiveData.courseName ?: ""

        TestAttemptLauncher.startTestAttempt(
            context,
            TestAttemptStartParams(
                testId = moduleId,
                courseName = productName,
                isFromPremiumCourse = coursePremiumInfo,
                courseId = courseId,
                isDemo = false,
                fromScreen = "Live Courses Notes"
            )
        )
    }

    /**
     * Same module-id guard as openCourseTestStart; secondCourseId is passed as tempCourseId even
     * when it is null.
     */
    private fun openQuizAnalysis() {
        val moduleId = dashboardViewModel.selvoLiaLiveData.moduleId ?: return
        val courseId = dashboardViewModel.selvoLiaLiveData.courseId ?: ""
        val secondCourseId = dashboardViewModel.selvoLiaLiveData.secondCourseId

        TestAttemptLauncher.startTestAttempt(
            context,
            TestAttemptStartParams(
                testId = moduleId,
                isQuiz = true,
                isFromPremiumCourse = coursePremiumInfo,
                courseId = courseId,
                parentType = "class",
                isDemo = false,
                tempCourseId = secondCourseId,
                fromScreen = "Quiz Analysis"
            )
        )
    }

    /**
     * The payload is ignored; any change only asks the dashboard view model to update module
     * download states.
     */
    private fun onDownloadStateChanged(state: Any?) {
        dashboardViewModel.updateModuleDownloadState()
    }


    /**
     * A bundle is built only when isSelfPacedCourse is non-null, and that value is passed as the
     * fourth argument.
     */
    private fun onSectionClicked(result: Event2<Int>?) {
        val moduleListBundle =
            viewModel.sectionBundle.isSelfPacedCourse?.let {
                ModuleListBundle(
                    courseName,
                    viewModel.sectionBundle.productId,
                    viewModel.sectionBundle.sectionId,
                    it,
                    true,
                    0,
                    product,
                    isSkillCourse = isSkillCourse
                )
            }

        // The shared section bundle is updated even when no screen is started, and before the
        // start call, so the module list receives the premium flag and product name.
        viewModel.sectionBundle.isPremiumCourse = coursePremiumInfo
        viewModel.sectionBundle.productName = courseName

        moduleListBundle?.let { ModuleListActivity.start(requireActivity(), it, viewModel.sectionBundle, coursePremiumInfo, isDalteVia, goalTitle, goalId) }
    }

    /**
     * The check is on filterList, not on the sections: a result without filter items shows the
     * empty state instead of the schedule.
     */
    private fun onFilteredScheduleChanged(result: SelvoLiaScheduleItemViewType?) {
        if (result?.filterList != null && result.filterList.size != 0) {
            filterItems = result.filterList
            showScheduleItems(result)
        } else {
            showEmptyState()
        }
    }

    /**
     * Mirrors onSectionClicked but uses the dashboard view model's section bundle, with goal id
     * and title falling back to empty strings. The goal arguments are not passed to
     * ModuleListActivity.start here.
     */
    private fun onSelfPacedSectionClicked(result: Boolean?) {
        val moduleListBundle =
            dashboardViewModel.sectionBundle.isSelfPacedCourse?.let {
                ModuleListBundle(
                    courseName,
                    dashboardViewModel.sectionBundle.productId,
                    dashboardViewModel.sectionBundle.sectionId,
                    it,
                    true,
                    0,
                    product,
                    isSkillCourse = isSkillCourse,
                    goalId = dashboardViewModel.sectionBundle.goalId ?: "",
                    goalTitle = dashboardViewModel.sectionBundle.goalTitle ?: ""
                )
            }

        dashboardViewModel.sectionBundle.isPremiumCourse = coursePremiumInfo
        dashboardViewModel.sectionBundle.productName = courseName

        moduleListBundle?.let { ModuleListActivity.start(requireActivity(), it, dashboardViewModel.sectionBundle, coursePremiumInfo, isDalteVia) }
    }

    /**
     * selectedSubjectId is set before showFilters so that its scroll targets the newly chosen
     * subject. The bundle's courseId is read with !!.
     */
    private fun onFilterClicked(result: SubjectFilterBundle) {
        selectedSubjectId = result.filterId
        viewModel.getFilteredSchedule(result.courseId!!, result.filterId)
        showFilters(viewModel.getNewfilters(result.filterId))
    }

    /**
     * Only a value returned by contentIfNotHandled is acted on; a null there is ignored.
     */
    private fun onVideoDownloadDialogParams(result: Event<VideoDownloadDialogParams>) {
        val params = result.contentIfNotHandled
        if (params != null) {
            onVideoDownloadDialogParamsDataReceived(params)
        }
    }

    private fun onVideoDownloadDialogParamsDataReceived(result: VideoDownloadDialogParams?) {
        if (result != null) {
            // When getDownloadTracker returns null, nothing is prepared.
            DownloadUtil.getInstance(requireContext()).getDownloadTracker()
                ?.prepareDownload(
                    result.moduleId, result.duration, result.manifestUrl,
                    childFragmentManager, result.moduleItemViewType, result.downloadList
                )
        }
    }

    private fun onModuleDownloadPaused(result: ModuleItemViewType?) {
        logDownloadEvent("Module Download Paused - ", result)
    }

    private fun onModuleDownloadStopped(result: ModuleItemViewType?) {
        logDownloadEvent("Module Download Stopped - ", result)
    }

    private fun onDownloadComplete(result: ModuleItemViewType?) {
        logDownloadEvent("Download Complete - ", result)
    }

    private fun onDownloadFailed(result: ModuleItemViewType?) {
        logDownloadEvent("Download Failed  - ", result)
    }

    /**
     * The entity is the prefix plus the module type. Example: "Download Failed  - " with type
     * "Video" gives "Download Failed  - Video", and a null viewType gives "Download Failed  -
     * null". The bundle's module id and name go in as the fourth and fifth arguments.
     */
    private fun logDownloadEvent(prefetchMsg: String, viewType: ModuleItemViewType?) {
        val courseName = viewType?.courseName
        val entity = prefetchMsg + viewType?.type
        val secondCourseId = viewType?.selvoLiaModuleBundle?.moduleId
        val region = viewType?.selvoLiaModuleBundle?.moduleName
        AnalyticsRouter.trackEvent(DownloadEvent("Specific Course Internal", courseName, entity, secondCourseId, region), context)
    }

    /**
     * Missing bundle fields become empty strings. The fragment's own courseId and courseName are
     * used, not the bundle's.
     */
    private fun onCytaNoModuleClicked(selvoLiaModuleBundle: SelvoLiaModuleBundle) {
        val moduleId = selvoLiaModuleBundle.moduleId ?: ""
        val sectionName = selvoLiaModuleBundle.sectionName ?: ""
        val sectionId = selvoLiaModuleBundle.sectionId ?: ""
        val moduleName = selvoLiaModuleBundle.moduleName ?: ""

        if (selvoLiaModuleBundle.isActive) {
            val bundle = CytaNoNewBundle(
                courseId,
                moduleId,
                sectionId,
                sectionName,
                courseName,
                isSuper = isDalteVia,
                goalId = goalId,
                goalTitle = goalTitle
            )
            CytaNoActivity.start(requireContext(), bundle)
        } else {
            ModuleStateHandlingActivity.start(
                requireContext(), "Practice", moduleId, courseId,
                "from_module_list",
                sectionName,
                sectionId,
                courseName
            )
        }

        // Analytics of the user CTA
        if (coursePremiumInfo) {
            val event = QuadEventAttributes().apply {
                this.plan = "SelectCourseEntity"
                // Example: courseId "c1" and moduleId "m9" give
                // "SelectCourseEntity~c1~practice~notDemo~m9". The raw bundle moduleId is used, so
                // a null id appears as "null".
                this.region = "SelectCourseEntity~$courseId~practice~notDemo~${selvoLiaModuleBundle.moduleId}"
            }

            AnalyticsRouter.trackEvent(CustomPageViewEvent(event), context)
        }
    }

    /**
     * Launch path for the resume card. Unlike handleClickTag, it reads ids and names from the
     * bundle passed in, with section id and name defaulting to empty strings.
     */
    private fun onContinueModuleClicked(selvoLiaModuleBundle: SelvoLiaModuleBundle) {
        val moduleId = selvoLiaModuleBundle.moduleId ?: ""
        val sectionName = selvoLiaModuleBundle.sectionName ?: ""
        val sectionId = selvoLiaModuleBundle.sectionId ?: ""

        // A pending EMI without access opens the EMI access sheet instead of the module
        if (selvoLiaViewModel.hasInstalmentDetails() &&
            (selvoLiaViewModel.instalmentDetails!!.duePayments.isNotEmpty() ||
                InstalmentText.isInstalmentOverdue(selvoLiaViewModel.instalmentDetails!!)) &&
            !emiAccessSharedViewModel.isAccessGranted()
        ) {
            // instalmentDetails is read with !! only after hasInstalmentDetails() passes, since &&
            // short-circuits.
            val bundle = Bundle()
            bundle.putParcelable("installmentDetails", selvoLiaViewModel.instalmentDetails)
            bundle.putBoolean("isPremiumCourse", coursePremiumInfo)
            // The tapped module is kept on the activity-scoped EMI view model, where other users
            // of that instance can read it.
            emiAccessSharedViewModel.selvoLiaLiveData = selvoLiaModuleBundle
            EmiAccessBottomSheetFragment.newInstance(bundle).show(childFragmentManager, "AccessEMI")
        } else {
            // Dispatch mirrors handleClickTag, but every value comes from the bundle.
            val clickTag = selvoLiaModuleBundle.clickTag
            if (clickTag == ProgressTags.getPremiumLiveTag()) {
                activityType = "selectLiveClass"
                CourseVideoActivity.startCourseVideo(
                    requireContext(),
                    selvoLiaModuleBundle.courseId!!,
                    selvoLiaModuleBundle.moduleId!!,
                    true,
                    "from_module_list",
                    "",
                    sectionId,
                    selvoLiaModuleBundle.courseName,
                    sectionName,
                    isSkillCourse = isSkillCourse
                )
            } else if (clickTag == ProgressTags.getLiveClassTag()) {
                activityType = "liveClass"
                CourseVideoActivity.startCourseVideo(
                    requireContext(),
                    selvoLiaModuleBundle.courseId!!,
                    selvoLiaModuleBundle.moduleId!!,
                    true,
                    "from_module_list",
                    "",
                    sectionId,
                    selvoLiaModuleBundle.courseName,
                    sectionName,
                    isSkillCourse = isSkillCourse
                )
            } else if (clickTag == ProgressTags.getDoubtClassTag()) {
                activityType = "doubtClass"
                CourseVideoActivity.startCourseVideo(
                    requireContext(),
                    selvoLiaModuleBundle.courseId!!,
                    selvoLiaModuleBundle.moduleId!!,
                    true,
                    "from_module_list",
                    "",
                    sectionId,
                    selvoLiaModuleBundle.courseName,
                    sectionName,
                    isSkillCourse = isSkillCourse
                )
            } else if (clickTag == ProgressTags.getVideoClassTag()) {
                activityType = "videoClass"
                CourseVideoActivity.startCourseVideo(
                    requireContext(),
                    selvoLiaModuleBundle.courseId!!,
                    selvoLiaModuleBundle.moduleId!!,
                    true,
                    "from_module_list",
                    "",
                    sectionId,
                    selvoLiaModuleBundle.courseName,
                    sectionName,
                    isSkillCourse = isSkillCourse
                )
            } else if (clickTag == ProgressTags.getNotesTag()) {
                activityType = "notes"
                if (selvoLiaModuleBundle.isActive) {
                    SymeVanActivity.openNotesWithProgress(
                        requireContext(),
                        moduleId,
                        selvoLiaModuleBundle.moduleName!!,
                        courseName,
                        true,
                        true,
                        null,
                        sectionId,
                        false,
                        selvoLiaModuleBundle.courseId,
                        sectionName,
                        "from_module_list"
                    )
                } else {
                    ModuleStateHandlingActivity.start(
                        requireContext(), "Notes", moduleId, selvoLiaModuleBundle.courseId!!,
                        "from_module_list",
                        sectionName,
                        sectionId,
                        selvoLiaModuleBundle.courseName
                    )
                }
            } else if (clickTag == ProgressTags.getTestAnalysisTag()) {
                // The test analysis tag opens the state screen in "Quiz" mode from
                // "from_video_activity".
                activityType = "test"
                ModuleStateHandlingActivity.start(
                    requireContext(), "Quiz",
                    selvoLiaModuleBundle.moduleId!!,
                    selvoLiaModuleBundle.courseId!!,
                    "from_video_activity",
                    sectionName,
                    sectionId,
                    selvoLiaModuleBundle.courseName!!
                )
            } else if (clickTag == ProgressTags.getTestAttemptTag()) {
                // This branch uses the fragment's courseId and courseName rather than the
                // bundle's.
                activityType = "test"
                TestAttemptLauncher.startTestAttempt(
                    context,
                    TestAttemptStartParams(
                        testId = moduleId,
                        courseName = courseName,
                        isFromPremiumCourse = coursePremiumInfo,
                        courseId = courseId,
                        isDemo = false,
                        fromScreen = "Live Courses Notes"
                    )
                )
            } else if (clickTag == ProgressTags.getTestUnavailableTag()) {
                activityType = "test"
                ModuleStateHandlingActivity.start(
                    requireContext(), "Test",
                    selvoLiaModuleBundle.moduleId!!,
                    selvoLiaModuleBundle.courseId!!,
                    "from_module_list",
                    sectionName,
                    sectionId,
                    selvoLiaModuleBundle.courseName
                )
            } else if (clickTag == ProgressTags.getQuizAttemptTag()) {
                activityType = "quiz"
                ModuleStateHandlingActivity.start(
                    requireContext(), "Quiz",
                    selvoLiaModuleBundle.moduleId!!,
                    selvoLiaModuleBundle.secondCourseId!!,
                    "from_module_list",
                    sectionName,
                    sectionId,
                    selvoLiaModuleBundle.courseName!!
                )
            } else if (clickTag == ProgressTags.getQuizAnalysisTag()) {
                activityType = "quiz"
                // Without a module id nothing is launched, though activityType has already been
                // set.
                selvoLiaModuleBundle.moduleId?.let { quizModuleId ->
                    TestAttemptLauncher.startTestAttempt(
                        context,
                        TestAttemptStartParams(
                            testId = quizModuleId,
                            isQuiz = true,
                            isFromPremiumCourse = coursePremiumInfo,
                            courseId = selvoLiaModuleBundle.courseId ?: "",
                            parentType = "class",
                            fromScreen = "Quiz Analysis"
                        )
                    )
                }
            } else if (clickTag == ProgressTags.getQuizUnavailableTag()) {
                activityType = "quiz"
                ModuleStateHandlingActivity.start(
                    requireContext(), "Quiz",
                    selvoLiaModuleBundle.moduleId!!,
                    selvoLiaModuleBundle.secondCourseId!!,
                    "from_module_list",
                    sectionName,
                    sectionId,
                    selvoLiaModuleBundle.courseName!!
                )
            } else if (clickTag == ProgressTags.getPracticeTag()) {
                activityType = "practice"
                onCytaNoModuleClicked(selvoLiaModuleBundle)
            } else if (clickTag == ProgressTags.getPracticeModuleTag()) {
                // This branch does not set activityType, so the analytics below carry the previous
                // value.
                ModuleStateHandlingActivity.start(
                    requireContext(), "Practice",
                    selvoLiaModuleBundle.moduleId!!,
                    selvoLiaModuleBundle.courseId!!,
                    "from_video_activity",
                    sectionName,
                    sectionId,
                    selvoLiaModuleBundle.courseName!!
                )
            } else if (clickTag == ProgressTags.getLessonTag()) {
                activityType = "lesson"
                LessonsExploreActivity.startCourse(
                    requireContext(),
                    courseId,
                    selvoLiaModuleBundle.moduleId,
                    isSkillCourse
                )
            }
        }
        // Sits outside the EMI check, so premium courses log the click even when the EMI sheet was
        // shown instead of a module.
        if (coursePremiumInfo) {
            AnalyticsRouter.trackEvent(
                UserClickEvent(
                    getSelectScreenClickEventAttributes(
                        courseId,
                        courseName,
                        "SelectCourseEntity",
                        selvoLiaModuleBundle.moduleName.toString(),
                        selvoLiaModuleBundle.moduleId.toString()
                    )
                ),
                context
            )
        }
    }


    /**
     * Returns early without a current activity or with an empty module id, leaving the resume card
     * as it was. Otherwise it fills the card and builds the bundle its button will open.
     */
    private fun onGetNextActivityData(result: CurrentActivityData) {
        val currentActivity = result.data?.currentActivity ?: return
        val moduleId = currentActivity.moduleId

        if (moduleId.isNullOrEmpty()) return

        val selvoLiaModuleBundle = SelvoLiaModuleBundle()
        selvoLiaModuleBundle.apply {
            courseName = this@SubjectWiseFragment.courseName
            this.moduleId = currentActivity.moduleId
            this.moduleName = currentActivity.moduleName
            isPremium = true
            isActive = true
        }

        // Example: a 30-character section name shows as its first 13 characters plus "... | ".
        if (!currentActivity.sectionName.isNullOrEmpty()) {
            val sectionNameTextView = binding.emptyState.footerText
            sectionNameTextView.text =
                truncateSectionName(currentActivity.sectionName) + " | "
            sectionNameTextView.visibility = View.VISIBLE
        }

        // True shows "Start", false shows "Resume", and null leaves the button text unchanged.
        currentActivity.isNextModule?.let {
            val resumeCTA = binding.emptyState.actionButton
            resumeCTA.text = if (it) "Start" else "Resume"
        }

        currentActivity.moduleName?.let {
            binding.emptyState.subtitleText.text = it
        }

        currentActivity.sectionId?.let {
            selvoLiaModuleBundle.sectionId = it
        }
        currentActivity.sectionName?.let {
            selvoLiaModuleBundle.sectionName = it
        }

        selvoLiaModuleBundle.courseId = courseId
        selvoLiaModuleBundle.isPremium = true
        selvoLiaModuleBundle.isActive = true

        // INVISIBLE rather than VISIBLE: for non-live classes the card keeps its space but is not
        // shown.
        if (isClassTypeLiveClass.not()) {
            binding.emptyState.root.visibility = View.INVISIBLE
            binding.spacerView.visibility = View.INVISIBLE
        }

        val entityLogo = binding.emptyState.imageView
        val moduleDetails = binding.emptyState.titleText

        // Matches are case-sensitive, and a null moduleType matches nothing. For an unmatched
        // type, the icon, details text and clickTag stay unset, so the button follows no branch of
        // onContinueModuleClicked. Notes sets no details text, so earlier text remains.
        when {
            currentActivity.moduleType.equals("Quiz") -> {
                // For a quiz with a next course, the bundle points at that course while
                // secondCourseId keeps this fragment's course.
                currentActivity.nextCourse?.let {
                    it.id?.let { id ->
                        selvoLiaModuleBundle.courseId = (id)
                        selvoLiaModuleBundle.courseName = (it.name)
                        selvoLiaModuleBundle.secondCourseId = (courseId)
                    }
                }
                entityLogo.setImageResource(ResourceR.drawable.ic_quiz_outline)
                moduleDetails.text = "${currentActivity.TotalQuestions} Qs"
                selvoLiaModuleBundle.clickTag = ProgressTags.getQuizAnalysisTag()
            }

            currentActivity.moduleType.equals("Notes") -> {
                entityLogo.setImageResource(ResourceR.drawable.ic_notes_outline)
                selvoLiaModuleBundle.clickTag = ProgressTags.getNotesTag()
            }

            currentActivity.moduleType.equals("Test") -> {
                entityLogo.setImageResource(ResourceR.drawable.ic_test_outline)
                moduleDetails.text = "${currentActivity.TotalQuestions} Qs"
                selvoLiaModuleBundle.clickTag = ProgressTags.getTestAttemptTag()
            }

            currentActivity.moduleType.equals("Practice") -> {
                entityLogo.setImageResource(ResourceR.drawable.ic_practice_outline)
                moduleDetails.text = "${currentActivity.TotalQuestions} Qs"
                selvoLiaModuleBundle.clickTag = ProgressTags.getPracticeTag()
            }

            currentActivity.moduleType.equals("Video") -> {
                entityLogo.setImageResource(ResourceR.drawable.ic_video_outline)
                moduleDetails.text =
                    ProgressTags.formatDurationSecs(
                        resources,
                        currentActivity.duration
                    ).toString()
                selvoLiaModuleBundle.clickTag = ProgressTags.getVideoClassTag()
            }

            currentActivity.moduleType.equals("Live Class") -> {
                entityLogo.setImageResource(ResourceR.drawable.ic_video_outline)
                moduleDetails.text =
                    ProgressTags.formatDurationSecs(
                        resources,
                        currentActivity.duration
                    ).toString()
                selvoLiaModuleBundle.clickTag = ProgressTags.getLiveClassTag()
            }

            currentActivity.moduleType.equals("Doubt Class") -> {
                entityLogo.setImageResource(ResourceR.drawable.ic_video_outline)
                moduleDetails.text =
                    ProgressTags.formatDurationSecs(
                        resources,
                        currentActivity.duration
                    ).toString()
                selvoLiaModuleBundle.clickTag = ProgressTags.getDoubtClassTag()
            }

            currentActivity.moduleType.equals("Lesson") -> {
                entityLogo.setImageResource(ResourceR.drawable.ic_lesson_item)
                // Example: modulesComplete 3 and totalModules 10 show "3/10 Activities"; missing
                // values show 0.
                val modulesCompleted = currentActivity.modulesComplete?.toInt() ?: 0
                val totalModules = currentActivity.totalModules?.toInt() ?: 0
                moduleDetails.text = "$modulesCompleted/$totalModules Activities"
                selvoLiaModuleBundle.clickTag = ProgressTags.getLessonTag()
            }
        }

        // The listener captures this call's bundle, so the button opens the most recently reported
        // activity.
        val resumeCTA: MaterialButton = binding.emptyState.actionButton
        resumeCTA.setOnDebouncedClickListener {
            onContinueModuleClicked(selvoLiaModuleBundle)
        }
    }

    /**
     * Names shorter than 23 characters are kept; longer ones are cut to 13 characters plus "...".
     * Example: 22 characters stay whole, while 23 become 16. Null gives the empty string.
     */
    private fun truncateSectionName(sectionName: String?): String {
        if (sectionName != null) {
            val maxChars = 23
            val ending = "..."
            return if (sectionName.length < maxChars) sectionName else sectionName.subSequence(
                0,
                13
            ).toString() + ending
        }

        return ""
    }


    /**
     * activityType is read when the attributes are built, so callers set it first. Example: entity
     * "SelectCourseEntity", course "c1", activityType "test" and module "m9" give threadId
     * "SelectCourseEntity~c1~notDemotest~m9".
     */
    private fun getSelectScreenClickEventAttributes(
        courseId: String,
        courseName: String,
        entityName: String,
        moduleName: String,
        moduleId: String
    ): ChatMessageDetails {
        return ChatMessageDetails().apply {
            messageType = "SelectCourseInternal"
            sentAt = "SelectCourseInternal~$courseId"
            recipientName = moduleName
            messageBody = entityName
            threadId = "$entityName~$courseId~notDemo$activityType~$moduleId"
        }
    }

    /**
     * Public entry for choosing a subject from outside. Calls made before init has assigned
     * viewModel are dropped entirely, including selectedSubjectId. After showFilters has appended
     * the ids, the row is scrolled again to the first position of subjectId.
     */
    fun filterBySubject(subjectId: String) {
        if (this::viewModel.isInitialized) {
            selectedSubjectId = subjectId
            viewModel.getFilteredSchedule(courseId, subjectId)
            showFilters(viewModel.getNewfilters(subjectId))
            binding.recyclerThree?.layoutManager?.scrollToPosition(
                filterSubjectIds.indexOf(subjectId)
            )
        }
    }


    /**
     * init runs here because the binding from onCreateView and the host activity are both
     * available by now.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false; the container only supplies layout params and the fragment
        // manager adds the view.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_subjectwise,
            container,
            false
        )
        return binding.root
    }

    /**
     * Runs on every resume, including the first one after init, and reuses selectedSubjectId so
     * the chosen subject is requested again.
     */
    override fun onResume() {
        super.onResume()
        // Refresh the schedule and dashboard
        loadSchedule(selectedSubjectId)
        refreshCourseDashboard()
    }

    companion object {
        private const val CLASS_TYPE = "class_type"
        private const val COURSE_ID = "course_id"
        private const val COURSE_NAME = "course_name"
        private const val PREMIUM_COURSE = "premium_course"
        private const val IS_PURCHASED_COURSE = "is_purchased_course"
        private const val PRODUCT_COST = "product_cost"
        private const val UNENROLLED_COURSE = "unenrolled_course"
        private const val IS_SKILL_COURSE = "is_skill_course"
        private const val IS_SUPER_COURSE = "is_super_course"
        private const val GOAL_ID = "goal_id"
        private const val GOAL_TITLE = "goal_title"
        private const val LIVE_CLASS = "Live Class"

        /**
         * Stores the purchase and unenrolled flags read by isSelvoLiaView but no class type, goal
         * or DalteVia flag, so those read as false or empty. courseId and courseName must be
         * non-null because their getters throw on null.
         */
        fun newInstance(
            courseId: String?,
            courseName: String?,
            premiumCourse: Boolean,
            isSelvoLia: Boolean,
            productCost: Int,
            unenrolledCourse: Boolean,
            isSkillCourse: Boolean = false
        ) = SubjectWiseFragment()
            .apply {
                arguments = Bundle().apply {
                    putString(COURSE_ID, courseId)
                    putString(COURSE_NAME, courseName)
                    putBoolean(PREMIUM_COURSE, premiumCourse)
                    putBoolean(IS_PURCHASED_COURSE, isSelvoLia)
                    putInt(PRODUCT_COST, productCost)
                    putBoolean(UNENROLLED_COURSE, unenrolledCourse)
                    putBoolean(IS_SKILL_COURSE, isSkillCourse)
                }
            }

        /**
         * Writes no purchase or unenrolled keys, so isSelvoLiaView is true for these fragments.
         * classType may be null, which leaves isClassTypeLiveClass false.
         */
        fun newInstanceWithGoal(
            courseId: String,
            courseName: String,
            premiumCourse: Boolean,
            isSkillCourse: Boolean,
            isDalteVia: Boolean,
            goalId: String,
            goalTitle: String,
            classType: String?
        ) = SubjectWiseFragment()
            .apply {
                arguments = Bundle().apply {
                    putString(COURSE_ID, courseId)
                    putString(COURSE_NAME, courseName)
                    putBoolean(PREMIUM_COURSE, premiumCourse)
                    putBoolean(IS_SKILL_COURSE, isSkillCourse)
                    putBoolean(IS_SUPER_COURSE, isDalteVia)
                    putString(GOAL_ID, goalId)
                    putString(GOAL_TITLE, goalTitle)
                    putString(CLASS_TYPE, classType)
                }
            }
    }

}

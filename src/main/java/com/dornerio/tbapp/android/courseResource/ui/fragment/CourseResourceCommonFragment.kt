/*
 * Shows one tab of a course's resources as a scrolling module list, with a subject chip row for
 * the "Subjectwise" tab, a local attempted/unattempted filter and a sections sheet that scrolls to
 * titles. init reads the arguments, wires the views and observers, then calls loadData. A normal
 * tab goes straight to fetchModules. The Subjectwise tab first requests the schedule, renders the
 * subject chips and hands the first subject to SelvoLiaScheduleViewModel; onFilterClickedChanged
 * then reacts to that view model's onFilterClicked LiveData by clearing the list and calling
 * fetchModules. Module results come back through getResultLiveData into onGetModuleListResponse
 * and renderModules. Between onStart and onStop, EventBus RefreshFragment events call fetchModules
 * again with the current filters.
 */
package com.dornerio.tbapp.android.courseResource.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.Analytics
import com.dornerio.tbapp.android.courseResource.ui.CourseFilterBottomDialog
import com.dornerio.tbapp.android.courseResource.ui.activity.CourseResourceActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.modulelist.ModuleListAdapter
import com.dornerio.tbapp.android.selvoLia.schedule.SelvoLiaScheduleViewModel
import com.dornerio.tbapp.android.selvoLia.subjectFilter.SubjectFilterBundle
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.setDebouncedClickListener
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base_study_module.ui.components.topic.TopicListBottomSheetDialog
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItemViewType
import com.dornerio.tbapp.models.selvoLia.subjectFilter.Count
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterItemViewType
import com.dornerio.tbapp.models.galveVan.bundle.TopicBundle
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitle
import com.dornerio.tbapp.models.galveVan.response.Topic
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import app.valtara.AppContextHolder
import support.AppUtils
import courseresource.CourseResourceViewModel
import app.databinding3.ScrollableFabBinding
import com.dornerio.tbapp.android.modulelist.PurchasedModuleListItemDecorator
import app.analytics.ChatMessageDetails
import app.analytics.QuadEventAttributes
import app.analytics.events.CustomPageViewEvent
import app.analytics.events.UserClickEvent
import de.greenrobot.event.EventBus
import app.course.progress.ProgressTags
import selvolia.ui.SubjectFilterAdapter
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import app.ui3.ToastUtils
import app.course.holder.VideoDownloadViewModel
import app.paging.ViewModelFactory
import app.viewmodel.ViewModelFactory as AppViewModelFactory
import com.dornerio.tbapp.base_question.R as QuestionR
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.ui.R as UiR

/**
 * Most state is lateinit and filled during init, so anything that reads entityType, tabTitle or
 * courseId must run after readArguments.
 */
class CourseResourceCommonFragment : BaseFragment() {

    /**
     * Set in onCreateView; all view access in this class goes through it or through
     * view?.findViewById.
     */
    lateinit var binding: ScrollableFabBinding
    /**
     * Resource type from the arguments; sent to getSections, put into CytaNoNewBundle, added to
     * analytics text and matched against Count field names in filterSubjectsByCount.
     */
    lateinit var entityType: String
    /**
     * Its value alone decides subject-wise mode through isSubjectwise.
     */
    lateinit var tabTitle: String
    lateinit var courseId: String
    lateinit var courseName: String
    /**
     * Sent as the module filter id only when the tab is not subject-wise; see moduleFilterId.
     */
    lateinit var tabFilterId: String
    private lateinit var videoDownloadViewModel: VideoDownloadViewModel

    /**
     * Subject chosen in the chip row; null until the first subject is selected, and fetchModules
     * sends "" while it is null.
     */
    private var selectedFilterId: String? = null

    /**
     * Replaced by every showFilterDialog call; the primary FAB shows whichever instance is
     * current.
     */
    lateinit var filterDialog: CourseFilterBottomDialog
    private lateinit var subjectListAdapter: SubjectFilterAdapter
    /**
     * True while attempted or unattempted is chosen; renderModules passes it to
     * updateModuleVisibility to show the empty-state hint and reset button.
     */
    private var filterApplied = false
    /**
     * Created lazily by renderModules on the first render, so every other use checks isInitialized
     * first.
     */
    private lateinit var adapter: ModuleListAdapter
    /**
     * Built on the first showSectionsSheet call and reused after that.
     */
    private var sectionsDialog: TopicListBottomSheetDialog? = null

    lateinit var smoothScroller: RecyclerView.SmoothScroller

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment and outlive
     * view recreation.
     */
    private val selvoLiaViewModel: SelvoLiaScheduleViewModel by viewModels(
        factoryProducer = { ViewModelFactory(SelvoLiaScheduleViewModel::class, ScheduleViewModelInit(this)) }
    )

    private val moduleViewModel: CourseResourceViewModel by viewModels(
        factoryProducer = { ViewModelFactory(CourseResourceViewModel::class, ResourceServiceInit(this)) }
    )

    /**
     * Every filtered subject id from each renderSubjectFilters call is appended here;
     * selectFirstSubjectFilter reads index 0.
     */
    private var selectedSubjectIds: MutableList<String> = ArrayList()
    private var clickTag = ""
    private var languages: MutableList<String> = ArrayList()

    companion object {

        // Argument keys shared by newInstance, which writes them, and readArguments, which reads
        // them.
        val tabTitleKey = "tab_title"
        val tabIdKey = "tab_id"

        // Packs everything into arguments so the values survive fragment recreation; three keys
        // come from CourseResourceActivity.launcher rather than the companion.
        fun newInstance(tabTitle: String, moduleType: String, courseId: String, courseName: String, tabFilterId: String): CourseResourceCommonFragment {
            val fragment = CourseResourceCommonFragment()
            val bundle = Bundle()
            bundle.putString(tabTitleKey, tabTitle)
            bundle.putString(CourseResourceActivity.launcher.getResourceTypeKey(), moduleType)
            bundle.putString(CourseResourceActivity.launcher.getCourseIdKey(), courseId)
            bundle.putString(CourseResourceActivity.launcher.getCourseNameKey(), courseName)
            bundle.putString(tabIdKey, tabFilterId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding =
            DataBindingUtil.inflate(
                inflater, R.layout.fragment_course_resource_common, container, false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * The order matters: readArguments fills the fields everything else reads, setupSubjectList
     * creates subjectListAdapter before any schedule result can arrive, retry sends the first
     * request, and showFilterDialog creates filterDialog before its FAB can be tapped.
     */
    private fun init() {
        readArguments()
        initViewModel()
        setupSubjectList()
        observeViewModels()
        retry()
        showFilterDialog()
        setupClickListeners()
        initNetworkContainer()
    }

    /**
     * Both empty-state containers hold a TextView with the same retry id, and each reruns
     * loadData.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.let {
            it.findViewById<TextView>(QuestionR.id.retry)?.setOnClickListener {
                retry()
            }
        }
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.let {
            it.findViewById<TextView>(QuestionR.id.retry)?.setOnClickListener {
                retry()
            }
        }
    }

    /**
     * Fragment-scoped VideoDownloadViewModel built with an application-context factory; it is only
     * handed to ModuleListAdapter.
     */
    private fun initViewModel() {
        val factory = AppViewModelFactory(AppContextHolder.getInstance())
        videoDownloadViewModel = ViewModelProvider(this, factory).get(VideoDownloadViewModel::class.java)
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
     * though the view models live on.
     */
    private fun observeViewModels() {
        selvoLiaViewModel.selvoLiaScheduleItems.observe(viewLifecycleOwner) { brType ->
            renderSubjectFilters(brType!!)
        }

        // Null emissions are skipped; every non-null result also drives the loading spinner.
        moduleViewModel.getResultLiveData().observe(viewLifecycleOwner) { response ->
            response?.let { onGetModuleListResponse(it) }
        }

        // Item taps reach this LiveData because moduleViewModel is passed to ModuleListAdapter as
        // a handler; each value is routed to onModuleClicked.
        moduleViewModel.clickTag.observe(viewLifecycleOwner) { clickTag ->
            onModuleClicked(clickTag)
        }

        selvoLiaViewModel.onFilterClicked.observe(viewLifecycleOwner) { filterBundle ->
            onFilterClickedChanged(filterBundle)
        }
    }

    /**
     * The sections sheet opens only when the list has items; the debounced listener ignores rapid
     * repeat taps.
     */
    private fun setupClickListeners() {
        binding.secondaryFab?.let { button ->
            button.setDebouncedClickListener {
                val hasData = adapter.currentList.isNotEmpty()
                if (hasData) {
                    showSectionsSheet()
                }
            }
        }

        binding.primaryFab?.setOnClickListener {
            filterDialog.show(childFragmentManager, "filterDialog")
        }

        // Reset button in the empty state: it swaps in a fresh filter dialog and applies "all",
        // which re-renders the full cached list without a request.
        binding.includedItem.button.setOnClickListener {
            showFilterDialog()
            applyFilterOption(R.id.all_rb)
        }
    }

    /**
     * A missing argument becomes "", so an empty tab title is treated as a normal tab and requests
     * use empty ids.
     */
    private fun readArguments() {
        entityType = arguments?.getString(CourseResourceActivity.launcher.getResourceTypeKey()) ?: ""
        tabTitle = arguments?.getString(tabTitleKey) ?: ""
        courseId = arguments?.getString(CourseResourceActivity.launcher.getCourseIdKey()) ?: ""
        courseName = arguments?.getString(CourseResourceActivity.launcher.getCourseNameKey()) ?: ""
        tabFilterId = arguments?.getString(tabIdKey) ?: ""
    }

    /**
     * Subject-wise tabs load subjects first and modules after a subject is chosen; other tabs
     * request modules directly.
     */
    private fun loadData() {
        if (isSubjectwise()) {
            requestSchedule(null)
        } else {
            fetchModules()
        }
    }

    /**
     * Horizontal chip row with item animations off; subjectListAdapter is created only when
     * gridView is present in the layout.
     */
    private fun setupSubjectList() {
        binding.gridView?.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            subjectListAdapter = SubjectFilterAdapter(selvoLiaViewModel).also {
                recycler.itemAnimator = null
                recycler.adapter = it
            }
        }
    }

    /**
     * Together these send at most one of the two filter ids. With tab "Subjectwise", tabFilterId
     * "t1" and selectedFilterId "s2", getSections gets ("", "s2"); on any other tab it gets ("t1",
     * "").
     */
    private fun subjectwiseFilterId(filterId: String) = if (isSubjectwise()) filterId else ""
    private fun moduleFilterId(filterId: String) = if (isSubjectwise()) "" else filterId

    /**
     * An empty filter list falls back to fetching modules with no subject. Otherwise only subjects
     * with a positive count for this entity type are shown and the first is auto-selected; if none
     * remain, a toast and the empty state appear without the reset button.
     */
    private fun renderSubjectFilters(response: SelvoLiaScheduleItemViewType) {

        if (response.filterList.isEmpty()) {
            fetchModules()
        } else {
            binding.scrollHost?.visibility = View.VISIBLE
            val filteredSubjects = filterSubjectsByCount(response.filterList)
            if (filteredSubjects.isNotEmpty()) {
                subjectListAdapter.submitList(filteredSubjects)
                for (item in filteredSubjects) {
                    selectedSubjectIds.add(item.subjectId)
                }
                selectFirstSubjectFilter()
            } else {
                AppUtils.showLongToast(requireContext(), getString(ResourceR.string.no_data_found))
                updateModuleVisibility(false, false)
            }
        }
    }

    /**
     * A subject tap resets all attempt-filter state: fresh dialog, unfilled icon, and label id 0,
     * which matches no radio button, so the title hides and no event is logged. It then requests
     * modules for the new subject and refreshes the chips from getNewfilters.
     */
    private fun onFilterClickedChanged(filterBundle: SubjectFilterBundle) {
        selectedFilterId = filterBundle.filterId
        clearModuleAdapter()
        filterApplied = false
        showFilterDialog()
        updateFilterIcon(false)
        toggleEmptyState(false)
        updateFilterLabel(0)
        // toggleEmptyState(false) has just hidden this FAB; extend only changes its shape.
        binding.primaryFab.extend()
        fetchModules()
        val tempSubjectListFilter = selvoLiaViewModel
            .getNewfilters(filterBundle.filterId)
        val filteredSubjects = filterSubjectsByCount(tempSubjectListFilter)
        subjectListAdapter.submitList(filteredSubjects)
        updateModuleVisibility(filteredSubjects.isNotEmpty(), false)
    }

    /**
     * submitList(null) empties the list; the guard is needed because the adapter is created
     * lazily.
     */
    private fun clearModuleAdapter() {
        if (::adapter.isInitialized) {
            adapter.submitList(null)
        }
    }

    /**
     * Filtering is local: "all" re-renders moduleViewModel.getModuleListItems() as it is, and any
     * other id filters a copy of that list, so no request is sent.
     */
    private fun applyFilterOption(checkedId: Int) {
        filterApplied = checkedId != R.id.all_rb

        if (!filterApplied) {
            clearModuleAdapter()
            renderModules(moduleViewModel.getModuleListItems().toMutableList())
            updateFilterIcon(false)
        } else {
            filterModulesByAttempt(checkedId)
            updateFilterIcon(true)
        }

        updateFilterLabel(checkedId)
    }

    /**
     * The icon is resolved from a theme attribute, so it follows the current theme.
     */
    private fun updateFilterIcon(applied: Boolean) {
        binding.primaryFab.setIconResource(
            ThemeUtils.getAttributeResourceId(
                requireContext(), if (applied) ResourceR.attr.filter_applied else ResourceR.attr.filter_not_applied
            )
        )
    }

    /**
     * Both FABs are shown together or hidden together; renderModules calls this with false when
     * there is nothing to show.
     */
    private fun toggleEmptyState(show: Boolean) {
        binding.secondaryFab?.visibility = if (show) View.VISIBLE else View.GONE
        binding.primaryFab?.visibility = if (show.not()) View.GONE else View.VISIBLE
    }

    /**
     * Takes Any? because it receives raw response data; only a non-empty MutableList counts as
     * modules. It counts LandingScreenTitle items to decide the sections button. Example: [Title
     * A, m1, m2, Title B, m3] gives topicsCount 2, so the secondary FAB shows; a single title
     * hides it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderModules(moduleListItems: Any?) {
        if (!::adapter.isInitialized) {
            setupModuleList()
        }
        val hasModules = moduleListItems is MutableList<*> && moduleListItems.isNotEmpty()
        var topicsCount = 0

        if (hasModules) {
            val modules = moduleListItems as MutableList<Any>
            adapter.submitList(modules)
            val tempTopics = modules.mapNotNull {
                if (it is LandingScreenTitle) {
                    it
                } else {
                    null
                }
            }
            topicsCount = tempTopics.size
        } else {
            toggleEmptyState(hasModules)
        }
        updateSectionButton(topicsCount > 1)
        updateModuleVisibility(hasModules, filterApplied)
    }

    /**
     * The list and the empty-state include are mutually exclusive; the extra text and reset button
     * appear only while an attempt filter is active, so an empty filtered result offers a way back
     * to "all".
     */
    private fun updateModuleVisibility(hasData: Boolean, isFilterApplied: Boolean) {
        binding.listView?.visibility = if (hasData) View.VISIBLE else View.GONE
        binding.includedItem.root.visibility = if (hasData) View.GONE else View.VISIBLE
        binding.includedItem.textTwo.visibility = if (isFilterApplied) View.VISIBLE else View.GONE
        binding.includedItem.button.visibility = if (isFilterApplied) View.VISIBLE else View.GONE
    }

    /**
     * Case-insensitive, so "subjectwise" and "SUBJECTWISE" also select subject-wise mode.
     */
    private fun isSubjectwise() = tabTitle.equals("Subjectwise", true)

    /**
     * Active modules open CytaNoActivity, and inactive ones open the state screen as "Practice".
     * If moduleId or courseId is null nothing is launched, but the premium analytics below still
     * run. sectionId and sectionName are forced non-null before any check.
     */
    private fun onCytaNoModuleClicked(selvoLiaModuleBundle: SelvoLiaModuleBundle) {
        val moduleId = selvoLiaModuleBundle.moduleId
        val courseId = selvoLiaModuleBundle.courseId
        val sectionId = moduleViewModel.selvoLiaLiveData.sectionId!!
        val sectionName = moduleViewModel.selvoLiaLiveData.sectionName!!
        if (moduleId != null && courseId != null) {
            if (selvoLiaModuleBundle.isActive) {
                val cytaNoNewBundle = CytaNoNewBundle(
                    courseId,
                    moduleId,
                    sectionId,
                    sectionName,
                    "",
                    moduleViewModel.selvoLiaLiveData.isPremium,
                    entityType
                )
                CytaNoActivity.launcher.start(requireContext(), cytaNoNewBundle)
            } else {
                ModuleStateHandlingActivity.launcher.start(
                    requireContext(),
                    "Practice",
                    moduleId,
                    courseId,
                    "from_module_list",
                    sectionName,
                    sectionId,
                    ""
                )
            }
        }
        // For premium courses this logs a page view whose region has the form
        // "SelectCourseEntity~<courseId>~practice~notDemo~<moduleId>".
        if (moduleViewModel.selvoLiaLiveData.isPremium) {
            QuadEventAttributes().apply {
                this.plan = "SelectCourseEntity"
                this.region =
                    "SelectCourseEntity~" + moduleViewModel.selvoLiaLiveData.courseId!! + "~practice~notDemo~" + moduleViewModel.selvoLiaLiveData.moduleId
            }.also { view ->
                Analytics.logEvent(CustomPageViewEvent(view), context)
            }
        }
    }

    /**
     * Every !! read below runs before the branch, so a null field on selvoLiaLiveData
     * throws for any tag, including tags that do not use that field.
     */
    private fun onModuleClicked(clickTag: Any?) {
        languages.add("English")
        languages.add("Hindi")

        val sectionId = moduleViewModel.selvoLiaLiveData.sectionId!!
        val sectionName = moduleViewModel.selvoLiaLiveData.sectionName!!
        val moduleId = moduleViewModel.selvoLiaLiveData.moduleId!!
        moduleViewModel.selvoLiaLiveData.moduleName!!
        val courseId = moduleViewModel.selvoLiaLiveData.courseId!!
        val courseName = moduleViewModel.selvoLiaLiveData.courseName!!
        val secondCourseId = moduleViewModel.selvoLiaLiveData.secondCourseId!!

        // The tag is compared with each ProgressTags value in order, and the first match wins; a
        // tag that matches nothing launches nothing. The first four branches open the same
        // CourseVideoActivity call and differ only in the label they store.
        when (clickTag) {
            ProgressTags.getTagTestAnalysis() -> {
                this.clickTag = "selectLiveClass"
                CourseVideoActivity.navigator.startCourseVideo(
                    requireContext(),
                    courseId,
                    moduleId,
                    true,
                    "from_module_list",
                    "",
                    sectionId,
                    "product name",
                    sectionName
                )
            }

            ProgressTags.getTagPremiumLiveClass() -> {
                this.clickTag = "liveClass"
                CourseVideoActivity.navigator.startCourseVideo(
                    requireContext(),
                    courseId,
                    moduleId,
                    true,
                    "from_module_list",
                    "",
                    sectionId,
                    "product name",
                    sectionName
                )
            }

            ProgressTags.getTagNotes() -> {
                this.clickTag = "doubtClass"
                CourseVideoActivity.navigator.startCourseVideo(
                    requireContext(),
                    courseId,
                    moduleId,
                    true,
                    "from_module_list",
                    "",
                    sectionId,
                    "product name",
                    sectionName
                )
            }

            // The only video branch that passes courseName instead of "" as the sixth argument.
            ProgressTags.getTagVideoClass() -> {
                this.clickTag = "videoClass"
                CourseVideoActivity.navigator.startCourseVideo(
                    requireContext(),
                    courseId,
                    moduleId,
                    true,
                    "from_module_list",
                    courseName,
                    sectionId,
                    "product name",
                    sectionName
                )
            }

            // This branch opens notes: active modules go to SymeVanActivity with progress, and
            // inactive ones go to the state screen as "Notes".
            ProgressTags.getTagQuizAnalysis() -> {
                this.clickTag = "notes"
                if (moduleViewModel.selvoLiaLiveData.isActive) {
                    SymeVanActivity.launcher.openNotesWithProgress(
                        requireContext(),
                        moduleId,
                        moduleViewModel.selvoLiaLiveData.moduleName!!,
                        "product name",
                        true,
                        true,
                        null,
                        sectionId,
                        false,
                        courseId,
                        sectionName,
                        "from_module_list"
                    )
                } else {
                    ModuleStateHandlingActivity.launcher.start(
                        requireContext(),
                        "Notes",
                        moduleId,
                        courseId,
                        "from_module_list",
                        sectionName,
                        sectionId,
                        "product name"
                    )
                }
            }

            ProgressTags.getTagTest() -> {
                this.clickTag = "test"
                ModuleStateHandlingActivity.launcher.start(
                    requireContext(),
                    "Test",
                    moduleId,
                    courseId,
                    "from_module_list",
                    sectionName,
                    sectionId,
                    "product name"
                )
            }

            // Starts a first attempt directly, as a non-reattempt, instead of showing the state
            // screen.
            ProgressTags.getStatusStarted() -> {
                this.clickTag = "test"
                TestAttemptLauncher.startTestAttempt(
                    context,
                    TestAttemptStartParams(
                        testId = moduleId,
                        courseName = courseName,
                        isFromPremiumCourse = moduleViewModel.selvoLiaLiveData.isPremium,
                        courseId = moduleViewModel.selvoLiaLiveData.courseId ?: "",
                        isReAttemptTest = false,
                        fromScreen = "Specific Course Internal"
                    )
                )
            }

            ProgressTags.getTagTestAttempt() -> {
                this.clickTag = ProgressTags.getTagTestAttempt()
                ModuleStateHandlingActivity.launcher.start(
                    requireContext(),
                    "Test",
                    moduleId,
                    courseId,
                    "from_module_list",
                    sectionName,
                    sectionId,
                    "product name"
                )
            }

            // Both quiz state-screen branches pass secondCourseId as the course id; the quiz
            // attempt branch passes courseId and sends secondCourseId as tempCourseId.
            ProgressTags.getTagQuizAttemptUnavailable() -> {
                this.clickTag = "quiz"
                ModuleStateHandlingActivity.launcher.start(
                    requireContext(),
                    "Quiz",
                    moduleId,
                    secondCourseId,
                    "from_module_list",
                    sectionName,
                    sectionId,
                    "product name"
                )
            }

            ProgressTags.getTagQuizAttempt() -> {
                this.clickTag = "quiz"
                TestAttemptLauncher.startTestAttempt(
                    context, TestAttemptStartParams(
                        testId = moduleId,
                        isFromModuleList = true,
                        isFromPremiumCourse = moduleViewModel.selvoLiaLiveData.isPremium,
                        courseId = courseId,
                        parentType = "class",
                        isReAttemptTest = false,
                        tempCourseId = secondCourseId,
                        fromScreen = "Specific Course Internal"
                    )
                )
            }

            ProgressTags.getTagQuiz() -> {
                this.clickTag = "quiz"
                ModuleStateHandlingActivity.launcher.start(
                    requireContext(),
                    "Quiz",
                    moduleId,
                    secondCourseId,
                    "from_module_list",
                    sectionName,
                    sectionId,
                    "product name"
                )
            }

            // selvoLiaLiveData is passed as the SelvoLiaModuleBundle, so the active check and null
            // checks in onCytaNoModuleClicked read the same object.
            ProgressTags.getTagPracticeModuleAttempted() -> {
                this.clickTag = "practice"
                onCytaNoModuleClicked(moduleViewModel.selvoLiaLiveData)
            }

            ProgressTags.getTagPractice() -> {}

            // The only launching branch that leaves this.clickTag unchanged.
            ProgressTags.getTagLiveClass() -> {
                LessonsExploreActivity.launcher.startCourse(
                    requireContext(),
                    courseId,
                    moduleId
                )
            }

            // Opens CytaNoActivity without checking isActive, with "product name" where
            // onCytaNoModuleClicked passes "".
            ProgressTags.getTagCoding() -> {
                this.clickTag = "practice"
                val cytaNoNewBundle = CytaNoNewBundle(
                    courseId,
                    moduleId,
                    sectionId,
                    sectionName,
                    "product name",
                    moduleViewModel.selvoLiaLiveData.isPremium,
                    entityType
                )
                CytaNoActivity.launcher.start(requireContext(), cytaNoNewBundle)
            }
        }
    }

    /**
     * A null subject id requests the schedule for the whole course; the result returns through the
     * selvoLiaScheduleItems observer.
     */
    private fun requestSchedule(selectedSubjectId: String?) {
        selvoLiaViewModel.getSelvoLiaSchedule(
            courseId,
            selectedSubjectId,
            true,
            false,
            true
        )
    }

    /**
     * moduleViewModel fills two adapter parameters. The cast assumes the RecyclerView's default
     * animator, and turning off change animations stops rows from cross-fading when submitList
     * updates them.
     */
    private fun setupModuleList() {
        adapter = ModuleListAdapter(requireContext(), moduleViewModel, videoDownloadViewModel, moduleViewModel)
        binding.listView.let { recycler ->
            recycler.adapter = adapter
            val itemAnimator = recycler.itemAnimator as SimpleItemAnimator
            recycler.layoutManager = LinearLayoutManager(activity)
            itemAnimator.supportsChangeAnimations = false
            recycler.addItemDecoration(PurchasedModuleListItemDecorator())
        }
    }

    /**
     * showLoading runs for every result, so Success and Error hide the spinner and Loading shows
     * it.
     */
    private fun onGetModuleListResponse(response: RequestResult<*>) {
        showLoading(response is RequestResult.Loading)
        when (response) {
            is RequestResult.Success -> onGetModuleListSuccess(response)
            is RequestResult.Error -> onGetModuleListError(response)
            else -> {}
        }
    }

    /**
     * The payload must be a ModuleListViewType, or the cast throws.
     */
    private fun onGetModuleListSuccess(response: RequestResult.Success<*>) {
        val data = response.data as ModuleListViewType
        renderModules(data.moduleList)
    }

    /**
     * The error is classified by connectivity at the moment it is handled, not by the exception
     * type.
     */
    private fun onGetModuleListError(error: RequestResult.Error<*>) {
        val errorRes = error.error
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(errorRes)
        } else {
            onNetworkError(errorRes)
        }
    }

    /**
     * Besides the spinner, this hides both error containers and the empty-state include, so
     * renderModules decides the empty state again after each result.
     */
    private fun showLoading(isLoading: Boolean) {
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.divider.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (binding.includedItem.root.visibility == View.VISIBLE) {
            binding.includedItem.root.visibility = View.GONE
        }
        binding.divider.findViewById<ProgressBar>(R.id.progress_bar).visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Shows the error container with an animation and toasts a message built from the throwable.
     */
    private fun onServerError(error: Throwable) {
        error.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.animateIn(view?.findViewById(UiR.id.empty_state_error_container))
        val errorMessage = NetworkUtils2.getThrowableDetails(requireContext(), error)
        ToastUtils.showToast(requireContext(), errorMessage)
    }

    /**
     * Shows the no-network container with an animation and a fixed toast.
     */
    private fun onNetworkError(error: Throwable) {
        error.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.animateIn(view?.findViewById(UiR.id.empty_state_no_network_container))
        ToastUtils.showToast(requireContext(), getString(ResourceR.string.network_not_found))
    }

    /**
     * The title is visible only for attempted or unattempted; other ids leave it INVISIBLE, which
     * keeps its space. Each radio id logs a click event, but "all" sets an empty label.
     */
    private fun updateFilterLabel(checkId: Int) {
        binding.titleView.visibility = if (checkId == R.id.attempted_rb || checkId == R.id.unattempted_rb) View.VISIBLE else View.INVISIBLE
        val labelText = when (checkId) {
            R.id.attempted_rb -> {
                trackEvent(getString(ResourceR.string.showing_attempted), "Filter")
                getString(ResourceR.string.showing_attempted)
            }

            R.id.unattempted_rb -> {
                trackEvent(getString(ResourceR.string.showing_unattempted), "Filter")
                getString(ResourceR.string.showing_unattempted)
            }

            R.id.all_rb -> {
                trackEvent(getString(ResourceR.string.show_all), "Filter")
                ""
            }

            else -> ""
        }
        binding.titleView.text = labelText
    }

    private fun trackEvent(eventLabel: String, eventNameLocation: String) {
        UserClickEvent(buildAnalyticsEvent(eventLabel, eventNameLocation)).also {
            Analytics.logEvent(it, context)
        }
    }

    /**
     * Example: courseName "Physics", entityType "video" and location "Filter" give messageBody
     * "SelectCourseInternal~Physics~video~Filter", with the label as messageType.
     */
    private fun buildAnalyticsEvent(label: String, nameLocation: String) =
        ChatMessageDetails()
            .apply {
                chatId = "SelectCourseInternal"
                messageBody = "SelectCourseInternal~${courseName}~${entityType}~$nameLocation"
                messageType = label
            }

    /**
     * The request uses the current tab and subject filters; its result arrives through the
     * getResultLiveData observer.
     */
    private fun fetchModules() {
        moduleViewModel.getSections(
            courseId,
            moduleFilterId(tabFilterId),
            subjectwiseFilterId(selectedFilterId ?: ""),
            entityType
        )
    }

    /**
     * The filter always starts from the full cached list, so switching from attempted to
     * unattempted does not stack. Attempted removes modules with isSeen false, and unattempted
     * removes those with isSeen true; titles stay and are pruned afterwards.
     */
    private fun filterModulesByAttempt(checkedId: Int) {
        val isAttempted = checkedId == R.id.attempted_rb
        val copyList = moduleViewModel.getModuleListItems().toMutableList()

        // If the list is empty, the adapter keeps what it already shows. The caller still
        // updates the icon and the label.
        if (copyList.isEmpty()) return

        // Module items whose seen state does not match the chosen filter
        val itemsToRemove = copyList.filter {
            it is ModuleItemViewType && it.isSeen == !isAttempted
        }

        copyList.removeAll(itemsToRemove)
        clearModuleAdapter()
        renderModules(removeTrailingTitles(copyList))
    }

    /**
     * The list sits inside scrollView, so scrolling happens there, using the y of the child at the
     * topic's adapter position. A topic not in the list does nothing, and a missing child scrolls
     * to the top.
     */
    private fun scrollToTopic(topic: Topic) {
        sectionsDialog?.dismiss()
        smoothScroller = LinearSmoothScroller(requireContext())
        val index = adapter.currentList.indexOf(topic.item)
        if (index != -1) {
            val position =
                binding.listView.getChildAt(index)?.y?.toInt()
                    ?: 0
            binding.scrollView.smoothScrollTo(0, position)
            trackEvent(topic.name, "Sections")
        }
    }

    // Drops a title that is followed by another title or that ends the list
    private fun removeTrailingTitles(copyList: List<Any>): List<Any> {
        val result = mutableListOf<Any>()

        for ((index, item) in copyList.withIndex()) {
            val nextItem = copyList.getOrNull(index + 1)
            val shouldKeep = !(
                (item is LandingScreenTitle && nextItem is LandingScreenTitle) ||
                    (index == copyList.size - 1 && item is LandingScreenTitle)
                )
            if (shouldKeep) result.add(item)
        }

        return result
    }

    // Keeps subjects whose count field named after the entity type is above zero
    private fun filterSubjectsByCount(list: List<SubjectFilterItemViewType>): List<SubjectFilterItemViewType> {
        val filteredList = mutableListOf<SubjectFilterItemViewType>()
        list.forEach { item ->
            val count = item.count?.let {
                Count::class.java.declaredFields.firstOrNull { field ->
                    field.isAccessible = true
                    field.name == entityType && ((field.get(item.count) as Int?) ?: 0) > 0
                }
            }
            if (count != null) {
                filteredList.add(item)
            }
        }
        return filteredList
    }

    /**
     * groupBy keyed on "is a title" returns only the LandingScreenTitle items, or null when there
     * are none. The dialog is built once with the section count in its title; later calls only
     * replace its list and show it if it is not already added.
     */
    private fun showSectionsSheet() {
        val list = adapter.currentList.toMutableList().let { modules ->
            modules.groupBy { it is LandingScreenTitle }[true]
        }
        if (sectionsDialog == null && !list.isNullOrEmpty()) {
            sectionsDialog =
                TopicListBottomSheetDialog(
                    TopicBundle(
                        getString(ResourceR.string.test_sections) + " (${list.size})",
                        list
                    )
                ) {
                    scrollToTopic(it)
                }
        }
        sectionsDialog?.apply {
            if (!isAdded) {
                setTopicList(list)
                show(parentFragmentManager, "sectionsBottomSheetFragment")
            }
        }
    }

    /**
     * The primary FAB is visible only when the adapter has rows. The extend/shrink update is
     * posted so it runs after this frame's visibility changes.
     */
    private fun updateSectionButton(showSection: Boolean) {
        binding.secondaryFab.visibility = if (showSection) View.VISIBLE else View.GONE
        binding.primaryFab.text = getString(ResourceR.string.filter)

        if (::adapter.isInitialized) {
            binding.primaryFab.visibility = if (adapter.currentList.isEmpty()) View.GONE else View.VISIBLE
            binding.secondaryFab.post { updateFilterButtonState(showSection) }
        }
    }

    /**
     * Callers add at least one id to selectedSubjectIds before calling this, so index 0 exists.
     * Once modules have rendered, later chip refreshes do not reselect a subject.
     */
    private fun selectFirstSubjectFilter() {
        // Only before the module list has been set up
        if (!::adapter.isInitialized) {
            selectedFilterId = selectedSubjectIds[0]
            selvoLiaViewModel.onFilterClicked(
                false,
                selectedFilterId!!,
                courseId
            )
        }
    }

    /**
     * The FAB is extended when sections exist and shrunk otherwise, then redrawn.
     */
    private fun updateFilterButtonState(applied: Boolean) {
        if (applied) binding.primaryFab.extend() else binding.primaryFab.shrink()
        binding.primaryFab.invalidate()
        binding.primaryFab.postInvalidate()
    }

    /**
     * Creates a fresh dialog each time and discards the previous one; a choice dismisses the
     * dialog before the filter is applied.
     */
    private fun showFilterDialog() {
        filterDialog =
            CourseFilterBottomDialog { checkedId ->
                filterDialog.dismiss()
                applyFilterOption(checkedId)
            }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The isRegistered check avoids registering the same subscriber twice.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering here limits refresh events to the started state.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Under this EventBus naming convention the handler runs on the main thread. The four listed
     * reload kinds refetch modules with the current filters and leave the subject chips alone;
     * other kinds are ignored.
     */
    fun onEventMainThread(refreshFragment: RefreshFragment) {
        when (refreshFragment.enum) {
            ClassToReload.QUIZZES_FRAGMENT -> fetchModules()
            ClassToReload.TEST_FRAGMENT -> fetchModules()
            ClassToReload.LEARN_FRAGMENT -> fetchModules()
            ClassToReload.NOTES_RELOAD -> fetchModules()
            else -> {}
        }
    }

    /**
     * Shared by init and both retry buttons.
     */
    private fun retry() {
        loadData()
    }
}

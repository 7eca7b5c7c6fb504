/*
 * Shows one tab of course search results as a list of modules and sends taps on them to the
 * matching screens. newInstance hands the fragment a search bundle and two view models owned by
 * the caller. onViewCreated then creates the view models, the adapter and the observers, in that
 * order. Results arrive through the CourseSearchViewModel LiveData picked by the bundle's
 * searchTab, replace the contents of items and are submitted to the adapter. A tap comes back as a
 * tag on PurchasedModuleListViewModel.clickTag, with the tapped module read from its
 * selvoLiaLiveData, and every tap also sends search analytics; VideoDownloadViewModel LiveData
 * drives download-state refresh, download analytics and the download dialog.
 */
package com.dornerio.tbapp.android.courseSearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics.events.DownloadEvent
import analyticsevents.SearchAttributesEvent
import app.analytics.events.VideoDownloadedEvent
import app.valtara.AppContextHolder
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.VideoDownloadedEventAttributes
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.modulelist.ModuleListAdapter
import com.dornerio.tbapp.android.modulelist.ModuleListViewModel
import com.dornerio.tbapp.android.modulelist.ModuleListViewModelFactory
import com.dornerio.tbapp.android.modulelist.PurchasedModuleListItemDecorator
import com.dornerio.tbapp.android.modulelist.PurchasedModuleListViewModel
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.search.CourseSearchBundle
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.models.viewType.VideoDownloadDialogParams
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CourseSearchRepo
import com.dornerio.tbapp.resource_module.R
import coursesearch.CourseSearchViewModel
import coursesearch.CourseSearchViewModelFactory
import app.databinding3.SimpleRecyclerBinding
import app.course.holder.VideoDownloadViewModel
import app.analytics.LongEventAttributes
import de.greenrobot.event.EventBus
import app.course.progress.CoroutineUtils
import app.course.progress.ProgressTags
import app.search.EventWrapper
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import viewmodels.SearchAnalyticsViewModel

/**
 * The constructor arguments are kept only by this instance. videoDownloadViewModel and
 * moduleListViewModel are the caller's objects, so a value set on them here, such as
 * showValneTroDialog, reaches whoever observes them. bundle may be null; then no results LiveData
 * is observed and video analytics carry no course id.
 */
class CourseSearchSectionFragment(
    private val bundle: CourseSearchBundle?,
    private val videoDownloadViewModel: VideoDownloadViewModel,
    private val moduleListViewModel: ModuleListViewModel
) : BaseFragment() {

    companion object {

        private val TAG = CourseSearchSectionFragment::class.java.name

        /**
         * Builds the fragment straight from its arguments; nothing is written into the fragment's
         * arguments Bundle.
         */
        fun newInstance(
            bundle: CourseSearchBundle?,
            videoDownloadViewModel: VideoDownloadViewModel,
            moduleListViewModel: ModuleListViewModel
        ): CourseSearchSectionFragment {
            return CourseSearchSectionFragment(
                bundle, videoDownloadViewModel, moduleListViewModel
            )
        }
    }

    /**
     * Set in onCreateView. Every other method that touches the list reads it, so none of them may
     * run before the view exists.
     */
    lateinit var binding: SimpleRecyclerBinding
    /**
     * The view models and the adapter below are assigned in initViewModels and initAdapter;
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var purchasedModuleListViewModel: PurchasedModuleListViewModel
    private lateinit var courseSearchViewModel: CourseSearchViewModel
    private lateinit var searchAnalyticsSharedViewModel: SearchAnalyticsViewModel
    private lateinit var adapter: ModuleListAdapter

    /**
     * Holds the rows currently shown. It is emptied on each result and refilled from the
     * successful data, and this same list instance is the one passed to the adapter.
     */
    private val items = mutableListOf<Any?>()
    private var query = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates fragment_course_search_section through data binding. attachToRoot is false
        // because the fragment manager adds the returned root view itself.
        val view = DataBindingUtil.inflate<SimpleRecyclerBinding>(
            inflater,
            com.dornerio.tbapp.R.layout.fragment_course_search_section, container, false
        )
        binding = view
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // The order matters: initAdapter passes purchasedModuleListViewModel and
        // courseSearchViewModel to the adapter, and the observers read both of them plus the
        // adapter.
        initViewModels()
        initAdapter()
        initViewModelObservers()
    }

    private fun initAdapter() {
        // The adapter is built at most once per fragment instance; when it already exists the
        // whole setup block is skipped.
        if (!this::adapter.isInitialized) {
            adapter = ModuleListAdapter(
                requireContext(),
                purchasedModuleListViewModel, videoDownloadViewModel, courseSearchViewModel
            )
            binding.list.adapter = adapter

            // The cast throws ClassCastException if the list's animator is not a
            // SimpleItemAnimator; RecyclerView's default DefaultItemAnimator is one.
            val itemAnimator = binding.list.itemAnimator as SimpleItemAnimator
            binding.list.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

            // Change animations are off so that rows rebound by notifyDataSetChanged in
            // updateAdapterList are not cross-faded.
            itemAnimator.supportsChangeAnimations = false
            binding.list.addItemDecoration(PurchasedModuleListItemDecorator())
        }
    }

    private fun initViewModelObservers() {
        // Only one results LiveData is observed, chosen by the tab title in the bundle. With a
        // null bundle or a null searchTab nothing is observed and the list stays empty.
        val searchTabName = bundle?.searchTab
        searchTabName?.let {
            when (it) {
                "Practice" -> {
                    courseSearchViewModel.practiceResults.observe(viewLifecycleOwner) { result -> handleSearchResult(result) }
                }
                "Quiz" -> {
                    courseSearchViewModel.quizResults.observe(viewLifecycleOwner) { result -> handleSearchResult(result) }
                }
                "Test" -> {
                    courseSearchViewModel.testResults.observe(viewLifecycleOwner) { result -> handleSearchResult(result) }
                }
                "Live Class" -> {
                    courseSearchViewModel.liveClassResults.observe(viewLifecycleOwner) { result -> handleSearchResult(result) }
                }
                "Doubt Class" -> {
                    courseSearchViewModel.doubtClassResults.observe(viewLifecycleOwner) { result -> handleSearchResult(result) }
                }
                "Video" -> {
                    courseSearchViewModel.videoResults.observe(viewLifecycleOwner) { result -> handleSearchResult(result) }
                }
                "Notes" -> {
                    courseSearchViewModel.notesResults.observe(viewLifecycleOwner) { result -> handleSearchResult(result) }
                }
                "Multilang Video" -> {
                    courseSearchViewModel.multilangVideoResults.observe(viewLifecycleOwner) { result -> handleSearchResult(result) }
                }
                "Lesson" -> {
                    courseSearchViewModel.lessonResults.observe(viewLifecycleOwner) { result -> handleSearchResult(result) }
                }
                else -> {
                    // Every other title ends up here, but results are shown only when the title
                    // equals the localized all-results title. For example, an unknown title such
                    // as "Audio" observes allResults yet ignores every value it receives.
                    courseSearchViewModel.allResults.observe(viewLifecycleOwner) { result ->
                        if (searchTabName == getString(R.string.all_results_search_tab_title)) {
                            handleSearchResult(result)
                        }
                    }
                }
            }
        }

        // Shows the short toast only when the value is true; false or null is ignored.
        purchasedModuleListViewModel.showComingSoonToast.observe(viewLifecycleOwner) {
            if (it == true) {
                ToastUtils.showShortToast(context, getString(R.string.coming_soon))
            }
        }

        // Each click tag goes to onModuleClicked, which reads the tapped module's details from
        // selvoLiaLiveData at that moment.
        purchasedModuleListViewModel.clickTag.observe(viewLifecycleOwner) {
            onModuleClicked(it)
        }

        videoDownloadViewModel.refreshLiveData.observe(viewLifecycleOwner) {
            // Any emission makes the search view model recompute the download state of its
            // modules; the emitted value itself is not used.
            courseSearchViewModel.updateModuleDownloadState()
        }

        videoDownloadViewModel.addedLiveData.observe(viewLifecycleOwner) {
            // The category comes from the last clicked module's course, unlike the pause, stop,
            // complete and failure observers, which take courseName from the event itself.
            val category = purchasedModuleListViewModel.selvoLiaLiveData.courseName
            // With a null event the action reads "Module Download Initiated - null" and id and
            // name are null, yet the DownloadEvent is still tracked.
            val action = "Module Download Initiated - ${it?.type}"
            val id = it?.selvoLiaModuleBundle?.moduleId
            val name = it?.selvoLiaModuleBundle?.moduleName
            AnalyticsRouter.trackEvent(
                DownloadEvent(
                    "Specific Course Internal",
                    category,
                    action,
                    id,
                    name
                ), context
            )
            // The video-downloaded event is posted only when the event, its module bundle, the
            // module id and the module name are all non-null.
            if (it != null) {
                it.selvoLiaModuleBundle?.moduleId?.let { moduleId ->
                    it.selvoLiaModuleBundle?.moduleName?.let { moduleName ->
                        postVideoDownloadEvent(
                            moduleId,
                            moduleName,
                            it.target
                        )
                    }
                }
            }
        }

        // Pause, stop, completion and failure each send one DownloadEvent with the same label, the
        // event's courseName as category and a fixed action prefix joined to the event type; a
        // type T gives "Module Download Paused - T".
        videoDownloadViewModel.cancelledLiveData.observe(viewLifecycleOwner) {
            val category = it?.courseName
            val action = "Module Download Paused - ${it?.type}"
            val id = it?.selvoLiaModuleBundle?.moduleId
            val name = it?.selvoLiaModuleBundle?.moduleName
            AnalyticsRouter.trackEvent(
                DownloadEvent(
                    "Specific Course Internal",
                    category,
                    action,
                    id,
                    name
                ), context
            )
        }

        videoDownloadViewModel.removedLiveData.observe(viewLifecycleOwner) {
            val category = it?.courseName
            val action = "Module Download Stopped - ${it?.type}"
            val id = it?.selvoLiaModuleBundle?.moduleId
            val name = it?.selvoLiaModuleBundle?.moduleName
            AnalyticsRouter.trackEvent(
                DownloadEvent(
                    "Specific Course Internal",
                    category,
                    action,
                    id,
                    name
                ), context
            )
        }

        // Values on playLiveData are reported as a completed download.
        videoDownloadViewModel.playLiveData.observe(viewLifecycleOwner) {
            val category = it?.courseName
            val action = "Download Complete - ${it?.type}"
            val id = it?.selvoLiaModuleBundle?.moduleId
            val name = it?.selvoLiaModuleBundle?.moduleName
            AnalyticsRouter.trackEvent(
                DownloadEvent(
                    "Specific Course Internal",
                    category,
                    action,
                    id,
                    name
                ), context
            )
        }

        // Values on downloadLiveData are reported as a failed download.
        videoDownloadViewModel.downloadLiveData.observe(viewLifecycleOwner) {
            val category = it?.courseName
            val action = "Download Failed  - ${it?.type}"
            val id = it?.selvoLiaModuleBundle?.moduleId
            val name = it?.selvoLiaModuleBundle?.moduleName
            AnalyticsRouter.trackEvent(
                DownloadEvent(
                    "Specific Course Internal",
                    category,
                    action,
                    id,
                    name
                ), context
            )
        }

        // Nothing happens when the event's content is null; otherwise its parameters go on to the
        // download tracker.
        videoDownloadViewModel.dialogParamsLiveData.observe(viewLifecycleOwner) { event ->
            event.content?.let { data ->
                onVideoDownloadDialogParamsDataReceived(data)
            }
        }
    }

    /**
     * Replaces the shown list. items is emptied first; for a Success with non-null data, the data
     * is cast to ModuleListViewType, its moduleList is copied in and the list is submitted. Data
     * of any other type throws ClassCastException. Other results, and a Success with null data,
     * leave items empty and do not call the adapter.
     */
    private fun handleSearchResult(result: RequestResult<*>) {
        items.clear()
        if (result is RequestResult.Success) {
            result.data?.let {
                with(it as ModuleListViewType) {
                    items.addAll(moduleList)
                    updateAdapterList(items)
                }
            }
        }
    }

    private fun updateAdapterList(list: Any) {
        // The cast works because mutableListOf returns an ArrayList, so the adapter receives the
        // items list itself. notifyDataSetChanged then forces every row to rebind, whatever
        // submitList detects.
        adapter.submitList(list as ArrayList<Any>)
        adapter.notifyDataSetChanged()
    }

    private fun initViewModels() {
        // CourseSearchViewModel is scoped to the activity, so every section fragment in the same
        // activity shares one instance and its results. The factory and repo are used only when
        // that instance is first created.
        val repo = CourseSearchRepo(resources)
        courseSearchViewModel = ViewModelProvider(
            requireActivity(),
            CourseSearchViewModelFactory(AppContextHolder.getInstance(), repo)
        ).get(CourseSearchViewModel::class.java)

        // PurchasedModuleListViewModel is scoped to this fragment, so each tab keeps its own click
        // tag and selected module.
        purchasedModuleListViewModel = ViewModelProvider(
            this,
            ModuleListViewModelFactory(AppContextHolder.getInstance(), resources)
        ).get(PurchasedModuleListViewModel::class.java)

        // Scoped to the activity, so search analytics from all tabs go to one shared instance.
        searchAnalyticsSharedViewModel = ViewModelProviders.of(requireActivity()).get(SearchAnalyticsViewModel::class.java)
    }

    /**
     * Nothing happens unless both module id and course id are set. An active module opens
     * CytaNoActivity with section and course details from selvoLiaLiveData; an inactive one opens
     * the state-handling screen under "Practice". The only caller passes selvoLiaLiveData itself,
     * so both read the same object.
     */
    private fun onCytaNoModuleClicked(viewType: SelvoLiaModuleBundle) {
        val moduleId = viewType.moduleId
        val courseId = viewType.courseId
        if (moduleId != null && courseId != null) {
            if (viewType.isActive) {
                val sectionId = purchasedModuleListViewModel.selvoLiaLiveData.sectionId
                val sectionName = purchasedModuleListViewModel.selvoLiaLiveData.sectionName
                val courseName = purchasedModuleListViewModel.selvoLiaLiveData.courseName
                val cytaNoNewBundle = CytaNoNewBundle(courseId, moduleId, sectionId, sectionName, courseName, true, courseId, false, "")
                CytaNoActivity.start(requireContext(), cytaNoNewBundle)
            } else {
                ModuleStateHandlingActivity.start(
                    requireContext(),
                    "Practice", moduleId, courseId, "", purchasedModuleListViewModel.selvoLiaLiveData.sectionName,
                    purchasedModuleListViewModel.selvoLiaLiveData.sectionId, purchasedModuleListViewModel.selvoLiaLiveData.courseName
                )
            }
        }
    }

    /**
     * Routes a click tag to its screen, using the module details last stored in
     * selvoLiaLiveData. Unknown tags navigate nowhere, but analytics below are still sent.
     */
    private fun onModuleClicked(it: Any?) {

        // Filled in after the navigation step and sent for every tag, including tags that open
        // nothing.
        val searchAttributes = LongEventAttributes()

        when (it) {
            // The four video tags open the same course video screen, with blanks for missing
            // course or module ids and courseSearchViewModel.hasMore passed as isSkillCourse. Only
            // this premium live branch also passes isFromSavedNotes = false.
            ProgressTags.helper.premiumLiveTag -> {
                CourseVideoActivity.navigator.startCourseVideo(
                    requireContext(),
                    purchasedModuleListViewModel.selvoLiaLiveData.courseId
                        ?: "",
                    purchasedModuleListViewModel.selvoLiaLiveData
                        .moduleId ?: "",
                    false,
                    null,
                    courseName = purchasedModuleListViewModel.selvoLiaLiveData.courseName,
                    sectionId = purchasedModuleListViewModel.selvoLiaLiveData.sectionId,
                    productName = purchasedModuleListViewModel.selvoLiaLiveData.moduleName,
                    sectionName = purchasedModuleListViewModel.selvoLiaLiveData.sectionName,
                    isFromSavedNotes = false,
                    isSkillCourse = courseSearchViewModel.hasMore
                )
            }
            ProgressTags.helper.liveClassTag -> {
                CourseVideoActivity.navigator.startCourseVideo(
                    requireContext(),
                    purchasedModuleListViewModel.selvoLiaLiveData.courseId
                        ?: "",
                    purchasedModuleListViewModel.selvoLiaLiveData
                        .moduleId ?: "",
                    false,
                    null,
                    courseName = purchasedModuleListViewModel.selvoLiaLiveData.courseName,
                    sectionId = purchasedModuleListViewModel.selvoLiaLiveData.sectionId,
                    productName = purchasedModuleListViewModel.selvoLiaLiveData.moduleName,
                    sectionName = purchasedModuleListViewModel.selvoLiaLiveData.sectionName,
                    isSkillCourse = courseSearchViewModel.hasMore
                )
            }
            ProgressTags.helper.doubtClassTag -> {
                CourseVideoActivity.navigator.startCourseVideo(
                    requireContext(),
                    purchasedModuleListViewModel.selvoLiaLiveData.courseId
                        ?: "",
                    purchasedModuleListViewModel.selvoLiaLiveData
                        .moduleId ?: "",
                    false,
                    null,
                    courseName = purchasedModuleListViewModel.selvoLiaLiveData.courseName,
                    sectionId = purchasedModuleListViewModel.selvoLiaLiveData.sectionId,
                    productName = purchasedModuleListViewModel.selvoLiaLiveData.moduleName,
                    sectionName = purchasedModuleListViewModel.selvoLiaLiveData.sectionName,
                    isSkillCourse = courseSearchViewModel.hasMore
                )
            }
            ProgressTags.helper.videoClassTag -> {
                CourseVideoActivity.navigator.startCourseVideo(
                    requireContext(),
                    purchasedModuleListViewModel.selvoLiaLiveData.courseId
                        ?: "",
                    purchasedModuleListViewModel.selvoLiaLiveData
                        .moduleId ?: "",
                    false,
                    null,
                    courseName = purchasedModuleListViewModel.selvoLiaLiveData.courseName,
                    sectionId = purchasedModuleListViewModel.selvoLiaLiveData.sectionId,
                    productName = purchasedModuleListViewModel.selvoLiaLiveData.moduleName,
                    sectionName = purchasedModuleListViewModel.selvoLiaLiveData.sectionName,
                    isSkillCourse = courseSearchViewModel.hasMore
                )
            }

            ProgressTags.helper.notesTag -> {
                // Active notes open the notes screen. moduleId, moduleName and courseName are
                // force-unwrapped there, so a null in any of them throws NullPointerException.
                // Inactive notes go to the state-handling screen, with blanks for missing ids.
                if (purchasedModuleListViewModel.selvoLiaLiveData.isActive) {
                    SymeVanActivity.launcher
                        .openNotesWithProgress(
                            requireContext(),
                            purchasedModuleListViewModel.selvoLiaLiveData.moduleId!!,
                            purchasedModuleListViewModel.selvoLiaLiveData.moduleName!!,
                            purchasedModuleListViewModel.selvoLiaLiveData.courseName!!,
                            true,
                            true,
                            null,
                            sectionId = purchasedModuleListViewModel.selvoLiaLiveData.sectionId,
                            false,
                            courseId = purchasedModuleListViewModel.selvoLiaLiveData.courseId
                                ?: "",
                            sectionName = purchasedModuleListViewModel.selvoLiaLiveData.sectionName,
                            null
                        )
                } else {
                    ModuleStateHandlingActivity.start(
                        requireContext(),
                        "Notes", purchasedModuleListViewModel.selvoLiaLiveData.moduleId
                        ?: "", purchasedModuleListViewModel.selvoLiaLiveData.courseId ?: "", null, sectionName = purchasedModuleListViewModel.selvoLiaLiveData.sectionName,
                        sectionId = purchasedModuleListViewModel.selvoLiaLiveData.sectionId, productName = purchasedModuleListViewModel.selvoLiaLiveData.courseName
                    )
                }
            }
            // Opens the state-handling screen under "Test" and turns missing ids into blanks.
            ProgressTags.helper.testModuleTag -> {
                ModuleStateHandlingActivity.start(
                    requireContext(),
                    "Test", purchasedModuleListViewModel.selvoLiaLiveData.moduleId
                    ?: "", purchasedModuleListViewModel.selvoLiaLiveData.courseId ?: "", null, sectionName = purchasedModuleListViewModel.selvoLiaLiveData.sectionName,
                    sectionId = purchasedModuleListViewModel.selvoLiaLiveData.sectionId, productName = purchasedModuleListViewModel.selvoLiaLiveData.courseName
                )
            }
            // Starts a test attempt only when a module id exists, using it as the test id; missing
            // course fields become blanks.
            ProgressTags.helper.quizAnalysisTag -> {
                purchasedModuleListViewModel.selvoLiaLiveData.moduleId?.let {
                    TestAttemptLauncher.startTestAttempt(
                        context,
                        TestAttemptStartParams(
                            testId = it,
                            courseId = purchasedModuleListViewModel.selvoLiaLiveData.courseId ?: "",
                            courseName = purchasedModuleListViewModel.selvoLiaLiveData.courseName ?: "",
                            fromScreen = "Live Courses Notes"
                        )
                    )
                }
            }
            // Quiz branches pass secondCourseId rather than courseId as the course. Here moduleId
            // must be non-null or the call throws.
            ProgressTags.helper.quizModuleTag -> {
                ModuleStateHandlingActivity.start(
                    requireContext(), "Quiz", purchasedModuleListViewModel.selvoLiaLiveData.moduleId!!, purchasedModuleListViewModel.selvoLiaLiveData.secondCourseId, null, sectionName = purchasedModuleListViewModel.selvoLiaLiveData.sectionName,
                    sectionId = purchasedModuleListViewModel.selvoLiaLiveData.sectionId, productName = purchasedModuleListViewModel.selvoLiaLiveData.courseName
                )
            }
            // Starts the quiz only when a module id exists, with courseId as the parent and
            // secondCourseId as the course, each blank when missing.
            ProgressTags.helper.quizAttemptTag -> {
                purchasedModuleListViewModel.selvoLiaLiveData.moduleId?.let {
                    TestAttemptLauncher.startTestAttempt(
                        context,
                        TestAttemptStartParams(
                            testId = it, isQuiz = true, parentId = purchasedModuleListViewModel.selvoLiaLiveData.courseId ?: "",
                            isFromModuleList = false, isFromMasterclass = false, parentType = "class", courseId = purchasedModuleListViewModel.selvoLiaLiveData.secondCourseId.orEmpty(),
                            fromScreen = "Quiz Analysis"
                        )
                    )
                }
            }
            // Opens the same screen as testModuleTag, but a missing module or course id throws
            // instead of becoming blank.
            ProgressTags.helper.testAttemptTag -> {
                ModuleStateHandlingActivity.start(
                    requireContext(),
                    "Test", purchasedModuleListViewModel.selvoLiaLiveData.moduleId!!, purchasedModuleListViewModel.selvoLiaLiveData.courseId!!, null, sectionName = purchasedModuleListViewModel.selvoLiaLiveData.sectionName,
                    sectionId = purchasedModuleListViewModel.selvoLiaLiveData.sectionId, productName = purchasedModuleListViewModel.selvoLiaLiveData.courseName
                )
            }
            // Like quizModuleTag, except that a null secondCourseId also throws.
            ProgressTags.helper.quizUnavailableTag -> {
                ModuleStateHandlingActivity.start(
                    requireContext(), "Quiz", purchasedModuleListViewModel.selvoLiaLiveData.moduleId!!, purchasedModuleListViewModel.selvoLiaLiveData.secondCourseId!!, null, sectionName = purchasedModuleListViewModel.selvoLiaLiveData.sectionName,
                    sectionId = purchasedModuleListViewModel.selvoLiaLiveData.sectionId, productName = purchasedModuleListViewModel.selvoLiaLiveData.courseName
                )
            }
            ProgressTags.helper.practiceModuleTag -> {
                ModuleStateHandlingActivity.start(
                    requireContext(),
                    "Practice", purchasedModuleListViewModel.selvoLiaLiveData.moduleId!!, purchasedModuleListViewModel.selvoLiaLiveData.courseId!!, null, sectionName = purchasedModuleListViewModel.selvoLiaLiveData.sectionName,
                    sectionId = purchasedModuleListViewModel.selvoLiaLiveData.sectionId, productName = purchasedModuleListViewModel.selvoLiaLiveData.courseName
                )
            }
            // Hands the stored module to onCytaNoModuleClicked, which checks the ids and the
            // active state itself.
            ProgressTags.helper.practiceTag -> {
                onCytaNoModuleClicked(purchasedModuleListViewModel.selvoLiaLiveData)
            }

            ProgressTags.helper.enrollTag -> {
                // Sets the flag on the caller's ModuleListViewModel. This fragment does not
                // observe it, so the reaction happens wherever that view model is observed.
                moduleListViewModel.showValneTroDialog.value = true
            }
            ProgressTags.helper.lessonTag -> {
                // Opens the lessons screen with the stored course and module ids, passing
                // courseSearchViewModel.hasMore as the last argument.
                LessonsExploreActivity.launcher.startCourse(
                    requireContext(),
                    purchasedModuleListViewModel.selvoLiaLiveData.courseId,
                    purchasedModuleListViewModel.selvoLiaLiveData.moduleId,
                    courseSearchViewModel.hasMore
                )
            }
        }

        // Describe the clicked search result for analytics
        searchAttributes.orderId = purchasedModuleListViewModel.selvoLiaLiveData.searchId
        // The search id goes into orderId; the module id, name and type go into invoiceId,
        // orderStatus and orderDate, with blanks for nulls; the item position goes into itemCount.
        searchAttributes.invoiceId = purchasedModuleListViewModel.selvoLiaLiveData.moduleId ?: ""
        searchAttributes.orderStatus = purchasedModuleListViewModel.selvoLiaLiveData.moduleName ?: ""
        searchAttributes.orderDate = purchasedModuleListViewModel.selvoLiaLiveData.moduleType ?: ""
        searchAttributes.itemCount = purchasedModuleListViewModel.selvoLiaLiveData.itemPosition
        // The same attributes are sent two ways: posted on the default EventBus and handed to the
        // shared SearchAnalyticsViewModel, keyed by the search id.
        EventBus.getDefault().post(SearchAttributesEvent(searchAttributes))

        searchAnalyticsSharedViewModel.trackSearch(
            EventWrapper(
                searchAttributes, searchAttributes.orderId
            )
        )
    }

    /**
     * Asks the download tracker to prepare the module's download with this fragment's
     * childFragmentManager. When getDownloadTracker returns null, nothing happens.
     */
    private fun onVideoDownloadDialogParamsDataReceived(data: VideoDownloadDialogParams) {
        data.let {
            CoroutineUtils.getInstance(requireContext()).getDownloadTracker()?.prepareDownload(
                it.moduleId, it.duration,
                it.manifestUrl, childFragmentManager, it.moduleItemViewType, it.downloadList
            )
        }
    }

    /**
     * productId and productName both receive the bundle's courseId and stay unset when it is null,
     * and a null target becomes blank. A module name "Algebra 1" gives the screen "Specific Select
     * Course Internal - Algebra 1".
     */
    private fun postVideoDownloadEvent(moduleId: String, moduleName: String, target: String?) {
        val eventAttributes = VideoDownloadedEventAttributes()
        bundle?.courseId?.let {
            eventAttributes.productId = it
        }
        eventAttributes.type = "Paid"
        eventAttributes.entityId = moduleId
        bundle?.courseId?.let {
            eventAttributes.productName = it
        }
        eventAttributes.screen = "Specific Select Course Internal - $moduleName"
        eventAttributes.productType = "SelectCourse"
        eventAttributes.target = target.orEmpty()
        eventAttributes.clickText = moduleName
        eventAttributes.entityName = moduleName
        AnalyticsRouter.trackEvent(VideoDownloadedEvent(eventAttributes), context)
    }
}

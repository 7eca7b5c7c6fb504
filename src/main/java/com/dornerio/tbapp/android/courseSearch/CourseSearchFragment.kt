/*
 * Drives a course search screen: it shows results as one pager tab per result category, and fills
 * a resume card for the learner's current or next module in the course. init reads a
 * CourseSearchBundle, gets two activity-scoped and two fragment-scoped ViewModels, observes the
 * search ViewModel's LiveData, wires retry buttons and requests the next-module data. Search
 * results pass through handleSearchResult into loading, tabbed, empty or error views. Next-module
 * data builds a SelvoLiaModuleBundle whose clickTag dispatchModuleClick maps to a target screen.
 * Analytics go through AnalyticsRouter, and EventBus events arrive only between onStart and
 * onStop.
 */
package com.dornerio.tbapp.android.courseSearch

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.valtara.AppContextHolder
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.modulelist.ModuleListViewModel
import com.dornerio.tbapp.android.modulelist.ModuleListViewModelFactory
import com.dornerio.tbapp.android.modulelist.PurchasedModuleListViewModel
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.search.CourseSearchBundle
import com.dornerio.tbapp.models.selvoLia.currentActivity.CurrentActivityData
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.repo.repositories.CourseSearchRepo
import coursesearch.CourseSearchViewModel
import coursesearch.CourseSearchViewModelFactory
import app.databinding3.TabPagerBinding2
import de.greenrobot.event.EventBus
import app.analytics.CountedTextItem
import app.analytics.CourseEventAttributes
import app.analytics.LongEventAttributes
import app.analytics.QuadEventAttributes
import events.SearchSummaryEvent
import app.analytics.events.CustomPageViewEvent
import app.analytics.events.SearchExceptionEvent
import analyticsevents.SearchAttributesEvent as SearchResultClickEvent
import app.analytics.events.SeriesClickEvent
import lessons.LessonSubModuleNavigator
import ui.pager.FragmentManagerPagerAdapter
import app.course.progress.ProgressTags
import retrofit2.HttpException
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import app.ui3.ToastUtils
import app.course.holder.VideoDownloadViewModel
import app.viewmodel.ViewModelFactory
import java.util.LinkedHashSet
import java.util.Locale

class CourseSearchFragment : BaseFragment() {
    /**
     * Scoped to the host activity, so sibling fragments in the same activity share this instance
     * and its search state, and it survives recreation of this fragment.
     */
    private lateinit var courseSearchViewModel: CourseSearchViewModel
    private lateinit var videoDownloadViewModel: VideoDownloadViewModel
    private lateinit var purchasedModuleListViewModel: PurchasedModuleListViewModel
    private lateinit var moduleListViewModel: ModuleListViewModel
    /**
     * Set in onCreateView. Reading it before that throws UninitializedPropertyAccessException, so
     * every view helper here must run at or after onViewCreated.
     */
    lateinit var binding: TabPagerBinding2

    /**
     * Both the adapter and the mediator are rebuilt on every successful search result by
     * showSearchTabs.
     */
    private var pagerAdapter: FragmentManagerPagerAdapter? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Read once from the "pageBundle" argument. It is null when newInstance was given null, and
     * then every course id lookup here yields null.
     */
    private var searchBundle: CourseSearchBundle? = null
    /**
     * Holds the tab titles in pager order. The TabLayoutMediator callback indexes into it by page
     * position, so it must match the adapter's fragments one for one.
     */
    private var searchTabs: ArrayList<String> = ArrayList()
    /**
     * dispatchModuleClick sets this to a short label for the module kind clicked, such as "quiz".
     * The analytics in this class read courseSearchViewModel.searchTerm, not this field.
     */
    private var searchTerm: String = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, com.dornerio.tbapp.R.layout.fragment_course_search, container, false
        )
        return binding.root
    }

    /**
     * greenrobot EventBus 2 calls methods named onEventMainThread on the main thread for the
     * matching event type. This one re-packs the search click attributes into a
     * LongEventAttributes and sends them as a SeriesClickEvent.
     */
    fun onEventMainThread(searchResultClickEvent: SearchResultClickEvent) {
        val pageViewEventBundle = searchResultClickEvent.getAttributes()

        val pageViewEvent = LongEventAttributes().apply {
            invoiceId = pageViewEventBundle.invoiceId
            orderDate = pageViewEventBundle.orderDate
            orderStatus = pageViewEventBundle.orderStatus
            orderId = pageViewEventBundle.orderId
            itemCount = pageViewEventBundle.itemCount
            // For a bundle with course id "C1" this gives "SelectCourseInternal - C1". With no
            // bundle it gives "SelectCourseInternal - null".
            accountName = "SelectCourseInternal - ${searchBundle?.courseId}"
            currency = courseSearchViewModel.searchTerm
        }
        AnalyticsRouter.trackEvent(
            SeriesClickEvent(pageViewEvent), context
        )
    }

    override fun onStart() {
        super.onStart()
        // Pairs with the unregister in onStop, so search click events are handled only while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs here, not in onCreateView, because initNetworkContainer looks up child views
        // through getView(), which is only set once onCreateView has returned.
        init()
    }

    /**
     * readArguments must come before fetchNextActivity, which needs the course id. The ViewModels
     * must exist before the observers are attached and before the fetch.
     */
    private fun init() {
        readArguments()
        initViewModel()
        initViewModelObservers()
        initNetworkContainer()
        fetchNextActivity()
    }


    private fun readArguments() {
        // The key matches the one newInstance writes.
        searchBundle = arguments?.getParcelable("pageBundle")
    }

    private fun initViewModel() {
        // Uses requireActivity() as owner, so this throws if the fragment is not attached.
        courseSearchViewModel = ViewModelProvider(requireActivity(),
        CourseSearchViewModelFactory(
            AppContextHolder.getInstance(),
            CourseSearchRepo(resources)
        )).get(CourseSearchViewModel::class.java)

        videoDownloadViewModel = ViewModelProviders.of(
            requireActivity(),
            ViewModelFactory(AppContextHolder.getInstance())
        ).get(VideoDownloadViewModel::class.java)

        // These two are owned by this fragment and are cleared with it. moduleListViewModel is
        // passed into each section tab by showSearchTabs.
        purchasedModuleListViewModel = ViewModelProviders.of(
            this,
            ModuleListViewModelFactory(AppContextHolder.getInstance(), resources)
        ).get(PurchasedModuleListViewModel::class.java)

        moduleListViewModel = ViewModelProviders.of(this).get(ModuleListViewModel::class.java)
    }

    private fun initViewModelObservers() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed.
        // LiveData then redelivers the latest value to the new view when it is recreated.
        courseSearchViewModel.searchResult.observe(viewLifecycleOwner, {
            handleSearchResult(it)
            Log.d(TAG, "CourseSearchFragment dummySearchResultDataMLD: $it")
        })

        courseSearchViewModel.nextActivityData.observe(viewLifecycleOwner, { data ->
            Log.e(TAG, "initViewModelObservers: $data")
            onGetNextActivityData(data)
        })

        courseSearchViewModel.emptyState.observe(viewLifecycleOwner, {
            // Only an explicit true shows the no-results state. false and null leave the current
            // view as it is.
            if (it == true) {
                showNoResults()
            }
        })

        courseSearchViewModel.lessonSubModuleClickedMLD.observe(viewLifecycleOwner, {
            // A null value is ignored. Otherwise LessonSubModuleNavigator opens the clicked lesson
            // sub-module.
            it?.let { LessonSubModuleNavigator.launch(it, requireContext()) }
        })
    }

    private fun fetchNextActivity() {
        // Nothing is requested when the bundle or its courseId is null, and then the resume card
        // is never filled.
        searchBundle?.courseId?.let { courseSearchViewModel.getNextActivity(it) }
    }

    private fun handleSearchResult(it: RequestResult<*>?) {
        // Null and any other RequestResult subtype fall through to the empty else branch and
        // change nothing.
        when (it) {
            is RequestResult.Loading -> {
                showLoading()
            }
            is RequestResult.Success -> {
                // The Success payload must be a ModuleListViewType. The cast is unchecked and
                // throws ClassCastException for any other type.
                showSearchTabs(it.data as ModuleListViewType)
            }
            is RequestResult.Error -> {
                val ex = it.error

                // Connectivity is checked when the error is handled, not when the request failed.
                // Any error that arrives while a network is available is shown as a server error.
                if (NetworkUtils2.isNetworkAvailable(requireContext())) {
                    onServerError(ex)
                } else {
                    onNetworkError(ex)
                }
            }
            else -> {}
        }
    }

    private fun showSearchTabs(data: ModuleListViewType) {
        hideLoading()
        // Hides a no-results banner that an earlier empty result may have left visible.
        binding.bottomBar.root.visibility = View.GONE
        // A new adapter on childFragmentManager replaces the old one on each result, so the tabs
        // from a previous search are dropped.
        pagerAdapter = FragmentManagerPagerAdapter(childFragmentManager, lifecycle)
        searchTabs.clear()

        // Each tab gets its own copy of the bundle with searchTab set to that title. The shared
        // searchBundle is also overwritten on each pass, so after the loop it holds the last tab's
        // title. A null searchBundle gives each section a null bundle.
        data.searchTabs.forEach {
            searchTabs.add(it)
            searchBundle?.searchTab = it
            pagerAdapter?.addFragment(
                CourseSearchSectionFragment.newInstance(
                    searchBundle?.copy(searchTab = it), videoDownloadViewModel, moduleListViewModel
                )
            )
        }

        // Keeps every page but the current one alive off screen. For example, 4 tabs give 3, 1 tab
        // gives 0 and is raised to 1, and 0 tabs give -1 and are raised to 1.
        binding.viewPager.offscreenPageLimit = (searchTabs.size - 1).coerceAtLeast(1)
        binding.viewPager.adapter = pagerAdapter

        // Detaching the old mediator first stops it from syncing the tab layout against the
        // replaced adapter before the new mediator takes over.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = searchTabs[position]
        }
        tabLayoutMediator?.attach()
        // Sends the number of modules in the result along with the categories that returned
        // nothing.
        trackModuleListShown(data.moduleList.size, buildUnselectedTabs(data.searchTabs))

    }

    /**
     * Lists the nine fixed category titles that are absent from tabs, lowercased, sorted and
     * joined by ", ". An empty tabs list yields all nine.
     */
    private fun buildUnselectedTabs(tabs: List<String>): String {
        val moduleList = LinkedHashSet<String>()
        val searchTab = LinkedHashSet<String>()

        with(searchTab){
            add("Quiz")
            add("Notes")
            add("Test")
            add("Live Class")
            add("Doubt Class")
            add("Video")
            add("Practice")
            add("Lesson")
            add("Multilang Video")
        }

        // Collect the tabs that are missing from the results
        searchTab.forEach { item ->
            if (!tabs.contains(item)) {
                // The contains check is exact and case-sensitive, so a result tab "video" would
                // not count as "Video". The LinkedHashSet drops repeats.
                moduleList.add(item.lowercase(Locale.ENGLISH))
            }
        }
        // For tabs ["Video", "Notes", "Quiz"] this returns "doubt class, lesson, live class,
        // multilang video, practice, test". List.toString joins with ", ", and the surrounding
        // brackets are stripped.
        return moduleList.toList().sorted().toString().removePrefix("[").removeSuffix("]")
    }

    /**
     * Opens a practice module. Active modules go to CytaNoActivity; inactive ones go to the module
     * state screen. The premium engagement event is sent in both cases.
     */
    private fun onCytaNoModuleClicked(
        bundle: SelvoLiaModuleBundle
    ) {
        // Null ids and names fall back to empty strings for the launchers. The analytics region
        // string below uses the raw bundle.moduleId instead.
        val moduleId = bundle.moduleId ?: ""
        val sectionName = bundle.sectionName ?: ""
        val sectionId = bundle.sectionId ?: ""


        if (bundle.isActive) {
            val cytaNoBundle = CytaNoNewBundle(
                classId = getCourseId(),
                moduleId = moduleId,
                sectionId = sectionId,
                sectionName = sectionName,
                courseName = getCourseName()
            )

            CytaNoActivity.launcher.start(
                this.requireContext(), cytaNoBundle
            )
        } else {
            // getCourseId()!! throws NullPointerException when the fragment has no course id.
            ModuleStateHandlingActivity.launcher
                .start(
                    requireContext(),
                    moduleType = "Practice",
                    courseID = getCourseId()!!,
                    moduleID = moduleId,
                    sectionName = sectionName,
                    sectionId = sectionId,
                    productName = getCourseName(),
                    instanceFrom = "from_module_list"
                )
        }


        // True only when the "premium_course" argument is set. For course "C1" and module "M9" the
        // region becomes "SelectCourseEntity~C1~practice~notDemo~M9".
        if (getCoursePremiumInfo()) {
            // Track User Engagement Event (Practice)
            val event = QuadEventAttributes().apply {
                plan = "SelectCourseEntity"
                region =
                    "SelectCourseEntity~${getCourseId()}~practice~notDemo~${bundle.moduleId}"
            }
            AnalyticsRouter.trackEvent(
                CustomPageViewEvent(event), context
            )
        }
    }

    /**
     * Fills the resume card from the server's current-activity record and sets its button to open
     * that module. Records with no payload, no current activity or an empty moduleId change
     * nothing.
     */
    private fun onGetNextActivityData(
        currentActivityData: CurrentActivityData
    ) {
        val currentActivityData1 = currentActivityData.data?.currentActivity ?: return
        if (!currentActivityData1.moduleId.isNullOrEmpty()) {
            val moduleBundle = SelvoLiaModuleBundle().apply {
                courseName = ""
                moduleId = currentActivityData1.moduleId
                moduleName = currentActivityData1.moduleName
                isPremium = true
                isActive = true
            }

            // Section names of 23 characters or more are shortened. For example, a 30-character
            // name shows as its first 13 characters + "... | ".
            if (!currentActivityData1.sectionName.isNullOrEmpty()) {
                with(binding.emptyState.footerText) {
                    this.text = "${currentActivityData1.sectionName.truncateSectionName()} | "
                    this.visibility = View.VISIBLE
                }
            }

            val isNext = currentActivityData1.isNextModule
            // true labels the button "Start" and false labels it "Resume". null keeps whatever
            // label the layout already has.
            if (isNext != null) {
                if (isNext) binding.emptyState.actionButton.text = "Start"
                else binding.emptyState.actionButton.text = "Resume"
            }
            val moduleST = currentActivityData1.moduleName
            if (moduleST != null) {
                binding.emptyState.subtitleText.text = moduleST
            }
            val secId = currentActivityData1.sectionId
            if (secId != null) {
                moduleBundle.sectionId = secId
            }
            val secName = currentActivityData1.sectionName
            if (secName != null) {
                moduleBundle.sectionName = secName
            }
            // Starts as the searched course. The Quiz branch below may replace it with the next
            // course's id.
            moduleBundle.courseId = (searchBundle?.courseId)
            moduleBundle.isPremium = true
            moduleBundle.isActive = true

            // The card's root is hidden before its icon, texts and button are filled. No other
            // line in this class changes its visibility.
            binding.emptyState.root.visibility = View.GONE

            val moduleItemIcon = binding.emptyState.imageView
            val infoTv = binding.emptyState.titleText
            // The checks are substring matches tried in order, and the first match wins. A type
            // such as "Multilang Video" takes the Video branch. A type matching none leaves
            // clickTag at the bundle's default, and a click then reaches no branch in
            // dispatchModuleClick.
            if (currentActivityData1.moduleType.orEmpty().contains("Quiz")) {
                val secondCourse = currentActivityData1.nextCourse
                // When the quiz belongs to a next course with an id, that course becomes courseId
                // and the searched course is kept in secondCourseId. The quiz launch uses both of
                // them.
                secondCourse?.id?.let { cid ->
                    moduleBundle.courseId = cid
                    moduleBundle.courseName = secondCourse.name
                    moduleBundle.secondCourseId =
                        searchBundle?.courseId?.let { id -> id } ?: ""
                }
                moduleItemIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_quiz_outline)
                infoTv.text = "${currentActivityData1.TotalQuestions} Qs"
                moduleBundle.clickTag = ProgressTags.getQuizAttemptTag()
            } else if (currentActivityData1.moduleType.orEmpty().contains("Notes")) {
                moduleItemIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_notes_outline)
                moduleBundle.clickTag = ProgressTags.getNotesTag()
            } else if (currentActivityData1.moduleType.orEmpty().contains("Test")) {
                moduleItemIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_outline)
                infoTv.text = "${currentActivityData1.TotalQuestions} Qs"
                moduleBundle.clickTag = ProgressTags.getTestAttemptTag()
            } else if (currentActivityData1.moduleType.orEmpty().contains("Practice")) {
                moduleItemIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_practice_outline)
                infoTv.text = "${currentActivityData1.TotalQuestions} Qs"
                moduleBundle.clickTag = ProgressTags.getPracticeTag()
            } else if (currentActivityData1.moduleType.orEmpty().contains("Video")) {
                moduleItemIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_video_outline)
                infoTv.text = ProgressTags.formatDurationSecs(
                    resources,
                    currentActivityData1.duration
                ).toString()
                moduleBundle.clickTag = ProgressTags.getVideoClassTag()
            } else if (currentActivityData1.moduleType.orEmpty().contains("Live Class")) {
                moduleItemIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_video_outline)
                infoTv.text = ProgressTags.formatDurationSecs(
                    resources,
                    currentActivityData1.duration
                ).toString()
                moduleBundle.clickTag = ProgressTags.getLiveClassTag()
            } else if (currentActivityData1.moduleType.orEmpty().contains("Doubt Class")) {
                moduleItemIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_video_outline)
                infoTv.text = ProgressTags.formatDurationSecs(
                    resources,
                    currentActivityData1.duration
                ).toString()
                moduleBundle.clickTag = ProgressTags.getDoubtClassTag()
            } else if (currentActivityData1.moduleType.orEmpty().contains("Lesson")) {
                moduleItemIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_lesson_item)
                // Missing counts show as 0. For example, 3 of 7 completed reads "3/7 Activities",
                // and no counts reads "0/0 Activities".
                val completedCount = currentActivityData1.modulesComplete?.toInt() ?: 0
                val totalCount = currentActivityData1.totalModules?.toInt() ?: 0
                infoTv.text = "${completedCount}/${totalCount} Activities"
                moduleBundle.clickTag = ProgressTags.getLessonTag()
            }
            val resumeBtn: MaterialButton = binding.emptyState.actionButton

            // Captures this moduleBundle, so a later next-module result replaces the listener with
            // one for the newer bundle.
            resumeBtn.setOnDebouncedClickListener {
                dispatchModuleClick(moduleBundle)
            }
        }
    }

    /**
     * Maps bundle.clickTag to a target screen and records a short label in searchTerm. Its only
     * caller is the resume button in onGetNextActivityData, which always sets isActive to true.
     */
    private fun dispatchModuleClick(
        bundle: SelvoLiaModuleBundle
    ) {
        var moduleId = bundle.moduleId ?: ""
        var sectionName = bundle.sectionName ?: ""
        var sectionId = bundle.sectionId ?: ""
        var clickTag = bundle.clickTag

        // The tags are compared by equality in order, and the first equal branch runs. Several
        // branches use !! on courseId, moduleId, secondCourseId or courseName, which throws
        // NullPointerException when that field is null.
        when (clickTag) {

            // The four video-style branches (premium live, live, doubt and video class) make the
            // same startCourseVideo call and differ only in the searchTerm label. isSkillCourse
            // takes courseSearchViewModel.hasMore.
            ProgressTags.getPremiumLiveTag() -> {
                searchTerm = "selectLiveClass"
                CourseVideoActivity.navigator
                    .startCourseVideo(
                        context = requireContext(),
                        courseId = bundle.courseId!!,
                        moduleId = bundle.moduleId!!,
                        shouldShow = true,
                        instanceFrom = "from_module_list",
                        productName = "",
                        sectionId = sectionId,
                        courseName = bundle.courseName,
                        sectionName = sectionName,
                        isSkillCourse = courseSearchViewModel.hasMore
                    )

            }
            ProgressTags.getLiveClassTag() -> {
                searchTerm = "liveClass"
                CourseVideoActivity.navigator
                    .startCourseVideo(
                        context = requireContext(),
                        courseId = bundle.courseId!!,
                        moduleId = bundle.moduleId!!,
                        shouldShow = true,
                        instanceFrom = "from_module_list",
                        productName = "",
                        sectionId = sectionId,
                        courseName = bundle.courseName,
                        sectionName = sectionName,
                        isSkillCourse = courseSearchViewModel.hasMore
                    )

            }
            ProgressTags.getDoubtClassTag() -> {
                searchTerm = "doubtClass"
                CourseVideoActivity.navigator
                    .startCourseVideo(
                        context = requireContext(),
                        courseId = bundle.courseId!!,
                        moduleId = bundle.moduleId!!,
                        shouldShow = true,
                        instanceFrom = "from_module_list",
                        productName = "",
                        sectionId = sectionId,
                        courseName = bundle.courseName,
                        sectionName = sectionName,
                        isSkillCourse = courseSearchViewModel.hasMore
                    )

            }
            ProgressTags.getVideoClassTag() -> {
                searchTerm = "videoClass"

                CourseVideoActivity.navigator
                    .startCourseVideo(
                        context = requireContext(),
                        courseId = bundle.courseId!!,
                        moduleId = bundle.moduleId!!,
                        shouldShow = true,
                        instanceFrom = "from_module_list",
                        productName = "",
                        sectionId = sectionId,
                        courseName = bundle.courseName,
                        sectionName = sectionName,
                        isSkillCourse = courseSearchViewModel.hasMore
                    )

            }
            ProgressTags.getNotesTag() -> {
                searchTerm = "notes"
                // Active modules open the notes reader with the fragment's course name, which must
                // not be null. Inactive ones open the module state screen as "Notes".
                if (bundle.isActive) {
                    SymeVanActivity.launcher.openNotesWithProgress(
                        requireContext(),
                        entityId = moduleId,
                        entityTitle = bundle.moduleName ?: "",
                        courseName = getCourseName()!!,
                        isPaidCourse = true,
                        isEnrolledCourse = true,
                        progress = null,
                        sectionId = sectionId,
                        isDemo = false,
                        courseId = bundle.courseId,
                        sectionName = sectionName,
                        instanceFrom = "from_module_list"
                    )
                } else {
                    ModuleStateHandlingActivity.launcher
                        .start(
                            requireContext(),
                            moduleType = "Notes",
                            courseID = bundle.courseId!!,
                            moduleID = moduleId,
                            sectionName = sectionName,
                            sectionId = sectionId,
                            productName = bundle.courseName,
                            instanceFrom = "from_module_list",
                        )
                }
            }
            ProgressTags.getTestAnalysisTag() -> {
                searchTerm = "test"
                ModuleStateHandlingActivity.launcher
                    .start(
                        requireContext(),
                        moduleType = "Quiz",
                        moduleID = bundle.moduleId!!,
                        courseID = bundle.courseId!!,
                        instanceFrom = "from_video_activity",
                        sectionName = sectionName,
                        sectionId = sectionId,
                        productName = bundle.courseName!!,
                    )
            }
            // Takes the course id, name and premium flag from the fragment's own arguments, not
            // from the bundle, so a next-course override made in the Quiz branch does not apply
            // here.
            ProgressTags.getTestAttemptTag() -> {
                searchTerm = "test"
                val attemptID = moduleId
                val courseID = getCourseId() ?: ""
                val courseNameST = getCourseName() ?: ""
                val isPremium = getCoursePremiumInfo()

                val testAttemptBundle = TestAttemptStartParams(
                    testId = attemptID,
                    courseName = courseNameST,
                    isFromPremiumCourse = isPremium,
                    courseId = courseID,
                    isReAttemptTest = false,
                    fromScreen = "Live Courses Notes"
                )

                TestAttemptLauncher.startTestAttempt(
                    context,
                    testAttemptBundle
                )
            }

            ProgressTags.getTestUnavailableTag() -> {
                searchTerm = "test"
                ModuleStateHandlingActivity.launcher
                    .start(
                        requireContext(),
                        moduleType = "Test",
                        moduleID = bundle.moduleId!!,
                        courseID = bundle.courseId!!,
                        instanceFrom = "from_module_list",
                        sectionName = sectionName,
                        sectionId = sectionId,
                        productName = bundle.courseName,
                    )
            }
            ProgressTags.getQuizAnalysisTag() -> {
                searchTerm = "quiz"
                // Passes secondCourseId as the course, which onGetNextActivityData fills only for
                // a quiz whose next course has an id.
                ModuleStateHandlingActivity.launcher
                    .start(
                        requireContext(),
                        moduleType = "Quiz",
                        moduleID = bundle.moduleId!!,
                        courseID = bundle.secondCourseId!!,
                        instanceFrom = "from_module_list",
                        sectionName = sectionName,
                        sectionId = sectionId,
                        productName = bundle.courseName!!,
                    )
            }
            ProgressTags.getQuizAttemptTag() -> {
                searchTerm = "quiz"
                val quizId = bundle.moduleId

                // A null moduleId skips the launch silently. Otherwise parentId is the bundle's
                // course, which is the next course when one was set.
                if (quizId != null) {
                    val courseID = bundle.courseId ?: ""
                    val premiumCourse = getCoursePremiumInfo()
                    val course2 = bundle.secondCourseId
                    val quizAttemptBundle = TestAttemptStartParams(
                        testId = quizId,
                        isQuiz = true,
                        isFromPremiumCourse = premiumCourse,
                        parentId = courseID,
                        parentType = "class",
                        isReAttemptTest = false,
                        tempCourseId = course2.orEmpty(),
                        fromScreen = "Quiz Analysis"
                    )
                    TestAttemptLauncher.startTestAttempt(
                        context,
                        quizAttemptBundle
                    )
                }
            }
            ProgressTags.getQuizUnavailableTag() -> {
                searchTerm = "quiz"
                ModuleStateHandlingActivity.launcher
                    .start(
                        requireContext(),
                        moduleType = "Quiz",
                        moduleID = bundle.moduleId!!,
                        courseID = bundle.secondCourseId!!,
                        instanceFrom = "from_module_list",
                        sectionName = sectionName,
                        sectionId = sectionId,
                        productName = bundle.courseName!!,
                    )
            }
            // Practice modules go through onCytaNoModuleClicked, which picks the target by
            // isActive and may send a premium event.
            ProgressTags.getPracticeTag() -> {
                searchTerm = "practice"
                onCytaNoModuleClicked(bundle)
            }
            // Unlike every other branch except none, this one leaves searchTerm unchanged.
            ProgressTags.getPracticeModuleTag() -> {
                ModuleStateHandlingActivity.launcher
                    .start(
                        requireContext(),
                        moduleType = "Practice",
                        moduleID = bundle.moduleId!!,
                        courseID = bundle.courseId!!,
                        instanceFrom = "from_video_activity",
                        sectionName = sectionName,
                        sectionId = sectionId,
                        productName = bundle.courseName!!,
                    )
            }
            ProgressTags.getLessonTag() -> {
                searchTerm = "lesson"
                // Passes the fragment's course id, which may be null, rather than bundle.courseId.
                LessonsExploreActivity.launcher
                    .startCourse(
                        requireContext(),
                        getCourseId(),
                        bundle.moduleId,
                        isSkillCourse = courseSearchViewModel.hasMore
                    )
            }
        }
    }

    /**
     * Sends a SearchExceptionEvent whose screen attribute holds entityType. Callers pass either
     * "No Results" or an error message.
     */
    private fun trackSelectCourse(entityType: String) {
        //Track User Engagement Event (Select Course)
        val entityTrackingEvent = CourseEventAttributes().apply {
            courseId = "SelectCourseInternal - ${searchBundle?.courseId}"
            courseTitle = courseSearchViewModel.searchTerm
            this.screen = entityType
        }
        AnalyticsRouter.trackEvent(
            SearchExceptionEvent(entityTrackingEvent), context
        )
    }

    /**
     * totalInactiveModules receives the size of the result's moduleList, and unSelectedModules
     * receives the joined list from buildUnselectedTabs.
     */
    private fun trackModuleListShown(totalInactiveModules: Int, unSelectedModules: String) {
        val searchTermCount = CountedTextItem().apply {
            category = unSelectedModules
            url = "SelectCourseInternal - ${searchBundle?.courseId}"
            name = courseSearchViewModel.searchTerm
            count = totalInactiveModules
        }
        AnalyticsRouter.trackEvent(
            SearchSummaryEvent(searchTermCount), context
        )
    }

    /**
     * Shows the progress container and divider, hides both error containers and the results frame.
     * hideLoading reverses this, except that it leaves the error containers hidden as well.
     */
    private fun showLoading() {
        binding.dividerView.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.GONE
        binding.frameLayout.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.dividerView.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.GONE
        binding.frameLayout.visibility = View.VISIBLE
    }

    /**
     * Gives the retry view inside each error container the same handler. A missing container or
     * retry view gets no listener.
     */
    private fun initNetworkContainer() {
        binding.dividerView.visibility = View.GONE

        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.let {
            it.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.let {
                it.setOnClickListener {
                    retry()
                }
            }
        }

        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.let {
            it.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.let {
                it.setOnClickListener {
                    retry()
                }
            }
        }
    }

    /**
     * Shows only the no-network container, fades it in and shows a toast. The results frame keeps
     * whatever visibility it had, which is hidden if loading was shown first.
     */
    private fun onNetworkError(throwable: Throwable) {

        throwable.printStackTrace()


        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.GONE
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View>(
                com.dornerio.tbapp.ui.R.id.empty_state_no_network_container
            )
        )
        ToastUtils.show(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    /**
     * Same layout switch as onNetworkError but with the error container. It then shows the error
     * details as a toast and reports them to analytics.
     */
    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()

        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.GONE
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View>(
                com.dornerio.tbapp.ui.R.id.empty_state_error_container
            )
        )

        val msg = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        ToastUtils.show(requireContext(), msg)

        postServerError(throwable)
    }

    private fun postServerError(throwable: Throwable) {
        val event = ErrorStateEventAttributes().apply {
            this.screen = AnalyticsRouter.getCurrentScreenName()
            this.errorMsg = NetworkUtils2.getThrowableDetails(this@CourseSearchFragment.context, throwable)
            this.fileLineNo = this@CourseSearchFragment.getFileLineNo()
            this.setConstantAttributes(requireContext())
        }

        // Only Retrofit HttpExceptions add a code and an API. A missing code becomes -1 and a
        // missing API becomes "". Other throwables keep the event's own defaults for both.
        if (throwable is HttpException) {
            event.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
            event.api = RetrofitErrorUtils.getApi(throwable) ?: ""
        }

        postErrorEvent(event, throwable)
        // The error message text is also sent as the screen attribute of the select-course event.
        trackSelectCourse(event.errorMsg)
    }

    private fun showNoResults() {
        hideLoading()
        // hideLoading has just made the results frame visible, so it is hidden again here.
        // Swapping these two calls would leave the old tabs showing under the banner.
        binding.frameLayout.visibility = View.GONE
        binding.bottomBar.root.visibility = View.VISIBLE
        val noResultsTxt = getString(com.dornerio.tbapp.resource_module.R.string.no_results_found_for_term)
        // Swaps each "{term}" in the string resource for the quoted search term. For example, with
        // term abc, "No results for {term}" becomes No results for "abc".
        binding.bottomBar.titleText.text = noResultsTxt.replace(
            "{term}", "\"${courseSearchViewModel.searchTerm}\""
        )
        trackSelectCourse("No Results")
    }

    private fun getCourseId(): String? {
        return searchBundle?.courseId
    }

    private fun getCourseName(): String? {
        return searchBundle?.courseName
    }

    private fun getCoursePremiumInfo(): Boolean {
        return if (arguments != null) {
            // Bundle.getBoolean returns false for a missing key. newInstance writes only
            // "pageBundle", so this is true only when another caller adds "premium_course" to the
            // arguments.
            arguments?.getBoolean("premium_course")!!
        } else false
    }

    private fun retry() {
        // Sets only courseSearchViewModel.loadingState. This fragment neither observes that value
        // nor calls getNextActivity again.
        courseSearchViewModel.loadingState.value = true
    }

    private fun String?.truncateSectionName(): String {
        if (this == null) return ""
        return when {
            // Names of 23 or more characters become 13 characters plus "...", 16 in all. Names of
            // 22 or fewer stay whole. null becomes "".
            this.length >= 23 -> "${this.subSequence(0, 13)}..."
            else -> this
        }
    }

    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method's own frame, so the result names
        // the caller, e.g. "CourseSearchFragment.postServerError():749". Inlining or moving this
        // call shifts which frame is reported.
        val className = Throwable().stackTrace[1].className
        // Each of the three Throwables is created in this same method, so index 1 names the same
        // caller frame each time. The class part keeps only the text after the last dot.
        return "${className.substring(className.lastIndexOf(".") + 1)}.${Throwable().stackTrace[1].methodName}():${
            Throwable().stackTrace[1].lineNumber
        }"
    }

    companion object {
        private val TAG = CourseSearchFragment::class.java.name

        /**
         * A null bundle is stored as is. The fragment then has no course id, skips the next-module
         * fetch, and the !! course-id sites throw if reached.
         */
        fun newInstance(bundle: CourseSearchBundle?): CourseSearchFragment {
            return CourseSearchFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("pageBundle", bundle)
                }
            }
        }
    }
}

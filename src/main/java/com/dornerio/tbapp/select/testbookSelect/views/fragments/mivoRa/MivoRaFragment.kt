/*
 * Shows a vertical dashboard list fetched through MivoRaTabViewModel and turns module clicks
 * reported by TestBookSelectViewModel into parameter objects posted to AnalyticsTracker.
 * onViewCreated wires the view models, list, retry buttons and observers before the first fetch.
 * Each RequestResult then switches the screen between the progress, list, no-network and
 * server-error layouts. Click handling reads every detail from the shared selvoLiaLiveData model
 * and uses the emitted tag only to pick a branch. Server errors also build an
 * ErrorStateEventAttributes record, and an EventBus subscription held from onStart to onStop
 * forwards SkillExploreActivityAttributes events to AnalyticsRouter.
 */
package com.dornerio.tbapp.select.testbookSelect.views.fragments.mivoRa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoBundle
import com.dornerio.tbapp.models.params.CourseVideoActivityParams
import com.dornerio.tbapp.models.params.DailyQuizAnalysisActivityParams
import com.dornerio.tbapp.models.params.DailyQuizAttemptActivityParams
import com.dornerio.tbapp.models.params.LessonExploreActivityParams
import com.dornerio.tbapp.models.params.SymeVanActivityParams
import com.dornerio.tbapp.models.params.TestAnalysisActivityParams
import com.dornerio.tbapp.models.params.TestQuestionsActivityParams
import com.dornerio.tbapp.models.testbookSelect.SkillDashboardData
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.repo.repositories.MivoRaTabRepo
import com.dornerio.tbapp.repo.repositories.SelvoLiaDashboardRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.select.testbookSelect.views.fragments.skill.CalveDexFragment
import app.analytics.SkillExploreActivityAttributes
import app.course.progress.ProgressTags
import de.greenrobot.event.EventBus
import app.analytics.QuadEventAttributes
import app.analytics.events.CustomPageViewEvent
import app.paging.ViewModelFactory
import retrofit2.HttpException
import app.category.DashboardAdapter
import app.category.SpacingDecoration
import app.databinding2.BaseListBinding
import app.viewmodels.MivoRaTabViewModel
import app.viewmodels.TestBookSelectViewModel
import app.ui3.ToastUtils
import tracker.AnalyticsTracker
import app.analytics.events4.SkillExploreActivityEvent
import app.course.holder.VideoDownloadViewModel

class MivoRaFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every view helper below dereferences it, so none of them may run
     * before the view is inflated or an UninitializedPropertyAccessException follows.
     */
    lateinit var binding: BaseListBinding
    lateinit var testBookSelectViewModel: TestBookSelectViewModel
    lateinit var mivoRaTabViewModel: MivoRaTabViewModel
    /**
     * Created in setupAdapter; showDashboard submits to it, so setupAdapter has to run before the
     * result observer can deliver a Success.
     */
    lateinit var adapter: DashboardAdapter
    /**
     * Built lazily on first read, which happens in setupAdapter when it is handed to
     * DashboardAdapter.
     */
    val viewModel: VideoDownloadViewModel by createViewModelLazy(
        VideoDownloadViewModel::class,
        ViewModelStoreProvider(FragmentProvider(this)),
        factoryProducer = CareerViewModelFactory
    )
    /**
     * Gates setupToolbar: only when true does the fragment retitle the host toolbar.
     */
    private var hasToolbar: Boolean = false
    /**
     * Refreshed from selvoLiaLiveData on every module click.
     */
    private var secondCourseId = ""
    companion object {
        private val TAG = MivoRaFragment::class.java.name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding =
            DataBindingUtil.inflate(inflater, com.dornerio.tbapp.select.R.layout.career_program_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the view models must exist before setupAdapter reads
        // testBookSelectViewModel, the adapter before observers can submit data, and observers
        // before loadData starts the fetch.
        initViewModel()
        initViews()
        setupToolbar()
        setupAdapter()
        initNetworkContainer()
        observeViewModels()
        loadData()
    }

    private fun initViewModel() {
        // ViewModelProvider calls the factory lambda only when this fragment's store has no
        // TestBookSelectViewModel yet, so both repos are created once per store and reused
        // afterwards.
        testBookSelectViewModel = ViewModelProvider(
            this,
            ViewModelFactory(TestBookSelectViewModel::class) {
                val testBookSelectRepo = TestBookSelectRepo(resources, true)
                val selvoLiaRepo = SelvoLiaDashboardRepo(resources, true)
                TestBookSelectViewModel(
                    testBookSelectRepo,
                    selvoLiaRepo
                )
            }
        ).get(TestBookSelectViewModel::class.java)

        // Same pattern: the MivoRaTabRepo is built only when a new MivoRaTabViewModel is created
        // for this fragment's store.
        mivoRaTabViewModel = ViewModelProvider(
            this,
            ViewModelFactory(MivoRaTabViewModel::class) {
                MivoRaTabViewModel(
                    MivoRaTabRepo(
                        resources
                    )
                )
            }
        ).get(MivoRaTabViewModel::class.java)
    }

    private fun initViews() {
        // Vertical, non-reversed list; items are spaced by SpacingDecoration on the next line.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(SpacingDecoration(requireContext(), true))
    }

    private fun setupToolbar() {
        // When enabled, sets the title with an empty subtitle and clears any click listener on
        // toolbar_texts; the as? casts skip both steps if the host is not a BaseActivity.
        if (hasToolbar) {
            (activity as? BaseActivity)?.setToolBarTitle(getString(R.string.skill_career), "")
            (activity as? BaseActivity)?.findViewById<LinearLayout>(com.dornerio.tbapp.ui.R.id.toolbar_texts)
                ?.setOnClickListener(null)
        }
    }

    private fun setupAdapter() {
        // Receives testBookSelectViewModel and the download view model, which is why initViewModel
        // must have run before this.
        adapter = DashboardAdapter(testBookSelectViewModel, parentFragmentManager, viewModel)
        binding.recyclerView.adapter = adapter
    }

    private fun initNetworkContainer() {
        // Both error layouts share one retry path, which simply re-runs the fetch.
        binding.noNetworkInclude.retryButton.setOnClickListener { retry() }
        binding.emptyErrorInclude.retryButton.setOnClickListener { retry() }
    }

    private fun observeViewModels() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and a
        // recreated view subscribes afresh.
        mivoRaTabViewModel.getResultData().observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }
        // Any emitted tag is routed to onModuleClicked; the click details themselves are read from
        // selvoLiaLiveData, not from the tag.
        testBookSelectViewModel.clickTagState.observe(viewLifecycleOwner) { d ->
            onModuleClicked(d)
        }
    }

    private fun loadData() {
        // Starts the fetch only; its outcome arrives through getResultData and is handled in
        // handleResult.
        mivoRaTabViewModel.fetchMivoRaData()
    }

    private fun handleResult(result: RequestResult<Any>) {
        // A Success whose data is not a SkillDashboardData matches no action, so the views are
        // left as they are.
        when (result) {
            is RequestResult.Success -> (result.data as? SkillDashboardData)?.let(::showDashboard)
            is RequestResult.Loading -> showLoading()
            is RequestResult.Error -> handleError(result.error)
        }
    }

    private fun handleError(throwable: Throwable) {
        // The branch depends on connectivity at the moment of failure, not on the throwable type;
        // an HttpException that arrives while the device is offline still takes the network path.
        if (NetworkUtils2.isNetworkAvailable(requireContext()).not()) {
            onNetworkError(throwable)
        } else {
            onServerError(throwable)
        }
    }

    private fun showDashboard(data: SkillDashboardData) {
        hideLoading()
        // Dropping cached ViewHolders before the new list is submitted means rows are bound to
        // freshly created holders rather than ones kept from an earlier list.
        binding.recyclerView.recycledViewPool.clear()
        (data.list as? ArrayList<Any>)?.let(::submitDashboardList)
    }

    private fun submitDashboardList(list: ArrayList<Any>) {
        adapter.submitList(list)
    }

    private fun showLoading() {
        // The loading state hides the list and both error layouts and shows only the progress
        // view.
        binding.recyclerView.visibility = View.GONE
        binding.progressInclude.rootLayout.visibility = View.VISIBLE
        binding.noNetworkInclude.retryLayout.visibility = View.GONE
        binding.emptyErrorInclude.emptyStateRoot.visibility = View.GONE
    }

    private fun hideLoading() {
        // The inverse of showLoading: every overlay is hidden and only the list stays visible.
        binding.progressInclude.rootLayout.visibility = View.GONE
        binding.noNetworkInclude.retryLayout.visibility = View.GONE
        binding.emptyErrorInclude.emptyStateRoot.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        // The network path shows a fixed toast message and posts no analytics; only onServerError
        // records an error event.
        binding.noNetworkInclude.retryLayout.visibility = View.VISIBLE
        binding.emptyErrorInclude.emptyStateRoot.visibility = View.GONE
        binding.progressInclude.rootLayout.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(binding.noNetworkInclude.retryLayout)
        ToastUtils.showToastMessage(requireContext(), getString(R.string.network_not_found))
    }

    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        binding.emptyErrorInclude.emptyStateRoot.visibility = View.VISIBLE
        binding.noNetworkInclude.retryLayout.visibility = View.GONE
        binding.progressInclude.rootLayout.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(binding.emptyErrorInclude.emptyStateRoot)
        // The message is computed here for the toast and computed again in postServerError for the
        // event.
        val errorMsg = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        ToastUtils.showToastMessage(requireContext(), errorMsg)
        postServerError(throwable)
    }

    private fun postServerError(throwable: Throwable) {
        val errorStateEventAttributes = ErrorStateEventAttributes()
        errorStateEventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorStateEventAttributes.errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
        // Must be called directly from this method, because getFileLineNo records the frame of its
        // immediate caller.
        errorStateEventAttributes.fileLineNo = getFileLineNo()
        errorStateEventAttributes.setConstantAttributes(requireContext())

        // Only HttpException supplies an error code and API; for any other throwable these
        // attributes keep their defaults.
        if (throwable is HttpException) {
            val retrofitError = throwable as HttpException
            // A null code is recorded as -1, and a null API falls back on the next line.
            errorStateEventAttributes.errorCode =
                RetrofitErrorUtils.getErrorCode(retrofitError)?.toInt() ?: -1
            errorStateEventAttributes.api = RetrofitErrorUtils.getApi(retrofitError) ?: ""
        }

        postErrorEvent(errorStateEventAttributes, throwable)
    }

    /**
     * Index 0 of a new Throwable's stack is this method, so 1 is the caller,
     * postServerError. Calling this from another helper would shift which frame is recorded.
     * Example result: "MivoRaFragment.postServerError():219".
     */
    private fun getFileLineNo(): String {
        val className = Throwable().stackTrace[1].className
        // lastIndexOf returns -1 when there is no dot, so the +1 yields 0 and the full name is
        // kept; "a.b.MivoRaFragment" becomes "MivoRaFragment".
        val shortClassName = className.substring(className.lastIndexOf(".") + 1)
        // Each new Throwable is created inside this method, so index 1 refers to the same caller
        // on all three lines.
        val methodName = Throwable().stackTrace[1].methodName
        val lineNumber = Throwable().stackTrace[1].lineNumber
        return "$shortClassName.$methodName():$lineNumber"
    }

    override fun onStart() {
        super.onStart()
        // The check skips register when this fragment is already subscribed, for example when
        // onStart runs again without an unregister in between.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregistered on every stop, so events posted while the fragment is stopped are not
        // delivered here.
        EventBus.getDefault().unregister(this)
    }

    fun retry() {
        loadData()
    }

    /**
     * Called by the EventBus default instance on the main thread for each posted
     * SkillExploreActivityAttributes while the fragment is registered.
     */
    fun onEventMainThread(eventAttributes: SkillExploreActivityAttributes) {
        AnalyticsRouter.trackEvent(SkillExploreActivityEvent(eventAttributes), context)
    }
    private fun onModuleClicked(e: Any?) {
        // courseID may be null; string concatenation then writes "null", so courseId "c1" with
        // moduleId "m7" saves "c1_m7", while a missing courseId saves "null_m7".
        val courseID = testBookSelectViewModel.selvoLiaLiveData.courseId
        secondCourseId = testBookSelectViewModel.selvoLiaLiveData.secondCourseId
        val key: String = courseID + "_" + testBookSelectViewModel.selvoLiaLiveData.moduleId
        CalveDexFragment.saveModuleId(key)
        // Course-card clicks first post a SelvoLiaBundle, then still fall through to the
        // tag-specific navigation below.
        if (testBookSelectViewModel.selvoLiaLiveData.isFromCourseCards) {
            // Falls back to secondCourseId when courseId is null or empty: courseId "" and
            // secondCourseId "s9" post a bundle for "s9".
            val courseId =
                if (testBookSelectViewModel.selvoLiaLiveData.courseId.isNullOrEmpty()) testBookSelectViewModel.selvoLiaLiveData.secondCourseId else testBookSelectViewModel.selvoLiaLiveData.courseId
            val selvoLiaBundle = SelvoLiaBundle(
                courseId,
                testBookSelectViewModel.selvoLiaLiveData.courseName
            )
            selvoLiaBundle.isSkillCourse = true
            AnalyticsTracker.post(Pair(requireContext(), selvoLiaBundle))
        }

        // Tags are matched with equals against the ProgressTags values; the enroll tag and any
        // unmatched value do nothing beyond the key save and the course-card post above.
        when (e) {
            ProgressTags.getPremiumLiveTag() -> {
                // The four live, doubt and video tags build identical CourseVideoActivityParams;
                // null ids become "" and sectionId is passed through unchanged.
                val courseVideoActivityParams = CourseVideoActivityParams().apply {
                    courseId = testBookSelectViewModel.selvoLiaLiveData.courseId ?: ""
                    moduleId = testBookSelectViewModel.selvoLiaLiveData.moduleId ?: ""
                    sectionId = testBookSelectViewModel.selvoLiaLiveData.sectionId
                    isSkillCourse = true
                }
                AnalyticsTracker.post(Pair(requireContext(), courseVideoActivityParams))
            }
            ProgressTags.getLiveClassTag() -> {
                val courseVideoActivityParams = CourseVideoActivityParams().apply {
                    courseId = testBookSelectViewModel.selvoLiaLiveData.courseId ?: ""
                    moduleId = testBookSelectViewModel.selvoLiaLiveData.moduleId ?: ""
                    sectionId = testBookSelectViewModel.selvoLiaLiveData.sectionId
                    isSkillCourse = true
                }
                AnalyticsTracker.post(Pair(requireContext(), courseVideoActivityParams))
            }
            ProgressTags.getDoubtClassTag() -> {
                val courseVideoActivityParams = CourseVideoActivityParams().apply {
                    courseId = testBookSelectViewModel.selvoLiaLiveData.courseId ?: ""
                    moduleId = testBookSelectViewModel.selvoLiaLiveData.moduleId ?: ""
                    sectionId = testBookSelectViewModel.selvoLiaLiveData.sectionId
                    isSkillCourse = true
                }
                AnalyticsTracker.post(Pair(requireContext(), courseVideoActivityParams))
            }
            ProgressTags.getVideoClassTag() -> {
                val courseVideoActivityParams = CourseVideoActivityParams().apply {
                    courseId = testBookSelectViewModel.selvoLiaLiveData.courseId ?: ""
                    moduleId = testBookSelectViewModel.selvoLiaLiveData.moduleId ?: ""
                    sectionId = testBookSelectViewModel.selvoLiaLiveData.sectionId
                    isSkillCourse = true
                }
                AnalyticsTracker.post(Pair(requireContext(), courseVideoActivityParams))
            }
            ProgressTags.getNotesTag() -> {
                // Notes carry module and course names plus isActive as isModuleAvailable; each
                // null string becomes "".
                val params = SymeVanActivityParams().apply {
                    moduleName = testBookSelectViewModel.selvoLiaLiveData.moduleName ?: ""
                    moduleId = testBookSelectViewModel.selvoLiaLiveData.moduleId ?: ""
                    courseName = testBookSelectViewModel.selvoLiaLiveData.courseName ?: ""
                    isModuleAvailable = testBookSelectViewModel.selvoLiaLiveData.isActive
                    courseId = testBookSelectViewModel.selvoLiaLiveData.courseId ?: ""
                }
                AnalyticsTracker.post(Pair(requireContext(), params))
            }
            ProgressTags.getTestAnalysisTag() -> {
                // Test analysis needs only the module id.
                val params = TestAnalysisActivityParams().apply {
                    moduleId = testBookSelectViewModel.selvoLiaLiveData.moduleId ?: ""
                }
                AnalyticsTracker.post(Pair(requireContext(), params))
            }
            ProgressTags.getTestAttemptTag() -> {
                // Attempt and unavailable tags build identical params; the only thing that can
                // tell them apart is the isActive value copied into isModuleAvailable.
                val params = TestQuestionsActivityParams().apply {
                    courseId = testBookSelectViewModel.selvoLiaLiveData.courseId ?: ""
                    moduleId = testBookSelectViewModel.selvoLiaLiveData.moduleId ?: ""
                    screenName = "Live Courses Notes"
                    isModuleAvailable = testBookSelectViewModel.selvoLiaLiveData.isActive
                    isFromPremiumCourse = true
                }
                AnalyticsTracker.post(Pair(requireContext(), params))
            }
            ProgressTags.getTestUnavailableTag() -> {
                val params = TestQuestionsActivityParams().apply {
                    courseId = testBookSelectViewModel.selvoLiaLiveData.courseId ?: ""
                    moduleId = testBookSelectViewModel.selvoLiaLiveData.moduleId ?: ""
                    screenName = "Live Courses Notes"
                    isModuleAvailable = testBookSelectViewModel.selvoLiaLiveData.isActive
                    isFromPremiumCourse = true
                }
                AnalyticsTracker.post(Pair(requireContext(), params))
            }
            ProgressTags.getQuizAnalysisTag() -> {
                // Quiz analysis takes a module name, but unlike the attempt branches it sets no
                // isModuleAvailable.
                val dailyQuizAnalysisActivityParams = DailyQuizAnalysisActivityParams().apply {
                    courseId = testBookSelectViewModel.selvoLiaLiveData.courseId ?: ""
                    moduleId = testBookSelectViewModel.selvoLiaLiveData.moduleId ?: ""
                    screenName = "Live Courses"
                    isFromPremiumCourse = true
                    instanceFrom = "from_select_landing"
                    moduleName = testBookSelectViewModel.selvoLiaLiveData.moduleName ?: ""
                }

                AnalyticsTracker.post(Pair(requireContext(), dailyQuizAnalysisActivityParams))
            }
            ProgressTags.getQuizAttemptTag() -> {
                // Quiz attempt adds courseName and instanceFrom, which the unavailable branch
                // below omits.
                val dailyQuizAttemptActivityParams = DailyQuizAttemptActivityParams().apply {
                    moduleId = testBookSelectViewModel.selvoLiaLiveData.moduleId ?: ""
                    courseId = testBookSelectViewModel.selvoLiaLiveData.courseId ?: ""
                    courseName = testBookSelectViewModel.selvoLiaLiveData.courseName ?: ""
                    screenName = "Quiz Analysis"
                    isModuleAvailable = testBookSelectViewModel.selvoLiaLiveData.isActive
                    isFromPremiumCourse = true
                    instanceFrom = "from_select_landing"
                }
                AnalyticsTracker.post(Pair(requireContext(), dailyQuizAttemptActivityParams))
            }
            ProgressTags.getQuizUnavailableTag() -> {
                // Quiz unavailable differs from attempt by omitting courseName and instanceFrom
                // and by assigning secondCourseId from the live data.
                val dailyQuizAttemptActivityParams = DailyQuizAttemptActivityParams().apply {
                    moduleId = testBookSelectViewModel.selvoLiaLiveData.moduleId ?: ""
                    courseId = testBookSelectViewModel.selvoLiaLiveData.courseId ?: ""
                    screenName = "Quiz Analysis"
                    isModuleAvailable = testBookSelectViewModel.selvoLiaLiveData.isActive
                    secondCourseId = testBookSelectViewModel.selvoLiaLiveData.secondCourseId
                    isFromPremiumCourse = true
                }
                AnalyticsTracker.post(Pair(requireContext(), dailyQuizAttemptActivityParams))
            }
            ProgressTags.getPracticeTag() -> {
                // Both practice tags pass the same selvoLiaLiveData object, so this method's
                // bundle and its later reads of selvoLiaLiveData refer to the same data.
                onCytaNoModuleClicked(testBookSelectViewModel.selvoLiaLiveData)
            }
            ProgressTags.getPracticeModuleTag() -> {
                onCytaNoModuleClicked(testBookSelectViewModel.selvoLiaLiveData)
            }
            ProgressTags.getEnrollTag() -> {
            }
            ProgressTags.getLessonTag() -> {
                val params = LessonExploreActivityParams().apply {
                    moduleId = testBookSelectViewModel.selvoLiaLiveData.moduleId ?: ""
                    courseId = testBookSelectViewModel.selvoLiaLiveData.courseId ?: ""
                    isSkillCourse = true
                }
                AnalyticsTracker.post(Pair(requireContext(), params))
            }
            else -> {
            }
        }

    }
    private fun onCytaNoModuleClicked(bundle: SelvoLiaModuleBundle) {
        val moduleId = bundle.moduleId
        val courseId = bundle.courseId

        // A CytaNoBundle is posted only when both ids are present; otherwise only the page-view
        // event below is sent.
        if (moduleId != null && courseId != null) {
            val cytaNoBundle = CytaNoBundle(courseId, moduleId)
            // isModuleAvailable is only ever forced to false here; for an active module it keeps
            // the CytaNoBundle default.
            if (!bundle.isActive) {
                cytaNoBundle.isModuleAvailable = false
            }
            // A missing courseName is sent as an empty string.
            cytaNoBundle.courseName = testBookSelectViewModel.selvoLiaLiveData.courseName ?: ""
            AnalyticsTracker.post(Pair(requireContext(), cytaNoBundle))
        }

        // This page-view event is tracked even when the ids are missing and no bundle was posted.
        val analyticsEventAttributes = QuadEventAttributes()
        analyticsEventAttributes.plan = "SkillCourseEntity"
        // courseId "c1" and moduleId "m7" give "SkillCourseEntity~c1~practice~notDemo~m7"; a null
        // id appears as "null".
        analyticsEventAttributes.region = "SkillCourseEntity~" +
            testBookSelectViewModel.selvoLiaLiveData.courseId +
            "~practice~notDemo~" +
            testBookSelectViewModel.selvoLiaLiveData.moduleId
        AnalyticsRouter.trackEvent(CustomPageViewEvent(analyticsEventAttributes), context)
    }
}

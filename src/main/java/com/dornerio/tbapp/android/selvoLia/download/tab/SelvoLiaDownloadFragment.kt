/*
 * Shows one course's downloadable modules in a RecyclerView and opens the video, notes, test or
 * quiz screen that matches a tapped item. onViewCreated runs init, which builds the view models,
 * subscribes to their LiveData, sets the layout manager and wires the retry and call-to-action
 * clicks. Each onResume calls loadModules to fetch modules for the course id in the arguments. The
 * resulting RequestResult comes back through handleResult and switches the screen to loading,
 * list, empty, server-error or no-network. Download events from the download view model are sent
 * to analytics or trigger a reload, and an expired-course flag on the activity-scoped view model
 * opens a licence expiry bottom sheet.
 */
package com.dornerio.tbapp.android.selvoLia.download.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.valtara.AppContextHolder
import com.dornerio.tbapp.libs.AppUtils
import dortabex.SelvoLiaViewModel as PurchasedCourseActivityViewModel
import app.analytics.events.DownloadEvent
import app.viewmodel.ViewModelFactory
import app.databinding3.RecyclerListBinding9
import app.course.progress.CoroutineUtils
import app.course.progress.ProgressTags
import selvolia.SelvoLiaViewModel
import selvolia.SelvoLiaViewModelFactory
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import app.course.holder.VideoDownloadViewModel
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.modulelist.ModuleListAdapter
import com.dornerio.tbapp.android.modulelist.PurchasedModuleListItemDecorator
import com.dornerio.tbapp.android.selvoLia.download.LicenseExpiryBottomSheet
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.testpromotion.TestPromotionActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.models.viewType.VideoDownloadDialogParams
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import com.dornerio.tbapp.ui.R
import retrofit2.HttpException
import java.util.Date

class SelvoLiaDownloadFragment : BaseFragment() {

    /**
     * Inflated in onCreateView. Every state method toggles its recycler view and its included
     * empty-state layout, so none may run before the view exists.
     */
    private lateinit var binding: RecyclerListBinding9

    /**
     * Fragment-scoped: it fetches the module list and publishes both the fetch result and the tag
     * of the clicked item.
     */
    private lateinit var viewModel: SelvoLiaViewModel
    private lateinit var videoDownloadViewModel: VideoDownloadViewModel
    /**
     * This is dortabex.SelvoLiaViewModel under an import alias, a different class from the
     * selvolia.SelvoLiaViewModel above. It is taken from the activity, so it is shared with the
     * host and its other fragments.
     */
    private lateinit var selvoLiaViewModel: PurchasedCourseActivityViewModel

    companion object {
        /**
         * The three keys written here must match those read by getCourseId, isSkillCourse and
         * isFreeCourse.
         */
        fun newInstance(courseId: String, isSkillCourse: Boolean, isFree: Boolean): SelvoLiaDownloadFragment {
            val bundle = Bundle().apply {
                putString("course_id", courseId)
                putBoolean("is_skill_course", isSkillCourse)
                putBoolean("is_free", isFree)
            }
            return SelvoLiaDownloadFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Stays null until the first successful result with a non-empty module list reaches
     * initAdapter.
     */
    private var adapter: ModuleListAdapter? = null

    /**
     * initViewModel must run first, because the observers and click listeners set up next read the
     * lateinit view models.
     */
    private fun init() {
        initViewModel()
        initViewModelObservers()
        initRV()
        initNetworkContainer()

        // A free skill course relabels the empty-state button, but its click still only sets
        // onScheduleCtaClicked.
        if (isSkillCourse && isFreeCourse) {
            binding.includedItem!!.includedLayout.labelText.text = context?.getString(com.dornerio.tbapp.R.string.go_to_dashboard)
        }
    }

    /**
     * Both flags are false when there is no arguments bundle. The null check keeps
     * requireArguments from throwing.
     */
    private val isFreeCourse get(): Boolean = arguments != null && requireArguments().getBoolean("is_free")
    private val isSkillCourse get(): Boolean = arguments != null && requireArguments().getBoolean("is_skill_course")

    private fun initAdapter(moduleList: ArrayList<Any>?) {
        // The adapter and the item decoration are created once per view. Each later result only
        // submits a new list, so a refresh does not stack another decorator on the RecyclerView.
        if (binding.recyclerView.adapter == null) {
            adapter = ModuleListAdapter(requireContext(), viewModel, videoDownloadViewModel, viewModel)
            binding.recyclerView.adapter = adapter
            (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            binding.recyclerView.addItemDecoration(PurchasedModuleListItemDecorator())
        }
        adapter?.submitList(moduleList)
    }

    /**
     * Both retry buttons, in the no-network and server-error containers, refetch the same module
     * list.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
            retry()
        }
        view?.findViewById<View>(R.id.empty_state_error_container)?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
            retry()
        }

        binding.includedItem!!.includedLayout.root.setOnClickListener {
            // The click is only published on the activity-scoped view model, and whatever observes
            // that flag decides the action.
            selvoLiaViewModel.onScheduleCtaClicked.value = true
        }
    }

    private fun initRV() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

    private fun initViewModel() {
        // The fragment is the store owner here, so this view model and the download one are
        // cleared with the fragment and not shared with the activity.
        viewModel = ViewModelProviders.of(
            this,
            SelvoLiaViewModelFactory(
                AppContextHolder.getInstance()
            )
        ).get(SelvoLiaViewModel::class.java)

        videoDownloadViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(AppContextHolder.getInstance())
        ).get(VideoDownloadViewModel::class.java)

        // No factory is passed, so this relies on the default factory being able to create the
        // class.
        selvoLiaViewModel = ViewModelProviders.of(requireActivity()).get(
            PurchasedCourseActivityViewModel::class.java
        )
    }

    private fun initViewModelObservers() {
        // Every observer bound to viewLifecycleOwner is removed when the view is destroyed. A
        // recreated view therefore starts with one observer per LiveData.
        viewModel.moduleResult.observe(viewLifecycleOwner, { handleResult(it) })
        viewModel.clickTag.observe(viewLifecycleOwner, { onModuleClicked(it) })
        // The emitted value is ignored, and any refresh signal triggers a full refetch of the
        // module list.
        videoDownloadViewModel.refreshLiveData.observe(viewLifecycleOwner, {
            loadModules()
        })
        videoDownloadViewModel.cancelledLiveData.observe(viewLifecycleOwner, {
            // Each of the four download observers sends a DownloadEvent with the same screen label
            // and a state name plus item type. A null payload gives null fields and the text
            // "null" in the label.
            AnalyticsRouter.trackEvent(
                DownloadEvent(
                    "Specific Course Internal",
                    it?.courseName,
                    "Module Download Paused - ${it?.type}", it?.selvoLiaModuleBundle?.moduleId,
                    it?.selvoLiaModuleBundle?.moduleName
                ), context
            )
        })
        videoDownloadViewModel.removedLiveData.observe(viewLifecycleOwner, {
            AnalyticsRouter.trackEvent(
                DownloadEvent(
                    "Specific Course Internal",
                    it?.courseName,
                    "Module Download Stopped - ${it?.type}", it?.selvoLiaModuleBundle?.moduleId,
                    it?.selvoLiaModuleBundle?.moduleName
                ), context
            )
        })
        videoDownloadViewModel.playLiveData.observe(viewLifecycleOwner, {
            AnalyticsRouter.trackEvent(
                DownloadEvent(
                    "Specific Course Internal",
                    it?.courseName,
                    "Download Complete - ${it?.type}", it?.selvoLiaModuleBundle?.moduleId,
                    it?.selvoLiaModuleBundle?.moduleName
                ), context
            )
        })
        videoDownloadViewModel.downloadLiveData.observe(viewLifecycleOwner, {
            AnalyticsRouter.trackEvent(
                DownloadEvent(
                    "Specific Course Internal",
                    it?.courseName,
                    "Download Failed  - ${it?.type}", it?.selvoLiaModuleBundle?.moduleId,
                    it?.selvoLiaModuleBundle?.moduleName
                ), context
            )
        })

        // Only a non-null contentIfNotHandled value is passed on to open the download dialog.
        videoDownloadViewModel.dialogParamsLiveData.observe(viewLifecycleOwner, Observer { params ->
            params.contentIfNotHandled?.let {
                onVideoDownloadDialogParamsDataReceived(it)
            }
        })

        activity?.let {
            // This observer uses the activity as its owner, so it can fire while this fragment is
            // detached. The activity and isAdded checks keep the sheet from opening then.
            selvoLiaViewModel.expiredCourseExistState.observe(it) { isExpired ->
                try {
                    if (activity != null && isAdded ) {
                        // Null and false both leave the sheet closed. Any exception thrown while
                        // showing it is caught and dropped.
                        if (isExpired  == true ) {
                            activity?.supportFragmentManager
                                    ?.let { fragmentManager ->
                                        LicenseExpiryBottomSheet.newInstance()
                                                .showIfEligible(fragmentManager)
                                    }
                        }
                    }
                } catch (ex: Exception) {
                }
            }

        }
    }

    /**
     * The tag only picks the destination, and every id comes from viewModel.selvoLiaLiveData. A
     * tag matching no branch does nothing.
     */
    private fun onModuleClicked(clickTag: Any?) {
        if (clickTag == ProgressTags.helper.premiumLiveTag || clickTag == ProgressTags.helper.liveClassTag ||
                clickTag == ProgressTags.helper.doubtClassTag || clickTag == ProgressTags.helper.videoClassTag
        ) {
            // For example, isFromLessons true and isFromNonCourse false open the lesson video.
            // Both true open the masterclass video under its parent. isFromLessons false opens the
            // course video. The ids used with !! must be set, or the click throws.
            if (viewModel.selvoLiaLiveData.isFromLessons && !viewModel.selvoLiaLiveData.isFromNonCourse) {
                CourseVideoActivity.navigator.startLessonVideo(
                        requireContext(),
                    viewModel.selvoLiaLiveData.courseId!!,
                    viewModel.selvoLiaLiveData.moduleId!!,
                    viewModel.selvoLiaLiveData.lessonId!!,
                        viewModel.selvoLiaLiveData.courseName
                )
            } else if (viewModel.selvoLiaLiveData.isFromLessons && viewModel.selvoLiaLiveData.isFromNonCourse) {
                CourseVideoActivity.navigator.startMasterclassVideo(
                        requireContext(),
                    viewModel.selvoLiaLiveData.moduleId!!,
                    viewModel.selvoLiaLiveData.parentId!!,
                    viewModel.selvoLiaLiveData.parentType,
                    viewModel.selvoLiaLiveData.lessonId!!,
                        viewModel.selvoLiaLiveData.courseName
                )
            } else {
                CourseVideoActivity.navigator.startCourseVideo(
                        requireContext(),
                    viewModel.selvoLiaLiveData.courseId!!,
                    viewModel.selvoLiaLiveData.moduleId!!,
                    false,
                    null,
                    viewModel.selvoLiaLiveData.courseName,
                    null,
                    viewModel.selvoLiaLiveData.courseName,
                    null
                )
            }
        } else if (clickTag == ProgressTags.helper.notesTag) {
            // Notes open for the module within its course, with empty strings for the two middle
            // arguments.
            SymeVanActivity.launcher
                .openEntityNotes(requireContext(),
                    viewModel.selvoLiaLiveData.moduleId!!,
                    "",
                    "",
                    viewModel.selvoLiaLiveData.courseId!!
                )
        } else if (clickTag == ProgressTags.helper.testAnalysisTag) {
            TestAnalysis2Activity.startFromIxbeVex(requireContext(), viewModel.selvoLiaLiveData.moduleId!!)
        } else if (clickTag == ProgressTags.helper.testAttemptTag) {
            // No test screen opens without a module id. A missing course id or course name is sent
            // as an empty string.
            viewModel.selvoLiaLiveData.moduleId?.let {
                TestAttemptLauncher.startTestAttempt(
                    context,
                    TestAttemptStartParams(
                        testId = it,
                        courseId = viewModel.selvoLiaLiveData.courseId ?: "",
                        fromScreen = "Live Courses Notes",
                        courseName = viewModel.selvoLiaLiveData.courseName ?: "",
                        isFromPremiumCourse = viewModel.selvoLiaLiveData.isPremium
                    )
                )
            }
        } else if (clickTag == ProgressTags.helper.quizAnalysisTag) {
            // The params stay null unless moduleName, courseId and moduleId are all set. In that
            // case the tap opens nothing.
            var testPromoStartParams: TestPromoStartParams? = null
            val moduleName = viewModel.selvoLiaLiveData.moduleName
            if (moduleName != null) {
                val courseId = viewModel.selvoLiaLiveData.courseId
                if (courseId != null) {
                    viewModel.selvoLiaLiveData.moduleId?.let {
                        testPromoStartParams = TestPromoStartParams(
                            it,
                            -1,
                            true,
                            Date(),
                            "QUIZ",
                            courseId,
                            moduleName
                        )
                    }
                }
            }
            testPromoStartParams?.let {
                TestPromotionActivity.launcher.start(requireContext(), it)
            }
        } else if (clickTag == ProgressTags.helper.quizAttemptTag) {
            // The quiz attempt passes isQuiz true and does not send course name or premium status,
            // unlike the test attempt branch.
            viewModel.selvoLiaLiveData.moduleId?.let {
                TestAttemptLauncher.startTestAttempt(
                    context,
                    TestAttemptStartParams(
                        testId = it,
                        courseId = viewModel.selvoLiaLiveData.courseId ?: "",
                        isQuiz = true,
                        fromScreen = "Quiz Analysis"
                    )
                )
            }
        }
    }

    /**
     * The list stays hidden and both error containers are cleared while the included layout shows
     * the progress container.
     */
    private fun showLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.includedItem!!.root.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    /**
     * Reached when a successful fetch returns a null or empty module list. It reveals the inner
     * call-to-action layout in place of the list.
     */
    private fun showEmptyState() {
        binding.includedItem!!.root.visibility = View.VISIBLE
        binding.includedItem!!.includedLayout.root.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(R.id.empty_state_error_container))
    }

    /**
     * Used only after a non-empty list was submitted: the list becomes visible and every overlay
     * is hidden.
     */
    private fun hideLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.includedItem!!.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    private fun showSuccess(result: RequestResult.Success<*>) {
        // The success payload must be a ModuleListViewType, or the cast throws.
        val firstModuleList = ((result.data) as ModuleListViewType).moduleList
        if (firstModuleList.isNullOrEmpty()) {
            // A null list and an empty list are treated alike.
            showEmptyState()
        } else {
            initAdapter(firstModuleList)
            hideLoading()
        }
    }

    /**
     * Chosen by handleError only when the device reports a network. The user sees the throwable's
     * details and an analytics error event follows.
     */
    private fun onServerError(error: Throwable) {
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        binding.includedItem!!.root.visibility = View.VISIBLE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(R.id.empty_state_error_container))

        AppUtils.showError(requireContext(), NetworkUtils2.getThrowableDetails(requireContext(), error))
        postServerError(error)
    }

    /**
     * Unlike the server path, this shows a fixed network-not-found message and posts no analytics
     * event.
     */
    private fun onNetworkError(error: Throwable) {
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        binding.includedItem!!.root.visibility = View.VISIBLE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(R.id.empty_state_no_network_container))

        AppUtils.showError(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    /**
     * Only HTTP failures fill errorCode and api, falling back to -1 and "" when the utilities
     * return null. Other throwables leave both at their defaults.
     */
    private fun postServerError(error: Throwable) {
        val errorStateEventAttributes = ErrorStateEventAttributes()
        errorStateEventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorStateEventAttributes.errorMsg = NetworkUtils2.getThrowableDetails(context, error)

        errorStateEventAttributes.fileLineNo = getFileLineNo()
        errorStateEventAttributes.setConstantAttributes(requireContext())

        (error as? HttpException)?.let { httpException ->
            errorStateEventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(httpException) ?: -1
            errorStateEventAttributes.api = RetrofitErrorUtils.getApiString(httpException) ?: ""
        }

        postErrorEvent(errorStateEventAttributes, error)
    }

    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace is the caller of this method on any runtime: 0 is this
        // method (a thread's own stack trace adds VM frames on Android). Called from
        // postServerError, it yields that frame, e.g.
        // "SelvoLiaDownloadFragment.postServerError():357". Calling it through another helper
        // shifts the frame reported.
        val className = Throwable().stackTrace[1].className
        // For example, "com.a.b.Foo" gives "Foo". A name with no dot gives lastIndexOf -1, so the
        // substring starts at 0 and keeps the whole name.
        val fileName = className.substring(className.lastIndexOf(".") + 1)
        return fileName + '.' + Throwable().stackTrace[1].methodName +
                "():" + Throwable().stackTrace[1].lineNumber
    }

    private fun retry() {
        loadModules()
    }

    /**
     * The result is not returned here. It arrives later through the moduleResult observer set up
     * in initViewModelObservers.
     */
    private fun loadModules() {
        viewModel.fetchModules(getCourseId())
    }

    /**
     * Returns "" only when there is no arguments bundle. A bundle without "course_id" makes the !!
     * throw.
     */
    private fun getCourseId(): String {
        if (arguments != null) {
            return arguments?.getString("course_id")!!
        }
        return ""
    }

    /**
     * Connectivity is checked when the error is handled, so it picks between the server and
     * network views after the failure has happened.
     */
    private fun handleError(error: RequestResult.Error<*>) {
        val throwable = error.throwable
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    /**
     * Loading, success and error each map to exactly one state method, so the last emitted result
     * decides what the screen shows.
     */
    private fun handleResult(moduleResult: RequestResult<*>) {
        when (moduleResult) {
            is RequestResult.Success -> showSuccess(moduleResult)
            is RequestResult.Error -> handleError(moduleResult)
            is RequestResult.Loading -> showLoading()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be created here, before onViewCreated runs init, since init and every
        // state method use it.
        binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.R.layout.download_list_fragment, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A refetch on every resume rebuilds the list and state views whenever the fragment
        // returns to the foreground.
        loadModules()
        // The expired-course check runs on resume only when this fragment is hosted by
        // SelvoLiaDownloadActivity. Under other hosts it runs only through
        // setUserVisibleHint.
        if (activity is SelvoLiaDownloadActivity) {
            val courseId = getCourseId()
            courseId?.let {
                selvoLiaViewModel.doesExpiredCourseExist(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs here because it needs both the view and viewLifecycleOwner, which exist only
        // from this point.
        init()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            // This hint can arrive before onViewCreated has built the view models. The
            // isInitialized check skips the expiry query until selvoLiaViewModel exists.
            if (this::selvoLiaViewModel.isInitialized) {
                val courseId = getCourseId()
                courseId?.let {
                    selvoLiaViewModel.doesExpiredCourseExist(it)
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    private fun onVideoDownloadDialogParamsDataReceived(params: VideoDownloadDialogParams?) {
        params?.let {
            // The child fragment manager is passed, so any dialog the tracker shows belongs to
            // this fragment. If getDownloadTracker returns null, nothing is prepared.
            val fragmentManager: FragmentManager = childFragmentManager
            CoroutineUtils.getInstance(requireContext()).getDownloadTracker()?.prepareDownload(it.moduleId, it.duration, it.manifestUrl, fragmentManager, it.moduleItemViewType, it.downloadList)
        }

    }
}

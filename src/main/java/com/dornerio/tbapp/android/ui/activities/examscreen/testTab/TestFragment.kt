/*
 * Shows one exam's test tab as a list, reading the exam id and name from the arguments and
 * rendering the view model's RequestResult stream as shimmer, list, empty or error states. Data is
 * fetched on every resume, on a tap of either retry button and on a RefreshFragment event
 * addressed to this fragment. For a failure, the device's connectivity at that moment picks the
 * no-network or the server-error state, and server errors are also shown as a message and posted
 * as an analytics event. A presenter is built lazily, started when the view is inflated and
 * stopped in onStop.
 */
package com.dornerio.tbapp.android.ui.activities.examscreen.testTab

import exam.screen.ExamAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ShimmerListBinding3
import dialog.ActivityCallback
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.misc.MyTests
import com.dornerio.tbapp.models.misc.ProductBundle
import com.dornerio.tbapp.models.misc.Test
import com.dornerio.tbapp.models.misc.TestSpecificExam
import com.dornerio.tbapp.models.tests.DataForReattemptingTest
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.ui.R as UiR
import com.dornerio.testapp.mobileverification.BaseMobileVerificationFragment
import de.greenrobot.event.EventBus
import app.exam2.SectionItemOffsetDecoration
import ui.ReportUiHelper
import examscreen.ExamScreenViewModel
import examscreen.ResourcesViewModelFactory
import presenter.TestCache
import app.mocktest.presenter.TestListContract
import app.mocktest.presenter.TestListPresenter
import app.mocktest.presenter.TestListView
import app.mocktest.presenter.TestNavigator
import app.mocktest.presenter.TestRepository
import analysis.holders.ReattemptDialogHelper
import retrofit2.HttpException
import app.quiz.support.AppUtils
import app.testcategory.TestListBuilder

/**
 * Lifecycle order: onCreateView inflates and starts the presenter, onViewCreated wires the view
 * model, list and observers, onStart registers with EventBus, onResume fetches, onStop stops the
 * presenter, onDestroyView drops the binding and onDestroy unregisters.
 */
class TestFragment : BaseMobileVerificationFragment() {

    companion object {

        /**
         * The bundle should carry "exam_id" and "exam_name"; readArguments copies them when the
         * view is created.
         */
        fun newInstance(bundle: Bundle): TestFragment {
            return TestFragment().apply {
                arguments = bundle
            }
        }
    }

    private var _binding: ShimmerListBinding3? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws on the non-null
     * assertion.
     */
    val binding: ShimmerListBinding3
        get() = _binding!!
    lateinit var examId: String
    private var examName: String = ""
    lateinit var examViewModel: ExamScreenViewModel
    /**
     * Kept apart from the RecyclerView's own adapter property so updateList can tell whether
     * setupRecycler has run.
     */
    private var adapter: ExamAdapter? = null

    /**
     * Built on first access, which is presenter.start() in onCreateView, so requireContext()
     * already has an attached context there.
     */
    val presenter: TestListPresenter by lazy {
        TestListPresenter(
            TestListViews(),
            TestCache(requireContext(), ""),
            TestNavigator(requireContext())
        )
    }

    private fun readArguments() {
        arguments?.let {
            // The template turns a missing key into the text "null" rather than leaving the field
            // empty or unset.
            examId = "${it.getString("exam_id")}"
            examName = "${it.getString("exam_name")}"
        }
    }

    private fun onNoNetworkRetry(it: View?) {
        retry()
    }

    private fun onErrorRetry(it: View?) {
        retry()
    }

    // Initialize recycler and setup adapter
    private fun setupRecycler() {
        binding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SectionItemOffsetDecoration(requireContext()))
            // With no item animator, the full-range change notification in updateList redraws rows
            // without change animations.
            itemAnimator = null
            // Inside apply, a bare adapter means the RecyclerView's property, so the fragment's
            // field needs the qualified this.
            adapter = ExamAdapter(
                requireContext(),
                examViewModel,
                requireFragmentManager(),
                examId,
                "Exam Screen",
                examName
            ).also { this@TestFragment.adapter = it }
        }
    }

    // Functions to observe changes in data fetched from server
    private fun observeData() {
        // Observing with viewLifecycleOwner detaches both observers when the view is destroyed,
        // and init re-attaches them for a new view.
        examViewModel.testTabListResult.observe(viewLifecycleOwner, ::onResultChanged)
        examViewModel.getReattemptTest().observe(viewLifecycleOwner, ::onTestChanged)
    }

    private fun onResultChanged(result: RequestResult<out List<Any>>) = handleResult(result)

    private fun onTestChanged(test: DataForReattemptingTest?) {
        test?.let {
            showReattemptDialog(test)
        }
    }

    /*
    Helper functions to change UI based on network response
     */
    private fun hideLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
        binding.divider.visibility = View.GONE
        setShimmerVisible(false)
    }

    private fun init() {
        readArguments()
        initViewModel()
        setupRecycler()
        observeData()
        initNetworkContainer()
    }

    private fun initNetworkContainer() {
        // Both retry buttons share R.id.retry and are found within their own container; a missing
        // container or button just leaves no listener.
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.findViewById<TextView>(R.id.retry)
            ?.setOnClickListener { it ->
                onNoNetworkRetry(it)
            }
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.findViewById<TextView>(R.id.retry)
            ?.setOnClickListener { it ->
                onErrorRetry(it)
            }
    }

    private fun initViewModel() {
        val resourceViewModelFactory = ResourcesViewModelFactory(resources)
        examViewModel = ViewModelProvider(this, resourceViewModelFactory)
            .get(ExamScreenViewModel::class.java)
    }

    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        setShimmerVisible(false)
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_no_network_container))
        showNetworkError()
    }

    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        // Like the network-error path, the server-error path stops the shimmer here.
        setShimmerVisible(false)
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_error_container))
        showServerError(throwable)
        postServerError(throwable)
    }

    /*
    Function to generate event for analytics when the API fails
     */
    private fun postServerError(throwable: Throwable) {
        // The screen name, throwable details, calling method and constant attributes are filled
        // for every error.
        val errorStateEventAttributes = ErrorStateEventAttributes().apply {
            screen = AnalyticsRouter.getCurrentScreenName()
            errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
            fileLineNo = this@TestFragment.getFileLineNo()
            setConstantAttributes(requireContext())
            (throwable as? HttpException)?.apply {
                // Only HTTP failures get a code and API name, and -1 or "" stand in where
                // RetrofitErrorUtils returns null.
                errorCode = RetrofitErrorUtils.getErrorCode(this) ?: -1
                api = RetrofitErrorUtils.getApiName(this) ?: ""
            }
        }
        postErrorEvent(errorStateEventAttributes, throwable)
    }

    /*
    Function to make call to ViewModel to reattempt network call again
     */
    private fun retry() {
        // A RefreshFragment event can reach retry before onViewCreated has run; init reads
        // arguments and touches binding, so this path needs a view to exist.
        if (!this::examViewModel.isInitialized) {
            init()
        }
        examViewModel.fetchTestTabList(examId, examName)
    }

    private fun handleError(error: RequestResult.Error<out List<Any>>) {
        val throwable = error.throwable
        // The choice rests on connectivity at the moment of failure, not on the throwable type: a
        // timeout with the network up shows the server-error state.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    // Helper function to update UI based on response
    private fun handleResult(result: RequestResult<out List<Any>>) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> {
                // hideLoading runs after updateList, so its settings win for the containers,
                // shimmer and list; only emptyState.root keeps what setEmptyVisible chose. For an
                // empty list, the empty state stays shown, yet the list ends up visible.
                updateList(result.data)
                hideLoading()
            }
            is RequestResult.Error -> handleError(result)
        }
    }

    private fun showReattemptDialog(test: DataForReattemptingTest) {
        ReattemptDialogHelper.handleReattempt(
            test,
            activity,
            context,
            childFragmentManager
        )
        // Called after every hand-off to the helper, so the pending reattempt data in the view
        // model is cleared once it has been used.
        examViewModel.clearReattemptTest()
    }

    private fun updateList(list: List<Any>?) {
        // Initialize recycler view, if not
        if (adapter == null) {
            // Covers a success that arrives before the adapter has been set up.
            setupRecycler()
        }
        // The change notification covers every position the adapter holds after the submit,
        // starting from 0.
        adapter?.submitList(list)
        adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0)
        // RecyclerView keeps deferring saved scroll state until this adapter has items, so an
        // empty first list does not consume it.
        adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // A null adapter gives null, which is not equal to 0, so that case counts as not empty.
        val empty = (adapter?.itemCount) == 0
        setEmptyVisible(empty)
    }

    private fun setShimmerVisible(visible: Boolean) {
        val shimmerLayout = binding.shimmer
        if (visible) {
            // The animation is started and stopped along with the visibility, so a hidden shimmer
            // does not keep running.
            shimmerLayout.startShimmer()
        } else {
            shimmerLayout.stopShimmer()
        }
        shimmerLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun getFileLineNo(): String {
        // Index 0 of a new Throwable's trace is this method, so 1 is the caller's frame; apply is
        // inline, so for postServerError that frame is postServerError itself.
        var className = Throwable().stackTrace[1].className
        // Drops everything up to the first dot, so "com.dornerio.tbapp.X" becomes
        // "testbook.tbapp.X"; a name without a dot is kept whole.
        className = className.substring(className.indexOf(".") + 1)
        // Yields "<class without its first package segment>.<method>():<line>" for the frame that
        // called this method.
        return className +
            "." +
            Throwable().stackTrace[1].methodName +
            "():" +
            Throwable().stackTrace[1].lineNumber
    }

    private fun showServerError(throwable: Throwable) {
        val errorMsg = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        AppUtils.showError(requireContext(), errorMsg)
    }

    private fun showNetworkError() {
        AppUtils.showError(requireContext(), getString(ResourceR.string.network_not_found))
    }

    // Helper function to show loading state in the UI
    private fun showLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.list.visibility = View.GONE
        binding.divider.visibility = View.VISIBLE
        setShimmerVisible(true)
    }

    // Function to show/hide layout showing when no data is available
    private fun setEmptyVisible(isEmpty: Boolean) {
        binding.emptyState.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        setShimmerVisible(isEmpty.not())
        binding.list.visibility = if (isEmpty.not()) View.VISIBLE else View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility =
            if (isEmpty.not()) View.VISIBLE else View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
            if (isEmpty.not()) View.VISIBLE else View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility =
            if (isEmpty) View.GONE else View.VISIBLE
    }

    private inner class TestListViews : TestListView {
        override fun getEventBusReceiver(): ActivityCallback? {
            // A new ActivityCallback around the host activity is returned on each call; every
            // other override in this class does nothing.
            return ActivityCallback(requireActivity())
        }

        override fun reloadData(eventTrigger: ReportUiHelper<Boolean, Any>) {}

        override fun modifySchedulePushResult(
            s: String,
            b: Boolean,
            s1: String,
            s2: String,
            test: Test
        ) {
        }

        override fun openAppRating() {}

        override fun showPostLiveOverviewBundleId(s: String) {}

        override fun modifyAttemptGoogleSheet(s: String) {}

        override fun showMessage(message: String) {}

        override fun showError(message: String) {}

        override fun setProgressVisible(visible: Boolean) {}

        override fun showBundle(bundle: ProductBundle, testListBuilder: TestListBuilder) {}

        override fun cancelPush(test: Test) {}

        override fun showPushStuff(enum: MyTests.ApplicationNumberInfo, s: String, b: Boolean, ongoingTests: MyTests, testListBuilder: TestListBuilder, test: Test) {}

        override fun hideProgressBar() {}

        override fun showAppRating() {
        }

        override fun dataLoaded(
            array: LinkedHashMap<String, ArrayList<ProductBundle>>,
            specificExam: HashMap<String, TestSpecificExam>,
            repository: TestRepository
        ) {
        }

        override fun modifyScheduledTabSection(contract: TestListContract) {

        }

        override fun removeAdapterData() {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.test_fragment, container, false)
        // The presenter starts here, before init wires the view model, and stops in onStop, so it
        // can start again on a fresh view without a matching stop.
        presenter.start()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree, which the fragment may outlive, for example while it sits on the
        // back stack.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration happens in onStart but removal only here, so events still reach the
        // fragment while it is stopped.
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread; the one matching this
     * event type is passed on to the presenter.
     */
    fun onEventMainThread(dataHandler: ReportUiHelper<Boolean, Test>) {
        presenter.onEventMainThread(dataHandler)
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every return to the foreground; onViewCreated has already set examViewModel
        // by this point.
        examViewModel.fetchTestTabList(examId, examName)
    }

    override fun onStart() {
        super.onStart()
        // onStart repeats after each onStop while registration persists, so the check prevents a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs the setup once the view exists, since init needs both binding and view for its
        // lookups.
        init()
    }

    fun onEventMainThread(refreshFragment: RefreshFragment) {
        // RefreshFragment is delivered to all subscribers, so only events tagged for this fragment
        // trigger a refetch.
        if (refreshFragment.enum == ClassToReload.TEST_FRAGMENT) {
            retry()
        }
    }
}

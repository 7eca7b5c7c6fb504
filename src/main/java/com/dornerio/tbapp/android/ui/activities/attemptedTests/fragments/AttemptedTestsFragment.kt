/*
 * Shows the user's attempted tests, or quizzes when the "isQuiz" argument is set, as a paged list
 * backed by AttemptedTestsViewModel. On each resume the fragment asks the view model to reload,
 * and it observes the resulting RequestResult stream to switch between the loading, list, empty,
 * no-network and server-error states. Scrolling near the end asks for the next page through
 * LoadMoreListener. Reattempt taps in the adapter go to the view model, which sends back data that
 * opens a dialog, and a payment success marks the loaded tests free in place.
 */
package com.dornerio.tbapp.android.ui.activities.attemptedTests.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding3.RecyclerListBinding6
import app.helper.TestSeriesCtaHelper
import com.dornerio.tbapp.libs.AppUtils
import analysis.holders.ReattemptDialogHelper
import com.razorpay.PaymentData
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.clickListeners.ReattemptTestClickInterface
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.tests.DataForReattemptingTest
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.ui.R.id as ViewIds
import com.dornerio.testapp.mobileverification.BaseMobileVerificationFragment
import viewmodel.AttemptedTestsViewModel
import viewmodel.AttemptedTestsViewModelFactory
import livepanel.ui.SectionSpacingDecoration
import testseries.TestSeriesSectionAdapter
import retrofit2.HttpException

class AttemptedTestsFragment : BaseMobileVerificationFragment() {

    companion object {
        /**
         * The caller's bundle supplies the "goalId", "isSuper", "isQuiz" and "targetId" keys read
         * later; any missing key falls back to an empty string or false.
         */
        fun newInstance(args: Bundle): AttemptedTestsFragment {
            val f = AttemptedTestsFragment()
            f.arguments = args
            return f
        }
    }

    lateinit var viewModel: AttemptedTestsViewModel
    lateinit var adapter: TestSeriesSectionAdapter
    private lateinit var binding: RecyclerListBinding6

    /**
     * Filled by readArguments before any load, then passed unchanged to every page, refresh and
     * retry request.
     */
    private var goalId: String = ""
    private var isSuper = false

    private fun argumentValue(key: String): Any? {
        return arguments?.get(key)
    }

    private fun isQuiz(): Boolean {
        return arguments?.getBoolean("isQuiz", false) ?: false
    }

    /**
     * The order matters: the arguments must be read before loading, the view model must exist
     * before the adapter (which takes it as its click handler), and the adapter must exist before
     * the recycler is wired to it.
     */
    private fun init() {
        readArguments()
        initViewModels()
        initAdapter()
        initRV()
        observeViewModel()
        initNetworkContainer()
        updateEmptyStateText()
        initClickListeners()
    }

    private fun initViewModels() {
        val factory = AttemptedTestsViewModelFactory(requireContext(), isQuiz(), targetId())
        // The fragment-scoped provider returns the existing view model when there is one, so the
        // factory's quiz flag and target id only take effect on first creation.
        viewModel = ViewModelProvider(this, factory).get(AttemptedTestsViewModel::class.java)
    }

    private fun initAdapter() {
        // The guard keeps the same adapter and its loaded items when a new view is created for
        // this fragment instance.
        if (!this::adapter.isInitialized) {
            adapter = TestSeriesSectionAdapter(
                resources,
                isQuiz(),
                viewModel as ReattemptTestClickInterface
            )
        }
    }

    private fun initRV() {
        if (this::adapter.isInitialized) {
            binding.recycler.adapter = adapter
            val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            binding.recycler.layoutManager = layoutManager
            binding.recycler.addItemDecoration(SectionSpacingDecoration(requireActivity()))
            (binding.recycler.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
            binding.recycler.addOnScrollListener(LoadMoreListener(layoutManager, this))
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed.
        viewModel.requestResult.observe(viewLifecycleOwner) {
            handleResult(it)
        }

        viewModel.reattemptTest.observe(viewLifecycleOwner) {
            // Only a non-null value opens the dialog.
            if (it != null)
                showReattemptDialog(it)
        }
    }

    private fun readArguments() {
        // The safe casts make a missing or wrongly typed argument fall back to "" or false instead
        // of throwing.
        goalId = argumentValue("goalId") as? String ?: ""
        isSuper = argumentValue("isSuper") as? Boolean ?: false
    }

    private fun initNetworkContainer() {
        // Both containers use the same retry id, so the lookup goes through each container first
        // to reach its own button.
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)
            ?.findViewById<TextView>(R.id.retry)?.setOnClickListener {
                retry()
            }
        view?.findViewById<View>(ViewIds.empty_state_error_container)
            ?.findViewById<TextView>(R.id.retry)?.setOnClickListener {
                retry()
            }
    }

    private fun retry() {
        viewModel.loadAttemptedTests(isSuper, goalId)
    }

    private fun handleResult(requestResult: RequestResult<*>) {
        when (requestResult) {
            is RequestResult.Loading -> {
                showLoading()
            }
            is RequestResult.Success -> {
                hideLoading()
                handleSuccess(requestResult)
            }
            is RequestResult.Error -> {
                // When rows are already on screen, an error keeps them and only shows a message;
                // the full-screen error state is used only when nothing is loaded.
                val noData = adapter.items.isNullOrEmpty()
                if (noData) {
                    handleError(requestResult.error)
                } else {
                    hideLoading()
                    AppUtils.showError(
                        requireContext(),
                        getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
                    )
                }
            }
        }
    }

    private fun handleError(throwable: Throwable) {
        // The state is picked from the current connectivity, not from the kind of throwable.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun handleSuccess(success: RequestResult.Success<*>) {
        val list = success.data as MutableList<Any>
        // An empty result shows the empty message without submitting, so the adapter keeps
        // whatever items it already held.
        if (list.isNotEmpty()) {
            hideEmptyState()
            submitList(list)
        } else {
            showEmptyState()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun submitList(list: Any) {
        adapter.submitList(list as MutableList<Any>)
    }

    private fun showEmptyState() {
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        // The empty message is shown while the recycler also stays visible.
        binding.message.root.visibility = View.VISIBLE
        binding.recycler.visibility = View.VISIBLE
    }

    private fun hideEmptyState() {
        binding.message.root.visibility = View.GONE
    }

    private fun updateEmptyStateText() {
        if (isQuiz()) {
            // This subtitle also acts as a button that closes the activity (see
            // initClickListeners).
            binding.message.subtitleText.text = "Show all Quizzes"
        } else {
            binding.message.subtitleText.text = "Show all Tests"
        }
    }

    private fun hideLoading() {
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        binding.loader.visibility = View.GONE
        binding.recycler.visibility = View.VISIBLE
    }

    private fun onNetworkError(throwable: Throwable) {
        binding.loader.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE

        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(ViewIds.empty_state_no_network_container))

        AppUtils.showError(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    private fun onServerError(throwable: Throwable) {
        binding.loader.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(ViewIds.empty_state_error_container))
        AppUtils.showError(
            requireContext(),
            NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        )
        postServerError(throwable)
    }

    private fun postServerError(error: Throwable) {
        val errorEventAttributes = ErrorStateEventAttributes()
        errorEventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        // Together with the error text, this holds the screen name and the call-site string from
        // getFileLineNo.
        errorEventAttributes.errorMsg = NetworkUtils2.getThrowableDetails(context, error)
        errorEventAttributes.fileLineNo = getFileLineNo()
        errorEventAttributes.setConstantAttributes(requireContext())
        if (error is HttpException) {
            // Only HTTP failures carry a status code and API path; -1 and "" stand in when these
            // can't be read.
            errorEventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(error) ?: -1
            errorEventAttributes.api = RetrofitErrorUtils.getApi(error) ?: ""
        }
        postErrorEvent(errorEventAttributes, error)
    }

    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method on any runtime, so it names the
        // caller, postServerError. The substring drops only text up to the first dot, so a packaged
        // class keeps most of its package.
        val className = Throwable()
            .stackTrace[1].className
        // For a class name such as "com.a.Foo", indexOf gives 3 and this yields "a.Foo"; a name
        // without a dot gives -1 + 1 = 0 and stays whole.
        val fileNameWithExtension = className.substring(
            className.indexOf(".") + 1
        )
        // Each new Throwable is created in this same method, so index 1 of each trace gives the
        // same caller and the result reads like "a.Foo.postServerError():42".
        return "$fileNameWithExtension." + Throwable()
            .stackTrace[1].methodName + "():" + Throwable()
            .stackTrace[1].lineNumber
    }

    private fun showLoading() {
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        binding.recycler.visibility = View.GONE
        binding.loader.visibility = View.VISIBLE
    }

    /**
     * Payment success only changes the items held locally; nothing is fetched from the server.
     */
    fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {
        markAllFree()
    }

    private fun targetId(): String {
        return arguments?.getString("targetId") ?: ""
    }

    private fun markAllFree() {
        // Only TestSeriesSectionTest rows are changed, and updateCta recomputes each row's call to
        // action from the new free flag.
        adapter.items?.forEach {
            if (it is TestSeriesSectionTest) {
                it.isFree = true
                TestSeriesCtaHelper.updateCta(it)
            }
        }
        // The items were changed in place rather than resubmitted, so a full redraw is needed to
        // show them.
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_attempted_tests,
            container,
            false
        )
        return binding.root
    }

    /**
     * Reloads from page 0 and asks for as many tests as are shown now, so a refresh keeps the list
     * length. For example, 23 tests mixed with section rows give 23; with nothing loaded, 10 are
     * asked for.
     */
    fun fetchTests() {
        viewModel.resetPage()
        val itemCount = if (adapter.items.isNullOrEmpty()) {
            10
        } else {
            adapter.items?.filterIsInstance<TestSeriesSectionTest>()?.size ?: 0
        }
        viewModel.loadTests(0, goalId, isSuper, itemCount)
    }

    private fun initClickListeners() {
        // The debounced listener keeps rapid repeat taps from calling finish again.
        binding.message.subtitleText.setOnDebouncedClickListener {
            activity?.finish()
        }
    }

    private fun showReattemptDialog(dataForReattemptingTests: DataForReattemptingTest) {
        ReattemptDialogHelper.handleReattempt(
            dataForReattemptingTests,
            activity,
            context,
            childFragmentManager
        )
        // LiveData hands its latest value to new observers, so clearing it keeps a recreated view
        // from reopening the same dialog.
        viewModel.resetReattemptTest()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs here rather than in onCreateView because it needs the inflated view and
        // viewLifecycleOwner.
        init()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen, for example after finishing a test, triggers a fresh load.
        fetchTests()
    }
}

/*
 * Lists recommended tests for the test id passed in the arguments and opens a quiz attempt when
 * one is tapped. onViewCreated reads the arguments, starts observing the view model and builds the
 * list, and then each onResume asks the view model to load. Each RequestResult the view model
 * emits drives the views. Loading hides the list and shows the progress container, Success hands
 * the items to the adapter, and Error shows a toast. Server errors also post an analytics event
 * that records the calling method and line.
 */
package com.dornerio.tbapp.android.ui.activities.recommendation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.dornerio.tbapp.R
import com.dornerio.tbapp.ui.R.id as ViewIds
import com.dornerio.tbapp.resource_module.R.string as Strings
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.models.misc.Test
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import app.databinding3.ViewRecyclerBinding
import app.dashboard.RecommendationRepo
import app.recommendation.ui.RecommendationAdapter
import app.recommendation.ui.RecommendationItemDecoration
import app.recommendation.ui.RecommendationViewModel
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import app.ui3.ToastUtils
import app.paging.ViewModelFactory
import retrofit2.HttpException

class RecommendationFragment : BaseFragment() {

    companion object {

        fun newInstance(bundle: Bundle): RecommendationFragment {
            val fragment = RecommendationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var languages: MutableList<String> = ArrayList()
    lateinit var adapter: RecommendationAdapter

    /**
     * An empty testId means no load is ever requested, and type stays empty when the start
     * parameter has no type.
     */
    private var testId = ""
    private var type = ""
    /**
     * Built lazily by the factory on first access and scoped to this fragment, so it survives
     * configuration changes; the repo is given the fragment's resources.
     */
    private val viewModel: RecommendationViewModel by viewModels {
        ViewModelFactory(RecommendationViewModel::class) {
            RecommendationViewModel(
                RecommendationRepo(resources)
            )
        }
    }
    private lateinit var binding: ViewRecyclerBinding

    /**
     * attachToParent is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (binding) = DataBindingUtil.inflate(inflater, R.layout.recommendation_fragment, container, false)
        return binding.root
    }

    /**
     * Loads on every resume, so the list is requested again after returning from an opened quiz.
     */
    override fun onResume() {
        super.onResume()
        loadRecommendations()
    }

    /**
     * Order matters: initRV must create the lateinit adapter before initClickListeners sets its
     * listener, or an UninitializedPropertyAccessException is thrown. readArguments runs here,
     * before the onResume that loads.
     */
    private fun init() {
        readArguments()
        observeResult()
        initRV()
        initClickListeners()
        initNetworkContainer()
    }

    private fun initClickListeners() {
        languages.add("English")
        languages.add("Hindi")

        adapter.setListener { test ->
            openQuiz(test)
        }
    }

    private fun initRV() {
        adapter = RecommendationAdapter(
            context = requireContext(),
            fromScreen = "Recommendation"
        )
        binding.recyclerView.addItemDecoration(RecommendationItemDecoration(requireContext()))

        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun observeResult() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not collect a second observer.
        viewModel.result.observe(
            viewLifecycleOwner
        ) { result ->
            handleResult(result)
        }
    }

    private fun handleResult(result: RequestResult<Any>) {
        dispatchResult(result)
    }

    private fun dispatchResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> {
                displayLoading()
            }

            is RequestResult.Success -> {
                handleSuccess(result)
            }

            is RequestResult.Error -> {
                handleError(result)
            }
        }
    }

    private fun handleError(result: RequestResult.Error<Any>) {
        hideLoading()
        // Connectivity is checked when the error arrives, not taken from the throwable. With a
        // network the error counts as a server error (toast plus analytics); without one only a
        // toast is shown.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(result.throwable)
        } else {
            onNetworkError(result.throwable)
        }
    }

    private fun displayLoading() {
        showLoading()
    }

    private fun handleSuccess(result: RequestResult.Success<Any>) {
        hideLoading()
        // The cast expects the view model to deliver an ArrayList as the Success data; any other
        // type throws ClassCastException here.
        submitItems(result.data as ArrayList<Any>)
    }

    private fun submitItems(data: ArrayList<Any>) {
        adapter.submitList(data)
    }

    // Simple class name, method and line of the caller, for error reports
    private val fileLineNo: String get() {
        // Index 0 of a new Throwable's trace is this getter on any runtime (Android's own stack
        // trace adds VM frames), so 1 is the method that read the property, e.g.
        // "RecommendationFragment.postServerError():N".
        val fullClassName = Throwable().stackTrace[1].className
        // For example, "a.b.RecommendationFragment" becomes "RecommendationFragment"; a name
        // without a dot gives index -1 + 1 = 0 and is kept whole.
        val fileName = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)

        // Each Throwable is created inside this getter, so index 1 points to the same calling
        // frame in all three reads.
        return "$fileName.${Throwable().stackTrace[1].methodName}():${Throwable().stackTrace[1].lineNumber}"
    }

    private fun hideLoading() {
        binding.recyclerView.visibility = View.VISIBLE

        // The view lookups are skipped when the fragment has no view.
        this.view?.let {
            it.findViewById<View>(ViewIds.progress_bar_container).visibility = View.GONE
            it.findViewById<View>(ViewIds.empty_state_no_network_container).visibility = View.GONE
            it.findViewById<View>(ViewIds.empty_state_error_container).visibility = View.GONE
        }
    }

    private fun initNetworkContainer() {
    }

    private fun onNetworkError(throwable: Throwable) {
        ToastUtils.show(requireContext(), getString(Strings.network_not_found))
    }

    private fun onServerError(throwable: Throwable) {
        val message = NetworkUtils2.getThrowableDetails(
            requireContext(),
            throwable
        )
        ToastUtils.show(requireContext(), message)
        // The toast comes first and the analytics event after it, and both use the same throwable
        // details.
        postServerError(throwable)
    }

    private fun postServerError(throwable: Throwable) {
        val errorEventAttributes = ErrorStateEventAttributes()
        errorEventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorEventAttributes.errorMsg = NetworkUtils2.getThrowableDetails(
            context,
            throwable
        )
        // Read here so that stack frame 1 is postServerError itself.
        errorEventAttributes.fileLineNo = fileLineNo
        errorEventAttributes.setConstantAttributes(requireContext())
        // Only HttpException carries a code and an API. When the helpers return null, -1 and an
        // empty string are stored instead, and other throwables leave both attributes unset.
        if (throwable is HttpException) {
            errorEventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
            errorEventAttributes.api = RetrofitErrorUtils.getApi(throwable) ?: ""
        }
        postErrorEvent(errorEventAttributes, throwable)
    }

    private fun showLoading() {
        binding.recyclerView.visibility = View.GONE
        this.view?.let {
            it.findViewById<View>(ViewIds.progress_bar_container).visibility = View.VISIBLE
            it.findViewById<View>(ViewIds.empty_state_no_network_container).visibility = View.GONE
            it.findViewById<View>(ViewIds.empty_state_error_container).visibility = View.GONE
        }
    }

    private fun readArguments() {
        arguments?.let { arguments ->
            if (arguments.containsKey("start_params")) {
                val startParam = arguments.getParcelable<RecommendationActivity.RecommendationStartParam>("start_params")
                startParam?.let {
                    testId = it.testId
                    type = it.type ?: ""
                }
            }
        }
    }
    private fun openQuiz(test: Test) {
        // Tests with a null id are ignored; the others open as a quiz attempt under the fixed name
        // "All Quizzes".
        test.id?.also { testId ->
            val params = TestAttemptStartParams(testId = testId, isQuiz = true, testName = "All Quizzes")
            TestAttemptLauncher.startTestAttempt(context, params)
        }
    }

    private fun loadRecommendations() {
        if (testId.isNotEmpty()) {
            viewModel.getRecommendationResponse(testId, type)
        }
    }
}

/*
 * Shows a list of exams from NordaRelViewModel in a RecyclerView and switches between loading,
 * list, no-network and server-error views. Once the view exists, init builds the view model,
 * observes its exam and delete results, wires the toolbar and retry buttons, then starts a fetch;
 * handleResult maps each Loading, Success or Error result to one UI state. Retry buttons and some
 * EventBus success events refetch, while EventBusTargetModel events add or remove a target through
 * the view model. The fragment stays registered on EventBus from onStart until onDestroy, and
 * server errors are also reported to analytics.
 */
package com.dornerio.tbapp.android.ui.activities.nordarel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.ExamScreenEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.common.Target
import com.dornerio.tbapp.models.events.EventSuccess
import com.dornerio.tbapp.models.exam.examScreen.EventBusTargetModel
import com.dornerio.tbapp.network.NetworkUtils2 as NetworkUtil
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.ui.R.id as ViewIds
import app.analytics.QuadEventAttributes
import app.analytics.events.AnalyticsEvent10 as ExamScreenEvent
import app.analytics.events.CustomPageViewEvent
import app.databinding3.RecyclerProgressRowBinding
import app.dashboard.adapters.HomeItemAdapter
import app.dashboard2.DashboardView
import app.quiz.support.AppUtils
import app.valtara.LegacyModule
import nordarel.NordaRelViewModel
import nordarel.NordaRelViewModelFactory
import examscreen.SpacingItemDecoration
import de.greenrobot.event.EventBus
import retrofit2.HttpException

class NordaRelFragment : BaseFragment() {
    /**
     * Assigned in initViewModel from onViewCreated; the provider scoped to this fragment returns
     * the same instance after a configuration change, so its state outlives the view.
     */
    lateinit var viewModel: NordaRelViewModel
    /**
     * Set in onCreateView; initToolbar, showLoading, hideLoading and handleSuccess read it, so
     * they must run only after the view is inflated.
     */
    lateinit var binding: RecyclerProgressRowBinding

    /**
     * Stays null until the first successful result calls initRV, so the safe call in handleSuccess
     * skips submitList before then.
     */
    private var adapter: HomeItemAdapter? = null
    private lateinit var linearLayoutManager: LinearLayoutManager

    companion object Factory {
        fun newInstance(): NordaRelFragment {
            val fragment = NordaRelFragment()

            return fragment
        }
    }

    /**
     * The listener is handed to the view model on every fetch; on click it sends the context, an
     * empty string and START_ONBOARDING_ACTIVITY through LegacyModule, and does nothing once the
     * fragment has no context.
     */
    private fun onOnboardingClickListener(): View.OnClickListener {
        return View.OnClickListener {
            context?.let {
                LegacyModule.sendToChannel(
                    Triple(
                        it, "",
                        LegacyModule.NavigationTarget.START_ONBOARDING_ACTIVITY
                    )
                )
            }
        }
    }

    private fun initToolbar() {
        // The toolbar is hidden when the fragment is hosted by the dashboard
        binding.progressRow.root.isVisible = requireActivity() !is DashboardView
        // The logo acts as the back button for the host activity and does nothing if the fragment
        // is detached.
        binding.progressRow.logoView.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.progressRow.titleView.text = getString(R.string.explore_exams)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on each view creation, so coming back from the back stack or rotating logs another
        // page view.
        trackScreenView()
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.R.layout.explore_exams_fragment, container, false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs here rather than in onCreateView because it uses view?.findViewById and
        // viewLifecycleOwner, which need the created view.
        init()
    }

    private fun fetchExams() {
        // Results come back through examsResult, which initViewModelObservers routes to
        // handleResult.
        viewModel.getCoveredExams(onOnboardingClickListener())
    }

    private fun trackScreenView() {
        val attributes = QuadEventAttributes()
        attributes.plan = "ExamScreenGlobal"
        attributes.region = "ExamScreenGlobal"

        AnalyticsRouter.trackEvent(CustomPageViewEvent(attributes), context)
    }

    private fun trackAddToExamClick(isPopular: Boolean){
        val message = "Clicked On Add to Exams from ${if(isPopular) "Suggested Exams" else "Popular Exams"}"
        trackExamEvent(message)
    }

    private fun trackExamEvent(eventMessage: String) {
        // Every exam event shares this event name and feature name; only the message changes, and
        // the third attribute is always empty.
        val eventName = "global_exam_screen_explored"
        val featureName = "Exam Screen Global "
        AnalyticsRouter.trackEvent(
            ExamScreenEvent(
                ExamScreenEventAttributes(
                    featureName,
                    eventMessage,
                    "",
                    eventName
                )
            ), context
        )
    }

    // Simple class name, method and line number of the caller
    private val fileLineNo: String
        /**
         * Index 1 of a new Throwable's trace skips this getter on any runtime, so the frame read is
         * the method that read fileLineNo; moving the read into a helper shifts it to that helper.
         */
        private get() = Throwable().stackTrace[1].className.substring(
            Throwable().stackTrace[1].className.lastIndexOf(
                "."
            ) + 1
        ) + "." + Throwable()
            .stackTrace[1].methodName + "():" + Throwable().stackTrace[1].lineNumber

    /**
     * handleError calls this first and then shows one error container again, so the later call
     * decides which state stays visible.
     */
    private fun hideLoading() {
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE

        binding.recyclerView.visibility = View.VISIBLE
    }

    private fun init() {
        // initViewModel must come first because the observers, fetchExams and later initRV all
        // read viewModel.
        initViewModel()
        initViewModelObservers()

        initToolbar()
        initNetworkContainer()
        fetchExams()
    }


    private fun initNetworkContainer() {
        // Both state layouts hold a view with the same retry id, so each is looked up inside its
        // own container; both buttons simply refetch.
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
            ?.setOnClickListener { retry() }

        view?.findViewById<View>(ViewIds.empty_state_error_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
            ?.setOnClickListener { retry() }
    }

    private fun initRV() {

        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // The adapter is given this fragment's viewModel instance along with the context.
        adapter = context?.let { HomeItemAdapter(it, viewModel) }!!

        // Added only once because initRV runs only while the RecyclerView has no adapter; another
        // call would stack the spacing.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration())
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
    }


    private fun initViewModel() {
        // The provider calls the factory only when no NordaRelViewModel is stored for this
        // fragment yet.
        val viewModelFactory = NordaRelViewModelFactory(resources)
        viewModel = ViewModelProvider(this, viewModelFactory).get(NordaRelViewModel::class.java)
    }

    private fun initViewModelObservers() {
        // Tied to viewLifecycleOwner so the observer is removed with the view, and a view rebuilt
        // from the back stack gets no duplicate callbacks.
        viewModel.examsResult.observe(viewLifecycleOwner) {
            handleResult(it)
        }

        viewModel.deleteResult.observe(viewLifecycleOwner) { response ->
            if (response is RequestResult.Error) {
                val errorMessage = NetworkUtil.extractErrorMessage(response.throwable)
                AppUtils.showLongToast(requireContext(), errorMessage)
            }
        }
    }

    /**
     * Used when the request failed with no connection: shows the no-network container, fades it in
     * and shows a generic message; unlike server errors it sends no analytics event.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(ViewIds.empty_state_no_network_container))
        AppUtils.showError(requireContext(), getString(R.string.network_not_found))
    }

    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(ViewIds.empty_state_error_container))
        // The same details string is computed again in postServerError for the analytics event.
        val message = NetworkUtil.getThrowableDetails(requireContext(), throwable)
        AppUtils.showError(requireContext(), message)
        postServerError(throwable)
    }

    /**
     * Every report carries screen, message, caller location and constant attributes; for an
     * HttpException it adds status code and API name, falling back to -1 and an empty string.
     */
    private fun postServerError(throwable: Throwable) {
        val attributes = ErrorStateEventAttributes()
        attributes.screen = AnalyticsRouter.getCurrentScreenName()
        attributes.errorMsg = NetworkUtil.getThrowableDetails(context, throwable)
        // Read directly here, so the value takes the form NordaRelFragment.postServerError():N.
        attributes.fileLineNo = fileLineNo
        attributes.setConstantAttributes(requireContext())

        if (throwable is HttpException) {
            attributes.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
            attributes.api = RetrofitErrorUtils.getApiName(throwable) ?: ""
        }

        postErrorEvent(attributes, throwable)

    }

    /**
     * Also called by onEventMainThread, so refreshes from other screens follow the same loading
     * path.
     */
    private fun retry() {
        fetchExams()
    }

    private fun showLoading() {
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE

        binding.recyclerView.visibility = View.GONE
    }

    private fun onLoadingState() {
        showLoading()
    }

    private fun handleResult(result: RequestResult<List<Any>>) {
        // Each examsResult emission ends in exactly one of the loading, list or error states.
        when (result) {
            is RequestResult.Loading -> {
                onLoadingState()
            }
            is RequestResult.Success -> {
                handleSuccess(result)
            }
            is RequestResult.Error -> {
                handleError(result)
            }
        }
    }

    private fun handleError(error: RequestResult.Error<List<Any>>) {
        hideLoading()
        val context = requireContext()

        // Connectivity is checked when the error arrives, not when the request was made: with a
        // connection the failure counts as a server error, without one as a network error.
        if (NetworkUtil.isNetworkAvailable(context)) {
            onServerError(error.throwable)
        } else {
            onNetworkError(error.throwable)
        }
    }

    private fun handleSuccess(result: RequestResult.Success<List<Any>>) {

        // The list is set up whenever the current RecyclerView has no adapter, and every success
        // submits its data.
        if (binding.recyclerView.adapter == null) {
            initRV()
        }
        adapter?.submitList(result.data)

        // Runs after submitList so the list shows with its new data in place.
        hideLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration made in onStart lasts until here, so events posted while the fragment is
        // stopped but not destroyed still reach it.
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again after each onStop, and EventBus throws if the same subscriber
        // registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }


    override fun onStop() {

        // The fragment is still registered and handles EXPLORE_EXAM_PAGE itself, so this post also
        // reaches its own onEventMainThread and triggers a refetch.
        if (viewModel.enrolled) {
            EventBus.getDefault().post(EventSuccess(EventSuccess.TYPE.EXPLORE_EXAM_PAGE))
        }
        super.onStop()
    }

    /**
     * EventBus 2 finds subscribers by the onEventMainThread name and runs them on the main thread;
     * any of these four page types refetches the exams.
     */
    fun onEventMainThread(type: EventSuccess) {
        if (type.type == EventSuccess.TYPE.EXAM_SCREEN_PAGE || type.type == EventSuccess.TYPE.COURSE_EXAM_PAGE
            || type.type == EventSuccess.TYPE.EXPLORE_EXAM_PAGE
            || type.type == EventSuccess.TYPE.ONBOARDING_PAGE
        ) {
            retry()
        }
    }

    fun onEventMainThread(eventBusTargetModel: EventBusTargetModel) {
        // A value of 1 means add; any other value removes the exam.
        if (eventBusTargetModel.addOrRemoveExam == 1) {
            // The add is tracked with isPopular true only when anyTarget is a Target instance.
            viewModel.postTargetAddResponse(eventBusTargetModel.targetId)
            trackAddToExamClick(eventBusTargetModel.anyTarget is Target)

        } else
            viewModel.deleteTargetResponse(eventBusTargetModel.targetId)

    }

}

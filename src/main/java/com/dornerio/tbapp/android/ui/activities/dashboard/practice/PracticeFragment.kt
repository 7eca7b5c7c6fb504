/*
 * Shows a two-column grid of practice courses loaded through PracticeViewModel, and switches
 * between a progress view, a no-network panel, an error panel and the list. init runs each time
 * the view is created: it builds the view model, subscribes to its response LiveData, sets up the
 * grid and the retry buttons, then starts a fetch. Each RequestResult the LiveData emits is routed
 * to the loading, success or error handler. Errors are split by whether the device has a
 * connection when the error arrives, and only the server-side branch posts an analytics error
 * event. While started, the fragment listens on the default EventBus so that a clicked course
 * opens PracticeActivity.
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.practice

import app.analytics.events.CustomPageViewEvent
import app.analytics.QuadEventAttributes
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import app.databinding3.RecyclerContainerBinding
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.android.ui.activities.practice.PracticeActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.dashboard.PracticeCoursesResponse
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RequestResult.Error
import com.dornerio.tbapp.network.RequestResult.Loading
import com.dornerio.tbapp.network.RequestResult.Success
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.resource_module.R
import app.dashboard2.DashboardView
import de.greenrobot.event.EventBus
import app.practice2.ItemSpacingDecoration
import app.practice2.PracticeAdapter
import app.practice2.PracticeViewModel
import app.practice2.PracticeViewModelFactory
import app.course.holder2.CourseInfoHolder
import retrofit2.HttpException
import com.dornerio.tbapp.base.utils.MessageUtils

class PracticeFragment : BaseFragment() {
    // The first item takes the full row, the rest share it two by two
    private class HeaderSpanSizeLookup : SpanSizeLookup() {
        override fun getSpanSize(i: Int): Int {
            // The 2 must match the span count of 2 given to the GridLayoutManager in initRV, or
            // the header would stop filling the row.
            return if (i == 0) 2 else 1
        }
    }

    private lateinit var binding: RecyclerContainerBinding
    private lateinit var adapter: PracticeAdapter
    lateinit var viewModel: PracticeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast assumes practice_fragment generates a RecyclerContainerBinding; a different
        // generated binding type makes it throw ClassCastException.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater, com.dornerio.tbapp.R.layout.practice_fragment, container, false
        ) as RecyclerContainerBinding

        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means onEventMainThread only receives
        // click events between those two callbacks.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs here and not in onCreateView because the panel helpers find views through
        // getView(), which is null until onCreateView has returned.
        init()
    }

    /**
     * viewModel is lateinit, so initViewModel must run before initViewModelObservers and
     * fetchCourses, which both read it.
     */
    private fun init() {
        updateToolbarTitle()
        initViewModel()
        initViewModelObservers()
        initRV()
        initNetworkContainer()
        fetchCourses()
        trackScreenView()
    }

    private fun trackScreenView() {
        val eventAttributes = QuadEventAttributes()
        eventAttributes.plan = "Practice"
        eventAttributes.region = "Practice"
        val pageViewEvent = CustomPageViewEvent(eventAttributes)
        AnalyticsRouter.trackEvent(pageViewEvent, context)
    }

    private fun updateToolbarTitle() {
        // The cast to BaseActivity assumes any DashboardView host is also a BaseActivity; other
        // hosts keep their own title.
        if (activity is DashboardView) {
            (activity as BaseActivity).setToolBarTitle(getString(R.string.practice), "")
        }
    }

    private fun initNetworkContainer() {
        // Each empty-state panel holds its own view with id retry, and both restart the fetch; if
        // a panel or its button is absent, the ?. chain skips it.
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
            ?.run {
                findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
                    retry()
                }
            }
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
            ?.run {
                findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
                    retry()
                }
            }
    }

    private fun retry() {
        fetchCourses()
    }

    private fun initRV() {
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        gridLayoutManager.setSpanSizeLookup(HeaderSpanSizeLookup())
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration())
        binding.recyclerView.layoutManager = gridLayoutManager
    }

    private fun initViewModel() {
        // The model is scoped to this fragment, so the same instance comes back after a
        // configuration change instead of a fresh one.
        viewModel = ViewModelProviders.of(this, PracticeViewModelFactory(requireContext()))
                .get(PracticeViewModel::class.java)
    }

    private fun initViewModelObservers() {
        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed; null
        // values are dropped before dispatch.
        viewModel.responseLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null)
                dispatchResult(it)
        })
    }

    /**
     * A new adapter is built on every success. A payload that is not a PracticeCoursesResponse
     * leaves the RecyclerView's earlier adapter in place, yet hideLoading still makes the list
     * visible.
     */
    private fun initAdapter(result: Any?) {
        adapter = PracticeAdapter(requireContext())
        when (result) {
            is PracticeCoursesResponse -> {
                adapter.submitList(result.items)
                binding.recyclerView.adapter = adapter
            }
            else -> Unit
        }
    }

    /**
     * Any RequestResult subtype other than Loading, Success or Error falls to else and changes
     * nothing.
     */
    private fun dispatchResult(result: RequestResult<*>) = when (result) {
        is Loading -> handleLoading()
        is Success -> handleSuccess(result)
        is Error -> handleError(result)
        else -> Unit
    }

    private fun handleSuccess(result: Success<*>) {
        initAdapter(result.data)
        hideLoading()
    }

    private fun handleError(error: Error<*>) {
        val throwable = error.error
        // With a connection, the failure counts as a server error. Without one, it is shown as a
        // network problem and no analytics event is posted.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun handleLoading() {
        showLoading()
    }

    private fun showLoading() {
        // Each state method sets all three overlay panels explicitly, so a panel left from an
        // earlier state does not stay on screen.
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.isVisible =
            true
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.isVisible =
            false
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.isVisible =
            false
        binding.recyclerView.isVisible = false
    }

    private fun hideLoading() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.isVisible =
            false
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.isVisible =
            false
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.isVisible =
            false
        binding.recyclerView.isVisible = true
    }

    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.isVisible =
            true
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.isVisible =
            false
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.isVisible =
            false
        // The container is made visible first and then faded in; fadeInIfPresent receives null if
        // the view has no such panel.
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_error_container))
        MessageUtils.showError(
            requireContext(),
            NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        )
        // Only this branch reports to analytics; onNetworkError just shows the panel and a
        // message.
        postServerError(throwable)
    }

    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.isVisible =
            true
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.isVisible =
            false
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.isVisible =
            false
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container))
        MessageUtils.showError(requireContext(), getString(R.string.network_not_found))
    }

    private fun fetchCourses() {
        viewModel.fetchPracticeCourses()
    }

    /**
     * The EventBus delivers posted CourseInfoHolder events to this method on the main thread, and
     * only while the fragment is registered between onStart and onStop.
     */
    fun onEventMainThread(practiceCourseClicked: CourseInfoHolder) {
        val courseInfo = practiceCourseClicked.courseInfo
        PracticeActivity.start(requireContext(), courseInfo)
    }

    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method, giving the caller's frame, for example
        // "PracticeFragment.postServerError():250". Inlining or moving this call changes the frame
        // reported.
        val className = Throwable().stackTrace[1].className
        return className.substring(className.lastIndexOf(".") + 1) + "." +
                Throwable().stackTrace[1].methodName + "():" +
                Throwable().stackTrace[1].lineNumber
    }

    private fun postServerError(throwable: Throwable) {
        val eventAttributes = ErrorStateEventAttributes()
        eventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        eventAttributes.errorMsg = NetworkUtils2.getThrowableDetails(
            context, throwable
        )
        // Because getFileLineNo is called here, the frame it records is this line inside
        // postServerError.
        eventAttributes.fileLineNo = getFileLineNo()
        eventAttributes.setConstantAttributes(requireContext())
        if (throwable is HttpException) {
            // Missing values fall back to -1 and an empty string; a throwable that is not an
            // HttpException leaves errorCode and api unset.
            eventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
            eventAttributes.api = RetrofitErrorUtils.getApiName(throwable) ?: ""
        }
        postErrorEvent(eventAttributes, throwable)
    }

    companion object {

        /**
         * PracticeGlobalActivity obtains its instance through this method.
         */
        fun create(): PracticeFragment {
            return PracticeFragment()
        }
    }
}

/*
 * Fragment that loads a list for one exam from the exam view model and shows it in a RecyclerView,
 * switching between a progress container, the list, a no-network container and a server-error
 * container. onViewCreated calls init, which reads the arguments, gets the view model, attaches
 * the adapter, subscribes to the view model's LiveData, wires both retry buttons and starts the
 * fetch. Each result then drives the screen: Loading hides the list, Success fills the adapter,
 * and Error picks a container by checking connectivity, with server errors also posted to
 * analytics. EventBus events received between onStart and onDestroy can trigger a refetch or ask
 * the view model for more items.
 */
package com.dornerio.tbapp.android.examscreen.superTab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.analytics.ZalmeRenClickedEventAttributes
import app.analytics.ZalmeRenEventAttributes
import app.analytics.events.GoalSuggestionsViewedEvent
import app.analytics.events.ZaltetiaGoalSuggestionsClickedEvent
import app.databinding3.RecyclerBindingBase
import app.goals.adapter.GoalAdapter
import app.masterclass.ui3.ViewMoreFlag
import app.paging.LiveDataUtils
import com.dornerio.tbapp.libs.AppUtils

import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.resource_module.R

import examscreen.ExamViewModel as ExamScreenViewModel
import examscreen.ResourcesViewModelFactory

import de.greenrobot.event.EventBus

import retrofit2.HttpException

class NorveRaInExamScreenFragment : BaseFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; getBinding uses a non-null
     * assertion, so calling it outside that window throws.
     */
    private var binding: RecyclerBindingBase? = null
    /**
     * Set only by readArguments, and only when arguments exist. init reads it for the first fetch,
     * so a fragment created without arguments fails there with an
     * UninitializedPropertyAccessException.
     */
    lateinit var examId: String
    private var examName: String? = null
    private var superGroupId: String? = null
    private var goalId: String? = null
    private var adapter: GoalAdapter? = null
    lateinit var examViewModel: ExamScreenViewModel
    private var firstLoad = true

    /**
     * Reads the keys "exam_id", "exam_name", "supergroup_id" and "goal_id"; newInstance is where
     * the bundle carrying them is attached.
     */
    private fun readArguments() {
        arguments?.let {
            examId = it.getString("exam_id").toString()
            examName = it.getString("exam_name").toString()
            superGroupId = it.getString("supergroup_id").toString()
            goalId = it.getString("goal_id")
        }
    }

    private fun initRecyclerView() {
        val recyclerView = getBinding().recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is given the view model itself, not a snapshot of data, so both share one
        // instance.
        adapter = GoalAdapter(examViewModel)
        recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again when init runs for a new view; the same fragment never stacks
        // two observers on one view.
        examViewModel.getSuperTabListResult().observe(viewLifecycleOwner, {
            handleRequestResult(it)
        })
        // Each item emitted by the two analytics streams becomes one posted analytics event; these
        // streams do not change what the screen shows.
        LiveDataUtils.toLiveData(examViewModel.zalmeRenViewedResult).observe(viewLifecycleOwner, {
            trackGoalSuggestionsViewedEvent(it)
        })
        LiveDataUtils.toLiveData(examViewModel.zalmeRenClickedResult).observe(viewLifecycleOwner, {
            trackGoalSuggestionsClickedEvent(it)
        })
    }

    private fun handleError(error: RequestResult.Error<out Any?>) {
        val throwable = error.throwable

        // Connectivity is checked when the error is handled, not taken from the error itself. A
        // timeout while the device is online therefore takes the server-error path, and any
        // failure while offline takes the no-network path.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun handleRequestResult(requestResult: RequestResult<out List<Any?>?>) {
        when (requestResult) {
            is RequestResult.Error -> handleError(requestResult)
            is RequestResult.Loading -> {
                showLoading()
            }
            is RequestResult.Success -> {
                requestResult.data?.let {
                    // An empty list is submitted as well, so the list is cleared; hideLoading()
                    // runs for every successful result, including a null list.
                    submitItems(it)
                }
                hideLoading()
            }
        }
    }

    private fun submitItems(it: List<Any?>) {
        adapter?.submitList(it)
    }

    private fun showNetworkNotFoundToast() {
        AppUtils.showError(requireContext(), getString(R.string.network_not_found))
    }

    private fun showServerErrorToast(throwable: Throwable) {
        val errorMessage =
            NetworkUtils2.ErrorMessageFormatter.getThrowableDetails(requireContext(), throwable)
        AppUtils.showError(requireContext(), errorMessage)
    }

    private fun trackGoalSuggestionsClickedEvent(data: ZalmeRenClickedEventAttributes) {
        AnalyticsRouter.postEvent(ZaltetiaGoalSuggestionsClickedEvent(data), context)
    }

    private fun trackGoalSuggestionsViewedEvent(data: ZalmeRenEventAttributes) {
        AnalyticsRouter.postEvent(GoalSuggestionsViewedEvent(data), context)
    }

    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method, so it points at the
        // caller, here postServerError. The text before the first dot is dropped, so "com.x.Foo"
        // becomes "x.Foo".
        val fullClassName = Throwable().stackTrace[1].className
        val classNameTrace = fullClassName.substring(fullClassName.indexOf(".") + 1)
        return classNameTrace + "." + Throwable().stackTrace[1].methodName + "():" + Throwable().stackTrace[1].lineNumber
    }

    private fun hideLoading() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        getBinding().recyclerView.visibility = View.VISIBLE
    }

    /**
     * Order matters: the view model must exist before the adapter and observers, which both use
     * it. The fetch comes last, after the retry listeners are set on the current view.
     */
    private fun init() {
        readArguments()
        initViewModel()
        initRecyclerView()
        observeViewModel()
        initNetworkContainer()
        examViewModel.fetchSuperTabList(examId)
    }

    /**
     * Both containers contain a view with the same retry id, and both buttons call retry. If the
     * view is null, findViewById is skipped and no listener is set.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
            ?.setOnClickListener {
                retry()
            }
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
            ?.setOnClickListener {
                retry()
            }
    }

    private fun initViewModel() {
        // The provider is scoped to this fragment, so later init calls on a new view get back the
        // same view model instance and its state.
        examViewModel = ViewModelProvider(
            this,
            ResourcesViewModelFactory(resources)
        ).get(ExamScreenViewModel::class.java)
    }

    /**
     * Shows the no-network container and hides the error container and the progress container,
     * leaving the list's visibility unchanged. It also animates the container and shows a toast.
     * Unlike onServerError, it posts nothing to analytics.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.animateView(
            view?.findViewById<View>(
                com.dornerio.tbapp.ui.R.id.empty_state_no_network_container
            )
        )
        showNetworkNotFoundToast()
    }

    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.animateView(
            view?.findViewById<View>(
                com.dornerio.tbapp.ui.R.id.empty_state_error_container
            )
        )
        showServerErrorToast(throwable)
        postServerError(throwable)
    }

    /**
     * Fills the error-state attributes with the current screen name, a formatted message and the
     * caller location from getFileLineNo. For an HttpException it adds the error code, or -1 when
     * none is found, and the API, or an empty string when none is found.
     */
    private fun postServerError(throwable: Throwable) {
        val errorState = ErrorStateEventAttributes()
        errorState.screen = AnalyticsRouter.getCurrentScreenName()
        errorState.errorMsg =
            NetworkUtils2.ErrorMessageFormatter.getThrowableDetails(context, throwable)
        errorState.fileLineNo = getFileLineNo()
        errorState.setConstantAttributes(requireContext())
        if (throwable is HttpException) {
            errorState.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
            errorState.api = RetrofitErrorUtils.getErrorApi(throwable).orEmpty()
        }
        postErrorEvent(errorState, throwable)
    }

    private fun retry() {
        // The guard runs init when the view model was never created, so a retry that arrives first
        // still builds the screen before fetching.
        if (!::examViewModel.isInitialized) init()
        // A retry always refetches, since the fetch only needs the exam id.
        examViewModel.fetchSuperTabList(examId)
    }

    private fun showLoading() {
        // Loading shows the progress container and hides the list and both error containers until
        // a result arrives.
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        getBinding().recyclerView.visibility = View.GONE
    }

    public fun getBinding(): RecyclerBindingBase {
        return binding!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment object, with its fields and its scoped view model, is kept across
        // configuration changes, while its view is still recreated.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With retainInstance the fragment object outlives its view, so the binding is released
        // in onDestroyView and inflated again here with the current inflater.
        if (binding == null || binding?.root == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.R.layout.learn_super_fragment, container, false
            )
        }
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         * The bundle should carry the keys that readArguments reads; "exam_id" in particular is
         * needed before the first fetch.
         */
        fun newInstance(bundle: Bundle): NorveRaInExamScreenFragment {
            return NorveRaInExamScreenFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration happens in onStart but removal only in onDestroy, so events are still
        // delivered while the fragment is stopped. The isRegistered checks keep repeated onStart
        // calls from registering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun onEventMainThread(refreshFragment: RefreshFragment) {
        // Only refresh events targeting SELECT_FRAGMENT refetch; any other value is ignored.
        if (refreshFragment.enum == ClassToReload.SELECT_FRAGMENT) {
            retry()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun onEventMainThread(viewMoreFlag: ViewMoreFlag) {
        // A ViewMoreFlag with loadMore false is ignored; when it is true, the view model is asked
        // to insert more items. This depends on the view model already being set by init.
        if (viewMoreFlag.loadMore) {
            examViewModel.insertLearnTabItems()
        }
    }

}

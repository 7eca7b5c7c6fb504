/*
 * Shows a paged list for one target, backed by a CourseExamListViewModel built from the "TargetId"
 * and "Title" arguments. init() reads the arguments, sets up the RecyclerView and its
 * endless-scroll listener, creates the view model, then observes its two LiveData streams.
 * examListState moves the screen between a loading spinner, the list, a no-network panel and an
 * error panel. deleteState only raises toasts or posts a COURSE_EXAM_PAGE EventSuccess. The
 * fragment is registered on EventBus from onStart until onDestroy, and an EXAM_SCREEN_PAGE event
 * triggers a refresh.
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.passes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.events.EventSuccess
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.resource_module.R
import app.home.holders.CourseExamListViewModel
import app.home.holders.CourseExamListViewModelFactory
import app.home.holders.PassItemsAdapter
import app.home.holders.TargetItemDecoration
import app.databinding3.RecyclerListBinding5
import de.greenrobot.event.EventBus
import app.paging.EndlessScrollListener
import retrofit2.HttpException
import app.ui3.ToastHelper

class CourseExamListFragment : BaseFragment() {
    private lateinit var binding: RecyclerListBinding5
    /**
     * Assigned in initViewModel; it is public so LoadMoreScrollListener can reach it through the
     * fragment.
     */
    lateinit var viewModel: CourseExamListViewModel
    /**
     * Set only when arguments exist; without them it stays uninitialised, and initViewModel throws
     * when it reads it.
     */
    lateinit var targetId: String
    /**
     * Guards against adding TargetItemDecoration more than once, since updateList runs on every
     * successful result.
     */
    private var decorationAdded = false
    /**
     * Stays null until the first successful list result, when updateList creates it.
     */
    private var adapter: PassItemsAdapter? = null
    private var title: String = ""

    companion object {
        fun newInstance(bundle: Bundle): CourseExamListFragment {
            val fragment = CourseExamListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * The page and count values are ignored; paging position is left entirely to the view model's
     * loadNextPage.
     */
    class LoadMoreScrollListener constructor(layoutManager: LinearLayoutManager, val fragment: CourseExamListFragment) :
        EndlessScrollListener(layoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            fragment.viewModel.loadNextPage()
        }
    }
    private fun readArguments() {
        val args = arguments
        if (args != null) {
            // getString returns null for a missing key, and toString() turns that null into the
            // text "null" instead of throwing.
            targetId = args.getString("TargetId").toString()
            title = args.getString("Title").toString()
        }
    }

    private fun onNoNetworkRetryClick(view: View) {
        retry()
    }

    private fun onErrorRetryClick(view: View) {
        retry()
    }

    private fun onResultChanged(result: RequestResult<List<Any?>?>) {
        dispatchResult(result)
    }

    private fun onStateChanged(result: RequestResult<String?>) {
        dispatchState(result)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.R.layout.course_exam_list_rv_adapter, container, false)
        return binding.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onStart. Because onStart can run many times, the
        // isRegistered check there prevents duplicate registration.
        EventBus.getDefault().unregister(this)
    }

    /**
     * greenrobot EventBus delivers events on the main thread to methods named onEventMainThread.
     */
    fun onEventMainThread(type: EventSuccess) {
        // Only EXAM_SCREEN_PAGE causes a refresh. The COURSE_EXAM_PAGE event that this fragment
        // posts itself does not match, so it never re-triggers here.
        if(type.type == EventSuccess.TYPE.EXAM_SCREEN_PAGE){
            this.retry()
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

    /**
     * Handles the deleteState stream. Success only broadcasts an event and leaves the list
     * untouched.
     */
    private fun dispatchState(result: RequestResult<String?>) {
        if (result is RequestResult.Loading) {
            this.handleStateLoading(result as RequestResult.Loading<String?>)
        } else if (result is RequestResult.Error) {
            this.handleStateError(result as RequestResult.Error<String?>)
        } else if (result is RequestResult.Success) {
            this.postSuccessEvent(result as RequestResult.Success<String?>)
        }
    }

    private fun handleStateLoading(loading: RequestResult.Loading<String?>) {

    }

    private fun handleStateError(e: RequestResult.Error<String?>) {
        val e = e.throwable
        // The branch depends on whether a network is available when the error arrives, not on the
        // throwable's type.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            showErrorToast(e)
        } else {
            showNetworkNotFoundToast()
        }
    }

    private fun postSuccessEvent(success: RequestResult.Success<String?>) {
        EventBus.getDefault().post(EventSuccess(EventSuccess.TYPE.COURSE_EXAM_PAGE))
    }

    private fun dispatchResult(result: RequestResult<List<Any?>?>) {
        if (result is RequestResult.Loading) {
            this.handleLoading()
        } else if (result is RequestResult.Success) {
            this.handleSuccess(result as RequestResult.Success<List<Any?>?>)
        } else if (result is RequestResult.Error) {
            this.handleError(result as RequestResult.Error<List<Any?>?>)
        }
    }

    private fun handleError(e: RequestResult.Error<List<Any?>?>) {
        val e = e.throwable
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(e)
        } else {
            onNetworkError(e)
        }
    }

    private fun handleLoading() {
        showLoading()
    }

    private fun handleSuccess(success: RequestResult.Success<List<Any?>?>) {
        // A Success holding null data passes null on to updateList.
        updateList(success.data as MutableList<Any>?)
        // Called after updateList, so the list becomes visible already filled.
        hideLoading()
    }

    private fun showErrorToast(e: Throwable) {
        val errorMsg: String = NetworkUtils2.extractErrorMessage(e)
        ToastHelper.showLongToast(requireContext(), errorMsg)
    }

    private fun showNetworkNotFoundToast() {
        ToastHelper.showError(requireContext(), getString(R.string.network_not_found))
    }

    // Short class name, method and line of the caller, for error analytics.
    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method, giving the direct caller, here
        // postServerError.
        val className = Throwable().stackTrace[1].className
        // The text after the last dot is kept, so "a.b.CourseExamListFragment" becomes
        // "CourseExamListFragment"; a name with no dot gives index 0 and stays whole. The result
        // reads like "CourseExamListFragment.postServerError():N".
        val shortClassName = className.substring(className.lastIndexOf(".") + 1)
        return shortClassName + "." + Throwable().stackTrace[1].methodName + "():" + Throwable()
            .stackTrace[1].lineNumber
    }

    /**
     * This is the content state: the spinner and both empty-state panels are hidden, and the list
     * is shown.
     */
    private fun hideLoading() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    /**
     * readArguments must run before initViewModel, because the factory reads targetId and title.
     */
    private fun init() {
        readArguments()
        initRV()
        initViewModel()
        initViewModelObservers()
        initNetworkContainer()
    }

    /**
     * Both empty-state containers hold a view with the id retry, so each one is looked up inside
     * its own container. Both buttons lead to viewModel.refresh().
     */
    private fun initNetworkContainer() {
        val noNetworkRetry: TextView? =
            view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
        noNetworkRetry?.setOnClickListener {
            this.onNoNetworkRetryClick(it)
        }
        val errorRetry: TextView? =
            view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
        errorRetry?.setOnClickListener {
            this.onErrorRetryClick(it)
        }
    }

    private fun initRV() {
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.list.layoutManager = layoutManager
        // The listener is attached before viewModel exists, but it only reads viewModel on scroll,
        // after init has finished.
        binding.list.addOnScrollListener(LoadMoreScrollListener(layoutManager, this))
    }

    private fun initViewModel() {
        val factory = CourseExamListViewModelFactory(resources, targetId, title)
        // The provider is scoped to this fragment, so an existing view model is reused and the
        // factory's targetId and title apply only when it is first created.
        viewModel = ViewModelProvider(this, factory).get(CourseExamListViewModel::class.java)
    }

    private fun initViewModelObservers() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so results
        // never reach a released layout.
        viewModel.examListState.observe(
            viewLifecycleOwner
        ) { result ->
            @Suppress("UNCHECKED_CAST")
            this.onResultChanged(result as RequestResult<List<Any?>?>)
        }
        viewModel.deleteState.observe(
            viewLifecycleOwner,
            { result ->
                @Suppress("UNCHECKED_CAST")
                this.onStateChanged(result as RequestResult<String?>)
            }
        )
    }

    /**
     * Shows the no-network panel and hides the error panel and spinner; the list keeps the
     * visibility it had, which is hidden after showLoading.
     */
    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container))
        ToastHelper.showError(requireContext(), getString(R.string.network_not_found))
    }

    /**
     * Shows the error panel, toasts the throwable's details, then reports the error to analytics.
     */
    private fun onServerError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container))
        val errorMsg = NetworkUtils2.getThrowableDetails(requireContext(), e)
        ToastHelper.showError(requireContext(), errorMsg)
        postServerError(e)
    }

    private fun postServerError(e: Throwable) {
        val attributes = ErrorStateEventAttributes()
        attributes.screen = AnalyticsRouter.getCurrentScreenName()
        attributes.errorMsg = NetworkUtils2.getThrowableDetails(context, e)
        attributes.fileLineNo = getFileLineNo()
        attributes.setConstantAttributes(requireContext())
        // Only an HttpException carries an HTTP code and API name. A null code becomes -1 and a
        // null name becomes blank, and both fields are left unset for other throwables.
        if (e is HttpException) {
            attributes.errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
            attributes.api = RetrofitErrorUtils.getApiName(e) ?: ""
        }
        postErrorEvent(attributes, e)
    }

    /**
     * Shared by both retry buttons and by the EXAM_SCREEN_PAGE event.
     */
    private fun retry() {
        viewModel.refresh()
    }

    /**
     * This is the loading state: the list and both panels are hidden, so only the spinner shows.
     */
    private fun showLoading() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        binding.list.visibility = View.GONE
    }

    /**
     * The first call creates the adapter, attaches it and submits the list. Later calls keep that
     * adapter and only call notifyDataSetChanged on it.
     */
    private fun updateList(list: MutableList<Any>?) {
        if (this.adapter == null) {
            adapter = PassItemsAdapter(requireContext(), viewModel)
            binding.list.adapter = adapter
            adapter!!.submitList(list)

        } else {
            adapter!!.notifyDataSetChanged()
        }
        if (!decorationAdded) {
            binding.list.addItemDecoration(TargetItemDecoration(requireContext()))
            decorationAdded = true
        }
    }
}

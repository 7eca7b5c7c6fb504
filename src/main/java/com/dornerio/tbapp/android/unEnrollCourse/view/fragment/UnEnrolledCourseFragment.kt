/*
 * Fetches a course list through UnEnrollCourseViewModel each time the fragment resumes and shows
 * it in a vertical RecyclerView. Results arrive on the unEnrollResult LiveData and handleResult
 * routes them: Loading shows the progress container, Success rebuilds the adapter and reveals the
 * list, and Error picks the no-network or server-error container depending on whether the device
 * is connected. Those containers are looked up by id in the fragment's root view and toggled as a
 * set by showLoading, hideLoading and the two error handlers. Retry buttons in both error
 * containers repeat the same fetch, and server errors are also posted as an analytics event.
 * Observers and listeners are attached in onViewCreated, before the first fetch in onResume.
 */
package com.dornerio.tbapp.android.unEnrollCourse.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.RecyclerWithToolbarBinding
import app.dorvatro.adapter.SpacingItemDecoration
import app.dorvatro.adapter.UnenrolledClassesAdapter
import app.quiz.support.AppUtils
import app.unenroll.UnEnrollCourseViewModel
import app.paging.ViewModelFactory
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import retrofit2.HttpException

class UnEnrolledCourseFragment : BaseFragment() {

    /**
     * Created lazily on the first getViewModel call; the factory builds the view model with its
     * no-argument constructor, and the viewModels delegate keeps one instance across configuration
     * changes.
     */
    private val viewModelDelegate = viewModels<UnEnrollCourseViewModel> {
        ViewModelFactory(UnEnrollCourseViewModel::class) { UnEnrollCourseViewModel() }
    }
    private lateinit var adapter: UnenrolledClassesAdapter
    /**
     * initAdapter runs on every successful load, including each reload from onResume, so this flag
     * keeps the spacing decoration from being added again and stacking extra gaps between items.
     */
    private var itemDecorationAdded = false
    /**
     * Assigned in onCreateView; reading it earlier throws because the property is lateinit.
     */
    private lateinit var binding: RecyclerWithToolbarBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_unenrolled_course,
            container,
            false
        )
        return binding.root
    }

    /**
     * Loading on every resume means returning to this screen refreshes the list; observers are
     * already attached by then, so the first result is not missed.
     */
    override fun onResume() {
        super.onResume()
        loadCourses()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setupGoToCourseButton()
    }

    private fun init() {
        initRV()
        initViewModelObservers()
        initNetworkContainer()
    }

    /**
     * Used for the empty case: shows the title block and hides the list that hideLoading has just
     * made visible.
     */
    private fun showContent() {
        binding.title.root.visibility = View.VISIBLE
        binding.list.visibility = View.GONE
    }

    /**
     * Each lookup uses safe calls on the root view, so a container absent from the inflated layout
     * is skipped without error.
     */
    private fun hideLoading() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.GONE
        binding.list.visibility = View.VISIBLE
    }

    private fun onLoadingResult() {
        showLoading()
    }

    private fun handleSuccess(result: RequestResult.Success<*>) {
        initAdapter(result.data)
        hideLoading()
    }

    /**
     * Connectivity is checked when the error arrives, not when the request began: an error while
     * offline shows the no-network state, and any other error shows the server-error state.
     */
    private fun handleError(result: RequestResult.Error<*>) {
        val throwable = result.throwable
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    /**
     * Both error containers hold a view with id retry, and both are wired to the same retry call;
     * this needs the root view, which exists because it runs from onViewCreated.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
            ?.findViewById<TextView>(R.id.retry)
            ?.setOnClickListener { retry() }
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
            ?.findViewById<TextView>(R.id.retry)
            ?.setOnClickListener { retry() }
    }

    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.GONE
        // The container is made visible first and then faded in, so the fade has a shown view to
        // animate.
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container))
        AppUtils.showError(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    private fun onServerError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_error_container))
        val errorMessage = NetworkUtils2.getThrowableDetails(requireContext(), e)
        AppUtils.showError(requireContext(), errorMessage)
        // Only server errors reach analytics; network errors just show a message.
        postServerError(e)
    }

    private fun postServerError(e: Throwable) {
        val errorStateEventAttributes = ErrorStateEventAttributes()
        val screen = AnalyticsRouter.getCurrentScreenName()
        errorStateEventAttributes.screen = screen
        errorStateEventAttributes.errorMsg = NetworkUtils2.getThrowableDetails(context, e)
        // Read inside postServerError, so frame 1 is this method's own frame rather than the
        // caller's.
        errorStateEventAttributes.fileLineNo = fileLineNo
        errorStateEventAttributes.setConstantAttributes(requireContext())
        // For HTTP failures a missing code or API falls back to -1 and an empty value; for other
        // throwables these attributes are left as ErrorStateEventAttributes sets them.
        if (e is HttpException) {
            errorStateEventAttributes.errorCode = com.dornerio.tbapp.network.RetrofitErrorUtils.getErrorCode(e) ?: -1
            errorStateEventAttributes.api = com.dornerio.tbapp.network.RetrofitErrorUtils.getApi(e)
                ?: ""
        }
        postErrorEvent(errorStateEventAttributes, e)
    }

    // Simple class name, method and line of the frame that reads this, for error reports
    private val fileLineNo: String
        get() {
            // Each new Throwable captures its stack inside this getter, so index 0 is the getter
            // and index 1 is the reader; the class name is cut after its last dot, turning
            // com.example.Foo into Foo and giving text such as Foo.bar():N.
            val className = Throwable().stackTrace[1].className
            val CName = className.substring(className.lastIndexOf(".") + 1)
            return CName + "." + Throwable().stackTrace[1].getMethodName() + "():" + Throwable()
                .stackTrace[1].lineNumber
        }

    /**
     * Triggers the same request as loadCourses; its Loading result brings back the progress
     * container and hides whichever error container was shown.
     */
    private fun retry() {
        getViewModel().unEnrollCourses()
    }

    private fun showLoading() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.GONE
        binding.list.visibility = View.GONE
    }

    private fun initRV() {
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.list.layoutManager = layoutManager
    }

    /**
     * A fresh adapter is built for every successful load; the data must be a non-null list, since
     * the cast throws otherwise.
     */
    private fun initAdapter(data: Any?) {
        adapter = UnenrolledClassesAdapter(requireContext())
        adapter.submitList(data as MutableList<*>)
        binding.list.adapter = adapter
        if (!itemDecorationAdded) {
            binding.list.addItemDecoration(
                SpacingItemDecoration(requireContext())
            )
            itemDecorationAdded = true
        }
    }

    private fun initViewModelObservers() {
        // Bound to viewLifecycleOwner, so observers are dropped when the view is destroyed and a
        // recreated view does not receive duplicate callbacks.
        getViewModel().unEnrollResult.observe(viewLifecycleOwner, { result ->
            handleResult(result)
        })
        getViewModel().emptyResult.observe(viewLifecycleOwner, { isEmpty ->
            hideLoading()
            showContent()
        })
    }

    /**
     * Any RequestResult that is none of these three types is ignored, leaving the views unchanged.
     */
    private fun handleResult(result: RequestResult<*>) {
        if (result is RequestResult.Loading) {
            onLoadingResult()
        } else if (result is RequestResult.Success<*>) {
            handleSuccess(result)
        } else if (result is RequestResult.Error<*>) {
            handleError(result)
        }
    }

    private fun loadCourses() {
        getViewModel().unEnrollCourses()
    }

    private fun getViewModel(): UnEnrollCourseViewModel {
        return viewModelDelegate.value
    }

    private fun setupGoToCourseButton() {
        // The debounced listener stops rapid taps from calling finish repeatedly; the tap closes
        // the hosting activity.
        binding.title.actionText.setOnDebouncedClickListener {
            activity?.finish()
        }
    }
}

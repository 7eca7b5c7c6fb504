/*
 * Shows the downloaded courses and switches between the list, the progress bar and the empty-state
 * layout according to each load result. After the view is inflated, onActivityCreated gets an
 * activity-scoped CourseDownloadViewModel, observes its course result and selected course id, sets
 * up the toolbar, logs a page view and then starts loading. Each RequestResult goes by type to the
 * loading, success or error display, and a selected id launches SelvoLiaDownloadActivity. The
 * display helpers share one layout, so each one hides what the others show.
 */
package com.dornerio.tbapp.android.downloads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import app.analytics.QuadEventAttributes
import app.analytics.events.CustomPageViewEvent
import app.analytics.events.PassEventInfo
import app.databinding3.RecyclerEmptyStateBinding
import app.valtara.AppContextHolder

import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.selvoLia.download.tab.SelvoLiaDownloadActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.ui.R

import downloaded.courses.CourseDownloadViewModel
import downloaded.courses.CourseDownloadViewModelFactory
import downloaded.courses.DownloadedCoursesAdapter

class DownloadCourseFragment : BaseFragment() {

    /**
     * Set in onCreateView; every view helper reads it, so none of them may run before that.
     */
    lateinit var binding: RecyclerEmptyStateBinding
    private lateinit var viewModel: CourseDownloadViewModel
    private lateinit var adapter: DownloadedCoursesAdapter


    private fun handleResult(result: RequestResult<Any?>) {
        dispatchResult(result)
    }

    private fun openSelvoLia(selectedCourseId: String) {
        SelvoLiaDownloadActivity.launch(requireContext(), selectedCourseId)
    }

    private fun handleError(result: RequestResult.Error<Any?>) {
        result.error
        showEmptyState()
    }

    private fun onLoading() {
        showLoading()
    }

    /**
     * Loading shows the spinner, and Error ends in the same empty state as a successful empty
     * result.
     */
    private fun dispatchResult(result: RequestResult<Any?>) {
        when (result) {
            is RequestResult.Loading -> onLoading()
            is RequestResult.Success -> handleSuccess(result)
            is RequestResult.Error -> handleError(result)
        }
    }

    private fun handleSuccess(result: RequestResult.Success<Any?>) {
        // The data is cast to ArrayList. An empty list shows the empty-state layout instead of an
        // empty recycler, so zero downloaded courses gives the empty state.
        val list = result.data as ArrayList<*>
        if(list.isEmpty()){
            showEmptyState()
        }else {
            initAdapter(result.data)
            hideLoading()
        }
    }

    private fun trackScreenView(){
        val eventAttributes = QuadEventAttributes()
        with(eventAttributes) {
            plan = "Download"
            region = "Download"
        }

        AnalyticsRouter.trackEvent(
            CustomPageViewEvent(eventAttributes),
            context
        )
    }

    private fun hideLoading() {
        binding.itemList.visibility = View.VISIBLE
        // The progress container is looked up on the root view rather than the binding, and the
        // null-safe call skips it when it is absent.
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        binding.emptyState.includedLayout.root.visibility = View.GONE

    }

    /**
     * Order matters: the view model must be assigned before the observers use it, and the
     * observers are registered before loadData so the first Loading result is handled.
     */
    private fun init(){
        initViews()
        initViewModel()
        initViewModelObservers()
        setupToolbar()
        trackScreenView()
    }

    private fun initAdapter(result: Any?) {
        // Setup and submission run only while the adapter is uninitialized, so only the first
        // non-empty success fills the list. The adapter is given the view model itself.
        if (!::adapter.isInitialized) {
            initRV()
            adapter = DownloadedCoursesAdapter(viewModel)
            binding.itemList.adapter = adapter
            (binding.itemList.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
            adapter.submitList(result as java.util.ArrayList<Any>)
        }
    }

    private fun initRV() {
        binding.itemList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

    private fun initViewModel() {
        activity?.let {
            val application = AppContextHolder.getInstance()
            // The provider is keyed to the activity, so the instance lives in the activity's store
            // and outlives this fragment's view.
            viewModel = ViewModelProvider(it, CourseDownloadViewModelFactory(application))[CourseDownloadViewModel::class.java]
        }
    }

    private fun initViewModelObservers() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // binding is not touched afterwards.
        viewModel.courseResult.observe(viewLifecycleOwner) {
            handleResult(it)
        }
        viewModel.selectedCourseId.observe(viewLifecycleOwner) {
            openSelvoLia(it)
        }
    }

    private fun initViews() {
        binding.emptyState.includedLayout.badgeText.visibility = View.GONE
    }

    /**
     * Also hides the progress, error and no-network containers, so only the plain empty layout
     * stays visible.
     */
    private fun showEmptyState() {
        binding.emptyState.root.visibility = View.VISIBLE
        binding.emptyState.includedLayout.root.visibility = View.VISIBLE
        binding.itemList.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
    }

    private fun showLoading(){
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        binding.emptyState.includedLayout.root.visibility = View.GONE
        binding.itemList.visibility = View.GONE
    }

    private fun loadData() {
        viewModel.loadDownloadedCourses()
    }

    private fun setupToolbar() {
        view?.findViewById<TextView>(R.id.toolbar_title_tv)?.text = getString(com.dornerio.tbapp.resource_module.R.string.downloaded_videos)
        view?.findViewById<TextView>(R.id.toolbar_sub_title)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.toolbar_navigation_iv)?.setOnClickListener {
            onNavigationClick(it)
        }
    }

    private fun onNavigationClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Runs after onCreateView, so the binding, the view and viewLifecycleOwner are all available
     * for init.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.R.layout.downloads_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Unlike the page-view event logged once in init, this screen event is sent on every
        // resume.
        AnalyticsRouter.trackScreen(PassEventInfo("Downloaded Courses"), context)
    }



    companion object Factory {

        fun create(): DownloadCourseFragment {
            return DownloadCourseFragment()
        }
    }


}

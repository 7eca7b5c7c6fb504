/*
 * Shows a vertical list of mini courses and drives it from the RequestResult states that
 * MiniCoursesTabViewModel emits. onViewCreated builds two fragment-scoped view models, sets up the
 * RecyclerView, adapter and retry buttons, starts observing, and then asks for data. Loading,
 * Success and Error each change which of the list, errorView, emptyStateView and progressIndicator
 * layouts is visible. Errors split on network availability: with a connection they are treated as
 * server errors, shown in a toast and reported as an analytics event, and without one a retry
 * layout appears. While started, the fragment listens on the default EventBus for load-more flags
 * and skill-explore analytics attributes.
 */
package com.dornerio.tbapp.select.testbookSelect.views.fragments.miniCourse

import app.category.SelectMixedAdapter
import app.category.SpacingItemDecoration
import app.analytics.SkillExploreActivityAttributes
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ListBindingBase
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.repo.repositories.MiniCoursesTabRepo
import com.dornerio.tbapp.repo.repositories.SelvoLiaDashboardRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import com.dornerio.tbapp.resource_module.R
import de.greenrobot.event.EventBus
import app.analytics.events4.SkillExploreActivityEvent
import app.paging.ViewModelFactory
import app.masterclass.ui3.ViewMoreFlag
import app.paging.toLiveData
import retrofit2.HttpException
import app.ui3.ToastUtils
import app.viewmodels.MiniCoursesTabViewModel
import app.viewmodels.TestBookSelectViewModel

class MiniCoursesTabFragment : BaseFragment() {

    lateinit var testBookSelectViewModel: TestBookSelectViewModel
    lateinit var adapter: SelectMixedAdapter
    lateinit var miniCoursesTabViewModel: MiniCoursesTabViewModel
    lateinit var binding: ListBindingBase
    /**
     * Gates setupToolbar, so the activity toolbar is touched only while this is true.
     */
    private var isActiveTab = false

    companion object {
        private val TAG: String = MiniCoursesTabFragment::class.java.name

    }

    private fun setupAdapter() {
        // The adapter gets both view models plus the parent fragment manager and this fragment's
        // lifecycle, so it must be built after initViewModel.
        adapter = SelectMixedAdapter(miniCoursesTabViewModel, testBookSelectViewModel, parentFragmentManager, lifecycle)
        binding.recyclerView.adapter = adapter
    }

    private fun setupToolbar() {
        if (isActiveTab) {
            (activity as? BaseActivity)?.setToolBarTitle(getString(R.string.skill_mini), "")
            (activity as? BaseActivity)?.findViewById<LinearLayout>(com.dornerio.tbapp.ui.R.id.toolbar_texts)?.setOnClickListener(null)
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed,
        // so the handlers never touch a dead binding.
        miniCoursesTabViewModel.result.toLiveData().observe(viewLifecycleOwner) {
            handleRequestResult(it)
        }
    }

    private fun handleRequestResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Success -> {
                // If data is not a List, the success is dropped and the loading layout stays
                // visible.
                val items = result.data as? List<Any>
                items?.let {
                    handleSuccess(it)
                }
            }
            is RequestResult.Loading -> {
                handleLoading()
            }
            is RequestResult.Error -> {
                handleError(result.error)
            }
        }
    }

    private fun handleError(e: Throwable) {
        // A reachable network means the failure came from the server side, so the server-error
        // layout and analytics event are used. Otherwise the network retry layout is used.
        if (NetworkUtils2.isNetworkAvailable(requireContext()))
            onServerError(e)
        else
            onNetworkError(e)
    }

    private fun handleLoading() {
        showLoading()
    }

    private fun handleSuccess(items: List<Any>) {
        hideLoading()
        // A List that is not an ArrayList submits nothing, but loading is still hidden and the
        // adapter is still notified.
        val data = items as? ArrayList<Any>
        data?.let {
            submitItems(items = it)
        }
        adapter.notifyDataSetChanged()
    }

    private fun submitItems(items: ArrayList<Any>) {
        // toList gives the adapter its own list instance, so later changes to the source ArrayList
        // do not reach what the adapter holds.
        val itemsCopy = items.toList()
        adapter.submitList(null)
        adapter.submitList(itemsCopy)
    }

    // Caller's simple class name, method and line number, read from the stack trace
    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method itself, so the frame is the direct
        // caller; calling this through another helper would report the wrong place.
        val fullClassName = Throwable().stackTrace[1].className
        // Keeps the simple name: "a.b.MiniCoursesTabFragment" gives "MiniCoursesTabFragment". With
        // no dot, lastIndexOf returns -1 and substring(0) keeps the whole name.
        val className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
        val methodName = Throwable().stackTrace[1].methodName
        val lineNumber: Int = Throwable().stackTrace[1].lineNumber
        return "$className.$methodName():$lineNumber"
    }

    private fun hideLoading() {
        binding.errorView.rootLayout.visibility = View.GONE
        binding.emptyStateView.retryLayout.visibility = View.GONE
        binding.progressIndicator.emptyStateRoot.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    private fun initNetworkContainer() {
        // Both the network and server error layouts carry their own retry button, and each one
        // restarts the full load.
        binding.emptyStateView.retryButton.setOnClickListener { retry() }
        binding.progressIndicator.retryButton.setOnClickListener { retry() }
    }

    private fun initViewModel() {
        // Each view model is scoped to this fragment through ViewModelProvider(this, ...), and
        // each factory builds its own TestBookSelectRepo, so the two view models do not share one
        // repo.
        val factory = ViewModelFactory(TestBookSelectViewModel::class) {
            val resources = resources
            val testBookSelectRepo = TestBookSelectRepo(resources, true)
            val selvoLiaDashboardRepo = SelvoLiaDashboardRepo(resources, true)
            TestBookSelectViewModel(testBookSelectRepo, selvoLiaDashboardRepo)
        }
        testBookSelectViewModel = ViewModelProvider(this, factory).get(TestBookSelectViewModel::class.java)

        val miniFactory = ViewModelFactory(MiniCoursesTabViewModel::class) {
            val resources = resources
            val miniCoursesTabRepo = MiniCoursesTabRepo(resources)
            val testBookSelectRepo = TestBookSelectRepo(resources, true)
            MiniCoursesTabViewModel(testBookSelectRepo, miniCoursesTabRepo)
        }
        miniCoursesTabViewModel = ViewModelProvider(this, miniFactory).get(MiniCoursesTabViewModel::class.java)
    }

    private fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(requireContext(), true))
    }

    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()
        // The network case uses emptyStateView's retryLayout and hides the other two state
        // layouts.
        binding.emptyStateView.retryLayout.visibility = View.VISIBLE
        binding.progressIndicator.emptyStateRoot.visibility = View.GONE
        binding.errorView.rootLayout.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(binding.emptyStateView.retryLayout)
        ToastUtils.showToast(requireContext(), getString(R.string.network_not_found))
    }

    private fun onServerError(e: Throwable) {
        e.printStackTrace()
        // The server case uses progressIndicator's emptyStateRoot, which has its own retry button.
        binding.progressIndicator.emptyStateRoot.visibility = View.VISIBLE
        binding.emptyStateView.retryLayout.visibility = View.GONE
        binding.errorView.rootLayout.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(binding.progressIndicator.emptyStateRoot)

        val msg = NetworkUtils2.getThrowableDetails(requireContext(), e)
        ToastUtils.showToast(requireContext(), msg)

        postServerError(e)
    }

    private fun postServerError(e: Throwable) {
        val eventAttributes = ErrorStateEventAttributes()
        eventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        eventAttributes.errorMsg = NetworkUtils2.getThrowableDetails(getContext(), e)
        eventAttributes.fileLineNo = getFileLineNo()
        eventAttributes.setConstantAttributes(requireContext())

        if (e is HttpException) {
            // RetrofitErrorUtils results fall back to -1 and "" when null. Non-HTTP errors leave
            // errorCode and api unset here.
            eventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
            eventAttributes.api = RetrofitErrorUtils.getApi(e) ?: ""
        }
        postErrorEvent(eventAttributes, e)
    }

    private fun showLoading() {
        binding.recyclerView.visibility = View.GONE
        // While loading, the list is hidden and errorView's root is the only state layout shown.
        binding.errorView.rootLayout.visibility = View.VISIBLE
        binding.emptyStateView.retryLayout.visibility = View.GONE
        binding.progressIndicator.emptyStateRoot.visibility = View.GONE
    }

    private fun loadData() {
        miniCoursesTabViewModel.getMiniCoursesData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.select.R.layout.mini_courses_tab_fragment, container, false)
        return binding.root
    }

    /**
     * Called by EventBus on the main thread. Both the loadMore flag and the "MiniCourses" type are
     * required, so flags meant for other lists are ignored.
     */
    fun onEventMainThread(viewMoreFlag: ViewMoreFlag) {
        if (viewMoreFlag.loadMore && viewMoreFlag.type == "MiniCourses") {
            miniCoursesTabViewModel.addMorePrograms()
        }
    }

    override fun onStart() {
        super.onStart()
        // The check avoids registering the same subscriber twice if onStart runs while it is still
        // registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Between onStop and the next onStart, neither onEventMainThread handler receives events.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view models are created first because setupAdapter and observeViewModel read the
        // lateinit fields. Observing comes before loadData so the observer is in place when the
        // request starts.
        initViewModel()
        initViews()
        setupToolbar()
        setupAdapter()
        initNetworkContainer()
        observeViewModel()
        loadData()
    }

    /**
     * Restarts the initial fetch through getMiniCoursesData rather than paging with
     * addMorePrograms.
     */
    fun retry() {
        loadData()
    }


    /**
     * Forwards SkillExploreActivityAttributes posted on the EventBus to analytics as a
     * SkillExploreActivityEvent.
     */
    fun onEventMainThread(eventAttributes: SkillExploreActivityAttributes) {
        AnalyticsRouter.trackEvent(SkillExploreActivityEvent(eventAttributes), context)
    }
}

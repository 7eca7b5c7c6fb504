/*
 * Shows one tab per test series category, loading the categories through a view model and
 * switching the screen between loading, offline, error and content states. onViewCreated wires the
 * retry buttons, creates the view model and observes its results, then requests the list. Each
 * RequestResult goes to a handler that toggles the same set of views. On success, a pager adapter
 * gets one category fragment per entry and a TabLayoutMediator titles the tabs. Server errors also
 * post an analytics event carrying the calling frame. The class type argument set by newInstance
 * is required by every load and by every child fragment.
 */
package com.dornerio.tbapp.android.ui.activities.testPassSeries.fragments.testSeriesCategories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.analytics.events.ReportedQuestionsScreenEvent
import app.quiz.support.AppUtils
import app.valtara.AppContextHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.android.ui.activities.testPassSeries.fragments.testSeriesSpecific.TestPassSpecificCategoryFragment
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.testPassSeries.TestPassSeriesData
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.ui.R as UiR
import retrofit2.HttpException
import testpass.viewmodel.TestPassSeriesViewModel
import testpass.viewmodel.TestPassSeriesViewModelFactory
import ui.pager.FragmentManagerPagerAdapter

class TestPassIncludedTestSeriesFragment : BaseFragment() {

    /**
     * Assigned in initViewModel; a ViewModelProvider scoped to this fragment returns the same
     * instance across configuration changes.
     */
    lateinit var viewModel: TestPassSeriesViewModel
    /**
     * Replaced by a new adapter on every success, so pages from an earlier load are not carried
     * over.
     */
    private lateinit var adapter: FragmentManagerPagerAdapter

    /**
     * Clears all padding on the inner container, overriding whatever the layout sets.
     */
    private fun applyPadding(view: View) {
        view.findViewById<View>(R.id.test_series_ll).setPadding(0, 0, 0, 0)
    }

    /**
     * Null unless the fragment was made through newInstance; every caller asserts non-null, so a
     * missing argument throws.
     */
    private fun getClassType(): String? {
        return arguments?.getString("CLASS_TYPE")
    }

    /**
     * Index 1 of a new Throwable's trace is the caller of this method on any runtime, since index 0
     * is this method. Calling it through another helper would shift the frame reported.
     */
    private fun getFileLineNo(): String {
        // className is fully qualified, and only the part up to the first dot is dropped, so
        // "com.a.B" becomes "a.B".
        val classPath = Throwable().stackTrace[1].className
        val fileName = classPath.substring(classPath.indexOf(".") + 1)
        // Each Throwable here is created directly in this method, so index 1 of each trace names
        // the same caller frame.
        val methodName = Throwable().stackTrace[1].methodName
        val lineNo = Throwable().stackTrace[1].lineNumber
        return "$fileName.$methodName():$lineNo"
    }

    /**
     * Content state: hides the spinner, both empty states and the loading overlay, and shows the
     * pager and tabs. With no view, every call is skipped.
     */
    private fun hideLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.loading_items)?.visibility = View.GONE
        view?.findViewById<ViewPager2>(UiR.id.tests_vp)?.visibility = View.VISIBLE
        view?.findViewById<TabLayout>(UiR.id.tests_tl)?.visibility = View.VISIBLE
    }

    /**
     * The view model must exist before observers attach to it, so this order is required.
     */
    private fun init() {
        initViews()
        initViewModel()
        initViewModelObservers()
    }

    /**
     * Uses childFragmentManager and this fragment's lifecycle, so page fragments are nested under
     * this fragment. The adapter is set on the pager before setupTabs fills it and attaches the
     * tabs.
     */
    private fun initAdapter(testPassSeriesData: ArrayList<TestPassSeriesData>) {
        adapter = FragmentManagerPagerAdapter(childFragmentManager,lifecycle)
        view?.findViewById<ViewPager2>(UiR.id.tests_vp)?.adapter = adapter
        setupTabs(this.adapter,view?.findViewById(UiR.id.tests_vp),view?.findViewById(UiR.id.tests_tl),testPassSeriesData)
    }

    /**
     * Both empty-state containers hold a view with the same retry id, so each is looked up inside
     * its own container. The non-null assertions throw if either container is absent from the
     * layout.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)!!.findViewById<TextView>(R.id.retry).setOnClickListener {
            retry()
        }

        view?.findViewById<View>(UiR.id.empty_state_error_container)!!.findViewById<TextView>(R.id.retry).setOnClickListener {
            retry()
        }
    }

    private fun initViewModel() {
        val application = AppContextHolder.getInstance()
        val factory: TestPassSeriesViewModelFactory = TestPassSeriesViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory).get(TestPassSeriesViewModel::class.java)
    }

    private fun initViewModelObservers() {
        // Uses the view's lifecycle as owner, so the observer is removed with the view and a
        // recreated view registers a single new one.
        viewModel.getResults().observe(viewLifecycleOwner, Observer { result ->
            dispatchResult(result)
        })
    }

    private fun initViews() {
        doNothing()
        initNetworkContainer()
    }

    private fun doNothing() {

    }

    /**
     * Routes Loading, Success and Error to their handlers.
     */
    private fun dispatchResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> onLoadingResult()
            is RequestResult.Success -> handleSuccess(result.data)
            is RequestResult.Error -> handleError(result.throwable)
        }
    }

    /**
     * A null payload leaves the loading state shown. A payload that is not an ArrayList throws
     * ClassCastException at the cast, while wrong element types show up only when setupTabs reads
     * the entries.
     */
    private fun handleSuccess(data: Any?) {
        data?.let {
            initAdapter(it as ArrayList<TestPassSeriesData>)
            hideLoading()
        }
    }

    /**
     * Picks the error state from current connectivity, not from the exception: with a network the
     * failure is shown as a server error, without one as offline.
     */
    private fun handleError(e: Throwable) {
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(e)
        } else {
            onNetworkError(e)
        }
    }

    private fun onLoadingResult() {
        showLoading()
    }

    /**
     * Keeps loading_items visible and swaps the spinner for the no-network state, hiding the error
     * state and the content, then fades that state in and shows a toast.
     */
    private fun onNetworkError(e: Throwable) {
        view?.findViewById<View>(UiR.id.loading_items)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<ViewPager2>(UiR.id.tests_vp)?.visibility = View.GONE
        view?.findViewById<TabLayout>(UiR.id.tests_tl)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_no_network_container))
        AppUtils.showToast(requireContext(), getString(ResourceR.string.network_not_found))
    }

    /**
     * Same view switch as onNetworkError but for the error container; the toast shows the
     * throwable's details, and then the analytics event is posted.
     */
    private fun onServerError(e: Throwable) {
        view?.findViewById<View>(UiR.id.loading_items)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<ViewPager2>(UiR.id.tests_vp)?.visibility = View.GONE
        view?.findViewById<TabLayout>(UiR.id.tests_tl)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_error_container))
        AppUtils.showToast(requireContext(), NetworkUtils2.getThrowableDetails(requireContext(),e))

        postServerError(e)
    }

    /**
     * Inside apply, the assignments target the attributes object. errorCode and api are set only
     * for a Retrofit HttpException, falling back to -1 and an empty api when the helpers return
     * null.
     */
    private fun postServerError(e: Throwable) {
        ErrorStateEventAttributes().apply {
            screen = AnalyticsRouter.getCurrentScreenName()
            errorMsg = NetworkUtils2.getThrowableDetails(context, e)
            // apply is inline, so the frame that getFileLineNo reports is postServerError itself.
            fileLineNo = getFileLineNo()
            setConstantAttributes(requireContext())
            if (e is HttpException) {
                errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
                api = RetrofitErrorUtils.getApi(e) ?: ""
            }
            postErrorEvent(this, e)
        }
    }

    /**
     * Loading state: the overlay and spinner are visible, while both empty states and the content
     * are hidden.
     */
    private fun showLoading() {
        view?.findViewById<View>(UiR.id.loading_items)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<ViewPager2>(UiR.id.tests_vp)?.visibility = View.GONE
        view?.findViewById<TabLayout>(UiR.id.tests_tl)?.visibility = View.GONE
    }

    /**
     * Throws if the CLASS_TYPE argument is absent.
     */
    private fun fetchTests() {
        viewModel.loadTestPassSeries(getClassType()!!)
    }

    /**
     * Issues the same load as fetchTests; it is wired to both retry views.
     */
    fun retry(){
        viewModel.loadTestPassSeries(getClassType()!!)
    }

    companion object {

        /**
         * This is the one place shown that sets CLASS_TYPE, which getClassType, fetchTests, retry
         * and setupTabs all require.
         */
        fun newInstance(classType: String): TestPassIncludedTestSeriesFragment {
            val fragment = TestPassIncludedTestSeriesFragment()
            val bundle = Bundle()
            bundle.putString("CLASS_TYPE", classType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        val view = inflater.inflate(UiR.layout.fragment_test_pass_included_series, container, false)
        applyPadding(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Reports the screen on every start, under the same event name the hosting activity sends
        // in onResume.
        AnalyticsRouter.trackScreen(ReportedQuestionsScreenEvent("Test Pass Series"),activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs here and not in onCreateView because the observer needs viewLifecycleOwner and
        // the retry lookups need the view. A recreated view runs init again and issues a fresh
        // load.
        init()
        fetchTests()
    }

    /**
     * Adds one TestPassSpecificCategoryFragment per entry, in order, built from the class type and
     * the category id, and collects titles in the same order. For entries [A, B], pages 0 and 1
     * are titled A and B. The mediator is attached only when at least one category exists and both
     * views were found, so an empty list leaves an empty pager with no tabs.
     */
    private fun setupTabs(
        adapter: FragmentManagerPagerAdapter,
        includedViewpager: ViewPager2?,
        includedTabLayout: TabLayout?,
        testPassSeriesData: ArrayList<TestPassSeriesData>?
    ) {

        val categoryTitles = ArrayList<String>()
        testPassSeriesData?.forEach { data ->
            adapter.addFragment(TestPassSpecificCategoryFragment.newInstance(getClassType()!!,data.categoryId))
            categoryTitles.add(data.categoryName)
        }

        if (categoryTitles.isNotEmpty() && includedTabLayout != null && includedViewpager != null) {
            TabLayoutMediator(includedTabLayout, includedViewpager) { tab, position ->
                setTabTitle(categoryTitles,tab,position)
            }.attach()
        }
    }

    private fun setTabTitle(
        categoryTitles: ArrayList<String>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // Indexes the titles by tab position; they were added in the same order as the pages.
        tab.setText(categoryTitles[position])
    }

}

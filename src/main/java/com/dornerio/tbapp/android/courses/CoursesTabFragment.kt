/*
 * Shows course categories as swipeable pages: a ViewPager holds one child fragment per category,
 * and a TabLayout is linked to it through TabLayoutMediator. After the view is created, the
 * fragment obtains an activity-scoped CoursesTabViewModel and DashboardViewModel, registers
 * observers, and asks for courses. Each categories emission rebuilds the adapter and tabs. State
 * emissions switch between the loading, content, server-error and network-error views, and count
 * emissions move the pager. The retry buttons in both empty-state containers set the loading state
 * and call loadCourses again.
 */
package com.dornerio.tbapp.android.courses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.courses.allCourses.AllCoursesFragment
import com.dornerio.tbapp.android.courses.coursesCategory.CoursesCategoryFragment
import com.dornerio.tbapp.android.unEnrollCourse.activity.UnEnrolledCourseActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.course.CategoryData
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.ui.R as UiR
import com.dornerio.tbapp.R as AppR
import events.TrackingEvent
import app.analytics.events.PassEventInfo
import app.analytics.EventBuilder
import app.dashboard2.DashboardView
import app.dashboard3.DashboardViewModel
import app.dashboard.CoursesTabRepo
import app.databinding3.BaseCoursesBinding
import com.dornerio.tbapp.libs.AppUtils
import app.status.MessageState
import app.valtara.AppContextHolder
import courses.tab.CoursesTabViewModel
import courses.tab.CoursesTabViewModelFactory
import ui.pager.FragmentManagerPagerAdapter

/**
 * The view models and binding are lateinit and are only assigned from onViewCreated, so any member
 * that reads them must run after that point.
 */
class CoursesTabFragment : BaseFragment() {


    companion object {
        /**
         * Creates the fragment without an arguments bundle; none of the shown code reads
         * arguments.
         */
        fun newInstance(): CoursesTabFragment {
            return CoursesTabFragment()
        }
    }

    /**
     * Scoped to the activity in initViewModel, so the same instance and its LiveData outlive this
     * fragment's view while the activity lives.
     */
    private lateinit var viewModel: CoursesTabViewModel
    private lateinit var binding: BaseCoursesBinding
    /**
     * Supplies the category id used to preselect a page.
     */
    private lateinit var dashboardViewModel: DashboardViewModel
    private val analyticsEnabled = AnalyticsConfig.isAnalyticsEnabled

    /**
     * Replaced with a new adapter every time a non-empty category list arrives.
     */
    private var pagerAdapter: FragmentManagerPagerAdapter? = null
    /**
     * Kept so the previous mediator can be detached before a new one is attached to the same
     * TabLayout and pager.
     */
    private var tabMediator: TabLayoutMediator? = null
    /**
     * These keys name the arguments given to each CoursesCategoryFragment.
     */
    private val classTypeKey = "classType"
    private val categoryIdKey = "categoryId"
    private val categoryNameKey = "categoryName"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the options-menu callbacks below are invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(UiR.menu.menu_unenrolled_items, menu)
        val unenrolledCourses = menu.findItem(UiR.id.unenrolled_courses)
        // The item is hidden right after inflation, so its selection branch only runs if something
        // else makes it visible.
        unenrolledCourses.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == UiR.id.unenrolled_courses) {
            openUnenrolledCourses()
        }
        // The call still falls through to super, which returns false by default, so the click is
        // not reported as consumed.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, AppR.layout.courses_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: views first, then the lateinit view models, then observers that read
        // them, and only then the load that makes them emit.
        initViews()
        initViewModel()
        initViewModelObservers()
        fetchCategories()
        trackScreenView()
    }

    private fun onErrorRetryClicked(v: View?) {
        retry()
    }

    private fun onNetworkRetryClicked(v: View?) {
        retry()
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setupToolbar()
        // Logs the screen view on every resume, not only on the first one.
        AnalyticsRouter.trackScreen(PassEventInfo("${"Study Tab"} - ${"Course"}"), context)
    }

    override fun onStart() {
        super.onStart()
    }

    private fun selectCategoryTab() {
        // If no loaded category matches the dashboard's id, the first page is selected.
        val categoryId = dashboardViewModel.getCurrentCourseId()
        val position = findCategoryPosition(categoryId)
        binding.coursesVp.setCurrentItem(position)
    }

    /**
     * Linear scan that returns the first matching index; for ids ["-1","12","30"] and "30" it
     * returns 2, and it returns 0 for a null list or no match.
     */
    private fun findCategoryPosition(categoryId: String): Int {
        val value = viewModel.categoriesLiveData.value
        if (value != null) {
            for (i in value.indices) {
                if (value[i].categoryId == categoryId)
                    return i
            }
        }
        return 0
    }

    /**
     * Names keep the list order, so name index i labels pager page i.
     */
    private fun getCategoryNames(categories: ArrayList<CategoryData>?): ArrayList<String> {
        val names = arrayListOf<String>()
        categories?.forEach {
            names.add(it.getCategoryName(requireContext()))
        }
        return names
    }

    override fun onStop() {
        super.onStop()
        // Resets the dashboard's selection each time the fragment leaves the screen.
        dashboardViewModel.setCurrentSelection("")
    }

    fun retry() {
        // Setting the state synchronously lets the observer show the spinner before the reload
        // starts.
        viewModel.stateLiveData.value = MessageState("loading")
        viewModel.loadCourses()
    }

    private fun showViews() {
        binding.coursesTl.visibility = View.VISIBLE
        binding.nestedScrollHost.visibility = View.VISIBLE
    }

    private fun hideViews() {
        binding.coursesTl.visibility = View.GONE
        binding.nestedScrollHost.visibility = View.GONE
    }

    private fun configureTab(names: ArrayList<String>, tab: TabLayout.Tab, position: Int) {
        // Safe indexing relies on names being built from the same list that filled the adapter.
        tab.text = names[position]
    }

    private fun initViewModel() {
        val application = AppContextHolder.getInstance()
        // ViewModelProvider only uses the factory when no instance exists yet for this activity.
        viewModel = ViewModelProvider(requireActivity(), CoursesTabViewModelFactory(application, CoursesTabRepo(requireContext().resources))).get(CoursesTabViewModel::class.java)
        dashboardViewModel = ViewModelProvider(requireActivity()).get(DashboardViewModel::class.java)
    }

    private fun initViewModelObservers() {
        // Bound to viewLifecycleOwner, so a recreated view does not stack duplicate observers.
        viewModel.categoriesLiveData.observe(viewLifecycleOwner) {
            onCategoriesChanged(it)
        }
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            onScreenStateChanged(it)
        }
        viewModel.countLiveData.observe(viewLifecycleOwner) {
            onTabIndexChanged(it)
        }
    }

    private fun initViews() {
        setupToolbar()
        initNetworkContainer()
    }

    private fun fetchCategories() {
        viewModel.loadCourses()
    }

    private fun initNetworkContainer() {
        // Both containers hold a view with the same retry id, so each lookup is scoped under its
        // own container.
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.findViewById<TextView>(AppR.id.retry)?.setOnClickListener {
            onNetworkRetryClicked(it)
        }
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.findViewById<TextView>(AppR.id.retry)?.setOnClickListener {
            onErrorRetryClicked(it)
        }
    }

    private fun setupToolbar() {
        // The title is only set for a DashboardView activity, but the click listener on the
        // toolbar text block is cleared for every host.
        if (activity is DashboardView) {
            (activity as BaseActivity).setToolBarTitle(getString(R.string.study_tab_title), "")
        }

        ((activity as BaseActivity).findViewById<View>(UiR.id.toolbar_texts) as LinearLayout).setOnClickListener(null)
    }


    /**
     * Adds one page per category in list order, so adapter positions match the tab labels.
     */
    private fun addCategoryFragments(courses: ArrayList<CategoryData>?) {
        courses?.forEach { eachCategory ->
            // A category id of "-1" stands for the all-courses tab
            if (eachCategory.categoryId == "-1") {

                // This page gets no arguments.
                pagerAdapter?.addFragment(AllCoursesFragment.newInstance())
            } else {
                val args = Bundle().apply {
                    // Other categories get the class type "Both" together with their own id and
                    // name.
                    putString(classTypeKey, "Both")
                    putString(categoryIdKey, eachCategory.categoryId)
                    putString(categoryNameKey, eachCategory.categoryName)
                }

                pagerAdapter?.addFragment(CoursesCategoryFragment.newInstance(args))
            }
        }
    }

    private fun openUnenrolledCourses() {
        UnEnrolledCourseActivity.start(requireContext())
    }

    // Goes back to the first tab; returns true when the back press was consumed
    fun handleBackNavigation(): Boolean {
        // Returns true only when it moved the pager back to page 0, so the caller knows the back
        // press was used.
        if(binding.coursesVp.currentItem > 0) {
            binding.coursesVp.setCurrentItem(0, true)
            return true
        } else
            return false
    }

    private fun onScreenStateChanged(ms: MessageState?) {
        // Null states and unrecognised state strings leave the views unchanged.
        if (ms == null) return
        when (ms.state) {
            "loading" -> showLoading()
            "loaded" -> {
                showViews()
                hideLoading()
            }
            "request_failed_state" -> onServerError(ms.message)
            "network_failed_state" -> onNetworkError()
        }
    }

    private fun onTabIndexChanged(index: Int?) {
        index?.let {
            // Shifted by one: an emitted 0 selects page 1 and 2 selects page 3.
            binding.coursesVp.setCurrentItem(it + 1)
        }
    }

    private fun onCategoriesChanged(courses: ArrayList<CategoryData>?) {
        initAdapter(courses)
    }

    private fun initAdapter(courses: ArrayList<CategoryData>?) {
        // A null or empty list keeps the previous adapter and tabs in place.
        if (courses.isNullOrEmpty())
            return
        pagerAdapter = FragmentManagerPagerAdapter(childFragmentManager, lifecycle)
        addCategoryFragments(courses)
        binding.coursesVp.adapter = pagerAdapter
        val categoryNames = getCategoryNames(courses)
        val configurationStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            configureTab(categoryNames, tab, position)
        }
        // The old mediator is detached first so it stops updating the TabLayout before the new one
        // takes over.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(binding.coursesTl, binding.coursesVp, configurationStrategy)
        tabMediator?.attach()
        // This runs after attach, so the tabs already exist when the pager jumps to the
        // preselected page.
        selectCategoryTab()
        // A single category hides the tab strip; its one page still shows.
        if (courses.size > 1) {
            binding.coursesTl.visibility = View.VISIBLE
            // Give every tab view its own margins
            for (i in 0 until binding.coursesTl.tabCount) {
                // The first child of TabLayout is the strip that holds the tab views, so child i
                // is tab i.
                val tab = (binding.coursesTl.getChildAt(0) as ViewGroup).getChildAt(i)
                val p = tab.layoutParams as ViewGroup.MarginLayoutParams
                // Margins are 4, 8, 6 and 8 dp for left, top, right and bottom, converted to
                // pixels.
                p.setMargins(UiUtils.dpToPxStatic(4), UiUtils.dpToPxStatic(8), UiUtils.dpToPxStatic(6), UiUtils.dpToPxStatic(8))
                tab.requestLayout()
            }
        } else {
            binding.coursesTl.visibility = View.GONE
        }
    }

    private fun showLoading() {
        // loadingItems hosts the spinner and both empty states, so it is shown here and the two
        // error containers are hidden.
        binding.loadingItems.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.loadingItems.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun onServerError(message: String) {
        // The shared host stays visible so the error container inside it can be shown, while the
        // tabs and content are hidden.
        binding.loadingItems.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(UiR.id.empty_state_error_container))
        // The server's message is also shown through AppUtils.
        AppUtils.showError(requireContext(), message)
        hideViews()
    }

    private fun onNetworkError() {
        // Same layout switch as the server error, except the no-network container is shown and a
        // fixed string is used.
        binding.loadingItems.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(UiR.id.empty_state_no_network_container))
        AppUtils.showError(requireContext(), getString(R.string.network_not_found))
        hideViews()
    }


    private fun trackScreenView() {
        val builder = EventBuilder()
        // The event is marked non-interaction because it fires from onViewCreated, not from a user
        // action.
        builder.setNonInteraction(true)
        builder.setCategory("LearnCourseGlobal")
        builder.setAction("LearnCourse")
        AnalyticsRouter.trackEvent(TrackingEvent(builder), requireContext())
    }


}

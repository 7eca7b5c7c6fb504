/*
 * Hosts a two-tab pager of results and leaderboard for one test series. onViewCreated reads the
 * "tsid" and "exam_stage" arguments and passes the exam stage to the activity-scoped
 * TestSeriesAnalysisViewModel. It then fills the tab titles and builds the two page fragments with
 * the same arguments, before attaching the pager adapter and the tab mediator. Tab titles and
 * pages are kept as parallel lists, both indexed by tab position.
 */
package com.dornerio.tbapp.base_test_series.testSeriesAnalysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.testseries.binding.AbstractTabsViewPagerBinding
import app.testseries.sections.ActivityViewModel
import contextbinding.TestSeriesAnalysisViewModel
import ui.pager.FragmentListAdapter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity.PostEnrollmentInfoActivity

class TestSeriesAnalysisLandingFragment : BaseFragment() {

    private lateinit var viewModel: ActivityViewModel
    private lateinit var testSeriesAnalysisAndLeaderboardViewModel: TestSeriesAnalysisViewModel
    lateinit var binding: AbstractTabsViewPagerBinding

    private lateinit var viewPagerAdapter: FragmentListAdapter
    private var testSeriesId: String = ""
    /**
     * Stays "none" when the argument is absent or null; it is passed both to the view model and to
     * the leaderboard page.
     */
    private var examStage: String = "none"
    val goalId: String? = null

    private val tabTitles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.base_test_series_module.R.layout.fragment_test_series_analysis_landing, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * addTabTitles must run before setupPages, because attaching the mediator there calls bindTab,
     * which indexes tabTitles by tab position.
     */
    private fun init() {
        setupBackNavigation()
        readArguments()
        initViewModel()
        setupToolbar()
        addTabTitles()
        fetchAnalysisAndLeaderboard()
        setupPages()
    }

    private fun addTabTitles() {
        // Cleared first so that a recreated view on the same instance does not add a second pair
        // of titles. Index 0 is results and index 1 is leaderboard, matching the page order in
        // setupPages.
        tabTitles.clear()
        tabTitles.add(requireContext().getString(com.dornerio.tbapp.resource_module.R.string.results))
        tabTitles.add(requireContext().getString(com.dornerio.tbapp.resource_module.R.string.leaderboard))
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            toolbarDivider.visibility = View.GONE
            toolbarTitleTv.text = getString(com.dornerio.tbapp.base_test_series_module.R.string.analysis_and_leaderboard)
            toolbarRightIv.visibility = View.INVISIBLE
        }
    }

    private fun onToolbarBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun fetchAnalysisAndLeaderboard() {
        // Runs before the pages are built, so the stage is already set on the shared view model
        // that the results page later gets from the activity.
        testSeriesAnalysisAndLeaderboardViewModel.applyExamStage(examStage)
    }

    private fun initAdapter() {
        viewPagerAdapter = FragmentListAdapter(requireActivity(), fragments)
        binding.viewPager.adapter = viewPagerAdapter
        TabLayoutMediator(binding.tabs, binding.viewPager, ::bindTab).attach()
        // With two pages, a limit of 1 keeps the other page created while one is shown.
        binding.viewPager.offscreenPageLimit = 1
    }

    private fun initViewModel() {
        // Both view models come from the activity's store, so the results page, which asks there
        // for TestSeriesAnalysisViewModel too, works with the same instance.
        viewModel =
            ViewModelProvider(requireActivity())[ActivityViewModel::class.java]
        testSeriesAnalysisAndLeaderboardViewModel =
            ViewModelProvider(requireActivity())[TestSeriesAnalysisViewModel::class.java]
    }

    companion object {
        fun newInstance(bundle: Bundle): TestSeriesAnalysisLandingFragment =
            TestSeriesAnalysisLandingFragment().apply {
                arguments = bundle
            }
    }

    fun onPaymentSuccess(revampPostPaymentEnable: Boolean = true) {
        fragments.forEach {
            if (it is TestSeriesAnalysisLandingFragment) {
                it.onPaymentSuccess()
            }
        }

        // revampPostPaymentEnable defaults to true, so a call with no arguments opens
        // PostEnrollmentInfoActivity through its launcher.
        if (revampPostPaymentEnable) {
            PostEnrollmentInfoActivity.launcher.start(
                requireContext(),
                "",
                "",
                "",
                0,
                "",
                false
            )
        }
    }

    private fun bindTab(tab: TabLayout.Tab, position: Int) {
        // Position 0 gives the results title and position 1 the leaderboard title; any position
        // past the two titles would throw.
        tab.text = tabTitles[position]
    }

    /**
     * Each key keeps its default when absent; a present but null "tsid" becomes empty, and a null
     * "exam_stage" becomes "none".
     */
    private fun readArguments() {
        arguments?.let {
            if (it.containsKey("tsid")) {
                testSeriesId = it.getString("tsid") ?: ""
            }

            if (it.containsKey("exam_stage")) {
                examStage = it.getString("exam_stage") ?: "none"
            }
        }
    }

    private fun setupBackNavigation() {
        // The toolbar's navigation icon forwards to the activity's back press; this needs only
        // binding, so it can run before the arguments are read.
        binding.toolbar.toolbarNavigationIv.setOnDebouncedClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Fragments are rebuilt on every onViewCreated. A recreated view on a retained instance starts
     * from fresh pages, as tabTitles does.
     */
    private fun setupPages() {
        fragments.clear()
        fragments.add(
            TestSeriesAnalysisFragment.newInstance(
                Bundle().apply {
                    putString("tsid", testSeriesId)
                }
            )
        )
        fragments.add(
            TestSeriesLeaderboardFragment.newInstance(
                Bundle().apply {
                    putString("tsid", testSeriesId)
                    putString("exam_stage", examStage)
                }
            )
        )
        // Runs after both pages are added, because the pager adapter is given this list.
        initAdapter()
    }
}

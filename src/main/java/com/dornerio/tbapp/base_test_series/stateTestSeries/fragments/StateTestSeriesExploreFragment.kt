/*
 * Shows a state's test series list from a view model shared with the hosting activity, and reports
 * user actions to analytics. Setup runs in onViewCreated in a fixed order: read the id from
 * arguments, fetch the activity-scoped view model, register observers, build the adapter on that
 * view model, then wire clicks. Each onResume pushes the id into the view model and asks it to
 * fetch tests; results come back through the observers. Flag and click observers treat LiveData as
 * one-shot events, writing false or null back after handling. The category result is cached and
 * later used by search and view-all navigation.
 */
package com.dornerio.tbapp.base_test_series.stateTestSeries.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paging.load
import app.analytics.events4.AnalyticsEvent
import app.testseries.binding.FragmentStateTestSeriesExploreBinding
import analysis.holders.BaseTestSeriesModule
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.TestSeriesCategoryExploreActivityEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.onboarding.models.TargetSuperGroup
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.network.RequestResult
import explore.model.ExploreStateTestSeriesData
import adapters.ListDividerDecoration
import adapters.StateTestSeriesAdapter
import viewmodels.StateTestSeriesViewModel

class StateTestSeriesExploreFragment : BaseFragment() {

    /**
     * Null means loadTests does nothing.
     */
    private var stateId: String? = null
    private lateinit var binding: FragmentStateTestSeriesExploreBinding
    private var adapter: StateTestSeriesAdapter? = null
    private var viewModel: StateTestSeriesViewModel? = null
    /**
     * Set only by bindCategory; until a category result arrives, openPririRia does nothing and
     * openSearch passes an empty title.
     */
    private var targetCategory: TargetSuperGroup.Data.TargetCategory.Properties? = null

    companion object {
        fun newInstance(stateId: String): StateTestSeriesExploreFragment {
            val fragment = StateTestSeriesExploreFragment()
            val bundle = Bundle()
            // Key must match the one readArguments reads.
            bundle.putString("stateSuperGroupId", stateId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_state_test_series_explore, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * initViewModels must precede the observers and the adapter, because both read viewModel;
     * while it is null no observer registers and the adapter receives null.
     */
    private fun init() {
        readArguments()
        initViewModels()
        initViewModelObservers()
        initAdapter()
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Fetches again on every resume, always with isLoggedIn set to true.
        loadTests(isLoggedIn = true)
    }

    private fun loadTests(isLoggedIn: Boolean) {
        // The id is set before fetching so the tracking methods can read it back through
        // getSuperGroupId.
        stateId?.let { viewModel?.setSuperGroupId(it) }
        stateId?.let { viewModel?.fetchTests(it, isLoggedIn) }
    }

    private fun readArguments() {
        arguments?.let {
            stateId = it.getString("stateSuperGroupId")
        }
    }

    private fun initAdapter() {

        context?.let {
            binding.recyclerView.addItemDecoration(ListDividerDecoration(it))
        }

        adapter = StateTestSeriesAdapter(viewModel)

        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // With no item animator, rows updated by submitList change without animation.
        binding.recyclerView.itemAnimator = null
    }

    fun initViewModels() {
        // Scoped to the activity, so this is the instance the activity built with its factory;
        // with no activity it stays null.
        viewModel = activity?.let {
            ViewModelProviders.of(it)
                .get(StateTestSeriesViewModel::class.java)
        }
    }

    private fun initViewModelObservers() {

        viewModel?.getTestsResult()?.observe(viewLifecycleOwner, Observer { result ->
            if (result is RequestResult.Success) {
                val data = result.data
                // Only Success is handled; other results leave the list unchanged.
                submitTests(data)
            }
        })

        viewModel?.getEnrolledFlag()?.observe(viewLifecycleOwner, Observer { flag ->
            if (flag) {
                trackEnrolledClick()
                // Resetting keeps a redelivered true, such as after the view is recreated, from
                // being tracked twice; the resulting false is ignored.
                viewModel?.getEnrolledFlag()?.value = false
            }
        })

        viewModel?.getPopularTestClick()?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Pair members are checked before casting; tracking needs both types to match, but
                // the value is reset either way.
                if (it.first is PopularTestSeries) {
                    if (it.second is String) {
                        trackPopularTestClick(it.first as PopularTestSeries, it.second as String)
                    }
                }
                viewModel?.getPopularTestClick()?.value = null
            }
        })

        viewModel?.getCategoryResult()?.observe(viewLifecycleOwner, Observer { result ->
            if (result is RequestResult.Success) {
                val data = result.data
                // Data of any other type is ignored.
                val targetCategory = data as? TargetSuperGroup.Data.TargetCategory.Properties
                targetCategory?.let { bindCategory(it) }
            }
        })

        // Every emitted title is tracked; unlike the flags, this value is not reset.
        viewModel?.getTargetTitle()?.observe(viewLifecycleOwner, Observer { title ->
            trackCategoryClick(title)
        })

        viewModel?.getViewAllFlag()?.observe(viewLifecycleOwner, Observer { flag ->
            if (flag) {
                trackViewAllClick()
                // Tracking happens before navigation, and the flag is reset last.
                openPririRia()
                viewModel?.getViewAllFlag()?.value = false
            }
        })
    }

    private fun openSearch() {
        // add keeps the explore fragment underneath, and the back stack entry lets back return to
        // it; missing id or title become empty strings.
        parentFragmentManager
            .beginTransaction()
            .add(R.id.container, StateTestSeriesSearchFragment.newInstance(stateId?:"", targetCategory?.title ?: "")).addToBackStack(TAG).commit()
    }

    private fun openPririRia() {
        // Navigation is handed to BaseTestSeriesModule and needs both a cached category and a
        // context.
        targetCategory?.let { targetCategory ->
            context?.let { context ->
                BaseTestSeriesModule.emitTriple(Triple(context, targetCategory, BaseTestSeriesModule.ActivityTarget.START_ENROLLED_STATE_TEST_SERIES))
            }
        }
    }

    private fun bindCategory(targetCategory: TargetSuperGroup.Data.TargetCategory.Properties) {

        this.targetCategory = targetCategory

        // A null title falls back to "State", giving "State Exams - Test Series"; a title of "Goa"
        // gives "Goa Exams - Test Series".
        binding.title.text = StringBuilder()
            .append(targetCategory.title ?: "State")
            .append(" Exams - Test Series")
            .toString()

        // A null logo is passed to load as an empty string.
        binding.stateLogoIv.load(targetCategory.logo ?: "")

        // Reads the field just assigned above; a null title yields "Search  Test Series" with two
        // spaces.
        binding.searchText.text = StringBuilder()
            .append("Search ")
            .append(this.targetCategory?.title ?: "")
            .append(" Test Series")
            .toString()
    }

    private fun submitTests(data: Any?) {
        (data as? ExploreStateTestSeriesData)?.let { data ->
            if (data.data.isNotEmpty()) {
                adapter?.submitList(data.data)
            }
        }
    }

    private fun setupClickListeners() {
        binding.backIv.setOnDebouncedClickListener {
            // Goes through the activity, so an open search fragment is popped from the back stack
            // first.
            activity?.onBackPressed()
        }

        binding.searchCard.setOnDebouncedClickListener {
            openSearch()
        }
    }

    private fun trackCategoryClick(targetTitle: String) {
        val superGroupId = viewModel?.getSuperGroupId()
        // With no supergroup id the event stays null, and that null is still passed to trackEvent.
        var event: AnalyticsEvent? = null
        superGroupId?.let {
            val eventName = "CategoryClicked ~ $targetTitle"
            val categoryAttributes = TestSeriesCategoryExploreActivityEventAttributes(eventName, superGroupId, targetTitle, "State")
            event = AnalyticsEvent(categoryAttributes)
        }
        AnalyticsRouter.trackEvent(event, context)
    }

    private fun trackEnrolledClick() {
        // Unlike the category and view-all events, a missing id becomes an empty string here, so
        // an event is always built.
        val superGroupId = viewModel?.getSuperGroupId() ?: ""
        val eventName = "YourEnrolledTestSeriesClicked"
        val categoryAttributes = TestSeriesCategoryExploreActivityEventAttributes(eventName, superGroupId, type = "State")
        val event = AnalyticsEvent(categoryAttributes)
        AnalyticsRouter.trackEvent(event, context)
    }

    private fun trackViewAllClick() {
        // Same null handling as trackCategoryClick: no id means a null event.
        val superGroupId = viewModel?.getSuperGroupId()
        var event: AnalyticsEvent? = null
        superGroupId?.let {
            superGroupId.let {
                val eventName = "YourEnrolledTestSeriesViewAllClicked"
                val categoryAttributes = TestSeriesCategoryExploreActivityEventAttributes(eventName, superGroupId, type = "State")
                event = AnalyticsEvent(categoryAttributes)
            }
        }
        AnalyticsRouter.trackEvent(event, context)
    }

    private fun trackPopularTestClick(popularTestSeries: PopularTestSeries, targetTitle: String) {
        // A missing id or series name is sent as an empty string.
        val superGroupId = viewModel?.getSuperGroupId() ?: ""
        val eventName = "TestSeriesClicked"
        val categoryAttributes = TestSeriesCategoryExploreActivityEventAttributes(
            eventName,
            superGroupId,
            targetTitle,
            type = "State",
            testSeriesName = popularTestSeries.name ?: ""
        )
        val event = AnalyticsEvent(categoryAttributes)
        AnalyticsRouter.trackEvent(event, context)
    }
}

/*
 * A Compose goal selection screen that passes its arguments and a view model to
 * GoalSelectionScreen and turns the view model's outputs into analytics events. onCreate copies
 * the arguments into fields before rendering reads them. onViewCreated subscribes to three view
 * model streams tied to the view lifecycle, and each emission is wrapped in a matching event and
 * sent through AnalyticsRouter. Each resume also records a screen view and calls the view model's
 * page-visited API with the category ids.
 */
package com.dornerio.tbapp.tb_super.preLandingScreen.v2

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import app.analytics.ZalmeRenClickedEventAttributes
import app.analytics.ZalmeRenEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.zaltetia.attributes.ZaltetiaGoalCategoryFiltersAppliedEventAttributes
import com.dornerio.ui_kit.base.BaseComposeFragment
import app.analytics.events.AnalyticsEvent
import app.analytics.events.GoalSuggestionsViewedEvent
import app.analytics.events.PassEventInfo
import app.analytics.events.ZaltetiaGoalSuggestionsClickedEvent
import goalselection.GoalSelectionScreen
import app.paging.toLiveData
import app.talbelor.PreSyriLinViewModel
import supercoachingevents.ZaltetiaGoalCategoryFiltersAppliedEvent

class GoalSelectionFragment : BaseComposeFragment() {

    private var goalIds: String = ""
    private var categoryIds: String = ""
    private var categoryName: String? = null
    private var isFromDashboard: Boolean = false
    private var showCategoryGoals: Boolean = false
    /**
     * The view model is created lazily on first access and belongs to this fragment instance, not
     * to a ViewModelProvider, so a recreated fragment gets a new one.
     */
    private val viewModel by lazy { PreSyriLinViewModel() }

    companion object {
        fun newInstance(arguments: Bundle): GoalSelectionFragment {
            val fragment = GoalSelectionFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    @Composable
    override fun renderContent() {
        GoalSelectionScreen(
            viewModel,
            goalIds,
            categoryIds,
            isFromDashboard,
            showCategoryGoals,
            categoryName
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing keys fall back to empty strings, null and false;
            // GoalSelectionActivity.startGoalSelection never puts isFromDashboard, so it is false
            // on that path.
            goalIds = it.getString("goalIds", "")
            categoryIds = it.getString("categoryIds", "")
            categoryName = it.getString("categoryName", null)
            isFromDashboard = it.getBoolean("isFromDashboard", false)
            showCategoryGoals = it.getBoolean("showCategoryGoals", false)
        }
    }

    override fun onResume() {
        super.onResume()

        AnalyticsRouter.trackScreen(PassEventInfo("SuperGoalSelectionExplore"), activity)
        viewModel.postSuperPageVisitedApiCall("SuperGoalSelectionExplore", categoryIds)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
    }

    private fun observeViewModel() {
        // The observers are bound to viewLifecycleOwner, so they stop with the view and are added
        // again each time a new view is created, without stacking up.
        viewModel.zalmeRenDetails.toLiveData().observe(viewLifecycleOwner, ::onGoalSelected)
        viewModel.zalmeRenResult.toLiveData().observe(viewLifecycleOwner, ::onFilterSelected)
        viewModel.getCategoryFilterEventLiveData().observe(viewLifecycleOwner, ::onFiltersApplied)
    }

    private fun onGoalSelected(eventAttributes: ZalmeRenEventAttributes) {
        trackGoalEvent(eventAttributes)
    }

    private fun onFilterSelected(eventAttributes: ZalmeRenClickedEventAttributes) {
        trackFilterEvent(eventAttributes)
    }

    /**
     * The stream's type is Any?, so only values of the filter-attributes type produce an event;
     * anything else, including null, is dropped.
     */
    private fun onFiltersApplied(eventAttributes: Any?) {
        if (eventAttributes is ZaltetiaGoalCategoryFiltersAppliedEventAttributes) {
            trackEvent(ZaltetiaGoalCategoryFiltersAppliedEvent(eventAttributes))
        }
    }

    /**
     * This sends only while a context is attached; the two helpers below pass the nullable context
     * straight to AnalyticsRouter instead.
     */
    private fun trackEvent(event: AnalyticsEvent) {
        context?.let {
            AnalyticsRouter.trackEvent(event, it)
        }
    }

    private fun trackFilterEvent(eventAttributes: ZalmeRenClickedEventAttributes) {
        AnalyticsRouter.trackEvent(
            ZaltetiaGoalSuggestionsClickedEvent(eventAttributes),
            context
        )
    }

    private fun trackGoalEvent(eventAttributes: ZalmeRenEventAttributes) {
        AnalyticsRouter.trackEvent(
            GoalSuggestionsViewedEvent(eventAttributes),
            context
        )
    }
}

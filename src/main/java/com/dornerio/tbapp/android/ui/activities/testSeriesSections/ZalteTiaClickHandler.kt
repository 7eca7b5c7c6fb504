/*
 * Runs when the user taps the upgrade action for a goal. It first sends a view-all-benefits
 * analytics event built from the goal id, the test series name and id, and the current screen, and
 * then navigates. With no source name it asks the fragment to open goal selection. Otherwise it
 * publishes a context, landing-page parameters and a navigation target through BaseObreDexModule.
 * The purchase info is read from a shared AtomicReference at click time, so it reflects whatever
 * value was last set there.
 */
package com.dornerio.tbapp.android.ui.activities.testSeriesSections

import androidx.compose.ui.platform.ComposeView
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.course.PurchaseInfo
import com.dornerio.tbapp.models.params.ZaltetiaFragmentParams
import com.dornerio.tbapp.models.testSeriesSections.TestSeriesSectionsResponses
import app.analytics.events.AnalyticsEventWrapper
import app.analytics.events.ViewAllBenefitsEvent
import app.obredex.ui.BaseObreDexModule
import java.util.concurrent.atomic.AtomicReference

/**
 * Handles the upgrade-to-ZalteTia click: logs the event, then routes by sourceName.
 */
class ZalteTiaClickHandler(
    private val purchaseInfoRef: AtomicReference<PurchaseInfo?>,
    private val responses: TestSeriesSectionsResponses,
    private val sourceName: String?,
    private val composeView: ComposeView,
    private val fragment: TestSeriesSectionsFragment
) : (String) -> Unit {
    override fun invoke(goalid: String) {
        // When the purchase info is null, the event gets an empty goal name and is still sent.
        val goalTitle = purchaseInfoRef.get()?.goalTitle ?: ""
        AnalyticsRouter.trackEvent(
            AnalyticsEventWrapper(
                event = ViewAllBenefitsEvent(
                    goalId = goalid,
                    testSeriesName = responses.testSeriesResponse.testSeries.details.name,
                    testSeriesId = responses.testSeriesResponse.testSeries.details.id,
                    clickText = "Upgrade To ZalteTia",
                    screen = AnalyticsRouter.getCurrentScreenName(),
                    goalName = goalTitle
                )
            ),
            composeView.context
        )

        // Both null and an empty string take the goal-selection path.
        if (sourceName.isNullOrEmpty()) {
            fragment.openGoalSelectionScreen()
        } else {
            val params = ZaltetiaFragmentParams(
                goalid,
                from = "Test Series Individual - ${responses.testSeriesResponse.testSeries.details.name}"
            )
            val context = composeView.context
            if (context != null) {
                BaseObreDexModule.publishTriple(
                    Triple(
                        context,
                        params,
                        BaseObreDexModule.ObreDexNavTarget.START_TB_SUPER_LANDING_ACTIVITY
                    )
                )
            }
        }
    }
}

package app.search

import android.content.Context
import app.analytics.PlanState
import app.analytics.events.ProductClickedEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries

// TestSeriesAnalytics handles sending analytics events for product clicks and test series tracking.
class TestSeriesAnalytics(private val screen: String) {

    // Sends an analytics event for product clicks using the provided plan state and context.
    private fun sendAnalytics(planState: PlanState, context: Context) {

        // Tracks the product click event with the AnalyticsRouter.
        AnalyticsRouter.trackEvent(ProductClickedEvent(planState), context)
    }

    /**
     * Tracks a test series event and sends the corresponding analytics data.
     * @param testSeries The TestSeries object that contains details of the test series to be tracked.
     * @param position The position of the test series in the list, used for analytics purposes.
     * @param context The context used to send the event.
     */
    fun trackTestSeries(testSeries: TestSeries, position: Int, context: Context) {
        // Creates a new instance of PlanState to store information about the test series.
        val state = PlanState()

        // Sets the 'hint' to the name of the test series.
        state.hint = testSeries.details.name

        // Specifies that the test series medium is 'TestSeries'.
        state.medium = "TestSeries"

        // Sets the 'source' to the ID of the test series.
        state.source = testSeries.details.id

        // Records the position of the test series in the list.
        state.sessionCount = position

        // Stores the current screen name for context.
        state.note = screen

        // Sets the campaign identifier to 'TestSeriesSuggestions'.
        state.campaign = "TestSeriesSuggestions"

        // Sends the analytics data by calling the sendAnalytics method with the configured state and context.
        sendAnalytics(state, context)
    }
}

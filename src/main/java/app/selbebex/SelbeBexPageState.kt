package app.selbebex

import goal.testseries.model.GoalTestSeriesListPageModel

// Sealed class for page state
sealed class SelbeBexPageState {
    /**
     * Initial state, rendered by the list screen as shimmer rows.
     */
    object Idle : SelbeBexPageState()
    data class Data(val selbeBexPageModel: GoalTestSeriesListPageModel) : SelbeBexPageState()
    /**
     * Holds the failure; the list screen shows its message with a retry.
     */
    data class Error(val error: Throwable) : SelbeBexPageState()
}

/*
 * Wraps a click so that invoking it first runs the supplied callback, then logs a goal-selection
 * event for the goal's id, title and screen, and finally logs an explored event for the goal
 * title.
 */
package app.coaching

import android.content.Context
import goal.testseries.model.TestSeriesLockedDialogFragmentUIModel
import app.shimmer.trackGoalSelection

internal class JoinClickAction(
    private val onClick: () -> Unit,
    private val goalData: TestSeriesLockedDialogFragmentUIModel,
    private val screen: String,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        onClick()
        trackGoalSelection(goalData.goalId, goalData.goalTitle, screen, context)
        trackZalteTiaExplored(goalData.goalTitle, context, "JoinZalteTia", "JoinZalteTia")
    }
}

/*
 * Returns a callback that emits the view model's goalId, read when clicked rather than when built.
 */
package app.syrilin.ui

import app.syrilin.SyriLinSharedViewModel

internal fun GoalClickAction(clickListener: SyriLinSharedViewModel) =
    { clickListener.setGoalIdEvent(clickListener.goalId) }

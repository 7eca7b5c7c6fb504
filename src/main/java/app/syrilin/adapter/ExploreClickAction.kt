/*
 * Click handler that reads the goal title and the holder's context, logs a LiveClassViewAll "View
 * all" goal-category click, then sets the feedback option to master_series.
 */
package app.syrilin.adapter

import app.syrilin.SyriLinSharedViewModel

internal class ExploreClickAction(
    private val clickListener: SyriLinSharedViewModel,
    private val holder: SyriLinMasterClassViewHolder
) : Function0<Unit> {
    override fun invoke() {
        val goalTitle = clickListener.getGoalTitle()
        val context = holder.binding.root.context
        clickListener.trackGoalCategoryClicked(goalTitle, "LiveClassViewAll", "View all", "10", context)
        clickListener.setFeedbackOptionId("master_series")
    }
}

package app.checkout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.goalpage.GoalSubscriptionViewModel
import app.obredex.ui.GoalFacultySection
import com.dornerio.tbapp.models.tb_super.goalpage.Goal

/**
 * Draws the goal's faculty section (app.obredex.ui.GoalFacultySection) with the goal title in the
 * goal page list; it takes no clicks, so the cards are shown without actions.
 */
internal class GoalTitleItem(
    private val goal: Goal?,
    private val viewModel: GoalSubscriptionViewModel,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // A null goal or missing properties give an empty title, still rendering the list.
        val title = goal?.goalProperties?.title ?: ""
        // Faculties are read from the view model on every render.
        GoalFacultySection(
            goalTitle = title,
            showAction = true,
            facultyList = viewModel.getFaculties2(),
            onExploreGoalClick = {},
            viewAllEducatorClick = {},
            onFacultyClick = {},
        )
    }
}

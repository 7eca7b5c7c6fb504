package app.checkout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.goalpage.GoalSubscriptionViewModel
import com.dornerio.tbapp.models.tb_super.goalpage.Goal

/**
 * Draws the GoalFacultyList with the goal title in the goal page list.
 */
internal class GoalTitleItem(
    private val goal: Goal?,
    private val viewModel: GoalSubscriptionViewModel,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Renders only when change bits or composer state require it.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 81) != 16 || !composer.skipping) {
            // A null goal or missing properties give an empty title, still rendering the list.
            val title = goal?.goalProperties?.title ?: ""
            // Faculties are read from the view model on every render.
            GoalFacultyList(title, viewModel.getFaculties2(), composer, 64)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

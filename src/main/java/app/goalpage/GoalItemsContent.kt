/*
 * Adapts a goal list into a lazy-list item renderer: each call looks up the goal by index, which
 * must be within goals, and draws its GoalCard with the shared click handler.
 */
package app.goalpage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dornerio.tbapp.models.tb_super.goalpage.Goal

class GoalItemsContent(
    private val goals: List<Goal>,
    private val onGoalIdClick: (String) -> kotlin.Unit,
    private val outerChanged: Int,
) {
    // Draws the card of the goal at that index.
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        GoalCard(
            goals.get(index),
            onGoalIdClick,
        )
    }
}

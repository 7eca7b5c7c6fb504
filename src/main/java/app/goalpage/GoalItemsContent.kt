package app.goalpage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.dornerio.tbapp.models.tb_super.goalpage.Goal

class GoalItemsContent(
    private val goals: List<Goal>,
    private val onGoalIdClick: (String) -> kotlin.Unit,
    private val outerChanged: Int,
) : (LazyItemScope, Int, Composer, Int) -> kotlin.Unit {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller gives no stable bits for itemScope, compare it here to set the dirty
        // bits.
        if (changed and 14 == 0) {
            dirty = changed or (if (composer.changed(itemScope)) 4 else 2)
        }
        if (changed and 112 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only if neither itemScope nor index changed and the composer allows skipping;
        // otherwise it redraws the card at that index.
        if (dirty and 731 != 146 || !composer.skipping) {
            GoalCard(
                goals.get(index),
                onGoalIdClick,
                composer,
                outerChanged and 112 or 8
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

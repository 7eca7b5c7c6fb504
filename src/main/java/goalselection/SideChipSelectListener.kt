/*
 * Handles a tap on a side-scroll category chip: a tag with a new id becomes the selected tag and
 * is logged as an applied filter from this source, while tapping the already selected tag changes
 * nothing.
 */
package goalselection

import androidx.compose.runtime.MutableState
import com.dornerio.tbapp.models.tb_super.goalSelection.goalCategoryFilter.GoalCategoryTag
import app.talbelor.PreSyriLinViewModel

internal class SideChipSelectListener(private val selectedTag: MutableState<GoalCategoryTag>,
                                     private val viewModel: PreSyriLinViewModel
) : (GoalCategoryTag) -> Unit {
    override fun invoke(selectedTag: GoalCategoryTag) {
        if (this.selectedTag.value.id != selectedTag.id) {
            this.selectedTag.value = selectedTag
            viewModel.trackCategoryFiltersApplied(
                selectedTag.title,
                "SelectionSideScrollChips",
                "ZalteTiaGoalSelectionPage",
            )
        }
    }
}

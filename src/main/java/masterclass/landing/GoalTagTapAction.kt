package masterclass.landing

import androidx.compose.runtime.State
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import masterclass.landing2.MasterclassLandingViewModel

/**
 * Behaves the same as GoalSelectionAction, selecting the current group tag again by its id.
 */
internal class GoalTagTapAction(
    private val viewModel: MasterclassLandingViewModel,
    private val selectedTagState: State<MasterclassGroupingTag?>,
    private val tag: String,
) : () -> Unit {

    override fun invoke() {
        // A null selected tag gives an empty id, and nothing is reloaded.
        viewModel.selectGroupTag(selectedGroupTagId = selectedTagState.value?.id.orEmpty())
    }
}

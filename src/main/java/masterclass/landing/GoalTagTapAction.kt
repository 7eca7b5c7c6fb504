package masterclass.landing

import androidx.compose.runtime.State
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import masterclass.landing2.MasterclassLandingViewModel

/**
 * Behaves the same as GoalSelectionAction, selecting a goal from the current tag id and the given
 * tag string.
 */
internal class GoalTagTapAction(
    private val viewModel: MasterclassLandingViewModel,
    private val selectedTagState: State<MasterclassGroupingTag?>,
    private val tag: String,
) : () -> Unit {

    override fun invoke() {
        // A null selected tag gives an empty goal id.
        viewModel.selectGoal(
            goalId = selectedTagState.value?.id.orEmpty(),
            tag = tag,
        )
    }
}

package masterclass.landing

import androidx.compose.runtime.State
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import masterclass.landing2.MasterclassLandingViewModel

/**
 * Selects a goal using the id of the currently selected tag together with the given tag string.
 */
internal class GoalSelectionAction(
    private val viewModel: MasterclassLandingViewModel,
    private val selectedTagState: State<MasterclassGroupingTag?>,
    private val tag: String,
) : () -> Unit {

    override fun invoke() {
        // With no selected tag, the goal id passed is an empty string.
        viewModel.selectGoal(
            goalId = selectedTagState.value?.id.orEmpty(),
            tag = tag,
        )
    }
}

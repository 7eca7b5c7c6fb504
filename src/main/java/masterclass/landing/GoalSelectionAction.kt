package masterclass.landing

import androidx.compose.runtime.State
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import masterclass.landing2.MasterclassLandingViewModel

/**
 * Selects the current group tag again by its id, which reloads its groupings (the refresh action);
 * tag is the tag's title.
 */
internal class GoalSelectionAction(
    private val viewModel: MasterclassLandingViewModel,
    private val selectedTagState: State<MasterclassGroupingTag?>,
    private val tag: String,
) : () -> Unit {

    override fun invoke() {
        // With no selected tag, the id passed is an empty string, and nothing is reloaded.
        viewModel.selectGroupTag(selectedGroupTagId = selectedTagState.value?.id.orEmpty())
    }
}

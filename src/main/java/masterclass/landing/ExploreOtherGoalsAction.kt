/*
 * Records an exploreOtherGoals category click with the selected tag's id, then runs the caller's
 * callback.
 */
package masterclass.landing

import androidx.compose.runtime.State
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import masterclass.landing2.MasterclassLandingViewModel

internal class ExploreOtherGoalsAction(
    private val viewModel: MasterclassLandingViewModel,
    private val selectedTagState: State<MasterclassGroupingTag?>,
    private val onExploreOtherGoals: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        // With no selected tag, the id is sent as an empty string.
        viewModel.trackCategoryClick(
            category = "exploreOtherGoals",
            groupTagID = selectedTagState.value?.id.orEmpty(),
        )
        onExploreOtherGoals()
    }
}

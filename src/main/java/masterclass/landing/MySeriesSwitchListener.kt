/*
 * Handles the my-series switch. It reports the new state with the selected group tag's id, or an
 * empty string when none is selected. It then sets loading to the switch value and refreshes the
 * lesson lists.
 */
package masterclass.landing

import androidx.compose.runtime.State
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import masterclass.landing2.MasterclassLandingViewModel

internal class MySeriesSwitchListener(
    private val viewModel: MasterclassLandingViewModel,
    private val groupTagState: State<MasterclassGroupingTag?>
) : (Boolean) -> Unit {
    override fun invoke(isOn: Boolean) = onMySeriesToggled(isOn)

    fun onMySeriesToggled(isOn: Boolean) {
        val tagId = groupTagState.value?.id ?: ""

        val label = if (isOn) "mySeriesSwitchedOn" else "mySeriesSwitchedOff"

        viewModel.trackCategoryClick(label, tagId)

        // Switching off passes false, so loading is only turned on when the switch turns on.
        viewModel.setLoading(isOn)

        viewModel.refreshLessonLists()
    }
}

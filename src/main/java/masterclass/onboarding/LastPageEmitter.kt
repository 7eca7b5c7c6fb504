/*
 * Collects page indices from a flow and writes them into a shared boolean state that Compose can
 * observe.
 */
package masterclass.onboarding

import androidx.compose.runtime.MutableState
import com.dornerio.tbapp.masterclass.v2.models.MasterclassOnboardingFeaturesModel
import kotlinx.coroutines.flow.FlowCollector

class LastPageEmitter(
    private val pages: List<MasterclassOnboardingFeaturesModel>,
    private val lastPageFlag: MutableState<Boolean>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = emitLastPageFlag(value)

    // Marks whether the pager has reached the last page
    private fun emitLastPageFlag(value: Int) {
        // With three pages, index 2 sets the flag to true and any other index resets it to false.
        // An empty list gives a lastIndex of -1, so the flag stays false.
        lastPageFlag.value = value == pages.lastIndex
    }
}

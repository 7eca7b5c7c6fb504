/*
 * Launches a coroutine that clears firstFlag, waits 250 ms, then may set thirdFlag. The check
 * happens after the delay, so it sees the state values current at that time.
 */
package masterclass.landing

import androidx.compose.runtime.MutableState
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GroupingTagLaunchAction(
    private val scope: CoroutineScope,
    private val groupingTag: androidx.compose.runtime.State<MasterclassGroupingTag?>,
    private val tag: MasterclassGroupingTag?,
    private val firstFlag: MutableState<Boolean>,
    private val secondFlag: MutableState<Boolean>,
    private val index: MutableState<Int>,
    private val thirdFlag: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            firstFlag.value = false
            delay(250)
            // A null tag or title yields null, which is not true, so it passes this test; a title
            // containing "For You" fails it.
            if (groupingTag.value?.title?.contains("For You") != true &&
                secondFlag.value.not() && tag != null
            ) {
                // With index 0 thirdFlag becomes true, with index 2 false; if any condition fails,
                // thirdFlag keeps its old value.
                thirdFlag.value = index.value == 0
            }
        }
    }
}

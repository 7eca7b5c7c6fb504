/*
 * Function object taking a name: it stores the name in the shared facultyName state and then opens
 * the modal bottom sheet, so the sheet shows that faculty.
 */
package app.course.landing2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class OnSearchTextChangedLambda(
    private val facultyName: MutableState<String?>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : (String) -> Unit {
    override fun invoke(name: String) {
        facultyName.value = name
        // show is a suspend call, so it is launched on the scope rather than called directly.
        scope.launch {
            scope.launch {
                sheetState.show()
            }
        }
    }
}

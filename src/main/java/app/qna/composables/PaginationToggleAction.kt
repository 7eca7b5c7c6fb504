/*
 * Toggles a shared page-size holder between 4 and 10, scrolling the list to the given item only
 * when expanding.
 */
package app.qna.composables

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class PaginationToggleAction(
    private val listScroll: LazyListState,
    private val scope: CoroutineScope,
    private val index: Int,
    private val toggle: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // Expand and scroll to the section, or collapse back.
        if (paginationState(state = toggle) == 4) {
            setPaginationState(state = toggle, value = 10)
            scrollOnViewAll(scrollState = listScroll, scope = scope, index = index)
        } else {
            // Any value other than 4, whether 10 or something else, collapses back to 4.
            setPaginationState(state = toggle, value = 4)
        }
    }
}

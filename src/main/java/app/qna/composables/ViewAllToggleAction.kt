/*
 * Toggles a shared holder between 2 and 5 through the view-all helpers, scrolling to the given
 * item only when expanding from 2. The list, scope and index are fixed at construction.
 */
package app.qna.composables

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ViewAllToggleAction(
    private val listScroll: LazyListState,
    private val scope: CoroutineScope,
    private val index: Int,
    private val toggle: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // Expand and scroll to the section, or collapse back.
        if (viewAllState(state = toggle) == 2) {
            setViewAllState(state = toggle, value = 5)
            scrollOnViewAll(scrollState = listScroll, scope = scope, index = index)
        } else {
            // Any value but 2 collapses to 2.
            setViewAllState(state = toggle, value = 2)
        }
    }
}

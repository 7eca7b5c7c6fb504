/*
 * Toggles a shared holder between 2 and 5 through the scroll-state helpers, scrolling the list to
 * the given item only on the change from 2.
 */
package app.qna.composables

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToggleAction(
    private val listScroll: LazyListState,
    private val scope: CoroutineScope,
    private val index: Int,
    private val toggle: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // Expand and scroll to the section, or collapse back.
        if (scrollState(state = toggle) == 2) {
            setScrollState(state = toggle, value = 5)
            scrollOnViewAll(scrollState = listScroll, scope = scope, index = index)
        } else {
            // Any value other than 2 resets to 2.
            setScrollState(state = toggle, value = 2)
        }
    }
}

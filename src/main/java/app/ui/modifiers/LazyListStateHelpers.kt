/*
 * Gives a LazyListState two scroll-edge checks and a per-item visibility measure. Each remember
 * function keeps the previous first visible index and offset in state and compares them inside
 * derivedStateOf to find the direction of the latest scroll. It then stores the current values, so
 * the next evaluation compares against them. The derived result is recomputed only when the state
 * it reads changes.
 */
package app.ui.modifiers

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlin.math.max

// True when the list moved forward and its last item ends within the viewport
@Composable
fun LazyListState.rememberCanScrollBackward(): Boolean {
    var firstIndex by remember { mutableStateOf(firstVisibleItemIndex) }
    var firstOffset by remember(this) { mutableStateOf(firstVisibleItemScrollOffset) }
    return remember(this) {
        derivedStateOf {
            // Direction is judged by index when the first visible item changed, otherwise by the
            // scroll offset within that same item.
            val isMovingForward = if (firstIndex != firstVisibleItemIndex) {
                firstIndex < firstVisibleItemIndex
            } else {
                firstOffset < firstVisibleItemScrollOffset
            }
            val visibleItems = layoutInfo.visibleItemsInfo
            (if (layoutInfo.totalItemsCount != 0) {
                val lastItem = visibleItems.last()
                val viewportSize = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset
                // All three must hold: the list's last item is visible, the latest move was
                // forward, and that item's end is within the sum of the viewport's start and end
                // offsets.
                lastItem.index + 1 == layoutInfo.totalItemsCount && isMovingForward &&
                        lastItem.offset + lastItem.size <= viewportSize
            } else {
                false
            }).also {
                // Storing the position after every evaluation makes the next direction check
                // relative to this one.
                firstIndex = firstVisibleItemIndex
                firstOffset = firstVisibleItemScrollOffset
            }
        }
    }.value
}

@Composable
fun LazyListState.rememberCanScrollForward(): Boolean {
    val firstIndex = remember(this) { mutableStateOf(firstVisibleItemIndex) }
    val firstOffset = remember(this) { mutableStateOf(firstVisibleItemScrollOffset) }
    return remember(this) {
        derivedStateOf {
            // A larger stored index or offset means the list moved back toward its start. The
            // result is true for an empty list, or when the first item is at index 0 and the
            // latest move was backward.
            val canScrollForwardFirstIndex =
                if (firstIndex.value != firstVisibleItemIndex) firstIndex.value > firstVisibleItemIndex
                else firstOffset.value > firstVisibleItemScrollOffset

            (layoutInfo.totalItemsCount == 0 || (firstVisibleItemIndex == 0 && canScrollForwardFirstIndex)).also {
                firstIndex.value = firstVisibleItemIndex
                firstOffset.value = firstVisibleItemScrollOffset
            }
        }
    }.value
}

// Share of the item, in percent, that lies inside the viewport
fun LazyListState.visibilityPercent(itemInfo: LazyListItemInfo): Float = max(
    0f,
    100f - (max(0, layoutInfo.viewportStartOffset - itemInfo.offset) +
            max(0, itemInfo.offset + itemInfo.size - layoutInfo.viewportEndOffset)) * 100f / itemInfo.size
)

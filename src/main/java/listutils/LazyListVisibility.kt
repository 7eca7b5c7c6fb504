package listutils

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

/** How many pixels of the laid-out item lie inside the list's viewport (0 when none). */
fun LazyListState.visibleSpaceOf(item: LazyListItemInfo): Float {
    val top = maxOf(item.offset, layoutInfo.viewportStartOffset)
    val bottom = minOf(item.offset + item.size, layoutInfo.viewportEndOffset)
    return maxOf(0, bottom - top).toFloat()
}

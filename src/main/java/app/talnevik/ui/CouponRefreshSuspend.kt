package app.talnevik.ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState

@Suppress("SpellCheckingInspection")
class CouponRefreshSuspend(private val state: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Bring the list back to its first item
        state.scrollToItem(0)
    }
}

package app.masterclass.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Entry effect of the lessons list: scrolls the list to the lesson at scrollFlag (the position the
 * view model asks for) once the list enters composition; nothing to undo on leaving.
 */
internal class DisposableEffectLambda(
    private val scope: CoroutineScope,
    private val scrollFlag: Int,
    private val listState: LazyListState,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        if (scrollFlag > 0) {
            scope.launch { listState.scrollToItem(scrollFlag) }
        }
        return effectScope.onDispose { }
    }
}

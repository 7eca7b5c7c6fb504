package app.passes.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.talnevik.ui.showPassStatusCard

/**
 * Item spacer for trailing status card display
 */
internal class ItemSpacerTrailing(
    private val value: Int
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        // The placement animation (animateItem without fades) needs LazyItemScope, so p1 is brought into scope to animate this
        // item when list order changes.
        with(p1) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .animateItem(fadeInSpec = null, fadeOutSpec = null)
            ) {
                // Passes value to the pass status card unchanged.
                showPassStatusCard(value)
            }
        }
    }
}

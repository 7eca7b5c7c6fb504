package app.passes.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import talnevik.showProPassStatusCard

/**
 * Item spacer for leading status card display
 */
internal class ItemSpacerLeading(
    private val value: Int
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        // The placement animation (animateItem without fades) is only reachable inside LazyItemScope, so p1 is brought into scope
        // to animate this item when list positions change.
        with(p1) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .animateItem(fadeInSpec = null, fadeOutSpec = null)
            ) {
                // Passes value to the pro pass status card unchanged.
                showProPassStatusCard(value)
            }
        }
    }
}

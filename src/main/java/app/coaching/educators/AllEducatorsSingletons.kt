/*
 * Holds one shared composable for a lazy-list item, which shows a fixed info row titled "All Super
 * Teachers".
 */
package app.coaching.educators

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ui.components.InfoRow

object AllEducatorsSingletons {
     val content: @Composable LazyItemScope.() -> Unit = {
        InfoRow(
            "All Super Teachers"
        )
        LaunchedEffect(Unit) {
        }
    }
}

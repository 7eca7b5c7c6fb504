/*
 * Supplies one mutable lazy-list item lambda that draws a fixed section title with zero top and
 * bottom padding, for reuse as a list item.
 */
package app.coaching.header

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import commonui.SectionTitle

object ItemComposableSingletons {

    var sectionTitleItem: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(
            "Watch Lessons by India\u2019s Super Teachers",
            topPadding = 0.dp,
            bottomPadding = 0.dp
        )
    }
}

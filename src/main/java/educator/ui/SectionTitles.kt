package educator.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.InfoRow

object SectionTitles {

    /**
     * Row content for a list item: the section's title row, every other parameter left to its
     * default.
     */
    val superTeachersTitle: @Composable LazyItemScope.() -> Unit = {
        InfoRow("Super Teachers")
    }

    /**
     * Same layout as the title above, differing only in the text.
     */
    val studentReviewsTitle: @Composable LazyItemScope.() -> Unit = {
        InfoRow("Student Reviews")
    }

}

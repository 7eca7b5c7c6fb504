/*
 * Renders the held text through trustedByStudents as a lazy-list item; it keeps no state, and each
 * invocation either draws that row or skips the group.
 */
package app.passes.ui

import app.pass.ui.trustedByStudents
import androidx.compose.foundation.lazy.LazyItemScope

// String content item
internal class StringItemContent(
    private val text: String
) : (LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: androidx.compose.runtime.Composer, layout: Int) {
        if (layout and 0x51 != 16 || !composer.skipping) {
            val row: @androidx.compose.runtime.Composable () -> Unit = { trustedByStudents(text) }
            @Suppress("UNCHECKED_CAST")
            (row as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
        } else {
            // Skipping leaves the row from the previous composition in place.
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Renders the announcement strip as a lazy-list item: b1_2.a runs first, then header shows the
 * page data's announcementStripText, and both sit inside one skippable group.
 */
package app.passes.ui

import com.dornerio.tbapp.models.pageScreen.PassesPageData
import app.forms.header
import s.b1_2
import s.l0_2
import androidx.compose.foundation.lazy.LazyItemScope

// Announcement strip item
internal class AnnouncementStripItemContent(
    private val data: PassesPageData
) : (LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: androidx.compose.runtime.Composer, layout: Int) {
        // Content runs unless the masked flags equal 16 while the composer is skipping; in that
        // case the whole group is skipped.
        if (layout and 0x51 != 16 || !composer.skipping) {
            b1_2.a(
                l0_2.m(androidx.compose.ui.Modifier, 0.0f, l2.h_2.m(16), 0.0f, 0.0f, 13, null),
                composer,
                6
            )
            header(
                data.announcementStripText,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

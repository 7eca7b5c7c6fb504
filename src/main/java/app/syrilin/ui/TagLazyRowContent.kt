/*
 * Fills a lazy list with one ObreDexChip per tag, passing its title, id and selected state. Null
 * titles and ids are passed as empty strings, and each click goes through TagChipClick with the
 * same listener, holder and viewed flag.
 */
package app.syrilin.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.syrilin.SyriLinSharedViewModel
import app.obredex.ui.ObreDexChip
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats

internal fun TagLazyRowContent(
    tags: List<TagStats>,
    clickListener: SyriLinSharedViewModel,
    holder: SyriLinCoursesViewHolder,
    viewed: Boolean,
): LazyListScope.() -> Unit = {
    items(tags) { tagStats ->
        ObreDexChip(
            title = tagStats.titles ?: "",
            id = tagStats.id ?: "",
            selected = tagStats.isSelected,
            onClick = TagChipClick(tagStats, clickListener, holder, viewed),
        )
    }
}

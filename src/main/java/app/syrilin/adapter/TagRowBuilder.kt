/*
 * Fills a LazyRow with one ObreDexChip per tag, in list order. Tapping a chip that is not selected
 * posts the subject click, logs an ExploreSubjects goal-category click and records the tag
 * selection for master_series. Tapping a chip that is already selected does nothing.
 */
package app.syrilin.adapter

import app.syrilin.SyriLinSharedViewModel
import app.obredex.ui.ObreDexChip
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import androidx.compose.foundation.lazy.LazyListScope

internal class TagRowBuilder(private val tags: List<TagStats>, private val viewModel: SyriLinSharedViewModel, private val holder: SyriLinMasterClassViewHolder) : Function1<LazyListScope, Unit> {
    fun buildTagRow(lazyRow: LazyListScope) {
        // Every tag gets a null content type, so all chips share one type. The null key passed
        // below makes items keyed by position.
        val contentType: (TagStats) -> Any? = { null }
        lazyRow.items(
            tags.size, null,
            { index ->
                contentType(tags[index])
            },
            { index ->
                val tagStatsItem = tags[index]
                // A null title or id becomes an empty string, both for the chip and for the
                // tracking calls.
                ObreDexChip(tagStatsItem.titles ?: "", tagStatsItem.id ?: "", tagStatsItem.isSelected) {
                    if (!tagStatsItem.isSelected) {
                        viewModel.postZalteTiaSubjectClicked(tagStatsItem.id ?: "")
                        viewModel.trackGoalCategoryClicked(viewModel.getGoalTitle(), "ExploreSubjects", tagStatsItem.titles ?: "", "5", holder.binding.root.context)
                        viewModel.trackTagSelected(tagStatsItem, "master_series")
                    }
                }
            }
        )
    }

    override fun invoke(lazyRow: LazyListScope): Unit {
        buildTagRow(lazyRow)
    }
}

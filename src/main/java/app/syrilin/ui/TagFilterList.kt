/*
 * Renders TagStats as selectable chips inside a fixed-height row that scrolls horizontally, and
 * reports each tap with the tag's position and item.
 */
package app.syrilin.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.obredex.ui.ObreDexChip
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats

@Composable
fun TagFilterList(
    tags: List<TagStats>?,
    onFilterClick: (index:Int,item: TagStats) -> Unit
) {
    // The scroll state is remembered across recompositions so the scroll position survives them,
    // and the row is capped at 120dp high.
    Row(
        modifier = Modifier
            .height(120.dp)
            .fillMaxWidth()
            .horizontalScroll(state = rememberScrollState())
            .padding(5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        FlowRow(
            Modifier.padding(5.dp)
        ) {
            // A null list leaves the row empty, and index counts every tag in the list, including
            // those without an id.
            tags?.forEachIndexed { index, item ->
                ObreDexChip(
                    title = item.titles.orEmpty(),
                    id = item.id.orEmpty(),
                    selected = item.isSelected
                ) {
                    // Tags with a null id still appear, with an empty id given to the chip, but
                    // their taps are ignored.
                    if (item.id != null) {
                        onFilterClick(index, item)
                    }
                }
            }
        }
    }
}

/*
 * Draws one important-links row by index: a child page title row with an inset divider below it,
 * where a tap opens that child page and logs the click.
 */
package com.dornerio.tbapp.exam_pages.fragments

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.ralneRa.info.ChildPage
import examcomponents.ChildPageTitleRow

class ImportantLinkItemContent(
    private val list: List<ChildPage>,
    private val fragment: ExamInfoAndUpdatesFragment,
    private val section: String
) {
    @Composable
    operator fun invoke(it: LazyItemScope, index: Int) {
        // index must be within list bounds; a tap does nothing while the fragment's targetSlug is
        // null.
        ChildPageTitleRow(list[index]) { item ->
            fragment.targetSlug?.let {
                fragment.openChildPages(
                    targetId = it,
                    childSlug = item.slug,
                    examTitle = section
                )
                // Logged under the fixed label with the item's slug, only after the page was
                // opened.
                fragment.trackExamClick("Important Links", item.slug)
            }
        }
        Divider(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            thickness = 0.5.dp
        )
    }
}

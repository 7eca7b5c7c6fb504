/*
 * Draws the latest-updates section as one lazy item: top spacing, a badge header showing how many
 * child pages there are, then a horizontally scrolling row of cards. Tapping a card opens that
 * page through the fragment and logs the click, using the page's url as the child slug.
 */
package com.dornerio.tbapp.exam_pages.fragments

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.ralneRa.childInfo.ChildPage
import examcomponents.ChildPageCard
import widgets.BadgedIcon

internal class UpdatesSectionContent(
    private val list: List<ChildPage>,
    private val fragment: ExamInfoAndUpdatesFragment,
    private val section: String
) {
    @Composable
    operator fun invoke(it: LazyItemScope) {
        Spacer(
            modifier = Modifier.fillMaxWidth().height(48.dp)
        )
        // The badge text is list.size, so three pages show "3"; an empty list still renders the
        // header with "0".
        BadgedIcon(
            "Latest Exam Updates",
            list.size.toString(),
            Modifier.padding(start = 16.dp, end = 16.dp)
        )
        Spacer(
            modifier = Modifier.fillMaxWidth().height(12.dp)
        )
        LazyRow(
            modifier = Modifier.fillMaxWidth().wrapContentWidth().padding(start = 12.dp)
        ) {
            items(list) { page ->
                ChildPageCard(page) {
                    // With a null targetSlug the tap is ignored: nothing opens and nothing is
                    // tracked.
                    fragment.targetSlug?.let {
                        fragment.openChildPages(
                            targetId = it,
                            childSlug = page.url,
                            examTitle = section
                        )
                        fragment.trackExamClick("Latest Exam Updates", page.url)
                    }
                }
            }
        }
    }
}

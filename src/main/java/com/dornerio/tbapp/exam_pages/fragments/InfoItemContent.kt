/*
 * Composable item that delegates to the fragment's drawOverviewItem, passing the data's
 * targetInfo, its target, the section label and that target's slug.
 */
package com.dornerio.tbapp.exam_pages.fragments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dornerio.tbapp.models.ralneRa.info.ExamUpdateAndInfoData

internal class InfoItemContent(
    private val fragment: ExamInfoAndUpdatesFragment,
    private val data: ExamUpdateAndInfoData,
    private val section: String
) {
    @Composable
    operator fun invoke(it: LazyItemScope) {
        fragment.drawOverviewItem(
            data.targetInfo,
            data.target, section, data.target.slug
        )
    }
}

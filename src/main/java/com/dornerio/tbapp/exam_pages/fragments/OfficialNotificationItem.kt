/*
 * Renders a 16dp spacer followed by a PDF download card announcing the official notification for
 * the given title and link; tapping the card logs a click for that title.
 */
package com.dornerio.tbapp.exam_pages.fragments

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import examcomponents.PdfDownloadCard

internal class OfficialNotificationItem(
    private val title: String,
    private val link: String,
    private val fragment: ExamInfoAndUpdatesFragment
) {
    @Composable
    operator fun invoke(it: LazyItemScope) {
        Spacer(
            modifier = Modifier.fillMaxWidth().height(16.dp)
        )
        PdfDownloadCard(
            "Official Notification for $title has been released",
            title,
            link
        ) {
            // Here the title is the first argument and the fixed action label the second.
            fragment.trackExamClick(title, "Download Notification")
        }
    }
}

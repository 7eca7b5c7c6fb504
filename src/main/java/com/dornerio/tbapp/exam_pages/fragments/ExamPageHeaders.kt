package com.dornerio.tbapp.exam_pages.fragments

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Heading of the exam's important links on the "Updates & Info" page. */
@Composable
internal fun ImportantLinksHeader() {
    Text(
        text = "Important Links",
        style = MaterialTheme.typography.h6,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 8.dp)
    )
}

/** Heading of the important links sheet. */
@Composable
internal fun ExamUpdateHeader() {
    Text(
        text = "Important Links",
        style = MaterialTheme.typography.h6,
        modifier = Modifier.padding(bottom = 12.dp)
    )
}

package com.dornerio.tbapp.exam_pages.fragments

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Content that reads snackbarHostState of the held ScaffoldState each time it is composed.
 */
internal class ClosePageContent(
    private val scaffoldState: ScaffoldState
) {
    @Composable
    operator fun invoke(it: SnackbarHostState) {
        scaffoldState.snackbarHostState
    }
}

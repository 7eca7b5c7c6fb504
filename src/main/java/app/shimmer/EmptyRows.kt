package app.shimmer

import androidx.compose.runtime.Composable
import allcourses.composables.LoadingShimmer

/** The shimmer rows a goal list shows while its first page loads. */
@Composable
fun EmptyRows() {
    LoadingShimmer()
}

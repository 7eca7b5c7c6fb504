package app.shimmer

import androidx.compose.runtime.Composable
import allcourses.composables.LoadingShimmer

/** The placeholder a list screen shows while its first page loads. */
object PlaceholderScreen {
    /** The shimmer rows, the same as [EmptyRows]. */
    @Composable
    fun LoadingRows() {
        LoadingShimmer()
    }
}

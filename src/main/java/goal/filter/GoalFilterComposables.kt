/*
 * Holds composable lambdas for the goal category filter: the sticky header drawn at the top of the
 * filter list, and a sample filter row with three tags. They are stored as values in an object.
 * Because of this, GoalCategoryFilterRow can invoke the header lambda directly with its own
 * LazyItemScope receiver inside stickyHeader.
 */
package goal.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.tb_super.goalSelection.goalCategoryFilter.GoalCategoryTag
import theme.dragHandleColor

internal object GoalFilterComposables {

    /**
     * The box is filled with the surface colour so rows scrolling under the sticky header don't
     * show through it. The padding wraps the 48x4dp handle, so the header is 36dp tall.
     * RoundedCornerShape(100) uses 100 percent corners, which gives the handle fully rounded ends.
     */
    val stickyHeaderContent: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = MaterialTheme.colors.surface)
        ) {
            // Drag handle shown on top of the sheet
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .height(4.dp)
                    .width(48.dp)
                    .align(Alignment.Center)
                    .background(
                        color = dragHandleColor,
                        shape = RoundedCornerShape(100)
                    )
            )
        }
    }

    /**
     * selectedTag is a separate instance that shares its id with the first tag, so "All" renders
     * selected. The empty callback means taps never move the selection.
     */
    val previewContent: @Composable () -> Unit = {
        GoalCategoryFilterRow(
            list = listOf(
                GoalCategoryTag(
                    id = "dsfd",
                    title = "All",
                ),
                GoalCategoryTag(
                    id = "dssdffd",
                    title = "weskdjfbn",
                ),
                GoalCategoryTag(
                    id = "dsfwerd",
                    title = "sfdvw",
                )
            ),
            selectedTag = GoalCategoryTag(
                id = "dsfd",
                title = "All",
            ),
            onFilterTagSelected = {}
        )
    }
}

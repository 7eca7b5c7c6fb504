/*
 * Shows a horizontally scrolling row of numbered circles, one per page, highlighting the current
 * page and reporting taps by zero-based index. It keeps no selection of its own, so the caller
 * must recompose it with the new currentPageIndex after onClick before the highlight and scroll
 * position move.
 */
package app.qna.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.isDarkTheme
import app.ui.theme.SurfaceBlue
import app.ui.theme.SurfaceGreen
import app.ui.theme.SurfaceRed
import app.ui.theme.h7
import kotlinx.coroutines.launch

/**
 * currentPageIndex is zero-based, while the displayed labels start at 1.
 */
@Composable
fun QuestionNumberBanner(
    currentPageIndex: Int = 0,
    totalPages: Int,
    onClick: (Int) -> Unit
){
    // Remembered across recompositions so the scroll position persists and can be driven from code
    // below.
    val scrollState = rememberLazyListState()
    // Needed because scrollToItem is a suspend function.
    val scope = rememberCoroutineScope()

    // Labels run 1..totalPages, so totalPages 0 yields an empty list and the row shows only the
    // trailing spacer.
    val items = (1..totalPages).toList()
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if(isDarkTheme()) SurfaceBlue else Color.Unspecified
            )
            .padding(
                vertical = 12.dp
            ),
        state = scrollState
    ) {
        // Each time this content block runs, a coroutine jumps without animation so the current
        // page's item is brought into view; index 7 scrolls to the circle labelled 8.
        scope.launch {
            scrollState.scrollToItem(currentPageIndex)
        }
        // Each item is a leading 12dp spacer plus a circle, so the spacing sits to the left of
        // every circle.
        itemsIndexed(items) { index, item ->
            Spacer(modifier = Modifier.width(12.dp))

            // The current circle takes the primary colour, and the others use a theme-dependent
            // surface colour.
            Text(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(
                        color = if(currentPageIndex == index)
                            MaterialTheme.colors.primary
                        else if(isDarkTheme()) SurfaceRed else SurfaceGreen
                    )
                    .padding(6.dp)
                    // Clickable without a ripple indication
                    .composed {
                        // Inside composed, remember runs per item, so each circle keeps its own
                        // interaction source.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Reports the zero-based index rather than the label, so tapping "3"
                            // calls onClick(2).
                            onClick(index)
                        }
                    },
                text = item.toString(),
                color = Color.Unspecified,
                style = h7,
                textAlign = TextAlign.Center
            )
        }
        // Trailing spacer matches the leading ones, so the last circle does not sit flush against
        // the row's end.
        item {
            Spacer(modifier = Modifier.width(12.dp))
        }
    }
}

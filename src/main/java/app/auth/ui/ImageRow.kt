/*
 * Draws a row of itemCount page-indicator dots. The dot at selectedIndex is drawn as a wider
 * colored pill and the others as small round dots, with a fixed gap between them. If itemCount is
 * zero the row is empty, and if selectedIndex is outside 0 until itemCount no dot is highlighted.
 */
package app.auth.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ImageRow(
    modifier: Modifier = Modifier,
    itemCount: Int,
    selectedColor: Color,
    unselectedColor: Color,
    selectedIndex: Int = 0,
    spacing: Dp = 3.dp,
    itemPadding: Dp = 4.dp,
    selectedHorizontalPadding: Dp = 20.dp,
    selectedVerticalPadding: Dp = 4.dp
) {
    // LazyRow composes only the dots it needs; spacedBy puts the spacing between dots and not at
    // the two ends.
    LazyRow(
        modifier = modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing)
    ) {
        items(itemCount) { index ->
            // The selected dot is drawn as a wider pill, the others as round dots.
            val dotModifier = if (index == selectedIndex) {
                // The two "padding" values are used as the pill's width and height, 20 by 4dp by
                // default. CircleShape on this wider box gives it rounded ends.
                Modifier
                    .size(
                        selectedHorizontalPadding,
                        selectedVerticalPadding
                    )
                    .clip(CircleShape)
                    .background(selectedColor)
            } else {
                // Unselected dots are square, 4dp by default, so clipping to CircleShape makes
                // them true circles.
                Modifier
                    .size(itemPadding)
                    .clip(CircleShape)
                    .background(unselectedColor)
            }
            Spacer(modifier = dotModifier)
        }
    }
}

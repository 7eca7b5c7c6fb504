package app.course.landing2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The dots under a pager, one per page: the selected page's dot in [selectedColor], the pages
 * already passed in [activeColor] and the pages still ahead in [inactiveColor].
 */
@Composable
fun PagerIndicator(
    modifier: Modifier,
    count: Int,
    selected: Int,
    selectedColor: Color,
    activeColor: Color,
    inactiveColor: Color,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        repeat(count) { index ->
            val color = when {
                index == selected -> selectedColor
                index < selected -> activeColor
                else -> inactiveColor
            }
            Box(modifier = Modifier.size(6.dp).background(color, CircleShape))
        }
    }
}

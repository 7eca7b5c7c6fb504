package schedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import theme.lessonTimeStyle
import theme.liveGradientEnd

/**
 * The date column beside a lesson: topText (the date, or the time once the lesson is no longer
 * dated) over bottomText, centred. A highlighted (live) lesson shows them in the live colour; a
 * disabled one is dimmed.
 */
@Composable
fun LessonDateCard(
    modifier: Modifier,
    topText: String,
    bottomText: String,
    isEnabled: Boolean,
    isHighlighted: Boolean
) {
    val color = when {
        isHighlighted -> liveGradientEnd
        isEnabled -> MaterialTheme.colors.onSurface
        else -> MaterialTheme.colors.onSurface.copy(alpha = 0.5f)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = topText, color = color, style = lessonTimeStyle.copy(fontWeight = FontWeight.Bold))
        Text(text = bottomText, color = color, style = lessonTimeStyle)
    }
}

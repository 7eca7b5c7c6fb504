/*
 * Draws a narrow column with the lesson's date above its time. Both labels share one colour chosen
 * by isLive, and their sizes are chosen by isCompact.
 */
package lessontime

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A lesson's day over its time at the timeline's start; a live lesson's label is amber. */
@Composable
fun LessonTimeLabel(
    modifier: Modifier,
    dateLabel: String,
    timeLabel: String,
    isCompact: Boolean,
    isLive: Boolean,
) {
    val color = if (isLive) Color(0xFFFFA000) else MaterialTheme.colors.onSurface
    // In compact mode the column is 40 dp wide and both labels are 10 sp. Otherwise the column is
    // 48 dp wide, the date is 12 sp and the time is 11 sp.
    Column(modifier = modifier.width(if (isCompact) 40.dp else 48.dp)) {
        Text(text = dateLabel, color = color, fontSize = if (isCompact) 10.sp else 12.sp, fontWeight = FontWeight.Bold)
        Text(text = timeLabel, color = color, fontSize = if (isCompact) 10.sp else 11.sp)
    }
}

package app.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Small ribbon badge over a course card: text on a colour given as a "#RRGGBB" or "#AARRGGBB"
 * string (red when the string is empty or not a colour), with a white dot in front for a live
 * batch.
 */
@Composable
fun LiveRibbon(
    modifier: Modifier = Modifier,
    text: String,
    colorPrimary: String,
    isLiveBatch: Boolean = false,
) {
    val background = try {
        Color(android.graphics.Color.parseColor(colorPrimary))
    } catch (e: Exception) {
        e.printStackTrace()
        Color(0xFFE53935)
    }
    Row(
        modifier = modifier
            .background(background, RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        if (isLiveBatch) {
            Box(modifier = Modifier.size(6.dp).background(Color.White, CircleShape))
            Spacer(modifier = Modifier.width(4.dp))
        }
        Text(text = text, color = Color.White, fontSize = 10.sp)
    }
}

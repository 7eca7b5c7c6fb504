/*
 * Draws the current reach-out message as a centred label in a rounded box. Because it reads
 * reachOutText.value during composition, it recomposes whenever the shared text changes.
 */
package app.qna.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.auth.ui.isDarkSurface
import app.ui.typography.black
import theme.flagTextStyle
import app.ui.typography.orange500

internal class TitleTextComposable(private val reachOutText: MutableState<String>) {
    @Composable
    operator fun invoke() {
        val titleText = flagTextStyle()
        // Modifier order matters here: the 20dp padding lies outside the clip and background, so
        // it stays uncoloured. Clip comes before background, which gives the fill 8dp rounded
        // corners. The final 4dp padding sits inside the coloured area.
        Text(
            text = reachOutText.value,
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 20.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(color = if (isDarkSurface()) Color(0xFF1E2022) else orange500)
                .padding(4.dp),
            color = MaterialTheme.colors.black,
            textAlign = TextAlign.Center,
            style = titleText
        )
    }
}

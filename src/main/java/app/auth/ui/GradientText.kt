package app.auth.ui

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

/** Text painted with [brush] (a badge such as "FREE" or "NEW") in the surrounding text style. */
@Composable
fun GradientText(
    text: String,
    modifier: Modifier = Modifier,
    brush: Brush
) {
    Text(
        text = text,
        modifier = modifier,
        style = LocalTextStyle.current.copy(brush = brush)
    )
}

package common

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding

/**
 * A small badge (such as "FREE"): [text] in [textColor] and [style] on a rounded background of
 * [gradientColors] (one colour paints it flat), with [verticalPadding] and [horizontalPadding]
 * around the text.
 */
@Composable
fun AnimatedText(
    modifier: Modifier,
    text: String,
    textColor: Color,
    style: TextStyle,
    gradientColors: List<Color>,
    cornerRadius: Dp,
    verticalPadding: Dp,
    horizontalPadding: Dp,
) {
    // A gradient needs two colours: a single one is repeated.
    val colors = if (gradientColors.size > 1) gradientColors else List(2) { gradientColors.firstOrNull() ?: Color.Transparent }
    val brush = Brush.horizontalGradient(colors)
    Text(
        text = text,
        color = textColor,
        style = style,
        modifier = modifier
            .background(brush, RoundedCornerShape(cornerRadius))
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
    )
}

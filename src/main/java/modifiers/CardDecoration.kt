package modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.modifiers.coloredShadow

/**
 * A card's look as a modifier: a soft black shadow (the given opacity, blurred by the elevation and
 * shifted by the offsets) under a rounded background of the given colour.
 */
fun Modifier.cardDecoration(
    backgroundColor: Color,
    shadowOpacity: Float,
    cornerRadius: Dp,
    elevation: Dp,
    horizontalOffset: Dp,
    verticalOffset: Dp
): Modifier = coloredShadow(
    shadowColor = Color.Black,
    shadowOpacity = shadowOpacity,
    borderRadius = cornerRadius,
    blurRadius = elevation,
    offsetY = verticalOffset,
    offsetX = horizontalOffset
).background(backgroundColor, RoundedCornerShape(cornerRadius))

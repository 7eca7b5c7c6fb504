package app.auth.ui

import androidx.compose.foundation.clickable
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * A raised surface in the given colour and shape around the content; a tap anywhere on it calls
 * onClick.
 */
@Composable
fun ElevatedActionButton(
    content: @Composable () -> Unit,
    modifier: Modifier,
    onClick: () -> Unit,
    backgroundColor: Color,
    shape: Shape,
    elevation: Dp
) {
    Surface(
        modifier = modifier.clickable(onClick = onClick),
        shape = shape,
        color = backgroundColor,
        elevation = elevation
    ) {
        content()
    }
}

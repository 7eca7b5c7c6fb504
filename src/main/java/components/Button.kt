package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/**
 * A text button on the given container colour (the theme's primary by default); callers give its
 * inner padding as padding or contentPadding. On a transparent container the text takes the
 * surface's content colour, so it stays readable on what shows through.
 */
@Composable
fun Button(
    text: String,
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colors.primary,
    padding: PaddingValues = ButtonDefaults.ContentPadding,
    contentPadding: PaddingValues = padding,
    onClick: () -> Unit,
) {
    val textColor = contentColorFor(containerColor).takeOrElse { MaterialTheme.colors.onSurface }
    Button(
        onClick = onClick,
        modifier = modifier,
        contentPadding = contentPadding,
        elevation = if (containerColor == Color.Transparent) null else ButtonDefaults.elevation(),
        colors = ButtonDefaults.buttonColors(backgroundColor = containerColor, contentColor = textColor),
    ) {
        Text(text = text, color = textColor)
    }
}

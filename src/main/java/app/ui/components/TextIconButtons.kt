/*
 * Two composable buttons that share an 8dp rounded shape and pass their padding, enabled state and
 * click callback straight to Material's Button; they differ in where colour comes from.
 * TextIconButton takes its background from the caller and paints its content in the theme's
 * surface colour, with only the arrow tinted by iconColor. TextOnlyIconButton fixes the background
 * to the theme's onSurface colour and lets the caller choose the content colour.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A filled button: the text, then a forward arrow in iconColor. */
@Composable
fun TextIconButton(
    text: String,
    modifier: Modifier = Modifier,
    padding: PaddingValues,
    containerColor: Color,
    iconColor: Color,
    enabled: Boolean,
    onClicked: () -> Unit
) {
    // Button lays out its content in a row, so the text, spacer and arrow below sit side by side;
    // with enabled false, Material shows its disabled colours and ignores clicks.
    Button(
        onClick = onClicked,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        contentPadding = padding,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = containerColor,
            contentColor = MaterialTheme.colors.surface
        )
    ) {
        // No colour is passed, so the text takes the button's content colour, the theme's surface
        // colour here.
        Text(text = text, textAlign = TextAlign.Center)
        // Keeps an 8dp gap between the label and the arrow.
        Spacer(modifier = Modifier.width(8.dp))
        // The tint overrides the content colour for the arrow alone; with a null
        // contentDescription, screen readers skip the icon.
        Icon(
            imageVector = Icons.Filled.ArrowForward,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = iconColor
        )
    }
}

/** A filled button with the text alone, in textColor. */
@Composable
fun TextOnlyIconButton(
    text: String,
    modifier: Modifier = Modifier,
    padding: PaddingValues,
    textColor: Color,
    enabled: Boolean,
    onClicked: () -> Unit
) {
    // The background is fixed to onSurface, so callers choose only the text colour.
    Button(
        onClick = onClicked,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        contentPadding = padding,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.onSurface,
            contentColor = textColor
        )
    ) {
        // With no colour given, the text reads textColor from the button's content colour.
        Text(text = text, textAlign = TextAlign.Center)
    }
}

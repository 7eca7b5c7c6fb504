/*
 * Wraps a material Button whose container and content colours come from the caller. Inside, an
 * optional icon comes before the label, 6dp from it and centred vertically in the row.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** A coupon's claim button: the optional icon, then the text in textColor, on backgroundColor. */
@Composable
fun CouponButton(
    text: String,
    icon: Painter?,
    contentPadding: PaddingValues,
    backgroundColor: Color,
    textColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        contentPadding = contentPadding,
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = textColor),
    ) {
        // With a null icon only the text is shown and no gap is left, because the 6dp space is
        // padding on the image itself.
        if (icon != null) {
            Image(painter = icon, contentDescription = null, modifier = Modifier.padding(end = 6.dp).align(Alignment.CenterVertically))
        }
        // The text gets textColor directly as well as through the button's content colour.
        Text(text = text, color = textColor)
    }
}

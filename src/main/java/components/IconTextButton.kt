/*
 * Draws a clickable row that centres an icon and its label, 8dp apart, both in iconColor. The
 * padding is applied after clickable, so it lies inside the click area and the whole padded row
 * responds to a tap.
 */
package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A tappable row: the icon, then the text, both in iconColor; a tap calls onClick. */
@Composable
fun IconTextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @DrawableRes icon: Int,
    iconColor: Color,
    padding: PaddingValues,
    text: String,
) {
    Row(
        modifier = modifier.clickable(onClick = onClick).padding(padding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon comes from a drawable resource id and is tinted, so iconColor replaces its own
        // colours. It has no content description, so the text beside it labels the button.
        Icon(painter = painterResource(icon), contentDescription = null, tint = iconColor)
        Spacer(Modifier.width(8.dp))
        Text(text = text, color = iconColor)
    }
}

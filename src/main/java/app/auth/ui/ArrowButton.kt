/*
 * Draws a round button that shows one tinted icon, by default a right arrow on a circle filled
 * with the focus color from the theme. The size of the circle comes from the caller's modifier,
 * while the icon keeps a fixed size inside it.
 */
package app.auth.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.typography.resolveFocusColor
import com.dornerio.tbapp.resource_module.R

@Composable
fun ArrowButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = R.drawable.ic_arrow_right_blue,
    iconColor: Color = MaterialTheme.colors.primary,
    backgroundColor: Color = MaterialTheme.colors.resolveFocusColor()
) {
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = backgroundColor
    ) {
        // The size is set before the padding, so the 6dp goes inside the 21dp box and leaves 9dp
        // for the drawn icon. A null description marks the icon as decorative for accessibility
        // services.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(21.dp)
                .padding(all = 6.dp),
            tint = iconColor
        )
    }
}

/*
 * Draws the content of a join button inside a Row: a 14dp circular icon, a 3dp gap and a label,
 * all chosen from one Boolean fixed at construction. Every branch switches on isJoined, so the
 * icon, its background, its tint, the text and the text colour flip together. The dark or light
 * surface check affects only the background of the not-joined state.
 */
package app.schedule2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.resource_module.R
import androidx.compose.foundation.layout.size
import theme.Blue50
import theme.Blue900
import app.ui.typography.buttonTextStyle
import app.ui.typography.textPrimary
import app.ui.theme.isDarkSurface

/**
 * [isJoined] : Boolean
 * JoinedText for true
 * Join text otherwise
 */
class JoinToggleButton(
    private val isJoined: Boolean
) {


    @Composable
    operator fun invoke(rowScope: RowScope) {
        val icon: Painter = painterResource(
            id = when (isJoined) {
                false -> R.drawable.ic_add
                else -> R.drawable.ic_tick
            }
        )
        // clip(CircleShape) comes before background, so the fill is drawn as a circle behind the
        // icon.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(14.dp)
                .clip(CircleShape)
                .background(
                    when (isJoined) {
                        // Not joined gives a translucent dark blue at 24% alpha on dark surfaces
                        // and a light blue on light ones; joined uses the theme surface colour.
                        false -> when (isDarkSurface()) {
                            true -> Blue900.copy(alpha = 0.24f)
                            else -> Blue50
                        }
                        else -> MaterialTheme.colors.surface
                    }
                ),
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(
                when (isJoined) {
                    // The tint matches the text colour below, so icon and label share one colour
                    // in each state.
                    false -> MaterialTheme.colors.secondaryVariant
                    else -> MaterialTheme.colors.textPrimary
                }
            )
        )

        Spacer(modifier = Modifier.size(3.dp))
        Text(
            text = stringResource(
                id = when (isJoined) {
                    true -> R.string.joined_text
                    else -> R.string.join_series_text
                }
            ),
            style = buttonTextStyle,
            color = when (isJoined) {
                false -> MaterialTheme.colors.secondaryVariant
                else -> MaterialTheme.colors.textPrimary
            }
        )
    }
}

/*
 * Draws the content of a reminder button inside a Row: a 14dp circular bell icon, a 3dp gap and a
 * label, all derived from a nullable flag fixed at construction. Only false selects the remind-me
 * look; true and null both fall to the else branches and show the reminder-set look. The icon
 * drawable and its background also depend on whether the surface is dark.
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
 * [reminderSet] : Nullable
 * Remind me text when false
 * Reminder Set text otherwise
 */
class ReminderToggleButton(
    private val reminderSet: Boolean?
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        val icon: Painter = painterResource(
            id = when (reminderSet) {
                // Four drawables in all: the state picks a plain bell or a bell with a tick, and
                // the surface picks the dark or light variant.
                false -> when (isDarkSurface()) {
                    true -> R.drawable.ic_reminder_bell_black
                    else -> R.drawable.ic_bell_blue_white
                }
                else -> when (isDarkSurface()) {
                    true -> R.drawable.ic_bell_tick_notification_dark
                    else -> R.drawable.ic_bell_tick_notification_light
                }
            }
        )
        // clip comes before background, so the fill is a circle; not set gives a 24%-alpha dark
        // blue or a light blue by surface, and set uses the theme surface colour.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(14.dp)
                .clip(CircleShape)
                .background(
                    when (reminderSet) {
                        false -> when (isDarkSurface()) {
                            true -> Blue900.copy(alpha = 0.24f)
                            else -> Blue50
                        }
                        else -> MaterialTheme.colors.surface
                    }
                ),
            contentScale = ContentScale.Inside,
            colorFilter = when (reminderSet) {
                // Only the remind-me state is tinted; the set state has no colour filter, so its
                // drawable keeps its own colours.
                false -> ColorFilter.tint(MaterialTheme.colors.secondaryVariant)
                else -> null
            }
        )

        Spacer(modifier = Modifier.size(3.dp))
        Text(
            text = stringResource(
                id = when (reminderSet) {
                    false -> R.string.remind_me
                    else -> R.string.reminder_set
                }
            ),
            style = buttonTextStyle,
            color = when (reminderSet) {
                false -> MaterialTheme.colors.secondaryVariant
                else -> MaterialTheme.colors.textPrimary
            }
        )
    }
}

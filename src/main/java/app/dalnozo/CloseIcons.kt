/*
 * Provides two stored composable lambdas that each draw a close icon from resource-module
 * drawables, so callers can pass them to any slot typed @Composable () -> Unit without building
 * the Icon themselves.
 */
package app.dalnozo

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.typography.ThemeColors
import com.dornerio.tbapp.resource_module.R

internal object CloseIcons {

    val closeSvgIcon: @Composable () -> Unit =
        @Composable {
            Icon(
                painter = painterResource(R.drawable.ic_close_svg),
                contentDescription = "close",
                tint = MaterialTheme.colors.onSurface,
            )
        }

    val closeCircularIcon: @Composable () -> Unit =
        @Composable {
            Icon(
                painter = painterResource(R.drawable.ic_close_circular),
                contentDescription = null,
                tint = ThemeColors.onSurface,
            )
        }

}

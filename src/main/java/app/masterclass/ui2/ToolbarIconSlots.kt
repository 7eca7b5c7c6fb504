/*
 * Supplies toolbar icon slots that each draw a drawable at 24 dp, clipped to a circle and tinted
 * with iconTint. The contentDescription is null, so accessibility services skip the icon, and any
 * label must come from the enclosing button.
 */
package app.masterclass.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.resource_module.R
import theme.iconTint

object ToolbarIconSlots {

    /**
     * Shows a left chevron; shareButtonIcon below differs only in its drawable.
     */
    val backButtonIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_left_16dp),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape),
            tint = iconTint
        )
    }

    val shareButtonIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_share_svg),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape),
            tint = iconTint
        )
    }
}

/*
 * Provides a reusable close icon: a 24 dp cross drawable clipped to a circle and tinted grey, with
 * no content description, so screen readers skip it.
 */
package app.ui

import app.ui.typography.ThemeColors
import com.dornerio.tbapp.masterclass.R
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CloseIconComposables {
    val closeIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_super_cross),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape),
            tint = ThemeColors.grey100
        )
    }
}

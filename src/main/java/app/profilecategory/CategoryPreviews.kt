/*
 * Holds ready-made composable lambdas that draw small icons, so callers can pass them as slot
 * content without rebuilding the Icon setup. Two draw the outlined edit glyph tinted with
 * ThemeColors.iconTint; the third draws a drawable resource in its own colours.
 */
package app.profilecategory

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.typography.ThemeColors
import com.dornerio.tbapp.resource_module.R

object CategoryPreviews {

    /**
     * Padding comes before width and height, so the icon takes 5 + 21 + 5 = 31 dp by 5 + 18 + 5 =
     * 28 dp in all, with the glyph in the inner 21 by 18 dp.
     */
    val cameraLabelContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Edit,
            contentDescription = "Camera",
            modifier = Modifier
                .padding(5.dp)
                .width(21.dp)
                .height(18.dp),
            tint = ThemeColors.iconTint
        )
    }

    val cameraLabelContentAlt: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Edit,
            contentDescription = "Camera",
            modifier = Modifier
                .padding(5.dp)
                .width(21.dp)
                .height(18.dp),
            tint = ThemeColors.iconTint
        )
    }

    /**
     * Color.Unspecified applies no tint, so the drawable keeps its own colours; 3 dp padding
     * around the 18 dp box makes the icon 24 dp square.
     */
    val passIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_select_selected),
            contentDescription = "Pass",
            modifier = Modifier
                .padding(3.dp)
                .size(18.dp),
            tint = Color.Unspecified
        )
    }

}

/*
 * Holds one reusable Row-scoped slot lambda that draws a download icon, a 5dp gap and a curriculum
 * download label. Both the icon and the text use the theme's primary color, so the slot follows
 * the active MaterialTheme.
 */
package app.coupon.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.tb_super.R

object CurriculumButtonContent {

    /**
     * The icon's contentDescription is null, so accessibility services skip it and announce only
     * the text.
     */
    val curriculumButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter =  painterResource(id = R.drawable.ic_download_white_svg),
            contentDescription = null,
            tint = MaterialTheme.colors.primary,
        )
        Spacer(Modifier.width(5.dp))
        Text(text = "Download Course Curriculum",
            color = MaterialTheme.colors.primary,)
    }

}

/*
 * Emits the content for a play button inside a Row: a fixed triangle icon, a 3dp gap, then the
 * label text passed in at construction.
 */
package app.schedule2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.resource_module.R
import androidx.compose.foundation.layout.size
import theme.playLabelTextStyle

/**
 * Play icon along with Play label content
 *
 */
class PlayButtonContent(
    private val label: String,
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        val icon: Painter = painterResource(
            id = R.drawable.ic_play_triangle
        )
        // With no content description, the icon is decorative, so the label alone carries the
        // meaning for accessibility services.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .clip(RectangleShape),
            contentScale = ContentScale.Inside
        )

        // The spacer is a fixed square; inside a Row only its 3dp width separates icon from label.
        Spacer(modifier = Modifier.size(3.dp))
        Text(
            text = label,
            style = playLabelTextStyle
        )
    }
}

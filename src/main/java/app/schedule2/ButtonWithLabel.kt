package app.schedule2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import app.ui.typography.labelMedium

/**
 * Icon followed by [label]; the icon alone when [label] is null or empty
 */
class ButtonWithLabel(
    private val label: String?,
    private val icon: Int?
) {


    /**
     * The branch order matters. A non-blank label with an icon shows a 24dp icon and the text. A
     * null or blank label with an icon shows only a smaller, padded icon. No icon shows nothing.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        when {
            // icon is smart-cast to Int here. label is smart-cast to String because isNullOrBlank
            // returned false.
            !label.isNullOrBlank() && icon != null -> {
                Image(
                    painter = painterResource(
                        id = icon
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clip(RectangleShape),
                    contentScale = ContentScale.Inside
                )
                Text(
                    text = label,
                    style = labelMedium
                )
            }
            label.isNullOrBlank() && icon != null -> {
                // The padding plus height(12.dp) sizes the icon-only variant differently from the
                // labelled one.
                Image(
                    painter = painterResource(
                        id = icon
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 4.dp, top = 6.dp, bottom = 6.dp)
                        .height(12.dp)
                        .clip(RectangleShape),
                    contentScale = ContentScale.Inside
                )
            }
            else -> Unit
        }
    }
}

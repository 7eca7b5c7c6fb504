/*
 * Lays out one pitch as a row with 8dp spacing: a 24dp icon painted asynchronously from the URL
 * ImageLoader builds for pitch.icon, and a column of count and heading in the surface's text
 * color.
 */
package pitch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.paging.ImageLoader
import app.ui.typography.overline
import app.ui.typography.titleBold
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.models.misc.ProductPitchesNumber

/** One of a goal's pitch numbers: its icon, then the count over the heading. */
@Composable
fun PitchItem(pitch: ProductPitchesNumber) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no content description, accessibility services skip the icon, and the texts carry
        // the meaning.
        Image(
            painter = rememberAsyncImagePainter(ImageLoader.getImageUrl(pitch.icon)),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Column {
            // One line with the default overflow, so a long count is clipped rather than wrapped.
            Text(text = pitch.count, color = MaterialTheme.colors.onSurface, style = titleBold(), maxLines = 1)
            // Up to two lines; a longer heading ends in an ellipsis.
            Text(
                text = pitch.heading,
                color = MaterialTheme.colors.onSurface,
                style = overline(),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

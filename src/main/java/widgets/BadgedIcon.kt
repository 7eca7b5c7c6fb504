/*
 * Sets the title and the count side by side, vertically centred, the count in caption style on a
 * rounded pill of the theme's primary colour.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A section title followed by a count badge. */
@Composable
fun BadgedIcon(title: String, count: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, style = MaterialTheme.typography.h6)
        // Modifier order matters: the first padding sits outside the background and leaves an 8dp
        // gap after the title, while the second sits inside the pill around the count.
        Text(
            text = count,
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.caption,
            modifier = Modifier
                .padding(start = 8.dp)
                .background(MaterialTheme.colors.primary, RoundedCornerShape(10.dp))
                .padding(horizontal = 8.dp, vertical = 2.dp)
        )
    }
}

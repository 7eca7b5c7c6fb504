/*
 * Lays a heading out as a column: first a row with an 8dp primary-coloured dot and the text 8dp
 * apart, then a blank spacer of sectionSpacing. The spacer separates the heading from whatever
 * follows. topPadding is padding on the column itself, so it adds space above both the dot and the
 * text.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.h6

/**
 * A section heading marked by a small filled circle, [topPadding] above it and [sectionSpacing]
 * between it and the section below (app.zalmeren's recommended passes).
 */
@Composable
fun CircularHeader(
    text: String,
    modifier: Modifier = Modifier,
    sectionSpacing: Dp = 16.dp,
    topPadding: Dp = 0.dp,
) {
    // fillMaxWidth comes before the padding, so the column spans the full width and the top
    // padding is taken out of that box.
    Column(modifier = modifier.fillMaxWidth().padding(top = topPadding)) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The dot is a sized Spacer painted with a circle-shaped background; it has no content
            // of its own.
            Spacer(
                modifier = Modifier
                    .size(8.dp)
                    .background(MaterialTheme.colors.primary, CircleShape)
            )
            Text(text = text, color = MaterialTheme.colors.onSurface, style = h6())
        }
        // The space below is a Spacer inside the column, so it counts in the header's own height;
        // with the default 16dp the next section starts 16dp under the text row.
        Spacer(modifier = Modifier.height(sectionSpacing))
    }
}

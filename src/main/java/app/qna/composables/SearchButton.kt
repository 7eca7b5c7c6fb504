/*
 * A stateless chip: the caller supplies the label text and decides what a tap does.
 */
package app.qna.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * The question's language button beside the report icon: the selected language with a drop-down
 * arrow; a tap opens the language chooser.
 */
@Composable
internal fun SearchButton(label: String, onClick: () -> Unit) {
    // The clip comes before clickable so the ripple stays inside the 6dp corners that the border
    // also draws. The padding comes after clickable, so the padded area is tappable too.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .border(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.3f), RoundedCornerShape(6.dp))
            .clickable(onClick = onClick)
            .padding(start = 8.dp, top = 4.dp, bottom = 4.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label takes the caption style and the onSurface colour that the arrow's tint also
        // uses.
        Text(text = label, color = MaterialTheme.colors.onSurface, style = MaterialTheme.typography.caption)
        // The arrow is decorative, with a null description; the label text carries the meaning.
        Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = MaterialTheme.colors.onSurface)
    }
}

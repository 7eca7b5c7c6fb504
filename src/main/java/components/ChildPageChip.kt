/*
 * Renders a child page as a full-width chip with a 20dp rounded corner and a 1dp primary-colour
 * border. A tap anywhere on it hands the same ChildPage back to onPageSelected.
 */
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.ralneRa.info.ChildPage

/** One of the exam's child pages as a chip; a tap picks it. */
@Composable
fun ChildPageChip(childPage: ChildPage, onPageSelected: (ChildPage) -> Unit) {
    // The clickable is on the Surface's full-width modifier, so the whole chip width takes the
    // tap, not only the text.
    Surface(
        shape = RoundedCornerShape(20.dp),
        border = BorderStroke(1.dp, MaterialTheme.colors.primary),
        modifier = Modifier.fillMaxWidth().clickable { onPageSelected(childPage) }
    ) {
        // Only the page's name is shown, inset 16dp across and 10dp down.
        Text(text = childPage.name, modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp))
    }
}

/*
 * Draws a group tag as a full-width clickable row: the logo at 32dp, a 12dp gap, then the title in
 * body1 type in the surface content colour. groupTagRow builds the row inside a composable lambda
 * and runs that lambda with the Composer it was handed.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * One tappable group tag: its logo, then its title. Called in compiled form: groupTagRow(modifier,
 * logo, title, onClick, composer, changed).
 */
object GroupTagRow {
    @JvmStatic
    fun groupTagRow(modifier: Modifier, logo: Painter, title: String, onClick: () -> Unit, composer: Composer, changed: Int) {
        // clickable comes before padding, so the 16dp by 12dp inset lies inside the tap area.
        val content: @Composable () -> Unit = {
            Row(
                modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The title doubles as the logo's content description, so accessibility services
                // read the tag's name for the image.
                Image(painter = logo, contentDescription = title, modifier = Modifier.size(32.dp))
                Spacer(Modifier.width(12.dp))
                Text(text = title, color = MaterialTheme.colors.onSurface, style = MaterialTheme.typography.body1)
            }
        }
        // The lambda is invoked directly with the given composer and 0 as its change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

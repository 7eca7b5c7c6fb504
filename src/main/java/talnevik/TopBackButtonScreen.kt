/*
 * Draws a back-arrow icon at the top start of a full-width box and calls onBackClick when it is
 * tapped. The object gives callers a static entry point that runs this content inside their own
 * composition.
 */
package talnevik

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.resource_module.R

@Composable
private fun TopBackButtonContent(onBackClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column {
            // clickable comes before padding, so the whole 52dp square takes taps while the arrow
            // is drawn inside the 12dp inset.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back_white),
                contentDescription = "Navigate Back icon",
                modifier = Modifier
                    .size(52.dp)
                    .clickable { onBackClick() }
                    .padding(12.dp),
                tint = MaterialTheme.colors.onSurface
            )
        }
    }
}

/** The back button for compiled-form callers, which pass their composer and change flags. */
object TopBackButtonScreen {
    @JvmStatic
    fun Show(onBackClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The lambda is called as a two-argument function, handing it the caller's composer and
        // changed flags, so the icon composes within the caller's composition.
        val content: @Composable () -> Unit = { TopBackButtonContent(onBackClick) }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
    }
}

/*
 * Wraps the given content in a box whose clickable modifier runs onClick for a tap anywhere inside
 * the box.
 */
package buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Its content, tappable as a whole. */
@Composable
fun SmallActionButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    Box(modifier = Modifier.clickable(onClick = onClick)) {
        content()
    }
}

package headers

import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The educator section's header area: a surface raised by [elevation] holding [content]. */
@Composable
fun EducatorHeader(
    modifier: Modifier,
    elevation: Dp,
    content: @Composable () -> Unit
) {
    Surface(modifier = modifier, color = MaterialTheme.colors.surface, elevation = elevation) {
        Box { content() }
    }
}

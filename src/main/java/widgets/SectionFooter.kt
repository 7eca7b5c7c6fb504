package widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The blank space that closes a section, below its title row. */
@Composable
fun SectionFooter(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.fillMaxWidth().height(16.dp))
}

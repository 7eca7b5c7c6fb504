package courselanguage

import androidx.compose.foundation.background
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
 * The course language selector of the all-courses header: a rounded pill with the chosen
 * language and a drop-down arrow, drawn over the header's divider line; a tap calls onClick
 * (the callers open the course language sheet).
 */
@Composable
fun CourseLanguageSection(modifier: Modifier, language: String, onClick: () -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    Row(
        modifier = modifier
            .clip(shape)
            .background(MaterialTheme.colors.surface)
            .border(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.2f), shape)
            .clickable(onClick = onClick)
            .padding(start = 12.dp, top = 6.dp, end = 8.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = language, style = MaterialTheme.typography.body2, color = MaterialTheme.colors.onSurface)
        Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = MaterialTheme.colors.onSurface)
    }
}

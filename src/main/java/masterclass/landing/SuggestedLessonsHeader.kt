/*
 * Draws one full-width line of text: the localised explore_classes_for_you string, in the theme's
 * subtitle1 style and onSurface colour.
 */
package masterclass.landing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.resource_module.R

/** Heading above the suggested lessons that fill an empty day. */
@Composable
internal fun SuggestedLessonsHeader() {
    // The top padding is 24dp and the bottom 16dp, so more space sits above the heading than
    // between it and the lessons.
    Text(
        text = stringResource(R.string.explore_classes_for_you),
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 16.dp),
        style = MaterialTheme.typography.subtitle1,
        color = MaterialTheme.colors.onSurface,
    )
}

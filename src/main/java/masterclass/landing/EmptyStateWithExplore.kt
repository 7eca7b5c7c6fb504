package masterclass.landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Empty state of a masterclass list: a title, a subtitle and a text button that leads the user
 * to explore other classes.
 */
@Composable
fun EmptyStateWithExplore(
    modifier: Modifier,
    title: String,
    subtitle: String,
    exploreClasses: String,
    onExploreClassesClick: () -> Unit,
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.subtitle1,
            textAlign = TextAlign.Center,
        )
        Text(
            text = subtitle,
            style = MaterialTheme.typography.body2,
            textAlign = TextAlign.Center,
        )
        TextButton(onClick = onExploreClassesClick) {
            Text(text = exploreClasses)
        }
    }
}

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
 * Empty state of a masterclass list with a call to action: an optional icon, a title, a
 * description when one is given, and the CTA text button unless showCta is false.
 */
@Composable
fun EmptyStateWithCta(
    modifier: Modifier = Modifier,
    title: String,
    ctaText: String,
    icon: (@Composable () -> Unit)? = null,
    description: String = "",
    showCta: Boolean = true,
    onCtaClick: () -> Unit,
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
    ) {
        icon?.invoke()
        Text(text = title, style = MaterialTheme.typography.subtitle1, textAlign = TextAlign.Center)
        if (description.isNotEmpty()) {
            Text(text = description, style = MaterialTheme.typography.body2, textAlign = TextAlign.Center)
        }
        if (showCta) {
            TextButton(onClick = onCtaClick) {
                Text(text = ctaText)
            }
        }
    }
}

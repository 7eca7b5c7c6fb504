package app.search.list

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.forms.LiveRibbon
import app.ui.typography.AppTheme
import java.util.concurrent.atomic.AtomicReference

/**
 * The live flag is held as an AtomicReference and read on each invoke, so recomposition shows its
 * latest value.
 */
class SearchResultContent(
    private val title: String,
    private val subtitle: String,
    private val label: AtomicReference<Boolean?>
) {

    // Renders the search result ribbon inside the app theme
    @Composable
    operator fun invoke() {
        AppTheme {
            LiveRibbon(
                Modifier.wrapContentWidth(),
                title,
                subtitle,
                isLiveBatch = label.get() == true
            )
        }
    }
}

/*
 * Reads targetsCovered from a landing TargetListItem, trims it and lays each entry out as a
 * vertically centred row. Logos load asynchronously from a URL passed through
 * UiUtils.ensureHttpsUrl first.
 */
package targets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.TestSeries.TargetListItem

/** How many covered exams the pitch lists; the rest are behind the caller's "View all". */
private const val SHOWN_TARGETS = 5

/**
 * The exams a goal covers: the first five, each its logo and title in a row.
 */
@Composable
fun TargetsCoveredContent(targetListItem: TargetListItem) {
    // A null list counts as empty and draws nothing; a list of 8 yields its first 5, and a list of
    // 3 stays at 3.
    val targets = targetListItem.targetsCovered.orEmpty().take(SHOWN_TARGETS)
    // spacedBy puts the 12dp only between rows, not above the first or below the last.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Rows keep the order of targetsCovered.
        targets.forEach { target ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null or empty logo skips both the image and its spacer, so the title starts at
                // the row's left edge.
                target.logo?.takeIf { it.isNotEmpty() }?.let { logo ->
                    AsyncImage(
                        model = UiUtils.ensureHttpsUrl(logo),
                        contentDescription = target.title,
                        modifier = Modifier.size(24.dp)
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                }
                Text(text = target.title, style = MaterialTheme.typography.body2)
            }
        }
    }
}

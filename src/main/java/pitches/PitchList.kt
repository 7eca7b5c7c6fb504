/*
 * Composes every pitch in list order inside a plain Column, so all rows are built at once, with no
 * lazy loading and no scrolling of their own. Each row is the count then the heading, 8dp apart
 * and centred vertically.
 */
package pitches

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.typography.overline
import app.ui.typography.titleBold
import com.dornerio.tbapp.models.misc.ProductPitchesNumber
import com.dornerio.tbapp.payment.AppLinksManager

/**
 * A goal's pitch numbers ("count heading"), one a row; compact rows sit closer together. A pitch
 * with a deeplink opens it through the app's deep-link screen on tap and reports its heading to onDeeplinkClick.
 */
@Composable
fun PitchList(
    pitchesList: List<ProductPitchesNumber>,
    isCompact: Boolean = false,
    onDeeplinkClick: (String) -> Unit
) {
    val context = LocalContext.current
    // Padding is applied above and below every row, so neighbouring rows sit 8dp apart when
    // compact and 16dp apart otherwise.
    val rowPadding = if (isCompact) 4.dp else 8.dp
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        pitchesList.forEach { pitch ->
            val deeplink = pitch.deeplink
            // Padding comes after clickable, so the touch and ripple area includes it; a null or
            // empty deeplink leaves the row inert.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !deeplink.isNullOrEmpty()) {
                        // The heading is reported before the link opens; orEmpty only satisfies
                        // the type, because the click is off for null or empty links.
                        onDeeplinkClick(pitch.heading)
                        AppLinksManager.openDeeplink(context, deeplink.orEmpty())
                    }
                    .padding(vertical = rowPadding),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = pitch.count, color = MaterialTheme.colors.onSurface, style = titleBold())
                Text(text = pitch.heading, color = MaterialTheme.colors.onSurface, style = overline())
            }
        }
    }
}

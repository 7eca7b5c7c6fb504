/*
 * Lays out up to two optional header lines and then one bullet line per pointer; each part is
 * skipped, not drawn empty, when its data is absent.
 */
package app.talnevik.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.pageScreen.PassesPageData

/**
 * The pass page's body for a pro user: the page title, the exam count line and the page's
 * pointers, one line each.
 */
@Composable
fun PassPageBody(passesPageData: PassesPageData) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // A null or blank title draws no Text at all, so the exam line moves up to the top.
        passesPageData.title?.takeIf { it.isNotBlank() }?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.h6,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colors.onSurface
            )
        }
        // Same null-or-blank rule as the title; the top padding keeps a 4 dp gap below whatever
        // sits above.
        passesPageData.examCountInfo?.takeIf { it.isNotBlank() }?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.body2,
                color = MaterialTheme.colors.onSurface,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
        // A null list draws no pointers and null entries are dropped; each remaining one gets a "•
        // " prefix.
        passesPageData.pointers.orEmpty().filterNotNull().forEach {
            Text(
                text = "• $it",
                style = MaterialTheme.typography.body2,
                color = MaterialTheme.colors.onSurface,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}

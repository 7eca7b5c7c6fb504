/*
 * Draws one goal as a clickable card with an image on the left and a title and optional
 * description on the right. The card-specific title and icon win over the plain ones. The image
 * URL goes through resolveImageUrl into Coil's AsyncImage. A tap passes the same GoalCard back to
 * the caller unchanged.
 */
package goalcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.paging.resolveImageUrl
import coil.compose.AsyncImage
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalCard

/**
 * One goal as a card (app.goalselection GoalCardViewHolder): its card icon and title, falling back
 * to the plain ones, and the card description; a tap hands the goal to [onAction].
 */
@Composable
fun GoalCardSection(goalCard: GoalCard, onAction: (GoalCard) -> Unit) {
    val properties = goalCard.properties
    // An empty cardTitle counts as missing, just like null. For example, cardTitle "" with title
    // "SSC" shows "SSC". The chosen title also serves as the image's content description.
    val title = properties.cardTitle?.takeIf { it.isNotEmpty() } ?: properties.title
    // A null cardIcon, or one whose url is null or empty, falls back to properties.icon.
    val image = properties.cardIcon?.url?.takeIf { it.isNotEmpty() } ?: properties.icon
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable { onAction(goalCard) },
        shape = RoundedCornerShape(8.dp),
        elevation = 2.dp
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = resolveImageUrl(image),
                contentDescription = title,
                modifier = Modifier.size(56.dp).clip(RoundedCornerShape(8.dp))
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text column whatever width is left after the 56dp image and the
            // 12dp spacer. Long titles then wrap instead of pushing the image out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.subtitle1,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colors.onSurface
                )
                // With a null or empty description, no second Text is composed, so the card holds
                // just the title rather than a blank line.
                properties.cardDescription?.takeIf { it.isNotEmpty() }?.let {
                    Text(text = it, style = MaterialTheme.typography.body2, color = MaterialTheme.colors.onSurface)
                }
            }
        }
    }
}

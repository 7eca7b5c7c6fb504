package app.talnevik.ui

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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.paging.resolveImageUrl
import coil.compose.AsyncImage
import com.dornerio.tbapp.models.pageScreen.GetAccessTo

/**
 * The pass pro pitch for a user without pro: a heading, then what pro gives access to, one row
 * (icon and text) each. openFromEntityType is the tag of the page that opened the pitch (its
 * callers pass a screen's name, such as "TestAttemptActivity"): no text for the user, so the
 * heading doesn't show it.
 */
@Composable
fun drawPitchCard(openFromEntityType: String, getAccessTo: List<GetAccessTo>?) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 2.dp
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "With Pass Pro, get access to",
                style = MaterialTheme.typography.h5,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colors.onSurface
            )
            getAccessTo.orEmpty().forEach { access ->
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (!access.logo.isNullOrBlank()) {
                        AsyncImage(
                            model = resolveImageUrl(access.logo),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    Text(
                        text = access.title.orEmpty(),
                        style = MaterialTheme.typography.subtitle1,
                        color = MaterialTheme.colors.onSurface
                    )
                }
            }
        }
    }
}

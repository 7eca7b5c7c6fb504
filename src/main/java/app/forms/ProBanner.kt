/*
 * Draws the Pro upsell strip as one Compose row whose strip tap and button tap both call the same
 * onClick.
 */
package app.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The sticky Pro pitch strip: the pitch line, the expiry line when there is one, and a "Get Pro"
 * button; a tap anywhere on the strip calls onClick.
 */
@Composable
fun ProBanner(mainTitle: String, expiry: String?, onClick: () -> Unit) {
    // The clickable comes before the padding, so taps on the padded edge also call onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text column all the width the button leaves, so a long title wraps
        // instead of pushing the button out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = mainTitle,
                style = MaterialTheme.typography.subtitle2,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colors.onSurface
            )
            // A null expiry drops the second line. An empty string still draws an empty caption.
            expiry?.let {
                Text(text = it, style = MaterialTheme.typography.caption, color = MaterialTheme.colors.onSurface)
            }
        }
        // The button calls the same onClick as the strip.
        Button(onClick = onClick, modifier = Modifier.padding(start = 12.dp)) {
            Text(text = "Get Pro")
        }
    }
}

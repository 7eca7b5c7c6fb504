/*
 * Draws a rounded, slightly raised chip that can be clicked, showing a language icon, the caller's
 * selectedLanguage text and an arrow, and forwards every tap to onClick. It holds no state of its
 * own, so the caller decides which label to show and what a tap does.
 */
package app.coaching.upgrade

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.typography.labelSmall
import com.dornerio.tbapp.resource_module.R

/**
 * The opt-in is needed for the Material Surface overload that takes onClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LanguageToggle(
    modifier: Modifier = Modifier,
    selectedLanguage: String,
    onClick: () -> Unit
) {
    val container = RoundedCornerShape(16.dp)
    Surface(
        onClick = { onClick() },
        modifier = modifier,
        shape = container,
        elevation = 2.dp,
        content = {
            Row(
                modifier = Modifier.padding(start = 12.dp, top = 5.dp, end = 12.dp, bottom = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The drawable stays the same whatever selectedLanguage holds, and its null
                // contentDescription leaves it unannounced by screen readers.
                Image(
                    painter = painterResource(id = R.drawable.ic_language_hindi_english_dodger),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = selectedLanguage,
                    color = MaterialTheme.colors.onSurface,
                    style = labelSmall
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Compose turns the arrow drawable 90 degrees clockwise from how the asset is
                // drawn.
                Icon(
                    painter = painterResource(id = R.drawable.ic_right_arrow_thin_rounded),
                    contentDescription = null,
                    modifier = Modifier.rotate(90F)
                )
            }
        }
    )
}

/*
 * Draws a centred column: an optional 64 dp icon, a bold title, a subtitle when it is not empty,
 * and a call-to-action that is either a filled button or a text button. The composable lambda is
 * built here and then cast to a function of Composer and Int, so a caller that already holds a
 * Composer can run the banner directly inside its own composition.
 */
package masterclass.landing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The empty day's banner: the message, then a call to explore all goals. Called in compiled form
 * (ExploreGoalsItem): exploreGoalsBanner(modifier, icon, title, subtitle, ctaText, filledCta, onClick,
 * composer, changed, defaults); bits 1, 3 and 5 of defaults leave icon, subtitle and filledCta out.
 */
internal object ExploreGoalsBanner {
    /**
     * JvmStatic makes this callable as a plain static method on the object.
     */
    @JvmStatic
    fun exploreGoalsBanner(
        modifier: Modifier, icon: Painter?, title: String, subtitle: String?, ctaText: String, filledCta: Boolean,
        onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            Column(
                modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (icon != null) Image(painter = icon, contentDescription = null, modifier = Modifier.size(64.dp))
                Text(text = title, style = MaterialTheme.typography.subtitle1, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                if (!subtitle.isNullOrEmpty()) Text(text = subtitle, style = MaterialTheme.typography.body2, textAlign = TextAlign.Center)
                if (filledCta) {
                    Button(onClick = onClick) { Text(text = ctaText) }
                } else {
                    // The text-button choice tints its label with the theme's primary colour, so
                    // it still reads as an action without a filled background.
                    TextButton(onClick = onClick) { Text(text = ctaText, color = MaterialTheme.colors.primary) }
                }
            }
        }
        // At run time a composable lambda with no parameters takes a Composer and an Int, which is
        // what makes this cast work. Passing the caller's composer makes the content part of the
        // caller's composition.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

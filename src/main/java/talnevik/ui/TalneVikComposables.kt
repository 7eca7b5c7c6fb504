/*
 * Holds reusable composable lambdas. Two of them draw nothing, and the third draws the centred
 * "Explore Pass Pro" label in Lime500 using the labelLarge style.
 */
package talnevik.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.ui.typography.Lime500
import app.ui.typography.labelLarge

object TalneVikComposables {
    val emptyContent: @Composable () -> kotlin.Unit =
        @Composable {
        }
    val fallbackContent: @Composable () -> kotlin.Unit =
        @Composable {
        }
    /**
     * The RowScope receiver lets this lambda be passed wherever row-scoped content is expected.
     */
    val exploreButtonContent: @Composable RowScope.() -> kotlin.Unit =
        {
            Text(
                text = "Explore Pass Pro",
                color = Lime500,
                textAlign = TextAlign.Center,
                style = labelLarge,
            )
        }
}

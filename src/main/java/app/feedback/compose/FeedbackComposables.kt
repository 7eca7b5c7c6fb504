/*
 * Holds fixed Compose content lambdas for the feedback screen: the submit button label, the
 * comment hint, and two bodies for animated sections. Each one is a stored val, so every caller
 * gets the same lambda instance. JvmStatic also exposes each one as a static getter for Java
 * callers.
 */
package app.feedback.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.typography.ThemeColors
import app.ui.typography.ThemeTypography
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height

internal object FeedbackComposables {

    /**
     * The RowScope receiver lets this be passed as a Button content slot; the text uses the
     * theme's onSecondary color.
     */
    @JvmStatic
    val submitButtonContent: (@Composable (RowScope.() -> Unit)) =
        {
            Text(
                text = "Submit",
                color = MaterialTheme.colors.onSecondary,
                textAlign = TextAlign.Center,
                style = ThemeTypography.labelLarge
            )
        }
    @JvmStatic
    val feedbackHintContent: (@Composable (() -> Unit)) =
        {
            Text(
                text = "Feel free to write additional comments",
                color = ThemeColors.grey700,
                style = ThemeTypography.headlineSmall
            )
        }
    /**
     * The AnimatedVisibilityScope receiver matches AnimatedVisibility's content slot, so this 41dp
     * gap can appear and disappear with an animation.
     */
    @JvmStatic
    val spacerContent: (@Composable (AnimatedVisibilityScope.() -> Unit)) =
        {
            Spacer(Modifier.height(41.dp))
        }
    @JvmStatic
    val shareFeedbackContent: (@Composable (AnimatedVisibilityScope.() -> Unit)) =
        {
            val modifier = Modifier
            Text(
                text = "Share Your Feedback",
                modifier = modifier,
                color = ThemeColors.lime500,
                style = ThemeTypography.headlineMedium
            )
            Spacer(modifier.height(70.dp))
        }
}

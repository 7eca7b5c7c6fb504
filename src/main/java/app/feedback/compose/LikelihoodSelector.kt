/*
 * Draws one row of scale labels for a likelihood rating. Arrangement.SpaceBetween pins the "Not
 * likely" label to the start and the "Very likely" label to the end. The labels are plain text
 * with no click handling.
 */
package app.feedback.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.auth.ui.isDarkSurface
import app.ui.typography.ThemeColors

@Composable
fun LikelihoodSelector(modifier: Modifier) {
    // Character.toChars gives the UTF-16 chars for the code point, which String joins into one
    // emoji.
    val highRatingEmoji =
        // smiling face with open mouth
        String(Character.toChars(0x1f603))
    val lowRatingEmoji =
        // worried face
        String(Character.toChars(0x1F61F))
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Both labels use grey200 on dark surfaces and grey700 otherwise, as decided by
        // isDarkSurface.
        Text(
            "$lowRatingEmoji Not likely",
            color = if (isDarkSurface()) ThemeColors.grey200 else ThemeColors.grey700
        )
        Text(
            "Very likely $highRatingEmoji",
            color = if (isDarkSurface()) ThemeColors.grey200 else ThemeColors.grey700
        )
    }
}

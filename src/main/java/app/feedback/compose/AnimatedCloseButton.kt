package app.feedback.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content of the animated close button
 */
internal class AnimatedCloseButton(private val onClose: () -> Unit, private val changed: Int) {
    /**
     * Builds a full-width button whose content is the shared submit label. The scope and the
     * changed value are never read here.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Top padding of 20 dp with no bottom padding sets the gap above the button only.
        Button(
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 0.dp).fillMaxWidth(),
            onClick = remember(onClose) { { onClose() } },
            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
            shape = RoundedCornerShape(8.dp),
            content = FeedbackComposables.submitButtonContent,
        )
    }
}

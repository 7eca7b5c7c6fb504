/*
 * Turns a modifier into a tap target with no ripple or other indication, whose click dismisses the
 * dialog and reports false through DismissDialogAction.
 */
package app.weldezo

import android.app.Dialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.weldezo.listener.WeldeZoActions

class DismissModifier(
    private val dialog: Dialog,
    private val actions: WeldeZoActions
) {
    @Composable
    operator fun invoke(composed: Modifier): Modifier {
        // Remembered so the same interaction source survives recomposition instead of being
        // recreated on every pass.
        val mutableInteractionSource = remember { MutableInteractionSource() }
        return composed.clickable(interactionSource = mutableInteractionSource, indication = null, onClick = DismissDialogAction(dialog, actions))
    }
}

// Stand-in for the obfuscated library name p.n = androidx.compose.foundation.ClickableKt, as compiled code calls
// it: e(modifier, enabled, onClickLabel, role, onClick, mask, marker) = clickable$default; bits 1/2/4 = enabled,
// onClickLabel, role left out; c(modifier, interactionSource, indication, enabled, onClickLabel, role, onClick,
// mask, marker) = the clickable$default that takes an interaction source (bits 4/8/16 = enabled, onClickLabel,
// role left out).
package p

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object n {
    @JvmStatic
    fun e(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int, marker: Any?): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            role = if (mask and 4 != 0) null else role,
            onClick = onClick,
        )

    @JvmStatic
    fun c(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int, marker: Any?,
    ): Modifier =
        modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = if (mask and 4 != 0) true else enabled,
            onClickLabel = if (mask and 8 != 0) null else onClickLabel,
            role = if (mask and 16 != 0) null else role,
            onClick = onClick,
        )
}

// Stand-in for the obfuscated library name androidx.compose.ui.window.c_2 = AndroidPopup_androidKt, as compiled
// code calls it: c(alignment, offset, onDismissRequest, properties, content, composer, changed, defaults) = Popup
// with an explicit composer; the offset comes packed (IntOffset), and bit n of defaults marks argument n as
// left out, which then takes Popup's own default.
package androidx.compose.ui.window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset

object c_2 {
    @JvmStatic
    fun c(
        alignment: Alignment?, offset: Long, onDismissRequest: (() -> Unit)?, properties: PopupProperties?,
        content: (Composer, Int) -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable () -> Unit
        val popup: @Composable () -> Unit = {
            Popup(
                alignment = if (given(0) && alignment != null) alignment else Alignment.TopStart,
                offset = if (given(1)) IntOffset((offset shr 32).toInt(), offset.toInt()) else IntOffset(0, 0),
                onDismissRequest = if (given(2)) onDismissRequest else null,
                properties = if (given(3) && properties != null) properties else PopupProperties(),
                content = body,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (popup as (Composer, Int) -> Unit)(composer, 0)
    }
}

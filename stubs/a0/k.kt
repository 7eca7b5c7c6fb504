// Stand-in for the obfuscated library name a0.k = androidx.compose.material.ButtonDefaults, as compiled code
// calls it: a = INSTANCE, a.a(backgroundColor, contentColor, disabledBackgroundColor, disabledContentColor,
// composer, changed, defaults) = buttonColors with an explicit composer; colours come packed, and bit n of
// defaults marks colour n as left out, which then takes the value buttonColors gives it by default.
package a0

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

class k private constructor() {
    class a_3 internal constructor() {
        fun a(
            backgroundColor: Long, contentColor: Long, disabledBackgroundColor: Long, disabledContentColor: Long,
            composer: Composer, changed: Int, defaults: Int,
        ): ButtonColors {
            fun given(bit: Int) = defaults and (1 shl bit) == 0
            val read: @Composable () -> ButtonColors = {
                val colors = MaterialTheme.colors
                val background = if (given(0)) Color(backgroundColor.toULong()) else colors.primary
                ButtonDefaults.buttonColors(
                    backgroundColor = background,
                    contentColor = if (given(1)) Color(contentColor.toULong()) else contentColorFor(background),
                    disabledBackgroundColor = if (given(2)) Color(disabledBackgroundColor.toULong())
                    else colors.onSurface.copy(alpha = 0.12f).compositeOver(colors.surface),
                    disabledContentColor = if (given(3)) Color(disabledContentColor.toULong())
                    else colors.onSurface.copy(alpha = ContentAlpha.disabled),
                )
            }
            @Suppress("UNCHECKED_CAST")
            return (read as (Composer, Int) -> ButtonColors)(composer, 0)
        }
    }

    companion object {
        @JvmField
        val a = a_3()
    }
}

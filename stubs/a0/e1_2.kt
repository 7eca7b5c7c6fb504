// Stand-in for the obfuscated library name a0.e1_2 = androidx.compose.material.IconKt, as compiled code calls
// it: a(painter, contentDescription, modifier, tint, composer, changed, defaults) = Icon(Painter),
// b(imageVector, ...) = Icon(ImageVector), with an explicit composer; the tint comes packed; bits 4/8 of
// defaults = modifier/tint left out (tint then is the content colour at the content alpha, as Icon's own).
package a0

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

object e1_2 {
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            Icon(painter, contentDescription, modifier(modifier, defaults), tint(tint, defaults))
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            Icon(imageVector, contentDescription, modifier(modifier, defaults), tint(tint, defaults))
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** a/b called with a Color tint by the hybrid callers that already hold Color values. */
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, defaults: Int) =
        a(painter, contentDescription, modifier, tint.value.toLong(), composer, changed, defaults)

    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, defaults: Int) =
        b(imageVector, contentDescription, modifier, tint.value.toLong(), composer, changed, defaults)

    private fun modifier(modifier: Modifier?, defaults: Int): Modifier =
        if (defaults and 4 != 0 || modifier == null) Modifier else modifier

    @Composable
    private fun tint(tint: Long, defaults: Int): Color =
        if (defaults and 8 != 0) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else Color(tint.toULong())
}

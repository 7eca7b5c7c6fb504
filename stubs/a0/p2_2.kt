// Stand-in for the obfuscated library name a0.p2_2 = androidx.compose.material.SurfaceKt, as compiled code calls
// it, with an explicit composer: a(modifier, shape, color, contentColor, border, elevation, content, composer,
// changed, defaults) = Surface; b(onClick, modifier, enabled, shape, color, contentColor, border, elevation,
// interactionSource, content, composer, changed, defaults) = the clickable Surface. Colours come packed and
// elevations as raw Dp floats; bit n of defaults marks argument n as left out, which then takes Surface's own
// default.
package a0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object p2_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, border: BorderStroke?, elevation: Float,
        content: (Composer, Int) -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val surface: @Composable () -> Unit = {
            val surfaceColor = if (given(2)) Color(color.toULong()) else MaterialTheme.colors.surface
            Surface(
                modifier = if (given(0) && modifier != null) modifier else Modifier,
                shape = if (given(1) && shape != null) shape else RectangleShape,
                color = surfaceColor,
                contentColor = if (given(3)) Color(contentColor.toULong()) else contentColorFor(surfaceColor),
                border = if (given(4)) border else null,
                elevation = if (given(5)) Dp(elevation) else Dp(0f),
                content = composable(content),
            )
        }
        @Suppress("UNCHECKED_CAST")
        (surface as (Composer, Int) -> Unit)(composer, 0)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @JvmStatic
    fun b(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Long, contentColor: Long,
        border: BorderStroke?, elevation: Float, interactionSource: MutableInteractionSource?,
        content: (Composer, Int) -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val surface: @Composable () -> Unit = {
            val surfaceColor = if (given(4)) Color(color.toULong()) else MaterialTheme.colors.surface
            Surface(
                onClick = onClick,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                enabled = if (given(2)) enabled else true,
                shape = if (given(3) && shape != null) shape else RectangleShape,
                color = surfaceColor,
                contentColor = if (given(5)) Color(contentColor.toULong()) else contentColorFor(surfaceColor),
                border = if (given(6)) border else null,
                elevation = if (given(7)) Dp(elevation) else Dp(0f),
                interactionSource = if (given(8) && interactionSource != null) interactionSource else remember { MutableInteractionSource() },
                content = composable(content),
            )
        }
        @Suppress("UNCHECKED_CAST")
        (surface as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The compiled (composer, changed) form of a content lambda, as the composable function it is. */
    @Suppress("UNCHECKED_CAST")
    private fun composable(content: (Composer, Int) -> Unit): @Composable () -> Unit = content as @Composable () -> Unit
}

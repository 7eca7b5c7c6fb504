// Stand-in for the obfuscated library name p.g_2 = androidx.compose.foundation.BackgroundKt, as compiled
// code calls it (colours as packed Color longs; d and b are the default-argument forms: shape left out
// = RectangleShape, alpha left out = 1).
package p

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object g_2 {
    @JvmStatic
    fun c(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun d(modifier: Modifier, color: Long, shape: Shape?, mask: Int, marker: Any?): Modifier =
        modifier.background(Color(color.toULong()), if (mask and 2 != 0 || shape == null) RectangleShape else shape)

    @JvmStatic
    fun b(modifier: Modifier, brush: Brush, shape: Shape?, alpha: Float, mask: Int, marker: Any?): Modifier =
        modifier.background(
            brush,
            if (mask and 2 != 0 || shape == null) RectangleShape else shape,
            if (mask and 4 != 0) 1f else alpha
        )

    /** c/d called with a Color by the hybrid callers that already hold Color values. */
    fun c(modifier: Modifier, color: Color, shape: Shape): Modifier = c(modifier, color.value.toLong(), shape)

    fun d(modifier: Modifier, color: Color, shape: Shape?, mask: Int, marker: Any?): Modifier =
        d(modifier, color.value.toLong(), shape, mask, marker)
}

// Stand-in for the obfuscated library name p.k = androidx.compose.foundation.BorderStrokeKt, as compiled code
// calls it: a(width, color) = BorderStroke(width, color), the width as a raw Dp float and the colour packed (or
// a Color, from the hybrid callers that already hold Color values).
package p

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object k {
    @JvmStatic
    fun a(width: Float, color: Long): BorderStroke = BorderStroke(Dp(width), Color(color.toULong()))

    fun a(width: Float, color: Color): BorderStroke = BorderStroke(Dp(width), color)
}

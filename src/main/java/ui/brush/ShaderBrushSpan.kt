/*
 * Text span that paints its characters with a Compose shader brush; the shader is built from size,
 * so the paint stays unchanged until a caller sets size.
 */
package ui.brush

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush

internal class ShaderBrushSpan(private val shaderBrush: ShaderBrush) : CharacterStyle(), UpdateAppearance {

    var size: Size? = null

    override fun updateDrawState(paint: TextPaint?) {
        paint?.let { p ->
            size?.let { size ->
                p.shader = shaderBrush.createShader(size)
            }
        }
    }
}

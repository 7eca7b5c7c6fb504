package app.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import g2.g_2

/**
 * Text that shrinks to fit: while the laid-out text overflows its box, the font size is multiplied by
 * shrinkFactor and the text laid out again; it is drawn only once it fits. Called in compiled form
 * (app.forms.showUpgradeBanner): show(modifier, text, color, fontSize, fontWeight, letterSpacing,
 * textAlign, softWrap, maxLines, style, shrinkFactor, composer, changed, changed1, defaults), colours and
 * text units packed; bit n of defaults marks argument n as left out, which then takes Text's own default.
 */
object AutoSizeText {
    @JvmStatic
    fun show(
        modifier: Modifier, text: String, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: Int, softWrap: Boolean, maxLines: Int, style: TextStyle, shrinkFactor: Float,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val content: @Composable () -> Unit = {
            val startStyle = if (given(3)) style.copy(fontSize = textUnit(fontSize)) else style
            var fittedStyle by remember(text, startStyle) { mutableStateOf(startStyle) }
            var fits by remember(text, startStyle) { mutableStateOf(false) }
            Text(
                text = text,
                modifier = modifier.drawWithContent { if (fits) drawContent() },
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontWeight = if (given(4)) fontWeight else null,
                letterSpacing = if (given(5)) textUnit(letterSpacing) else TextUnit.Unspecified,
                textAlign = if (given(6)) g_2.g(textAlign) else null,
                overflow = TextOverflow.Clip,
                softWrap = if (given(7)) softWrap else true,
                maxLines = if (given(8)) maxLines else Int.MAX_VALUE,
                style = fittedStyle,
                onTextLayout = { result ->
                    val size = fittedStyle.fontSize
                    if (result.hasVisualOverflow && size.isSpecified && shrinkFactor < 1f) {
                        fittedStyle = fittedStyle.copy(fontSize = size * shrinkFactor)
                    } else {
                        fits = true
                    }
                },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    private fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when ((packed ushr 32) and 0xFF) {
            1L -> value.sp
            2L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}

package widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A list section's bold heading, called in compiled form: sectionHeader(text, modifier, topPadding,
 * color, horizontalPadding, bottomPadding, composer, changed, defaults); dp values as raw floats,
 * the colour packed; bit 1 of defaults leaves the modifier out.
 */
object SectionHeader {
    @JvmStatic
    fun sectionHeader(
        text: String, modifier: Modifier?, topPadding: Float, color: Long, horizontalPadding: Float,
        bottomPadding: Float, composer: Composer, changed: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = (modifier ?: Modifier).fillMaxWidth().padding(
                    start = horizontalPadding.dp, end = horizontalPadding.dp, top = topPadding.dp, bottom = bottomPadding.dp,
                ),
                color = Color(color.toULong()),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

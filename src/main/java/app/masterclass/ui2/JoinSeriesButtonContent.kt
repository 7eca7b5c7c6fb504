package app.masterclass.ui2

import a0.i1_2
import a0.j3_2
import g2.g_2
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.RowScope
import s1.d_2
import app.ui.typography.TypographyKt

/**
 * Button label that switches between the "join this series" and "join series" texts
 * depending on whether the alpha state is fully transparent.
 */
internal class JoinSeriesButtonContent(
    private val alpha: State<Float>
) : Function3<RowScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: androidx.compose.runtime.Composer, changed: Int): Unit {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Alpha exactly 0.0f selects the "join this series" text; any other value, even a tiny
            // fraction, selects the other.
            val text = d_2.b(
                if (alpha.value == 0.0f) {
                    com.dornerio.tbapp.resource_module.R.string.join_this_series
                } else {
                    com.dornerio.tbapp.resource_module.R.string.join_series_text
                },
                composer,
                0
            )
            // The text is drawn centred in the overline style.
            val textStyle = TypographyKt.getOverline()
            val textAlign = g_2.b.a()
            j3_2.c(
                text, null, i1_2.a.a(composer, 8).h(), 0L, null, null, null, 0L, null, g_2.g(textAlign),
                0L, 0, false, 0, null, textStyle, composer, 0, 0, 32250
            )
        }
    }
}

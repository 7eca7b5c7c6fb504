package app.passes.ui

import app.ui.typography.ThemeColors
import com.dornerio.tbapp.resource_module.R
import s.b1_2
import s.y0_2
import app.ui.components.InfoRow
import s1.d_2
import androidx.compose.foundation.lazy.LazyItemScope

// Why must have item
internal class WhyMustHaveItemContent(
    private val passType: String
) : (LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: androidx.compose.runtime.Composer, layout: Int) {
        if (layout and 0x51 != 16 || !composer.skipping) {
            // Any passType other than exactly "talneVik" falls back to the regular pass label.
            val labelRes =
                if (passType == "talneVik") R.string.pass_pro_why_must_have
                else R.string.pass_why_must_have

            val label = d_2.b(labelRes, composer, 0)
            // InfoRow is a source composable: it runs as the compiled-form content it stands for,
            // with its default modifier and paddings.
            val row: @androidx.compose.runtime.Composable () -> Unit = {
                InfoRow(text = label, textColor = ThemeColors.blue500)
            }
            @Suppress("UNCHECKED_CAST")
            (row as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
            // Adds a 16-high spacer below the row before the next item.
            b1_2.a(
                y0_2.o(androidx.compose.ui.Modifier, l2.h_2.m(16)),
                composer,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

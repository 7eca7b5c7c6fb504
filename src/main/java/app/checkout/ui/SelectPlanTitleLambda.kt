/*
 * Emits a lazy-list item showing "Select your plan" in the title text style and a theme color,
 * followed by a b1_2.a call sized h_2.m(12f). The item is skipped when unchanged.
 */
package app.checkout.ui

import a0.i1_2
import a0.j3_2
import app.ui.typography.TypographyKt
import androidx.compose.runtime.Composer
import l2.h_2
import s.b1_2
import s.l0_2
import s.y0_2
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope

internal object SelectPlanTitleLambda : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 81) != 16 || !composer.skipping) {
            val textColor = i1_2.a.a(composer, 8).i()
            val textStyle = TypographyKt.titleTextStyle()
            val modifierCompanion = Modifier
            // Of the four values given to l0_2.m, only the first is 16f and the rest stay 0f.
            // Unlike the congratulation texts, this call passes no alignment.
            j3_2.c("Select your plan", l0_2.m(modifierCompanion, h_2.m(16f), 0f, 0f, 0f, 14, null), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, composer, 54, 0, 32760)
            b1_2.a(y0_2.o(modifierCompanion, h_2.m(12f)), composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

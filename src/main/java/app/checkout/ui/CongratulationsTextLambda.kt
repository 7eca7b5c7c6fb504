/*
 * Builds one lazy-list item that shows the same congratulation string twice: first with the
 * headline style and color, then with the body style and secondary color. The two texts are
 * separated by b1_2.a calls whose sizes come from h_2.m (8f, 28f, 16f). The whole body is skipped
 * through skipToGroupEnd when recomposition is not needed.
 */
package app.checkout.ui

import a0.i1_2
import a0.j3_2
import app.ui.typography.ThemeColors
import app.ui.typography.TypographyKt
import androidx.compose.runtime.Composer
import l2.h_2
import s.b1_2
import s.l0_2
import s.y0_2
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope

internal object CongratulationsTextLambda : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 81) != 16 || !composer.skipping) {
            val modifierCompanion = Modifier
            b1_2.a(y0_2.o(modifierCompanion, h_2.m(8f)), composer, 6)
            val theme = i1_2.a
            val headlineColor = theme.a(composer, 8).j()
            val headlineStyle = TypographyKt.headlineTextStyle()
            val textAlign = g2.g_2.b
            j3_2.c("Hey, Congratulations! \ud83d\ude03", null, headlineColor, 0L, null, null, null, 0L, null, g2.g_2.g(textAlign.a()), 0L, 0, false, 0, null, headlineStyle, composer, 6, 0, 32250)
            b1_2.a(y0_2.o(modifierCompanion, h_2.m(28f)), composer, 6)
            val bodyColor = ThemeColors.secondaryTextColor(theme.a(composer, 8).colors, composer, 0)
            val bodyStyle = TypographyKt.bodyTextStyle()
            val horizontalPadding = 16f
            // Only this call passes a modifier, built by l0_2.k from horizontalPadding. The same
            // 16f value also sizes the closing b1_2.a call, so changing it moves both.
            j3_2.c("Hey, Congratulations! \ud83d\ude03", l0_2.k(modifierCompanion, h_2.m(horizontalPadding), 0f, 2, null), bodyColor, 0L, null, null, null, 0L, null, g2.g_2.g(textAlign.a()), 0L, 0, false, 0, null, bodyStyle, composer, 54, 0, 32248)
            b1_2.a(y0_2.o(modifierCompanion, h_2.m(horizontalPadding)), composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Draw the text "PRO" with sizes built from 29 and 16 and a shape built from 2, in two looks. One
 * puts the shared pro gradient into the text style over a solid badge background. The other hands
 * the gradient to the modifier chain and draws the text in a fixed color. Both drive the Compose
 * runtime by hand: they open a restart group, skip the body when nothing changed and the composer
 * is skipping, and then register a lambda that calls the function again.
 */
package app.forms

import a0.j3_2
import app.auth.ui.Gradients
import androidx.compose.ui.draw.clip
import theme.AppColors
import theme.AppTypography as AppTextStyles
import g2.g_2
import s.y0_2

fun showProBadge(composer: androidx.compose.runtime.Composer, changed: Int) {
    val current = composer.startRestartGroup(419286428)
    // Only a call with changed 0 can skip. A restart passes changed or 1, which is never 0, so a
    // restarted badge always redraws.
    if (changed == 0 && current.skipping) {
        current.skipToGroupEnd()
    } else {
        // The gradient goes into the text style's brush, so it paints the glyphs rather than the
        // box.
        val style = AppTextStyles.badge().copy(brush = Gradients.pro())
        val textAlign = g_2.b.a()
        j3_2.c("PRO", p.g_2.c(y0_2.D(y0_2.o(y0_2.A(androidx.compose.ui.Modifier, l2.h_2.m(29f)), l2.h_2.m(16f)), null, false, 3, null), AppColors.proBadgeBackground(), x.g_2.c(l2.h_2.m(2f))), 0L, 0L, null, null, null, 0L, null, g_2.g(textAlign), 0L, 0, false, 0, null, style, current, 6, 0, 32252)
    }
    val restartScope = current.endRestartGroup()
    if (restartScope != null) restartScope.updateScope { nextComposer: androidx.compose.runtime.Composer, _: Int -> showProBadge(nextComposer, changed or 1) }
}

fun showTintedProBadge(composer: androidx.compose.runtime.Composer, changed: Int) {
    val current = composer.startRestartGroup(1341023643)
    if (changed == 0 && current.skipping) {
        current.skipToGroupEnd()
    } else {
        // Fixed packed color constant for the tinted badge's text.
        val color = z0.k0_2.c(4279769887L)
        val style = AppTextStyles.badge()
        val textAlign = g_2.b.a()
        j3_2.c("PRO", y0_2.D(y0_2.o(y0_2.A(p.g_2.b(androidx.compose.ui.Modifier.clip(x.g_2.c(l2.h_2.m(2f))), Gradients.pro(), null, 0.0f, 6, null), l2.h_2.m(29f)), l2.h_2.m(16f)), null, false, 3, null), color, 0L, null, null, null, 0L, null, g_2.g(textAlign), 0L, 0, false, 0, null, style, current, 390, 196608, 32248)
    }
    val restartScope = current.endRestartGroup()
    if (restartScope != null) restartScope.updateScope { nextComposer: androidx.compose.runtime.Composer, _: Int -> showTintedProBadge(nextComposer, changed or 1) }
}

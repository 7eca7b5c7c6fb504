/*
 * Builds one lazy-list item: a b1_2.a call sized h_2.m(22f), then a node whose single child is a
 * 1f-high line drawn with a divider color that depends on the theme and a DottedLine value. The
 * node goes through the Composer's reusable-node calls, receives values written by k2_2, and then
 * runs the x_2.b materializer built from the l0_2.k modifier.
 */
package app.checkout.ui

import androidx.compose.ui.platform.w0_2
import a0.i1_2
import app.forms.DottedLine
import app.ui.typography.ThemeColors
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import i0.k2_2
import i0.p1_2
import l2.h_2
import n1.x_2
import s.b1_2
import s.i_2
import s.l0_2
import s.y0_2
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope

internal object PlanColumnItemLambda : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 81) != 16 || !composer.skipping) {
            val modifierCompanion = Modifier
            b1_2.a(y0_2.o(modifierCompanion, h_2.m(22f)), composer, 6)
            val modifier = l0_2.k(modifierCompanion, h_2.m(16f), 0f, 2, null)
            // Box emitted inline: measure policy, layout node and its content
            composer.startReplaceableGroup(733328855)
            val measurePolicy = i_2.h(u0.a_2.a.o(), false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            // Density, layout direction and view configuration are read as composition locals
            // before the node exists, then written into it by the updater below.
            val density = composer.consume(w0_2.e())
            val layoutDirection = composer.consume(w0_2.k())
            val viewConfiguration = composer.consume(w0_2.o())
            val nodeCompanion = p1.a_2.S
            val nodeFactory = nodeCompanion.a()
            val materializer = x_2.b(modifier)
            if (composer.applier !is Applier<*>) {
                i0.i_2.c()
            }
            composer.startReusableNode()
            // composer.inserting is true while new content is being composed, so the node is
            // created from nodeFactory. On later recompositions the existing node is taken with
            // useNode instead.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // The four updater writes sit between disableReusing and enableReusing, which turn
            // node reuse off and back on around them.
            composer.disableReusing()
            val updater = k2_2.a(composer)
            k2_2.c(updater, measurePolicy, nodeCompanion.d())
            k2_2.c(updater, density, nodeCompanion.b())
            k2_2.c(updater, layoutDirection, nodeCompanion.c())
            k2_2.c(updater, viewConfiguration, nodeCompanion.f())
            composer.enableReusing()
            materializer.invoke(p1_2.a(p1_2.b(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-2137368960)
            val boxScope = s.k.a
            // 1dp full-width line whose color follows the dark theme (a dark surface: colors not light)
            val lineModifier = y0_2.n(y0_2.o(modifierCompanion, h_2.m(1f)), 0f, 1, null)
            val lineColor = if (!i1_2.a.a(composer, 8).colors.isLight) ThemeColors.darkDividerColor() else ThemeColors.lightDividerColor()
            val lineShape = DottedLine(androidx.compose.ui.unit.Dp(h_2.m(10f)))
            i_2.a(p.g_2.c(lineModifier, lineColor, lineShape), composer, 0)
            // Groups close innermost first: the two content groups, then endNode pairing with
            // startReusableNode, then the two groups opened before the measure policy. Dropping or
            // reordering any of these calls unbalances the composition.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Builds a settings layout in Compose by driving the Composer by hand, with two restartable
 * functions. renderSettingsList emits one column node holding four bars drawn through
 * showShimmerBox, a dashed divider, and two footer cards from renderSettingsFooter.
 * renderSettingsFooter emits a box node with a row node inside it, and the row holds two more
 * showShimmerBox bars. Every node follows the same sequence: open groups, create or reuse the
 * node, write the measure policy and three composition-local values into it, emit children, then
 * close the groups in reverse order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passes.ui

import a0.i1_2
import androidx.compose.ui.platform.w0_2
import app.forms.showShimmerBox
import app.forms.DottedLine as DashedShape
import androidx.compose.runtime.Applier
import i0.k2_2
import i0.p1_2
import l2.h_2
import n1.x_2
import theme.AppColors
import theme.cardBackground
import s.b1_2
import s.c_2
import s.l0_2
import s.o_2
import s.u0_2
import s.x0_2
import s.y0_2
import app.ui.typography.AppTheme
import u0.a_2

/**
 * Every start call in the body must be matched by its end call in reverse order, or the composer's
 * group structure goes out of step. This holds for four replaceable groups, one node and the
 * restart group.
 */
fun renderSettingsList(composer: androidx.compose.runtime.Composer, changed: Int) {
    val compared = composer.startRestartGroup(829467385)
    // The body runs when changed is nonzero or when the composer is not skipping. Otherwise the
    // whole group is kept as already recorded.
    if (changed != 0 || !compared.skipping) {
        val dp = h_2.m(17f)
        val paddedModifier = l0_2.j(androidx.compose.ui.Modifier, h_2.m(18f), dp)
        compared.startReplaceableGroup(-483455358)
        val colStart = c_2.a.b()
        val alignEnd = a_2.a.k()
        val columnModifier = y0_2.j(paddedModifier, 0.0f, 1, null)
        // The measure policy is built from colStart and alignEnd and is later written into the
        // column node together with the three locals read below.
        val measurePolicy = o_2.a(colStart, alignEnd, compared, 6)
        compared.startReplaceableGroup(-1323940314)
        val density = compared.consume(w0_2.e())
        val layoutDirection = compared.consume(w0_2.k())
        val viewConfiguration = compared.consume(w0_2.o())
        val node = p1.a_2.S
        val nodeConstructor = node.a()
        val skippableContent = x_2.b(columnModifier)
        // Expects the composer's applier to be of type Applier. Any other applier goes to i0.i_2.c()
        // before any node is emitted.
        if (!(compared.applier is Applier)) {
            i0.i_2.c()
        }
        // On first composition inserting is true, so a new node is created from nodeConstructor.
        // On later passes the existing node is reused through useNode.
        compared.startReusableNode()
        if (compared.inserting) {
            compared.createNode(nodeConstructor)
        } else {
            compared.useNode()
        }
        // The four updater writes sit between disableReusing and enableReusing. This keeps the
        // node's properties updated on every pass, not only when it is first created.
        compared.disableReusing()
        val updater = k2_2.a(compared)
        k2_2.c(updater, measurePolicy, node.d())
        k2_2.c(updater, density, node.b())
        k2_2.c(updater, layoutDirection, node.c())
        k2_2.c(updater, viewConfiguration, node.f())
        compared.enableReusing()
        // The modifier's content runs after the node's properties are written and before any child
        // is emitted into the node.
        skippableContent.invoke(p1_2.a(p1_2.b(compared)), compared, 0)
        compared.startReplaceableGroup(2058660585)
        compared.startReplaceableGroup(-1163856341)
        val colColumn = s.r_2.a
        // All four bars use the same call. Only the second argument given to y0_2.A (106, 234,
        // 194, 274) and the content block from SettingsMenuSingletons differ.
        showShimmerBox(y0_2.A(y0_2.o(androidx.compose.ui.Modifier, h_2.m(16f)), h_2.m(106f)), h_2.m(4f), null, SettingsMenuSingletons.headerBlock(), compared, 3126, 4)
        // Each b1_2.a call between bars takes its own value (12, 8, 8, 22) to set the gap before
        // the next element.
        b1_2.a(y0_2.o(androidx.compose.ui.Modifier, h_2.m(12f)), compared, 6)
        showShimmerBox(y0_2.A(y0_2.o(androidx.compose.ui.Modifier, h_2.m(16f)), h_2.m(234f)), h_2.m(4f), null, SettingsMenuSingletons.firstLineBlock(), compared, 3126, 4)
        b1_2.a(y0_2.o(androidx.compose.ui.Modifier, h_2.m(8f)), compared, 6)
        showShimmerBox(y0_2.A(y0_2.o(androidx.compose.ui.Modifier, h_2.m(16f)), h_2.m(194f)), h_2.m(4f), null, SettingsMenuSingletons.secondLineBlock(), compared, 3126, 4)
        b1_2.a(y0_2.o(androidx.compose.ui.Modifier, h_2.m(8f)), compared, 6)
        showShimmerBox(y0_2.A(y0_2.o(androidx.compose.ui.Modifier, h_2.m(16f)), h_2.m(274f)), h_2.m(4f), null, SettingsMenuSingletons.thirdLineBlock(), compared, 3126, 4)
        b1_2.a(y0_2.o(androidx.compose.ui.Modifier, h_2.m(22f)), compared, 6)
        // Dashed divider, darker grey in dark theme
        b1_2.a(
            p.g_2.c(
                y0_2.n(y0_2.o(androidx.compose.ui.Modifier, h_2.m(1f)), 0.0f, 1, null),
                if (AppTheme.isDarkTheme(compared, 0)) z0.k0_2.c(4283520348L) else AppColors.dividerColor(i1_2.a.a(compared, 8), compared, 0), DashedShape(androidx.compose.ui.unit.Dp(h_2.m(10f)))
            ), compared, 0
        )
        // The value 60 separates the divider from the first footer card, and the value 12 then
        // separates the two cards.
        b1_2.a(y0_2.o(androidx.compose.ui.Modifier, h_2.m(60f)), compared, 6)
        // The footer is called twice with the same arguments, so the two cards are identical. Each
        // call opens its own restart group.
        renderSettingsFooter(compared, 0)
        b1_2.a(y0_2.o(androidx.compose.ui.Modifier, h_2.m(12f)), compared, 6)
        renderSettingsFooter(compared, 0)
        // The groups close in reverse order: the two inner replaceable groups, then the column
        // node, then the two outer groups.
        compared.endReplaceableGroup()
        compared.endReplaceableGroup()
        compared.endNode()
        compared.endReplaceableGroup()
        compared.endReplaceableGroup()
    } else {
        compared.skipToGroupEnd()
    }
    // Lets the runtime restart this group on recomposition
    val scope = compared.endRestartGroup()
    if (scope != null) {
        // The lambda passes changed or 1, so a restart with changed 0 calls the function with 1.
        // This makes the changed != 0 check true and forces the body to run instead of skipping.
        scope.updateScope { updatedComposer, _ ->
            renderSettingsList(updatedComposer, changed or 1)
        }
    }
}

/**
 * Composes one card: a box node whose modifier sets size, a themed background and a clip shape,
 * with a row of two bars inside it.
 */
fun renderSettingsFooter(composer: androidx.compose.runtime.Composer, changed: Int) {
    val compared = composer.startRestartGroup(-1943498915)
    if (changed != 0 || !compared.skipping) {
        val modifierCompanion = androidx.compose.ui.Modifier
        val dp = h_2.m(92f)
        val sizedModifier = y0_2.p(y0_2.n(modifierCompanion, 0.0f, 1, null), h_2.m(84f), dp)
        val cardShape = x.g_2.c(h_2.m(12f))
        val themeColors = i1_2.a.a(compared, 8)
        // The card background comes from themeColors.colors.cardBackground, so it follows the
        // theme object read just above. It is drawn with cardShape built from the value 12.
        val cardModifier = l0_2.k(p.g_2.c(sizedModifier, themeColors.colors.cardBackground, cardShape), h_2.m(24f), 0.0f, 2, null)
        val alignment = a_2.a
        val boxAlignment = alignment.e()
        compared.startReplaceableGroup(733328855)
        val boxMeasurePolicy = s.i_2.h(boxAlignment, false, compared, 6)
        compared.startReplaceableGroup(-1323940314)
        val density = compared.consume(w0_2.e())
        val layoutDirection = compared.consume(w0_2.k())
        val viewConfiguration = compared.consume(w0_2.o())
        val node = p1.a_2.S
        val nodeConstructor = node.a()
        val skippableContent = x_2.b(cardModifier)
        // The box node gets the same setup as the column in renderSettingsList, with
        // boxMeasurePolicy in place of the column policy.
        if (!(compared.applier is Applier)) {
            i0.i_2.c()
        }
        compared.startReusableNode()
        if (compared.inserting) {
            compared.createNode(nodeConstructor)
        } else {
            compared.useNode()
        }
        compared.disableReusing()
        val updater = k2_2.a(compared)
        k2_2.c(updater, boxMeasurePolicy, node.d())
        k2_2.c(updater, density, node.b())
        k2_2.c(updater, layoutDirection, node.c())
        k2_2.c(updater, viewConfiguration, node.f())
        compared.enableReusing()
        skippableContent.invoke(p1_2.a(p1_2.b(compared)), compared, 0)
        compared.startReplaceableGroup(2058660585)
        compared.startReplaceableGroup(-2137368960)
        val boxScope = s.k.a
        val rowArrangement = c_2.a.e()
        val rowModifier = y0_2.n(modifierCompanion, 0.0f, 1, null)
        // The row is a second node nested inside the box. Its group and node must close before the
        // box's groups and node close.
        compared.startReplaceableGroup(693286680)
        val rowMeasurePolicy = u0_2.a(rowArrangement, alignment.l(), compared, 6)
        compared.startReplaceableGroup(-1323940314)
        val rowDensity = compared.consume(w0_2.e())
        val rowLayoutDirection = compared.consume(w0_2.k())
        val rowViewConfiguration = compared.consume(w0_2.o())
        // The row reuses the box's node descriptor for its constructor and updater keys, but it
        // gets its own measure policy and freshly read locals.
        val rowNodeConstructor = node.a()
        val rowContent = x_2.b(rowModifier)
        if (!(compared.applier is Applier)) {
            i0.i_2.c()
        }
        compared.startReusableNode()
        if (compared.inserting) {
            compared.createNode(rowNodeConstructor)
        } else {
            compared.useNode()
        }
        compared.disableReusing()
        val rowUpdater = k2_2.a(compared)
        k2_2.c(rowUpdater, rowMeasurePolicy, node.d())
        k2_2.c(rowUpdater, rowDensity, node.b())
        k2_2.c(rowUpdater, rowLayoutDirection, node.c())
        k2_2.c(rowUpdater, rowViewConfiguration, node.f())
        compared.enableReusing()
        rowContent.invoke(p1_2.a(p1_2.b(compared)), compared, 0)
        compared.startReplaceableGroup(2058660585)
        compared.startReplaceableGroup(-678309503)
        val rowScope = x0_2.a
        // f is shared by both footer bars, so their first y0_2.o argument stays the same. Only the
        // y0_2.A value (155 versus 64) and the content block differ.
        val f = 18f
        val modifier = y0_2.A(y0_2.o(modifierCompanion, h_2.m(f)), h_2.m(155f))
        val dp2 = h_2.m(4f)
        val titleContent = SettingsMenuSingletons.footerTitleBlock()
        showShimmerBox(modifier, dp2, null, titleContent, compared, 3126, 4)
        showShimmerBox(y0_2.A(y0_2.o(modifierCompanion, h_2.m(f)), h_2.m(64f)), h_2.m(4f), null, SettingsMenuSingletons.footerValueBlock(), compared, 3126, 4)
        // Eight replaceable groups are opened in this function and eight are closed. endNode
        // closes the row node first, then closes the box node after four more groups.
        compared.endReplaceableGroup()
        compared.endReplaceableGroup()
        compared.endNode()
        compared.endReplaceableGroup()
        compared.endReplaceableGroup()
        compared.endReplaceableGroup()
        compared.endReplaceableGroup()
        compared.endNode()
        compared.endReplaceableGroup()
        compared.endReplaceableGroup()
    } else {
        // When skipped, the box, the row and their bars keep their earlier state with no updater
        // writes.
        compared.skipToGroupEnd()
    }
    // Lets the runtime restart this group on recomposition
    val scope = compared.endRestartGroup()
    // Like in renderSettingsList, a non-null scope restarts this function with changed or 1. This
    // lets each footer card recompose on its own.
    if (scope != null) {
        scope.updateScope { updatedComposer, _ ->
            renderSettingsFooter(updatedComposer, changed or 1)
        }
    }
}

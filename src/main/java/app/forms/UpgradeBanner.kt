/*
 * Builds a full-width banner. A column with the banner background color and an optional corner
 * clip holds a row made of the tinted PRO badge, message text through AutoSizeText, and a
 * call-to-action text whose modifier calls onCtaBtnClick, with fixed spacers around them.
 * showUpgradeBanner drives the Compose runtime by hand. It tracks each argument in a dirty
 * bitmask, skips the whole tree when none changed, opens the column node and then the row node
 * inside it, and closes them in reverse order. UpgradeBanner is the entry point that supplies
 * square corners and no defaults.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.forms

import a0.j3_2
import androidx.compose.ui.platform.w0_2
import app.components.AutoSizeText
import theme.AppColors
import theme.AppTypography as AppTextStyles
import i0.k2_2
import i0.p1_2
import n1.x_2
import s.b1_2
import s.l0_2
import s.u0_2
import s.x0_2
import s.y0_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import z0.i0_2

fun showUpgradeBanner(textContent: String, ctaText: String?, onCtaBtnClick: () -> Unit, isRounded: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
    var dirty = changed
    val current = composer.startRestartGroup(-863731457)
    // Slots: textContent 14, ctaText 112, onCtaBtnClick 896, isRounded 7168. A defaults bit marks
    // a slot static; otherwise the composer's comparison writes 4 for a new value or 2 for the
    // same one.
    if ((defaults and 1) != 0) dirty = changed or 6 else if ((changed and 14) == 0) dirty = (if (current.changed(textContent)) 4 else 2) or changed
    val ctaDefault = defaults and 2
    var cta = ctaText
    if (ctaDefault != 0) dirty = dirty or 48 else if ((changed and 112) == 0) dirty = dirty or if (current.changed(ctaText)) 32 else 16
    if ((defaults and 4) != 0) dirty = dirty or 384 else if ((changed and 896) == 0) dirty = dirty or if (current.changed(onCtaBtnClick)) 256 else 128
    if ((defaults and 8) != 0) dirty = dirty or 3072 else if ((changed and 7168) == 0) dirty = dirty or if (current.changed(isRounded)) 2048 else 1024
    // Skips only when all four slots read unchanged (2 + 16 + 128 + 1024 = 1170) and bit 0, which
    // the restart lambda sets, is clear.
    if ((dirty and 5851) == 1170 && current.skipping) {
        current.skipToGroupEnd()
    } else {
        // Only ctaText has a default value. The other defaults bits change just the dirty flags.
        if (ctaDefault != 0) cta = "Upgrade"
        val modifierCompanion = Modifier
        // Corners are clipped with a shape built from 4 when isRounded and 0 otherwise; the
        // background color is applied after the clip.
        val bannerModifier = p.g_2.d(y0_2.o(y0_2.n(modifierCompanion, 0.0f, 1, null), l2.h_2.m(40f)).clip(x.g_2.c(l2.h_2.m(if (isRounded) 4f else 0f))), AppColors.bannerBackground(), null, 2, null)

        // Column holding the banner row between two vertical spacers
        current.startReplaceableGroup(-483455358)
        val arrangement = s.c_2.a
        val verticalArrangement = arrangement.h()
        val alignment = u0.a_2.a
        val columnMeasurePolicy = s.o_2.a(verticalArrangement, alignment.k(), current, 0)
        current.startReplaceableGroup(-1323940314)
        val columnDensity = current.consume(w0_2.e())
        val columnLayoutDirection = current.consume(w0_2.k())
        val columnViewConfiguration = current.consume(w0_2.o())
        val nodeFactory = p1.a_2.S
        val columnConstructor = nodeFactory.a()
        val columnContent = x_2.b(bannerModifier)
        if (current.applier !is androidx.compose.runtime.Applier) {
            i0.i_2.c()
        }
        current.startReusableNode()
        // The column node is created only on the first composition. Later passes reuse it and push
        // measure policy, density, layout direction and view configuration through the updater.
        if (current.inserting) {
            current.createNode(columnConstructor)
        } else {
            current.useNode()
        }
        current.disableReusing()
        val columnUpdater = k2_2.a(current)
        k2_2.c(columnUpdater, columnMeasurePolicy, nodeFactory.d())
        k2_2.c(columnUpdater, columnDensity, nodeFactory.b())
        k2_2.c(columnUpdater, columnLayoutDirection, nodeFactory.c())
        k2_2.c(columnUpdater, columnViewConfiguration, nodeFactory.f())
        current.enableReusing()
        columnContent.invoke(p1_2.a(p1_2.b(current)), current, 0)
        current.startReplaceableGroup(2058660585)
        current.startReplaceableGroup(-1163856341)
        val columnScope = s.r_2.a
        val verticalPadding = 12f
        b1_2.a(y0_2.o(modifierCompanion, l2.h_2.m(verticalPadding)), current, 6)

        // Row: badge, text and call-to-action
        val centerVertically = alignment.i()
        current.startReplaceableGroup(693286680)
        val rowMeasurePolicy = u0_2.a(arrangement.g(), centerVertically, current, 48)
        current.startReplaceableGroup(-1323940314)
        val rowDensity = current.consume(w0_2.e())
        val rowLayoutDirection = current.consume(w0_2.k())
        val rowViewConfiguration = current.consume(w0_2.o())
        val rowConstructor = nodeFactory.a()
        val rowContent = x_2.b(modifierCompanion)
        if (current.applier !is androidx.compose.runtime.Applier) {
            i0.i_2.c()
        }
        current.startReusableNode()
        if (current.inserting) {
            current.createNode(rowConstructor)
        } else {
            current.useNode()
        }
        current.disableReusing()
        val rowUpdater = k2_2.a(current)
        k2_2.c(rowUpdater, rowMeasurePolicy, nodeFactory.d())
        k2_2.c(rowUpdater, rowDensity, nodeFactory.b())
        k2_2.c(rowUpdater, rowLayoutDirection, nodeFactory.c())
        k2_2.c(rowUpdater, rowViewConfiguration, nodeFactory.f())
        current.enableReusing()
        rowContent.invoke(p1_2.a(p1_2.b(current)), current, 0)
        current.startReplaceableGroup(2058660585)
        current.startReplaceableGroup(-678309503)
        val rowScope = x0_2.a
        val horizontalPadding = 16f
        b1_2.a(y0_2.A(modifierCompanion, l2.h_2.m(horizontalPadding)), current, 6)
        // changed 0 lets the badge skip on its own whenever the composer is skipping.
        showTintedProBadge(current, 0)
        b1_2.a(y0_2.A(modifierCompanion, l2.h_2.m(8f)), current, 6)
        val textStyle = AppTextStyles.banner()
        val textColor = i0_2.b.h()
        // The flag moves textContent's slot (14) into slot 1 (112) because the text is the second
        // argument; for example, 4 becomes 32.
        AutoSizeText.show(rowScope.a(modifierCompanion, 1.0f, true), textContent, textColor, 0L, null, 0L, 0, false, 1, textStyle, 0.95f, current, (dirty shl 3) and 112 or 0x36000180, 6, 248)
        val ctaStyle = AppTextStyles.banner()
        val ctaColor = AppColors.ctaText()
        // cta is non-null unless a caller passes null without defaults bit 2. The flags move
        // ctaText's slot down by 3 into slot 0; for example, 32 becomes 4.
        j3_2.c(
            cta!!,
            u0.e_2.d(l0_2.m(modifierCompanion, l2.h_2.m(horizontalPadding), 0.0f, l2.h_2.m(horizontalPadding), 0.0f, 10, null), null, { composed: Modifier, clickComposer: androidx.compose.runtime.Composer, _: Int ->
                clickComposer.startReplaceableGroup(-1745605152)
                clickComposer.startReplaceableGroup(-492369756)
                // rememberedValue returns Composer.Empty only on the first composition. A new
                // interaction source is stored then, so later passes reuse the same instance.
                var interactionSource = clickComposer.rememberedValue()
                if (interactionSource == androidx.compose.runtime.Composer.Empty) {
                    interactionSource = r.m_2.a()
                    clickComposer.updateRememberedValue(interactionSource)
                }
                clickComposer.endReplaceableGroup()
                val clickable = p.n.c(composed, interactionSource as MutableInteractionSource, null, false, null, null, { onCtaBtnClick.invoke() }, 28, null)
                clickComposer.endReplaceableGroup()
                clickable
            }, 1, null),
            ctaColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            1,
            null,
            ctaStyle,
            current,
            (dirty shr 3) and 14,
            199680,
            24568
        )
        // Closes the row's two inner groups, its node and its two outer groups, in reverse of
        // their opening.
        current.endReplaceableGroup()
        current.endReplaceableGroup()
        current.endNode()
        current.endReplaceableGroup()
        current.endReplaceableGroup()
        // The bottom spacer must come before the column's groups close so that it stays inside the
        // column.
        b1_2.a(y0_2.o(modifierCompanion, l2.h_2.m(verticalPadding)), current, 6)
        current.endReplaceableGroup()
        current.endReplaceableGroup()
        current.endNode()
        current.endReplaceableGroup()
        current.endReplaceableGroup()
    }
    val restartScope = current.endRestartGroup()
    // A restart passes the resolved cta with the original defaults, so a defaulted cta is set to
    // "Upgrade" again. Bit 0 in changed keeps the restarted call from skipping.
    if (restartScope != null) restartScope.updateScope { nextComposer: androidx.compose.runtime.Composer, _: Int -> showUpgradeBanner(textContent, cta, onCtaBtnClick, isRounded, nextComposer, changed or 1, defaults) }
}

/**
 * The same banner in source form, as AllPracticeGroupsFragment calls it: title, button text and its
 * click, square corners like the test-series pitch row. currentPaidUser is not shown: the caller
 * already words the button for a paid user ("Upgrade") or not ("Get Pro").
 */
@androidx.compose.runtime.Composable
fun UpgradeBanner(title: String, buttonTitle: String, onButtonClick: () -> Unit, currentPaidUser: Boolean) {
    // changed 0 makes the composer compare every argument, and defaults 0 keeps buttonTitle as
    // given instead of "Upgrade".
    showUpgradeBanner(title, buttonTitle, onButtonClick, false, androidx.compose.runtime.currentComposer, 0, 0)
}

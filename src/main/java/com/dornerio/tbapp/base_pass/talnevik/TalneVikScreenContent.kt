/*
 * Builds the pass screen body by driving the Compose runtime's group and node calls by hand. It
 * nests two layout nodes: an outer node carrying the given modifier, and an inner header node that
 * draws an optional gradient and a background image. The fragment's pass list is then composed
 * inside the outer node, after the header. Fragment state (isFullPageUi, talneVikUiType,
 * isFromHamburger) picks the gradient, image, height and back button. Each start call must be
 * closed by its matching end call in reverse order, or the composer's groups stop lining up.
 */
package com.dornerio.tbapp.base_pass.talnevik

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.w0_2
import androidx.compose.ui.graphics.painter.Painter
import talnevik.TopBackButtonScreen
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import i0.k2_2
import i0.p1_2
import androidx.compose.ui.unit.Density
import l2.h_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.layout.MeasurePolicy
import n1.x_2
import p.a0_2
import s.b1_2
import s.i_2
import s.k
import s.l0_2
import androidx.compose.foundation.layout.PaddingValues
import s.y0_2
import s1.c_2
import app.ui.typography.AppTheme
import u0.a_2
import androidx.compose.ui.Modifier
import z0.i0_2

/**
 * The modifier applies only to the outer node; the fragment supplies the UI flags, the list
 * composable and the back and title actions.
 */
internal class TalneVikScreenContent(
    private val modifier: Modifier,
    private val fragment: TalneVikFragment
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(innerPadding: PaddingValues, composer: Composer, changedPadding: Int) {
        var it = changedPadding
        // Bits 14 are zero when the caller gave no change info for innerPadding, so the composer
        // is asked: 4 marks it changed, 2 unchanged.
        if ((changedPadding and 14) == 0) {
            it = changedPadding or if (composer.changed(innerPadding)) 4 else 2
        }
        // Example: changedPadding 16 with unchanged padding gives 16 or 2 = 18, and 18 and 91 =
        // 18, so the whole body is skipped if the composer permits.
        if ((it and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // Outer box holding the header and the pass list
        composer.startReplaceableGroup(733328855)
        val alignment = a_2.a
        val measurePolicy: MeasurePolicy = i_2.h(alignment.o(), false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val density: Density = composer.consume(w0_2.e())
        val layoutDirection: LayoutDirection = composer.consume(w0_2.k())
        val viewConfiguration: ViewConfiguration = composer.consume(w0_2.o())
        val nodeCompanion = p1.a_2.S
        val constructor: () -> p1.a_2 = nodeCompanion.a()
        val materializer: (p1_2<p1.a_2>, Composer, Int) -> Unit = x_2.b(modifier)
        if (composer.applier !is Applier) {
            i0.i_2.c()
        }
        // A new node is created only while inserting for the first time; on recomposition the
        // existing node is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        // Reusing is turned off while the updater writes the measure policy and the three consumed
        // values into the node, and turned back on afterwards.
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
        val boxScope = k.a
        // Dark theme gives two gradient colours and light theme three; the list is used only when
        // the gradient is drawn.
        val headerColors = if (AppTheme.isDarkTheme(composer, 0)) {
            arrayListOf(i0_2.j(z0.k0_2.c(4284504385L)), i0_2.j(z0.k0_2.b(5988201)))
        } else {
            arrayListOf(
                i0_2.j(z0.k0_2.c(4293253259L)),
                i0_2.j(z0.k0_2.c(4294965457L)),
                i0_2.j(z0.k0_2.b(16777215))
            )
        }
        val modifierCompanion = Modifier
        b1_2.a(y0_2.o(modifierCompanion, h_2.m(24)), composer, 6)

        // Inner box holding the header background
        composer.startReplaceableGroup(733328855)
        val headerMeasurePolicy: MeasurePolicy = i_2.h(alignment.o(), false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val headerDensity: Density = composer.consume(w0_2.e())
        val headerLayoutDirection: LayoutDirection = composer.consume(w0_2.k())
        val headerViewConfiguration: ViewConfiguration = composer.consume(w0_2.o())
        val headerConstructor: () -> p1.a_2 = nodeCompanion.a()
        // The header node is built from the bare Modifier companion, so the screen's modifier does
        // not reach it.
        val headerMaterializer: (p1_2<p1.a_2>, Composer, Int) -> Unit = x_2.b(modifierCompanion)
        if (composer.applier !is Applier) {
            i0.i_2.c()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(headerConstructor)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val headerUpdater = k2_2.a(composer)
        k2_2.c(headerUpdater, headerMeasurePolicy, nodeCompanion.d())
        k2_2.c(headerUpdater, headerDensity, nodeCompanion.b())
        k2_2.c(headerUpdater, headerLayoutDirection, nodeCompanion.c())
        k2_2.c(headerUpdater, headerViewConfiguration, nodeCompanion.f())
        composer.enableReusing()
        headerMaterializer.invoke(p1_2.a(p1_2.b(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-2137368960)
        // The conditional gradient sits in its own replaceable group, so compositions with and
        // without it keep the following slots aligned.
        composer.startReplaceableGroup(609055856)
        // Gradient shown only on the full page screen
        if (fragment.isFullPageUi) {
            b1_2.a(
                p.g_2.b(
                    y0_2.o(y0_2.n(modifierCompanion, 0.0f, 1, null), h_2.m(462)),
                    z0.x_2.a_2.m(z0.x_2.b, headerColors, 0.0f, 0.0f, 0, 14, null),
                    null, 0.0f, 6, null
                ), composer, 0
            )
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(609056459)
        val backgroundRes: Int
        // Full page always uses the screen image; a popup with talneVikUiType "pass_pro_ui_comp"
        // gets the dark popup image even in light theme, and otherwise the theme decides.
        if (fragment.isFullPageUi) {
            backgroundRes = com.dornerio.tbapp.resource_module.R.drawable.bg_pass_pro_screen
        } else {
            // Because of the short-circuit, isDarkTheme is called only for other UI types, so the
            // call is kept inside its own group.
            composer.startReplaceableGroup(609056576)
            val useDarkPopup = fragment.talneVikUiType == "pass_pro_ui_comp" ||
                AppTheme.isDarkTheme(composer, 0)
            composer.endReplaceableGroup()
            backgroundRes = if (useDarkPopup) {
                com.dornerio.tbapp.resource_module.R.drawable.bg_pass_pro_popup_dark
            } else {
                com.dornerio.tbapp.resource_module.R.drawable.bg_pass_pro_popup
            }
        }
        composer.endReplaceableGroup()
        val painter: Painter = c_2.c(backgroundRes, composer, 0)
        val contentScale = n1.f_2.a.b()
        a0_2.a(
            painter, "BG",
            y0_2.o(
                y0_2.n(modifierCompanion, 0.0f, 1, null),
                h_2.m(if (fragment.isFullPageUi) 160 else 195)
            ),
            null, contentScale, 0.0f, null, composer, 24632, 104
        )
        // These calls close the header groups and its node, which returns to the outer node so the
        // list is added after the header.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // Only the bottom inset from innerPadding is applied to the list.
        val listModifier = l0_2.m(modifierCompanion, 0.0f, 0.0f, 0.0f, innerPadding.calculateBottomPadding().value, 7, null)
        val passesPage: @androidx.compose.runtime.Composable () -> Unit = {
            fragment.PassesPage(listModifier, fragment.isFullPageUi, fragment.talneVikUiType)
        }
        // The list is a composable of the fragment; this compiled-form body runs it through its
        // own composer.
        @Suppress("UNCHECKED_CAST")
        (passesPage as (Composer, Int) -> Unit)(composer, 0)
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // The toolbar title is refreshed every time the body runs without being skipped.
        fragment.updateToolbarTitle()
        // The back button appears only on the full page, and not when the screen was opened from
        // the hamburger menu.
        if (fragment.isFullPageUi && !fragment.isFromHamburger) {
            // Back action: dismiss the hosting bottom sheet or fall back to the activity
            TopBackButtonScreen.Show({
                val parentFragment = fragment.parentFragment
                if (parentFragment is TalneVikBottomSheet) {
                    parentFragment.dismiss()
                } else {
                    // With no attached activity the safe call does nothing.
                    fragment.activity?.onBackPressed()
                }
            }, composer, 0)
        }
    }
}

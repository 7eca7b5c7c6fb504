/*
 * Provides composable lambdas for placeholder content: eleven previewSlot values whose bodies emit
 * nothing, and tagItemContent, a lazy-list item that lays out a card of shimmer boxes.
 * tagItemContent drives the Composer directly: it opens replaceable groups, creates or reuses a
 * layout node, writes the measure policy and locals onto it through an updater, emits children,
 * then closes everything in reverse order. The inner text column is opened and fully closed while
 * the outer card node is still open, and that is what nests it inside the card. Three of the empty
 * slots, I, J and K, are passed into the showShimmerBox calls.
 */
package app.shimmer

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.w0_2
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.Composer
import l2.h_2
import app.forms.showShimmerBox
import androidx.compose.foundation.lazy.LazyItemScope

object PreviewComposables {
    /**
     * The lambda's non-skipping branch is empty, so invoking it emits no layout. It skips the
     * group only when changed and 0xb equals 2 and the composer is skipping: changed = 2 skips,
     * while changed = 3 gives 3 and falls through to nothing.
     */
    val previewSlotA: (Composer, Int) -> Unit =
        p0.c_2.c(1066104144, false, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }) as (Composer, Int) -> Unit
    /**
     * Same empty shape as previewSlotA; only the first integer passed to p0.c_2.c differs.
     */
    val previewSlotB: (Composer, Int) -> Unit =
        p0.c_2.c(2031762325, false, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }) as (Composer, Int) -> Unit
    val previewSlotC: (Composer, Int) -> Unit =
        p0.c_2.c(-314922401, false, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }) as (Composer, Int) -> Unit
    val previewSlotD: (Composer, Int) -> Unit =
        p0.c_2.c(203743688, false, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }) as (Composer, Int) -> Unit
    val previewSlotE: (Composer, Int) -> Unit =
        p0.c_2.c(1009756412, false, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }) as (Composer, Int) -> Unit
    val previewSlotF: (Composer, Int) -> Unit =
        p0.c_2.c(-1336928314, false, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }) as (Composer, Int) -> Unit
    val previewSlotG: (Composer, Int) -> Unit =
        p0.c_2.c(-818262225, false, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }) as (Composer, Int) -> Unit
    val previewSlotH: (Composer, Int) -> Unit =
        p0.c_2.c(-207122929, false, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }) as (Composer, Int) -> Unit
    /**
     * previewSlotI, previewSlotJ and previewSlotK are the slots handed to the three showShimmerBox
     * calls in tagItemContent.
     */
    val previewSlotI: (Composer, Int) -> Unit =
        p0.c_2.c(-1291209272, false, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }) as (Composer, Int) -> Unit
    val previewSlotJ: (Composer, Int) -> Unit =
        p0.c_2.c(485908498, false, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }) as (Composer, Int) -> Unit
    val previewSlotK: (Composer, Int) -> Unit =
        p0.c_2.c(1828675643, false, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }) as (Composer, Int) -> Unit

    // Card of shimmer placeholders (image block, then two text lines), followed by a 16dp gap
    val tagItemContent: (LazyItemScope, Int, Composer, Int) -> Unit =
        p0.c_2.c(-299607620, false, { _: LazyItemScope, _: Int, composer: Composer, changed: Int ->
            if ((changed and 0x281) == 128 && composer.skipping) {
                // Taken only when changed and 0x281 equals 128, meaning bit 7 is set and bits 0
                // and 9 are clear. For example, changed = 128 skips if the composer is skipping,
                // while 129 or 640 keep those values and recompose the card.
                composer.skipToGroupEnd()
            } else {
                val arrangement = s.c_2.a
                val cardArrangement: androidx.compose.foundation.layout.Arrangement.Vertical = arrangement.a()
                val modifier: androidx.compose.ui.Modifier.Companion = androidx.compose.ui.Modifier
                val cardSize: androidx.compose.ui.Modifier = s.y0_2.o(s.y0_2.A(modifier, h_2.m(150f)), h_2.m(230f))
                val cardModifier: androidx.compose.ui.Modifier = cardSize.clip(x.g_2.c(h_2.m(14f)))

                // Outer card column
                composer.startReplaceableGroup(-483455358)
                val alignment: u0.a_2.a_3 = u0.a_2.a
                val cardMeasurePolicy: MeasurePolicy = s.o_2.a(cardArrangement, alignment.k(), composer, 6)
                composer.startReplaceableGroup(-1323940314)
                // Density, layout direction and view configuration are read from the composer's
                // locals here so they can be written onto the node after it exists.
                val cardDensity: androidx.compose.ui.unit.Density = composer.consume(w0_2.e())
                val cardLayoutDirection: androidx.compose.ui.unit.LayoutDirection = composer.consume(w0_2.k())
                val cardViewConfiguration: ViewConfiguration = composer.consume(w0_2.o())
                val node: p1.a_2.a_3 = p1.a_2.S
                val cardNodeFactory: () -> p1.a_2 = node.a()
                val cardContent: (i0.p1_2<p1.a_2>, Composer, Int) -> Unit = n1.x_2.b(cardModifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    i0.i_2.c()
                }
                composer.startReusableNode()
                // On first composition the composer is inserting, so a new node is built from
                // cardNodeFactory. On recomposition useNode picks up the existing node, keeping
                // its children in place.
                if (composer.inserting) {
                    composer.createNode(cardNodeFactory)
                } else {
                    composer.useNode()
                }
                // Reusing stays off only while the four updater calls write the node's values, and
                // is switched back on right after them.
                composer.disableReusing()
                val cardUpdater: Composer = i0.k2_2.a(composer)
                // Each call pairs one of the values computed above with a member of node; the
                // inner column repeats the same four pairings.
                i0.k2_2.c(cardUpdater, cardMeasurePolicy, node.d())
                i0.k2_2.c(cardUpdater, cardDensity, node.b())
                i0.k2_2.c(cardUpdater, cardLayoutDirection, node.c())
                i0.k2_2.c(cardUpdater, cardViewConfiguration, node.f())
                composer.enableReusing()
                cardContent(i0.p1_2.a(i0.p1_2.b(composer)), composer, 0)
                // These two groups are opened after the node's content call and are closed by the
                // first pair of endReplaceableGroup calls that follow the inner column's closing.
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-1163856341)
                // The image placeholder passes 0 as the second argument, where both text lines
                // below pass 3.
                showShimmerBox(
                    s.y0_2.o(s.y0_2.m(modifier, 1.0f), h_2.m(150f)),
                    h_2.m(0f),
                    null,
                    previewSlotI,
                    composer,
                    3126,
                    4
                )

                // Inner column holding the text placeholders
                val infoModifier: androidx.compose.ui.Modifier = s.l0_2.i(
                    p.g_2.d(s.y0_2.o(modifier, h_2.m(80f)), a0.i1_2.a.a(composer, 8).n(), null, 2, null),
                    h_2.m(12f)
                )
                // Repeats the outer column's group, node and updater sequence. Because it runs
                // before the outer groups close, this column becomes a child of the card node.
                composer.startReplaceableGroup(-483455358)
                // Differs from the card's policy in taking arrangement.h() instead of
                // cardArrangement and passing 0 rather than 6.
                val infoMeasurePolicy: MeasurePolicy = s.o_2.a(arrangement.h(), alignment.k(), composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val infoDensity: androidx.compose.ui.unit.Density = composer.consume(w0_2.e())
                val infoLayoutDirection: androidx.compose.ui.unit.LayoutDirection = composer.consume(w0_2.k())
                val infoViewConfiguration: ViewConfiguration = composer.consume(w0_2.o())
                val infoNodeFactory: () -> p1.a_2 = node.a()
                val infoContent: (i0.p1_2<p1.a_2>, Composer, Int) -> Unit = n1.x_2.b(infoModifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    i0.i_2.c()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(infoNodeFactory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                val infoUpdater: Composer = i0.k2_2.a(composer)
                i0.k2_2.c(infoUpdater, infoMeasurePolicy, node.d())
                i0.k2_2.c(infoUpdater, infoDensity, node.b())
                i0.k2_2.c(infoUpdater, infoLayoutDirection, node.c())
                i0.k2_2.c(infoUpdater, infoViewConfiguration, node.f())
                composer.enableReusing()
                infoContent(i0.p1_2.a(i0.p1_2.b(composer)), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-1163856341)
                showShimmerBox(
                    s.y0_2.o(s.y0_2.m(modifier, 1.0f), h_2.m(14f)),
                    h_2.m(3f),
                    null,
                    previewSlotJ,
                    composer,
                    3126,
                    4
                )
                // Same call as the trailing gap, but with 8 instead of 16, so it separates the two
                // text placeholders.
                s.b1_2.a(s.y0_2.o(modifier, h_2.m(8f)), composer, 6)
                // Differs from the first text line only in the factor 0.6 instead of 1.0 and in
                // its slot.
                showShimmerBox(
                    s.y0_2.o(s.y0_2.m(modifier, 0.6f), h_2.m(14f)),
                    h_2.m(3f),
                    null,
                    previewSlotK,
                    composer,
                    3126,
                    4
                )
                // Closes, in reverse order of opening, the inner content's two groups, then the
                // inner node, then the inner column's two outer groups. Any change to this order
                // or count leaves the composer's group stack unbalanced.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()

                // Runs the same closing sequence for the outer card, which can only happen after
                // the inner column is fully closed.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // Emitted after the card node has ended, so the gap sits after the card rather
                // than inside it.
                s.b1_2.a(s.y0_2.A(modifier, h_2.m(16f)), composer, 6)
            }
        }) as (LazyItemScope, Int, Composer, Int) -> Unit
}

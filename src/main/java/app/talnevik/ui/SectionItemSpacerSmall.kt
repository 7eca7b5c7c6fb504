/*
 * Emits one lazy list item. First comes a leading b1_2.a element built from 48f when isCompact is
 * false or from 24f when it is true. Then comes a layout node containing
 * showPassStatusCard(value). That node is created or reused, gets four values and its modifier,
 * then has the card composed inside it before all groups close in reverse order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.talnevik.ui

import androidx.compose.ui.platform.w0_2
import i0.k2_2
import i0.p1_2
import kotlin.jvm.internal.Lambda
import n1.x_2
import s.b1_2
import s.l0_2
import s.y0_2
import androidx.compose.foundation.lazy.LazyItemScope

class SectionItemSpacerSmall(
    private val isCompact: Boolean,
    private val value: Int
) : Lambda<Unit>(3), Function3<LazyItemScope, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The body is skipped only when the masked flags equal 16 and the composer is skipping;
        // skipToGroupEnd keeps the previous output.
        if (((changed and 81) != 16) || !composer.skipping) {
            if (!isCompact) {
                // Separate group keys per branch mean switching isCompact drops one leading group
                // and inserts the other instead of reusing it.
                composer.startReplaceableGroup(1989739461)
                val spacerModifier = y0_2.o(
                    androidx.compose.ui.Modifier,
                    l2.h_2.m(48f)
                )
                b1_2.a(spacerModifier, composer, 6)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1989739564)
                val spacerModifier = y0_2.o(
                    androidx.compose.ui.Modifier,
                    l2.h_2.m(24f)
                )
                b1_2.a(spacerModifier, composer, 6)
                composer.endReplaceableGroup()
            }
            val modifier = l0_2.k(
                androidx.compose.ui.Modifier,
                l2.h_2.m(16f),
                0.0f,
                2,
                null
            )
            val pageNo = value
            composer.startReplaceableGroup(733328855)
            val measurePolicy = s.i_2.h(u0.a_2.a.o(), false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(w0_2.e())
            val directionLocal = composer.consume(w0_2.k())
            val viewConfiguration = composer.consume(w0_2.o())
            val nodeCompanion = p1.a_2.S
            val factory = nodeCompanion.a()
            val materializerModifier = x_2.b(modifier)
            if (composer.applier !is androidx.compose.runtime.Applier) {
                i0.i_2.c()
            }
            composer.startReusableNode()
            // createNode runs only during insertion of new content; on recomposition useNode
            // reuses the node already in place.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater = k2_2.a(composer)
            k2_2.c(updater, measurePolicy, nodeCompanion.d())
            k2_2.c(updater, density, nodeCompanion.b())
            k2_2.c(updater, directionLocal, nodeCompanion.c())
            k2_2.c(updater, viewConfiguration, nodeCompanion.f())
            composer.enableReusing()
            materializerModifier.invoke(p1_2.a(p1_2.b(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-2137368960)
            val spacerScope = s.k.a
            // The card lambda is cast to (Composer, Int) and called with flags 0 between
            // startReusableNode and endNode, so it becomes this node's content.
            val header: @androidx.compose.runtime.Composable () -> Unit = { showPassStatusCard(pageNo) }
            @Suppress("UNCHECKED_CAST")
            (header as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
            // Closes the two content groups, the node, the locals group and the 733328855 group in
            // that order; each start above has one end here.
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

/*
 * Draws the benefits of a passes page as one lazy list item. An outer layout node carries a
 * modifier chain that clips to a shape and takes containerColor. Inside it, an inner node with the
 * bare Modifier holds one talneVikIntroItem row per non-null entry of data.benefits. Both nodes go
 * through the same steps: open groups, read composition locals, create or reuse the node, write
 * four values into it, apply the modifier, emit children, then close in reverse order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.talnevik.ui

import a0.i1_2
import androidx.compose.ui.platform.w0_2
import app.talnevik.intro.talneVikIntroItem
import com.dornerio.tbapp.models.pageScreen.PassesPageData
import i0.k2_2
import i0.p1_2
import kotlin.jvm.internal.Lambda
import n1.x_2
import s.l0_2
import s.o_2
import s.y0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.draw.clip

class PassBenefitsList(
    private val data: PassesPageData,
) : Lambda<Unit>(3), Function3<LazyItemScope, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        if (!(((changed and 81) != 16) || !composer.skipping)) {
            composer.skipToGroupEnd()
            return
        }

        val companionModifier = androidx.compose.ui.Modifier

        val containerModifier = l0_2.k(
            companionModifier,
            l2.h_2.m(16f),
            0.0f,
            2,
            null
        )

        val shape = x.g_2.a(5)

        // Clipping sits ahead of the p.g_2.d call with containerColor and the later wrappers in
        // the chain, so their output is clipped to shape.
        val backgroundModifier = containerModifier.clip(shape)

        val containerColor = i1_2.a.a(composer, 8).n()

        val finalModifier = y0_2.D(
            l0_2.k(
                p.g_2.d(
                    backgroundModifier,
                    containerColor,
                    null,
                    2,
                    null
                ),
                0.0f,
                l2.h_2.m(16f),
                1,
                null
            ),
            null,
            false,
            3,
            null
        )

        // Outer box
        composer.startReplaceableGroup(733328855)
        val alignment = u0.a_2.a
        val measurePolicy = s.i_2.h(alignment.o(), false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        // Reading these composition locals during composition means a change to any of them
        // recomposes this item.
        val density = composer.consume(w0_2.e())
        val directionLocal = composer.consume(w0_2.k())
        val viewConfiguration = composer.consume(w0_2.o())

        val nodeCompanion = p1.a_2.S
        val factory = nodeCompanion.a()
        val modifierHelper = x_2.b(finalModifier)

        if (composer.applier !is androidx.compose.runtime.Applier) {
            i0.i_2.c()
        }
        composer.startReusableNode()

        // A fresh node comes from factory only while the composer is inserting new content; on
        // recomposition useNode moves onto the node already there.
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
        modifierHelper.invoke(p1_2.a(p1_2.b(composer)), composer, 0)

        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-2137368960)

        val boxScope = s.k.a

        // Inner column
        composer.startReplaceableGroup(-483455358)
        // The inner node repeats the outer steps with its own measure policy and the bare
        // Modifier, so it adds no clip or colour of its own.
        val columnMeasurePolicy = o_2.a(s.c_2.a.h(), alignment.k(), composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val columnDensity = composer.consume(w0_2.e())
        val columnDirectionLocal = composer.consume(w0_2.k())
        val columnViewConfiguration = composer.consume(w0_2.o())

        val columnFactory = nodeCompanion.a()
        val columnModifierHelper = x_2.b(companionModifier)

        if (composer.applier !is androidx.compose.runtime.Applier) {
            i0.i_2.c()
        }
        composer.startReusableNode()

        if (composer.inserting) {
            composer.createNode(columnFactory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()

        val columnUpdater = k2_2.a(composer)
        k2_2.c(columnUpdater, columnMeasurePolicy, nodeCompanion.d())
        k2_2.c(columnUpdater, columnDensity, nodeCompanion.b())
        k2_2.c(columnUpdater, columnDirectionLocal, nodeCompanion.c())
        k2_2.c(columnUpdater, columnViewConfiguration, nodeCompanion.f())

        composer.enableReusing()
        columnModifierHelper.invoke(p1_2.a(p1_2.b(composer)), composer, 0)

        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-1163856341)

        val columnScope = s.r_2.a

        // A null benefits list emits nothing. Null entries emit no row but still advance index, so
        // isLast keeps tracking the list's final position.
        val benefits = data.benefits
        if (benefits != null) {
            var index = 0
            for (benefit in benefits) {
                // index only turns negative by wrapping past Int.MAX_VALUE, and this check turns
                // that into an ArithmeticException.
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened.")
                }
                // Example: with three benefits, indices 0 and 1 pass true as the third argument
                // and index 2 passes false; if the third entry is null, both shown rows pass true.
                val isLast = index == benefits.size - 1
                // The intro row's own slots by position: the benefit, its second line shown, and the
                // divider below it.
                if (benefit != null) {
                    val row: @androidx.compose.runtime.Composable () -> Unit = {
                        talneVikIntroItem(benefit, true, !isLast)
                    }
                    @Suppress("UNCHECKED_CAST")
                    (row as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
                }
                index++
            }
        }

        // Closes the inner node in reverse: its two content groups, the node itself, the locals
        // group, then the -483455358 group.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // The same five closes follow for the outer node. Each start above has exactly one end,
        // and changing either side leaves the composer's groups unbalanced.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}

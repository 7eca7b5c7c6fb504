/*
 * Lays out a plan's image and contest rules in a card beneath a close icon, all inside one restart
 * group. An outer node holds a column containing the icon, whose click calls onClose, then a gap
 * and a card. The card's content lambda shows the image from dto.image, a 'Contest Rules' heading
 * and one row per entry of dto.contestRules. Every node goes through the same steps: start a
 * reusable node, create or reuse it, write its policy, density, layout direction and view
 * configuration, run its modifier content, then compose its children. Groups close in exact
 * reverse order of opening. A non-null update scope gets a lambda that calls the function again
 * with the same arguments.
 */
package app.checkout.ui

import a0.i1_2
import a0.j3_2
import androidx.compose.ui.platform.w0_2
import app.ui.typography.ThemeColors
import app.ui.typography.getHeadlineSmall
import app.ui.typography.getLabelMedium
import com.dornerio.tbapp.models.tb_super.PlansKnowMoreDTO
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import i0.k2_2
import i0.p1_2
import app.paging.buildImageUrl
import l2.h_2
import n1.x_2
import s.l0_2
import s.o_2
import s.y0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

@Suppress("UNCHECKED_CAST")
internal fun drawKnowMore(
    modifier: Modifier,
    dto: PlansKnowMoreDTO,
    onClose: Function0<Unit>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // Opens the restart group that endRestartGroup closes at the very end. Every replaceable group
    // and node in between must be balanced inside it.
    val composer2 = composer.startRestartGroup(-1449621119)
    // The lowest bit of defaults marks modifier as not supplied. With defaults 1 the argument is
    // ignored and the plain Modifier companion is used; with 0 the caller's modifier is kept.
    val boxModifierBase: Modifier = if ((defaults and 1) != 0) {
        Modifier
    } else {
        modifier
    }
    // y0_2.l is applied to the chosen base. The restart lambda passes back the base itself, not
    // this result, so the call is not stacked on each restart.
    val boxModifier = y0_2.l(boxModifierBase, 0.0f, 1, null)
    composer2.startReplaceableGroup(733328855)
    val alignmentCompanion = u0.a_2.a
    // The outer node's policy is built from alignmentCompanion.o() and false, and is written onto
    // the node through k2_2.c below.
    val boxPolicy = s.i_2.h(alignmentCompanion.o(), false, composer2, 0)
    composer2.startReplaceableGroup(-1323940314)
    // These three values are consumed before the node starts, so the properties written onto it
    // match the current composition.
    val density = composer2.consume(w0_2.e())
    val layoutDirection = composer2.consume(w0_2.k())
    val viewConfiguration = composer2.consume(w0_2.o())
    val nodeCompanion = p1.a_2.S
    val boxFactory = nodeCompanion.a()
    val boxContent = x_2.b(boxModifier)
    if (composer2.applier !is Applier<*>) {
        i0.i_2.c()
    }
    // When the composer is inserting, a fresh node is created with boxFactory. Otherwise the node
    // already in this slot is reused.
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(boxFactory)
    } else {
        composer2.useNode()
    }
    // Reusing is turned off only while the four properties are written. It is turned back on
    // before the node's content runs.
    composer2.disableReusing()
    val boxUpdater = k2_2.a(composer2)
    // Each k2_2.c call pairs a value with a setter from nodeCompanion: d() with the policy, b()
    // with density, c() with layout direction and f() with view configuration. The column, card
    // and row nodes repeat the same pairing.
    k2_2.c(boxUpdater, boxPolicy, nodeCompanion.d())
    k2_2.c(boxUpdater, density, nodeCompanion.b())
    k2_2.c(boxUpdater, layoutDirection, nodeCompanion.c())
    k2_2.c(boxUpdater, viewConfiguration, nodeCompanion.f())
    composer2.enableReusing()
    // The content from x_2.b runs after the properties are set and before any child of this node
    // is composed.
    boxContent.invoke(p1_2.a(p1_2.b(composer2)), composer2, 0)
    // These groups stay open until the matching ends at the bottom of the function, which close
    // everything in reverse order.
    composer2.startReplaceableGroup(2058660585)
    composer2.startReplaceableGroup(-2137368960)
    val boxScope = s.k.a
    val modifierCompanion = Modifier
    // The column is placed inside the outer node through boxScope.c with alignmentCompanion.b().
    // Its children use the horizontalAlignment taken from alignmentCompanion.g().
    val columnModifier = boxScope.c(modifierCompanion, alignmentCompanion.b())
    val horizontalAlignment = alignmentCompanion.g()
    composer2.startReplaceableGroup(-483455358)
    val columnPolicy = o_2.a(s.c_2.a.h(), horizontalAlignment, composer2, 48)
    composer2.startReplaceableGroup(-1323940314)
    val columnDensity = composer2.consume(w0_2.e())
    val columnLayoutDirection = composer2.consume(w0_2.k())
    val columnViewConfiguration = composer2.consume(w0_2.o())
    val columnFactory = nodeCompanion.a()
    val columnContent = x_2.b(columnModifier)
    if (composer2.applier !is Applier<*>) {
        i0.i_2.c()
    }
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(columnFactory)
    } else {
        composer2.useNode()
    }
    composer2.disableReusing()
    val columnUpdater = k2_2.a(composer2)
    k2_2.c(columnUpdater, columnPolicy, nodeCompanion.d())
    k2_2.c(columnUpdater, columnDensity, nodeCompanion.b())
    k2_2.c(columnUpdater, columnLayoutDirection, nodeCompanion.c())
    k2_2.c(columnUpdater, columnViewConfiguration, nodeCompanion.f())
    composer2.enableReusing()
    columnContent.invoke(p1_2.a(p1_2.b(composer2)), composer2, 0)
    composer2.startReplaceableGroup(2058660585)
    composer2.startReplaceableGroup(-1163856341)
    val columnScope = s.r_2.a
    // The close icon uses the ic_super_cross painter, tinted with ThemeColors.getIconTint and
    // clipped with x.g_2.f(). onCloseClick is attached through p.n.e.
    val closePainter = s1.c_2.c(com.dornerio.tbapp.base_tb_super.R.drawable.ic_super_cross, composer2, 0)
    val closeTint = ThemeColors.getIconTint()
    val closeModifier = modifierCompanion.clip(x.g_2.f())
    // The click lambda is remembered and rebuilt only when onClose changes. It calls onClose on
    // every click rather than holding a result.
    composer2.startReplaceableGroup(1157296644)
    val closeChanged = composer2.changed(onClose)
    var onCloseClick = composer2.rememberedValue()
    if (closeChanged || onCloseClick == Composer.Empty) {
        onCloseClick = { onClose.invoke() }
        composer2.updateRememberedValue(onCloseClick)
    }
    composer2.endReplaceableGroup()
    a0.e1_2.a(
        closePainter,
        null,
        p.n.e(closeModifier, false, null, null, onCloseClick as () -> Unit, 7, null),
        closeTint,
        composer2,
        56,
        0
    )
    // Emitted after the close icon and before the card, with a modifier built from 18f through
    // y0_2.o.
    s.b1_2.a(y0_2.o(modifierCompanion, h_2.m(18f)), composer2, 6)
    // The card body is wrapped by p0.c_2.b under a fixed key. It captures dto and does not run
    // here; it runs when a0.p2_2.a composes its content.
    val cardContent = p0.c_2.b(composer2, 1185385801, true, { cardComposer: Composer, cardChanged: Int ->
        if ((cardChanged and 11) == 2 && cardComposer.skipping) {
            cardComposer.skipToGroupEnd()
        } else {
            val plan = dto
            cardComposer.startReplaceableGroup(-483455358)
            val cardModifierCompanion = Modifier
            val arrangement = s.c_2.a
            val verticalArrangement = arrangement.h()
            val cardAlignment = u0.a_2.a
            // The outer card column has only the bare modifier and stacks its children with
            // arrangement.h() and cardAlignment.k(). It holds the image first, then the rules
            // column.
            val cardColumnPolicy = o_2.a(verticalArrangement, cardAlignment.k(), cardComposer, 0)
            cardComposer.startReplaceableGroup(-1323940314)
            val cardDensity = cardComposer.consume(w0_2.e())
            val cardLayoutDirection = cardComposer.consume(w0_2.k())
            val cardViewConfiguration = cardComposer.consume(w0_2.o())
            val cardNodeCompanion = p1.a_2.S
            val cardFactory = cardNodeCompanion.a()
            val cardColumnContent = x_2.b(cardModifierCompanion)
            if (cardComposer.applier !is Applier<*>) {
                i0.i_2.c()
            }
            cardComposer.startReusableNode()
            if (cardComposer.inserting) {
                cardComposer.createNode(cardFactory)
            } else {
                cardComposer.useNode()
            }
            cardComposer.disableReusing()
            val cardUpdater = k2_2.a(cardComposer)
            k2_2.c(cardUpdater, cardColumnPolicy, cardNodeCompanion.d())
            k2_2.c(cardUpdater, cardDensity, cardNodeCompanion.b())
            k2_2.c(cardUpdater, cardLayoutDirection, cardNodeCompanion.c())
            k2_2.c(cardUpdater, cardViewConfiguration, cardNodeCompanion.f())
            cardComposer.enableReusing()
            cardColumnContent.invoke(p1_2.a(p1_2.b(cardComposer)), cardComposer, 0)
            cardComposer.startReplaceableGroup(2058660585)
            cardComposer.startReplaceableGroup(-1163856341)
            val cardColumnScope = s.r_2.a
            // Plan image at full width and 204 dp tall, its URL resolved through buildImageUrl.
            p.a0_2.a(
                u4.j.a(buildImageUrl(plan.image), null, null, null, 0, cardComposer, 0, 30),
                null,
                y0_2.r(y0_2.n(cardModifierCompanion, 0.0f, 1, null), h_2.m(204f)),
                null,
                n1.f_2.a.b(),
                0.0f,
                null,
                cardComposer,
                25008,
                104
            )
            // spacing is used twice: as the 16 on both sides of the rules column, and as the size
            // given to each checkmark.
            val spacing = 16f
            val startPadding = h_2.m(spacing)
            val endPadding = h_2.m(spacing)
            // The rules column gets 16 on both sides and 21 and 32 as the other two values, each
            // converted through h_2.m.
            val rulesModifier = l0_2.l(cardModifierCompanion, startPadding, h_2.m(21f), endPadding, h_2.m(32f))
            cardComposer.startReplaceableGroup(-483455358)
            val rulesPolicy = o_2.a(arrangement.h(), cardAlignment.k(), cardComposer, 0)
            cardComposer.startReplaceableGroup(-1323940314)
            val rulesDensity = cardComposer.consume(w0_2.e())
            val rulesLayoutDirection = cardComposer.consume(w0_2.k())
            val rulesViewConfiguration = cardComposer.consume(w0_2.o())
            val rulesFactory = cardNodeCompanion.a()
            val rulesContent = x_2.b(rulesModifier)
            if (cardComposer.applier !is Applier<*>) {
                i0.i_2.c()
            }
            cardComposer.startReusableNode()
            if (cardComposer.inserting) {
                cardComposer.createNode(rulesFactory)
            } else {
                cardComposer.useNode()
            }
            cardComposer.disableReusing()
            val rulesUpdater = k2_2.a(cardComposer)
            k2_2.c(rulesUpdater, rulesPolicy, cardNodeCompanion.d())
            k2_2.c(rulesUpdater, rulesDensity, cardNodeCompanion.b())
            k2_2.c(rulesUpdater, rulesLayoutDirection, cardNodeCompanion.c())
            k2_2.c(rulesUpdater, rulesViewConfiguration, cardNodeCompanion.f())
            cardComposer.enableReusing()
            rulesContent.invoke(p1_2.a(p1_2.b(cardComposer)), cardComposer, 0)
            cardComposer.startReplaceableGroup(2058660585)
            cardComposer.startReplaceableGroup(-1163856341)
            val titleModifier = y0_2.n(cardModifierCompanion, 0.0f, 1, null)
            val titleStyle = getHeadlineSmall()
            // The heading fills the width and takes its colour from i1_2.a.a(cardComposer, 8).i(),
            // the same source as the main price in PaymentSummary.
            j3_2.c(
                "Contest Rules",
                titleModifier,
                i1_2.a.a(cardComposer, 8).i(),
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
                0,
                null,
                titleStyle,
                cardComposer,
                54,
                0,
                32760
            )
            // One row per entry, in list order; an empty contestRules leaves only the heading.
            // Each iteration opens and closes its own groups and node, so nothing stays open
            // across iterations.
            for (rule in plan.contestRules) {
                val ruleModifierCompanion = Modifier
                val rowModifier = l0_2.m(
                    y0_2.D(y0_2.n(ruleModifierCompanion, 0.0f, 1, null), null, false, 3, null),
                    0.0f,
                    h_2.m(17f),
                    0.0f,
                    0.0f,
                    13,
                    null
                )
                val verticalAlignment = u0.a_2.a.i()
                val horizontalArrangement = s.c_2.a.g()
                // Every iteration uses the same group key, so rows are matched by position. A rule
                // inserted at the front makes every later row recompose with new text.
                cardComposer.startReplaceableGroup(693286680)
                val rowPolicy = s.u0_2.a(horizontalArrangement, verticalAlignment, cardComposer, 54)
                cardComposer.startReplaceableGroup(-1323940314)
                val rowDensity = cardComposer.consume(w0_2.e())
                val rowLayoutDirection = cardComposer.consume(w0_2.k())
                val rowViewConfiguration = cardComposer.consume(w0_2.o())
                val rowNodeCompanion = p1.a_2.S
                val rowFactory = rowNodeCompanion.a()
                val rowContent = x_2.b(rowModifier)
                if (cardComposer.applier !is Applier<*>) {
                    i0.i_2.c()
                }
                cardComposer.startReusableNode()
                if (cardComposer.inserting) {
                    cardComposer.createNode(rowFactory)
                } else {
                    cardComposer.useNode()
                }
                cardComposer.disableReusing()
                val rowUpdater = k2_2.a(cardComposer)
                k2_2.c(rowUpdater, rowPolicy, rowNodeCompanion.d())
                k2_2.c(rowUpdater, rowDensity, rowNodeCompanion.b())
                k2_2.c(rowUpdater, rowLayoutDirection, rowNodeCompanion.c())
                k2_2.c(rowUpdater, rowViewConfiguration, rowNodeCompanion.f())
                cardComposer.enableReusing()
                rowContent.invoke(p1_2.a(p1_2.b(cardComposer)), cardComposer, 0)
                cardComposer.startReplaceableGroup(2058660585)
                cardComposer.startReplaceableGroup(-678309503)
                val rowScope = s.x0_2.a
                // Each checkmark is sized from spacing (16) through y0_2.w and is emitted before
                // the rule text in the same row.
                p.a0_2.a(
                    s1.c_2.c(com.dornerio.tbapp.base_tb_super.R.drawable.ic_checkmark_rules, cardComposer, 0),
                    null,
                    y0_2.w(ruleModifierCompanion, h_2.m(spacing)),
                    null,
                    null,
                    0.0f,
                    null,
                    cardComposer,
                    440,
                    120
                )
                // The rule text fills the width and gets 6f as the first of its four spacing
                // values.
                val ruleTextModifier = l0_2.m(
                    y0_2.n(ruleModifierCompanion, 0.0f, 1, null),
                    h_2.m(6f),
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                    null
                )
                val ruleStyle = getLabelMedium()
                // The rule text colour comes from ThemeColors.resolvePressedColor, the same call
                // that colours the struck-through amount in PaymentSummary.
                j3_2.c(
                    rule,
                    ruleTextModifier,
                    ThemeColors.resolvePressedColor(i1_2.a.a(cardComposer, 8).colors, cardComposer, 0),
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
                    0,
                    null,
                    ruleStyle,
                    cardComposer,
                    48,
                    0,
                    32760
                )
                // Closes this row's two inner groups, its node and its two outer groups before the
                // next rule starts.
                cardComposer.endReplaceableGroup()
                cardComposer.endReplaceableGroup()
                cardComposer.endNode()
                cardComposer.endReplaceableGroup()
                cardComposer.endReplaceableGroup()
            }
            // Closes the rules column and then the outer card column, each as two groups, a node
            // and two groups. The count must match the opens above exactly.
            cardComposer.endReplaceableGroup()
            cardComposer.endReplaceableGroup()
            cardComposer.endNode()
            cardComposer.endReplaceableGroup()
            cardComposer.endReplaceableGroup()
            cardComposer.endReplaceableGroup()
            cardComposer.endReplaceableGroup()
            cardComposer.endNode()
            cardComposer.endReplaceableGroup()
            cardComposer.endReplaceableGroup()
        }
    }) as (Composer, Int) -> Unit
    // The card gets a full-width modifier, x.g_2.c applied to 12f, and cardContent as its content
    // lambda. The card body runs inside this call.
    a0.p2_2.a(
        y0_2.D(y0_2.n(modifierCompanion, 0.0f, 1, null), null, false, 3, null),
        x.g_2.c(h_2.m(12f)),
        0L,
        0L,
        null,
        0.0f,
        cardContent,
        composer2,
        1572870,
        60
    )
    // Closes the column and then the outer node, each with its surrounding groups, mirroring the
    // opens. Any child added to the column has to be emitted before these lines.
    composer2.endReplaceableGroup()
    composer2.endReplaceableGroup()
    composer2.endNode()
    composer2.endReplaceableGroup()
    composer2.endReplaceableGroup()
    composer2.endReplaceableGroup()
    composer2.endReplaceableGroup()
    composer2.endNode()
    composer2.endReplaceableGroup()
    composer2.endReplaceableGroup()

    // Recomposes with the same arguments when this scope is invalidated.
    val updateScope = composer2.endRestartGroup()
    // Only a non-null scope gets the restart lambda. It passes boxModifierBase and changed with
    // its lowest bit set, so changed 0 becomes 1 and 6 becomes 7.
    if (updateScope != null) {
        val restartModifier = boxModifierBase
        updateScope.updateScope { restartComposer: Composer, _: Int ->
            drawKnowMore(restartModifier, dto, onClose, restartComposer, changed or 1, defaults)
        }
    }
}

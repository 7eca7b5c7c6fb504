/*
 * Builds two loading placeholders as composable lambdas, each held in a field of one object and
 * run with a Composer and an Int. Each lambda opens every column or row the same way: it gets a
 * measure policy, reads three composition locals, creates or reuses the node, writes those values
 * into it, runs the modifier's function, emits child spacers and boxes, then closes the groups and
 * the node in reverse. pitchContent nests a title bar, a dotted divider and two identical rows
 * inside a column, while footerContent emits one row of two bars. Both use skipToGroupEnd()
 * instead of their body when the check on i and composer.skipping allows it.
 */
package app.talnevik.ui

import p.g_2 as BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import s.i_2 as BoxKt
import s.o_2 as ColumnKt
import s.r_2 as ColumnScopeInstance
import s.l0_2 as PaddingKt
import s.u0_2 as RowKt
import s.x0_2 as RowScopeInstance
import s.y0_2 as SizeKt
import s.b1_2 as SpacerKt
import x.g_2 as RoundedCornerShapeKt
import a0.i1_2 as MaterialTheme
import androidx.compose.runtime.Applier
import i0.i_2 as ComposablesKt
import androidx.compose.runtime.Composer
import i0.p1_2 as SkippableUpdater
import i0.k2_2 as Updater
import p0.c_2 as ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import z0.i0_2 as Color
import n1.x_2 as LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import p1.a_2 as ComposeUiNode
import androidx.compose.ui.platform.w0_2 as CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import l2.h_2
import app.forms.DottedLine
import app.ui.typography.ThemeColors

/**
 * Both fields are created once, when the object is first used, so every caller receives the same
 * lambda instances.
 */
@Suppress("SpellCheckingInspection")
object TalneVikPitchLambdas {

    // Loading placeholder: a title bar, a dotted divider and two rows of placeholder bars
    val pitchContent: (Composer, Int) -> Unit = ComposableLambdaKt.c(-1274492239, false, { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            // The body is rebuilt unless bits 0, 1 and 3 of i equal exactly 2 and composer.skipping is
            // true; only that combination takes the short else branch.
            composer.startReplaceableGroup(-483455358)
            // modifier is the bare Modifier companion; the column itself is laid out with it
            // unchanged, and every child below starts its own chain from it.
            val modifier: Modifier.Companion = Modifier
            // Arrangement.Top and Alignment.Start are passed to get the column's measure policy,
            // which is written into the node further down.
            val measurePolicyA: MeasurePolicy = ColumnKt.a(Arrangement.Top, Alignment.Start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            // The three consume() calls read the current composition's values each time the body
            // runs, so a change in any of them reaches the node on the next run.
            val density: Density = composer.consume(CompositionLocalsKt.e())
            val layoutDirection: LayoutDirection = composer.consume(CompositionLocalsKt.k())
            val viewConfiguration: ViewConfiguration = composer.consume(CompositionLocalsKt.o())
            val companion: ComposeUiNode.Companion = ComposeUiNode.S
            // function0A is the factory handed to createNode() only when a new node is needed;
            // function3C, built from the modifier, runs only after the node exists.
            val function0A: () -> ComposeUiNode = companion.a()
            val function3C: (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit = LayoutKt.b(modifier)
            // The layout node below can only be built when the composer's applier is an Applier;
            // otherwise ComposablesKt.c() is called first.
            if (!(composer.applier is Applier<*>)) {
                ComposablesKt.c()
            }
            composer.startReusableNode()
            // inserting is true when this content is composed for the first time, so a new node is
            // created; on later runs the node already in place is reused through useNode().
            if (composer.inserting) {
                composer.createNode(function0A)
            } else {
                composer.useNode()
            }
            // Reuse is disabled while the node's properties are written and enabled again right
            // after, so the four Updater.c calls sit between these two calls.
            composer.disableReusing()
            val composerA: Composer = Updater.a(composer)
            // Each Updater.c call pairs one value, the measure policy or one of the three consumed
            // locals, with a different companion member and writes it through composerA.
            Updater.c(composerA, measurePolicyA, companion.d())
            Updater.c(composerA, density, companion.b())
            Updater.c(composerA, layoutDirection, companion.c())
            Updater.c(composerA, viewConfiguration, companion.f())
            composer.enableReusing()
            // The modifier's function runs only after the node has been created or reused and its
            // properties written, so it acts on the current node.
            function3C.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            // These two groups wrap the column's children; they are the first two closed once the
            // second row is done.
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)
            val columnScopeInstance = ColumnScopeInstance.a
            // f2 (16) and f (12) are reused in both rows' padding and bar sizes, so changing them
            // here changes the rows as well.
            val f = 12f
            val f2 = 16f
            val f3 = 18f
            val f4 = 180f
            // Title bar: PaddingKt.m gets 16 and 12 as its first two values, SizeKt.o gets 18 and
            // SizeKt.A gets 180, filled with the theme's placeholder color and shaped by
            // RoundedCornerShapeKt.c with 4.
            SpacerKt.a(BackgroundKt.c(SizeKt.A(SizeKt.o(PaddingKt.m(modifier, h_2.m(f2), h_2.m(f), 0.0f, 0.0f, 12, null), h_2.m(f3)), h_2.m(f4)), ThemeColors.placeholderColor(MaterialTheme.a.a(composer, 8).colors, composer, 0), RoundedCornerShapeKt.c(h_2.m(4f))), composer, 0)
            // This empty Spacer, given 16 through SizeKt.o, separates the title bar from the
            // divider.
            SpacerKt.a(SizeKt.o(modifier, h_2.m(f2)), composer, 6)
            // Divider: a Box given 1 through SizeKt.o and then passed to SizeKt.n, drawn with the
            // value from MaterialTheme's i() passed to Color.n with 0.2, and a DottedLine of 10
            // dp.
            BoxKt.a(BackgroundKt.c(SizeKt.n(SizeKt.o(modifier, h_2.m(1f)), 0.0f, 1, null), Color.n(MaterialTheme.a.a(composer, 8).i(), 0.2f, 0.0f, 0.0f, 0.0f, 14, null), DottedLine(Dp(10f))), composer, 0)
            SpacerKt.a(SizeKt.o(modifier, h_2.m(20f)), composer, 6)
            // Each row passes 16 and 20 to PaddingKt.m; the second row builds the same values
            // again so both rows match.
            val modifierM: Modifier = PaddingKt.m(modifier, h_2.m(f2), 0.0f, 0.0f, h_2.m(20f), 6, null)
            val horizontalG: Arrangement.Horizontal = Arrangement.Start
            val verticalL: Alignment.Vertical = Alignment.Top
            composer.startReplaceableGroup(693286680)
            // The row repeats the column's node-building steps one for one, with its own policy,
            // locals, factory and modifier function held in the variables ending in 2.
            val measurePolicyA2: MeasurePolicy = RowKt.a(horizontalG, verticalL, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val density2: Density = composer.consume(CompositionLocalsKt.e())
            val layoutDirection2: LayoutDirection = composer.consume(CompositionLocalsKt.k())
            val viewConfiguration2: ViewConfiguration = composer.consume(CompositionLocalsKt.o())
            val companion2: ComposeUiNode.Companion = ComposeUiNode.S
            val function0A2: () -> ComposeUiNode = companion2.a()
            val function3C2: (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit = LayoutKt.b(modifierM)
            if (!(composer.applier is Applier<*>)) {
                ComposablesKt.c()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(function0A2)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val composerA2: Composer = Updater.a(composer)
            Updater.c(composerA2, measurePolicyA2, companion2.d())
            Updater.c(composerA2, density2, companion2.b())
            Updater.c(composerA2, layoutDirection2, companion2.c())
            Updater.c(composerA2, viewConfiguration2, companion2.f())
            composer.enableReusing()
            function3C2.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-678309503)
            val rowScopeInstance = RowScopeInstance.a
            // f5 (110) is used by all four bars in both rows, each also given 12 from f in its
            // padding and 16 from f2 through SizeKt.o.
            val f5 = 110f
            SpacerKt.a(BackgroundKt.c(SizeKt.A(SizeKt.o(PaddingKt.m(modifier, 0.0f, h_2.m(f), 0.0f, 0.0f, 13, null), h_2.m(f2)), h_2.m(f5)), ThemeColors.placeholderColor(MaterialTheme.a.a(composer, 8).colors, composer, 0), RoundedCornerShapeKt.c(h_2.m(4f))), composer, 0)
            // An empty Spacer given 48 through SizeKt.A sits between the two bars of the row.
            SpacerKt.a(SizeKt.A(modifier, h_2.m(48f)), composer, 6)
            SpacerKt.a(BackgroundKt.c(SizeKt.A(SizeKt.o(PaddingKt.m(modifier, 0.0f, h_2.m(f), 0.0f, 0.0f, 13, null), h_2.m(f2)), h_2.m(f5)), ThemeColors.placeholderColor(MaterialTheme.a.a(composer, 8).colors, composer, 0), RoundedCornerShapeKt.c(h_2.m(4f))), composer, 0)
            // The endReplaceableGroup() and endNode() calls close what the row opened, in reverse order. The row must be
            // closed before the second row starts, or that row would nest inside this one.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The second row duplicates the first with fresh variables ending in 2 and 3; a size
            // change to one row has to be made in both to keep them alike.
            val modifierM2: Modifier = PaddingKt.m(modifier, h_2.m(f2), 0.0f, 0.0f, h_2.m(20f), 6, null)
            val horizontalG2: Arrangement.Horizontal = Arrangement.Start
            val verticalL2: Alignment.Vertical = Alignment.Top
            composer.startReplaceableGroup(693286680)
            val measurePolicyA3: MeasurePolicy = RowKt.a(horizontalG2, verticalL2, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val density3: Density = composer.consume(CompositionLocalsKt.e())
            val layoutDirection3: LayoutDirection = composer.consume(CompositionLocalsKt.k())
            val viewConfiguration3: ViewConfiguration = composer.consume(CompositionLocalsKt.o())
            val companion3: ComposeUiNode.Companion = ComposeUiNode.S
            val function0A3: () -> ComposeUiNode = companion3.a()
            val function3C3: (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit = LayoutKt.b(modifierM2)
            if (!(composer.applier is Applier<*>)) {
                ComposablesKt.c()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(function0A3)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val composerA3: Composer = Updater.a(composer)
            Updater.c(composerA3, measurePolicyA3, companion3.d())
            Updater.c(composerA3, density3, companion3.b())
            Updater.c(composerA3, layoutDirection3, companion3.c())
            Updater.c(composerA3, viewConfiguration3, companion3.f())
            composer.enableReusing()
            function3C3.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-678309503)
            val rowScopeInstance2 = RowScopeInstance.a
            SpacerKt.a(BackgroundKt.c(SizeKt.A(SizeKt.o(PaddingKt.m(modifier, 0.0f, h_2.m(f), 0.0f, 0.0f, 13, null), h_2.m(f2)), h_2.m(f5)), ThemeColors.placeholderColor(MaterialTheme.a.a(composer, 8).colors, composer, 0), RoundedCornerShapeKt.c(h_2.m(4f))), composer, 0)
            SpacerKt.a(SizeKt.A(modifier, h_2.m(48f)), composer, 6)
            SpacerKt.a(BackgroundKt.c(SizeKt.A(SizeKt.o(PaddingKt.m(modifier, 0.0f, h_2.m(f), 0.0f, 0.0f, 13, null), h_2.m(f2)), h_2.m(f5)), ThemeColors.placeholderColor(MaterialTheme.a.a(composer, 8).colors, composer, 0), RoundedCornerShapeKt.c(h_2.m(4f))), composer, 0)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // After the second row closes, these close the outer column. The count must match the
            // startReplaceableGroup(), startReusableNode() and disableReusing() calls made when the column was opened.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // This endNode() closes the column node opened by startReusableNode() before the title
            // bar; each row node was already closed by its own endNode().
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            // When skipping, the column and its children stay as they were composed on the last
            // run.
            composer.skipToGroupEnd()
        }
    }) as (Composer, Int) -> Unit

    // Loading placeholder: a single row with two placeholder bars
    val footerContent: (Composer, Int) -> Unit = ComposableLambdaKt.c(1271910776, false, { composer: Composer, i: Int ->
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // companion is the bare Modifier; the row's padding and both bars start their chains
            // from it.
            val companion: Modifier.Companion = Modifier
            val f = 24f
            val f2 = 29f
            val f3 = 29f
            // The row's PaddingKt.m gets 24, 29, 0 and 29; f2 and f3 hold the same 29 separately,
            // so either can be changed on its own.
            val modifierM: Modifier = PaddingKt.m(companion, h_2.m(f), h_2.m(f2), 0.0f, h_2.m(f3), 4, null)
            val horizontalG: Arrangement.Horizontal = Arrangement.Start
            val verticalL: Alignment.Vertical = Alignment.Top
            // The row is built with the same node sequence as the rows in pitchContent, but
            // nothing wraps it here, so no column groups surround it.
            composer.startReplaceableGroup(693286680)
            val measurePolicyA: MeasurePolicy = RowKt.a(horizontalG, verticalL, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val density: Density = composer.consume(CompositionLocalsKt.e())
            val layoutDirection: LayoutDirection = composer.consume(CompositionLocalsKt.k())
            val viewConfiguration: ViewConfiguration = composer.consume(CompositionLocalsKt.o())
            val companion2: ComposeUiNode.Companion = ComposeUiNode.S
            val function0A: () -> ComposeUiNode = companion2.a()
            val function3C: (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit = LayoutKt.b(modifierM)
            if (!(composer.applier is Applier<*>)) {
                ComposablesKt.c()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(function0A)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val composerA: Composer = Updater.a(composer)
            Updater.c(composerA, measurePolicyA, companion2.d())
            Updater.c(composerA, density, companion2.b())
            Updater.c(composerA, layoutDirection, companion2.c())
            Updater.c(composerA, viewConfiguration, companion2.f())
            composer.enableReusing()
            function3C.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-678309503)
            val rowScopeInstance = RowScopeInstance.a
            // The first bar's modifier passes 61 in the third padding slot and 0 in the other
            // three.
            val modifierM2: Modifier = PaddingKt.m(companion, 0.0f, 0.0f, h_2.m(61f), 0.0f, 11, null)
            val f4 = 4f
            val f5 = 155f
            val f6 = 18f
            // First bar: 18 through SizeKt.o and 155 through SizeKt.A, filled with the placeholder
            // color; f4 (4) goes to RoundedCornerShapeKt.c for both bars.
            SpacerKt.a(BackgroundKt.c(SizeKt.A(SizeKt.o(modifierM2, h_2.m(f6)), h_2.m(f5)), ThemeColors.placeholderColor(MaterialTheme.a.a(composer, 8).colors, composer, 0), RoundedCornerShapeKt.c(h_2.m(f4))), composer, 0)
            // Second bar: 12 in the third padding slot, 18 through SizeKt.o and 84 through
            // SizeKt.A, so it gets 84 where the first bar gets 155.
            SpacerKt.a(BackgroundKt.c(SizeKt.A(SizeKt.o(PaddingKt.m(companion, 0.0f, 0.0f, h_2.m(12f), 0.0f, 11, null), h_2.m(f6)), h_2.m(84f)), ThemeColors.placeholderColor(MaterialTheme.a.a(composer, 8).colors, composer, 0), RoundedCornerShapeKt.c(h_2.m(f4))), composer, 0)
            // Only the row's two inner groups, its node and its two outer groups are closed here,
            // matching the five calls that opened the row.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }) as (Composer, Int) -> Unit
}

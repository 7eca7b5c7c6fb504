package app.talnevik.ui

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.forms.DottedLine
import app.ui.typography.ThemeColors

@Suppress("SpellCheckingInspection")
object TalneVikPitchLambdas {

    // Loading placeholder: a title bar, a dotted divider and two rows of placeholder bars
    val pitchContent: (Composer, Int) -> Unit = ComposableLambdaKt.c(-1274492239, false, { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.j()) {
            // The body is rebuilt unless bits 0, 1 and 3 of i equal exactly 2 and composer.j() is
            // true; only that combination takes the short else branch.
            composer.w(-483455358)
            val modifier: Modifier.Companion = Modifier.W
            // A column with default arrangement holds the title bar, the divider and both bar rows
            // in that vertical order.
            val measurePolicyA: MeasurePolicy = ColumnKt.a(Arrangement.a.h(), Alignment.a.k(), composer, 0)
            composer.w(-1323940314)
            val density: Density = composer.D(CompositionLocalsKt.e())
            val layoutDirection: LayoutDirection = composer.D(CompositionLocalsKt.k())
            val viewConfiguration: ViewConfiguration = composer.D(CompositionLocalsKt.o())
            val companion: ComposeUiNode.Companion = ComposeUiNode.S
            val function0A: () -> ComposeUiNode = companion.a()
            val function3C: (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit = LayoutKt.b(modifier)
            // The layout node below can only be built when the composer's l() is an Applier;
            // otherwise ComposablesKt.c() is called first.
            if (!(composer.l() is Applier<*>)) {
                ComposablesKt.c()
            }
            composer.B()
            if (composer.f()) {
                composer.N(function0A)
            } else {
                composer.p()
            }
            composer.C()
            val composerA: Composer = Updater.a(composer)
            // Measure policy, density, layout direction and view configuration are written to the
            // node in this order, each read from composition locals just above.
            Updater.c(composerA, measurePolicyA, companion.d())
            Updater.c(composerA, density, companion.b())
            Updater.c(composerA, layoutDirection, companion.c())
            Updater.c(composerA, viewConfiguration, companion.f())
            composer.c()
            function3C.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.w(2058660585)
            composer.w(-1163856341)
            val columnScopeInstance = ColumnScopeInstance.a
            // 12, 16, 18 and 180 are dp values shared by the bars below; 16 is both the start
            // inset and the bar height in the rows.
            val f = 12f
            val f2 = 16f
            val f3 = 18f
            val f4 = 180f
            // Title bar is 180dp wide and 18dp tall with 4dp rounded corners. The mask 12 leaves
            // end and bottom padding at their defaults, so only 16dp start and 12dp top are
            // applied.
            SpacerKt.a(BackgroundKt.c(SizeKt.A(SizeKt.o(PaddingKt.m(modifier, Dp.m(f2), Dp.m(f), 0.0f, 0.0f, 12, null), Dp.m(f3)), Dp.m(f4)), ThemeColors.placeholderColor(MaterialTheme.a.a(composer, 8), composer, 0), RoundedCornerShapeKt.c(Dp.m(4f))), composer, 0)
            // 16dp vertical gap between the title bar and the divider.
            SpacerKt.a(SizeKt.o(modifier, Dp.m(f2)), composer, 6)
            // A 1dp, full-width divider drawn with a DottedLine of 10dp spacing. It uses the theme
            // color from i() at 0.2 alpha; mask 14 keeps the other color channels.
            BoxKt.a(BackgroundKt.c(SizeKt.n(SizeKt.o(modifier, Dp.m(1f)), 0.0f, 1, null), Color.n(MaterialTheme.a.a(composer, 8).i(), 0.2f, 0.0f, 0.0f, 0.0f, 14, null), DottedLine(Dp.m(10f))), composer, 0)
            // 20dp gap before the first row of bars.
            SpacerKt.a(SizeKt.o(modifier, Dp.m(20f)), composer, 6)
            // Mask 6 defaults top and end padding, so each row gets 16dp start and 20dp bottom.
            val modifierM: Modifier = PaddingKt.m(modifier, Dp.m(f2), 0.0f, 0.0f, Dp.m(20f), 6, null)
            val horizontalG: Arrangement.Horizontal = Arrangement.a.g()
            val verticalL: Alignment.Vertical = Alignment.a.l()
            composer.w(693286680)
            val measurePolicyA2: MeasurePolicy = RowKt.a(horizontalG, verticalL, composer, 0)
            composer.w(-1323940314)
            val density2: Density = composer.D(CompositionLocalsKt.e())
            val layoutDirection2: LayoutDirection = composer.D(CompositionLocalsKt.k())
            val viewConfiguration2: ViewConfiguration = composer.D(CompositionLocalsKt.o())
            val companion2: ComposeUiNode.Companion = ComposeUiNode.S
            val function0A2: () -> ComposeUiNode = companion2.a()
            val function3C2: (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit = LayoutKt.b(modifierM)
            if (!(composer.l() is Applier<*>)) {
                ComposablesKt.c()
            }
            composer.B()
            if (composer.f()) {
                composer.N(function0A2)
            } else {
                composer.p()
            }
            composer.C()
            val composerA2: Composer = Updater.a(composer)
            Updater.c(composerA2, measurePolicyA2, companion2.d())
            Updater.c(composerA2, density2, companion2.b())
            Updater.c(composerA2, layoutDirection2, companion2.c())
            Updater.c(composerA2, viewConfiguration2, companion2.f())
            composer.c()
            function3C2.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.w(2058660585)
            composer.w(-678309503)
            val rowScopeInstance = RowScopeInstance.a
            // Each row bar is 110dp wide. Two bars plus the 48dp gap between them come to 268dp,
            // before the 16dp start inset.
            val f5 = 110f
            // Mask 13 keeps only the top padding, so each bar sits 12dp below the row's top edge
            // and is 16dp tall.
            SpacerKt.a(BackgroundKt.c(SizeKt.A(SizeKt.o(PaddingKt.m(modifier, 0.0f, Dp.m(f), 0.0f, 0.0f, 13, null), Dp.m(f2)), Dp.m(f5)), ThemeColors.placeholderColor(MaterialTheme.a.a(composer, 8), composer, 0), RoundedCornerShapeKt.c(Dp.m(4f))), composer, 0)
            SpacerKt.a(SizeKt.A(modifier, Dp.m(48f)), composer, 6)
            SpacerKt.a(BackgroundKt.c(SizeKt.A(SizeKt.o(PaddingKt.m(modifier, 0.0f, Dp.m(f), 0.0f, 0.0f, 13, null), Dp.m(f2)), Dp.m(f5)), ThemeColors.placeholderColor(MaterialTheme.a.a(composer, 8), composer, 0), RoundedCornerShapeKt.c(Dp.m(4f))), composer, 0)
            // The M() and r() calls close what the row opened, in reverse order. The row must be
            // closed before the second row starts, or that row would nest inside this one.
            composer.M()
            composer.M()
            composer.r()
            composer.M()
            composer.M()
            // The second row copies the first exactly: same padding, bar sizes and 48dp gap.
            val modifierM2: Modifier = PaddingKt.m(modifier, Dp.m(f2), 0.0f, 0.0f, Dp.m(20f), 6, null)
            val horizontalG2: Arrangement.Horizontal = Arrangement.a.g()
            val verticalL2: Alignment.Vertical = Alignment.a.l()
            composer.w(693286680)
            val measurePolicyA3: MeasurePolicy = RowKt.a(horizontalG2, verticalL2, composer, 0)
            composer.w(-1323940314)
            val density3: Density = composer.D(CompositionLocalsKt.e())
            val layoutDirection3: LayoutDirection = composer.D(CompositionLocalsKt.k())
            val viewConfiguration3: ViewConfiguration = composer.D(CompositionLocalsKt.o())
            val companion3: ComposeUiNode.Companion = ComposeUiNode.S
            val function0A3: () -> ComposeUiNode = companion3.a()
            val function3C3: (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit = LayoutKt.b(modifierM2)
            if (!(composer.l() is Applier<*>)) {
                ComposablesKt.c()
            }
            composer.B()
            if (composer.f()) {
                composer.N(function0A3)
            } else {
                composer.p()
            }
            composer.C()
            val composerA3: Composer = Updater.a(composer)
            Updater.c(composerA3, measurePolicyA3, companion3.d())
            Updater.c(composerA3, density3, companion3.b())
            Updater.c(composerA3, layoutDirection3, companion3.c())
            Updater.c(composerA3, viewConfiguration3, companion3.f())
            composer.c()
            function3C3.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.w(2058660585)
            composer.w(-678309503)
            val rowScopeInstance2 = RowScopeInstance.a
            SpacerKt.a(BackgroundKt.c(SizeKt.A(SizeKt.o(PaddingKt.m(modifier, 0.0f, Dp.m(f), 0.0f, 0.0f, 13, null), Dp.m(f2)), Dp.m(f5)), ThemeColors.placeholderColor(MaterialTheme.a.a(composer, 8), composer, 0), RoundedCornerShapeKt.c(Dp.m(4f))), composer, 0)
            SpacerKt.a(SizeKt.A(modifier, Dp.m(48f)), composer, 6)
            SpacerKt.a(BackgroundKt.c(SizeKt.A(SizeKt.o(PaddingKt.m(modifier, 0.0f, Dp.m(f), 0.0f, 0.0f, 13, null), Dp.m(f2)), Dp.m(f5)), ThemeColors.placeholderColor(MaterialTheme.a.a(composer, 8), composer, 0), RoundedCornerShapeKt.c(Dp.m(4f))), composer, 0)
            composer.M()
            composer.M()
            composer.r()
            composer.M()
            composer.M()
            // After the second row closes, these close the outer column. The count must match the
            // w(), B() and C() calls made when the column was opened.
            composer.M()
            composer.M()
            composer.r()
            composer.M()
            composer.M()
        } else {
            // Skipping keeps the placeholder drawn last time; this lambda takes no inputs of its
            // own.
            composer.F()
        }
    }) as (Composer, Int) -> Unit

    // Loading placeholder: a single row with two placeholder bars
    val footerContent: (Composer, Int) -> Unit = ComposableLambdaKt.c(1271910776, false, { composer: Composer, i: Int ->
        if ((i and 11) == 2 && composer.j()) {
            composer.F()
        } else {
            val companion: Modifier.Companion = Modifier.W
            val f = 24f
            val f2 = 29f
            val f3 = 29f
            // Mask 4 defaults only the end padding, giving 24dp start, 29dp top and 29dp bottom.
            val modifierM: Modifier = PaddingKt.m(companion, Dp.m(f), Dp.m(f2), 0.0f, Dp.m(f3), 4, null)
            val horizontalG: Arrangement.Horizontal = Arrangement.a.g()
            val verticalL: Alignment.Vertical = Alignment.a.l()
            composer.w(693286680)
            val measurePolicyA: MeasurePolicy = RowKt.a(horizontalG, verticalL, composer, 0)
            composer.w(-1323940314)
            val density: Density = composer.D(CompositionLocalsKt.e())
            val layoutDirection: LayoutDirection = composer.D(CompositionLocalsKt.k())
            val viewConfiguration: ViewConfiguration = composer.D(CompositionLocalsKt.o())
            val companion2: ComposeUiNode.Companion = ComposeUiNode.S
            val function0A: () -> ComposeUiNode = companion2.a()
            val function3C: (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit = LayoutKt.b(modifierM)
            if (!(composer.l() is Applier<*>)) {
                ComposablesKt.c()
            }
            composer.B()
            if (composer.f()) {
                composer.N(function0A)
            } else {
                composer.p()
            }
            composer.C()
            val composerA: Composer = Updater.a(composer)
            Updater.c(composerA, measurePolicyA, companion2.d())
            Updater.c(composerA, density, companion2.b())
            Updater.c(composerA, layoutDirection, companion2.c())
            Updater.c(composerA, viewConfiguration, companion2.f())
            composer.c()
            function3C.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.w(2058660585)
            composer.w(-678309503)
            val rowScopeInstance = RowScopeInstance.a
            // Mask 11 keeps only end padding, so 61dp separates the first bar from the second.
            val modifierM2: Modifier = PaddingKt.m(companion, 0.0f, 0.0f, Dp.m(61f), 0.0f, 11, null)
            val f4 = 4f
            val f5 = 155f
            val f6 = 18f
            // First bar is 155dp by 18dp with 4dp corners. Together with the 61dp gap and the 84dp
            // second bar, the row is 300dp wide plus 24dp start inset.
            SpacerKt.a(BackgroundKt.c(SizeKt.A(SizeKt.o(modifierM2, Dp.m(f6)), Dp.m(f5)), ThemeColors.placeholderColor(MaterialTheme.a.a(composer, 8), composer, 0), RoundedCornerShapeKt.c(Dp.m(f4))), composer, 0)
            // The trailing 12dp end padding adds space after the 84dp bar inside the row.
            SpacerKt.a(BackgroundKt.c(SizeKt.A(SizeKt.o(PaddingKt.m(companion, 0.0f, 0.0f, Dp.m(12f), 0.0f, 11, null), Dp.m(f6)), Dp.m(84f)), ThemeColors.placeholderColor(MaterialTheme.a.a(composer, 8), composer, 0), RoundedCornerShapeKt.c(Dp.m(f4))), composer, 0)
            // These calls close the row in reverse of how it was opened; the count must match.
            composer.M()
            composer.M()
            composer.r()
            composer.M()
            composer.M()
        }
    }) as (Composer, Int) -> Unit
}

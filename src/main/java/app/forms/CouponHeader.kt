/*
 * Draws a header card: a column with a 1-unit border and a vertical gradient background, both
 * clipped to 8-unit rounded corners, holding a row with a 24-unit coupon drawable, the title in
 * the overline style and a trailing spacer. The border color, text color and gradient depend on
 * three separate AppTheme.isDarkTheme reads. The composer's groups and nodes are opened in a fixed
 * order and closed in reverse. The restart lambda registered at the end calls header again with
 * the same title when Compose asks for recomposition.
 */
@file:JvmName("CouponHeader")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.forms

import a0.j3_2
import androidx.compose.ui.platform.w0_2
import app.ui.typography.AppTheme
import app.ui.typography.black
import app.ui.typography.grey50
import app.ui.typography.overline
import i0.k2_2
import i0.p1_2
import java.util.Arrays
import p.a0_2
import s.b1_2
import s.l0_2
import s.u0_2
import s.v0_2
import s.x0_2
import s.y0_2
import androidx.compose.ui.Modifier
import z0.i0_2
import z0.k0_2
import z0.x_2

/**
 * Two color stops at fractions 0 and 1, handed as a copy to the gradient brush builder inside
 * cardModifier.
 */
private val lightGradient: Array<kotlin.Pair<Float, i0_2>> = arrayOf(
    0.0f to i0_2.j(k0_2.c(4294964708L)),
    1.0f to i0_2.j(k0_2.c(4294963151L)),
)

/**
 * Same layout as lightGradient, chosen when AppTheme.isDarkTheme reports true.
 */
private val darkGradient: Array<kotlin.Pair<Float, i0_2>> = arrayOf(
    0.0f to i0_2.j(k0_2.c(4282397730L)),
    1.0f to i0_2.j(k0_2.c(4281411611L)),
)

fun header(
    titleText: String,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    // dirty follows Compose's changed-flag convention: the title's state sits in bits 1-3, and bit
    // 0 forces recomposition.
    var dirty = changed
    val restartComposer = composer.startRestartGroup(-789354593)
    // Only when the caller left the title's bits unknown (0) does the composer compare it, storing
    // 4 if it differs from the last composition and 2 if it matches.
    if ((changed and 14) == 0) {
        dirty = (if (restartComposer.changed(titleText)) 4 else 2) or changed
    }
    // Mask 11 keeps bit 0 and bits 1 and 3, so only an unchanged title (2) with no force bit lets
    // the body be skipped; a changed title gives 4 and 11 = 0.
    if ((dirty and 11) == 2 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val borderColor = k0_2.c(if (AppTheme.isDarkTheme(restartComposer, 0)) 4284107792L else 4294957964L)
        val textColor = if (AppTheme.isDarkTheme(restartComposer, 0)) grey50 else black
        val gradient = if (AppTheme.isDarkTheme(restartComposer, 0)) {
            darkGradient
        } else {
            lightGradient
        }
        val modifier = Modifier
        val outerPadding = 16f
        val start = l2.h_2.m(outerPadding)
        val end = l2.h_2.m(outerPadding)
        val paddedModifier = l0_2.m(modifier, start, l2.h_2.m(outerPadding), end, 0.0f, 8, null)
        val borderWidth = l2.h_2.m(1f)
        val smallSize = 8f
        // Arrays.copyOf hands the brush builder a new array on each composition instead of the
        // shared top-level constant.
        val cardModifier = y0_2.n(
            p.g_2.b(
                p.i_2.g(paddedModifier, borderWidth, borderColor, x.g_2.c(l2.h_2.m(smallSize))),
                x_2.a_2.h(x_2.b, Arrays.copyOf(gradient, gradient.size), 0L, 0L, 0, 14, null),
                x.g_2.c(l2.h_2.m(smallSize)),
                0.0f,
                4,
                null
            ),
            0.0f,
            1,
            null
        )
        // Each startReplaceableGroup key here has a matching endReplaceableGroup below, closed in
        // reverse order, so the composer's slot table stays balanced.
        restartComposer.startReplaceableGroup(-483455358)
        val arrangement = s.c_2.a
        val verticalArrangement = arrangement.h()
        val alignment = u0.a_2.a
        val columnMeasurePolicy = s.o_2.a(verticalArrangement, alignment.k(), restartComposer, 0)
        restartComposer.startReplaceableGroup(-1323940314)
        val density = restartComposer.consume(w0_2.e())
        val layoutDirection = restartComposer.consume(w0_2.k())
        val viewConfiguration = restartComposer.consume(w0_2.o())
        val node = p1.a_2.S
        val columnFactory = node.a()
        val columnContent = n1.x_2.b(cardModifier)
        // Node emission below needs the composer's applier to be a Compose Applier, and this check
        // runs before any node is created.
        if (restartComposer.applier !is androidx.compose.runtime.Applier) {
            i0.i_2.c()
        }
        restartComposer.startReusableNode()
        // On first insertion a new layout node is built from the factory; on later compositions
        // the existing node is reused and only updated.
        if (restartComposer.inserting) {
            restartComposer.createNode(columnFactory)
        } else {
            restartComposer.useNode()
        }
        // Between disableReusing and enableReusing, the updater writes the measure policy,
        // density, layout direction and view configuration onto the node.
        restartComposer.disableReusing()
        val columnUpdater = k2_2.a(restartComposer)
        k2_2.c(columnUpdater, columnMeasurePolicy, node.d())
        k2_2.c(columnUpdater, density, node.b())
        k2_2.c(columnUpdater, layoutDirection, node.c())
        k2_2.c(columnUpdater, viewConfiguration, node.f())
        restartComposer.enableReusing()
        columnContent.invoke(p1_2.a(p1_2.b(restartComposer)), restartComposer, 0)
        restartComposer.startReplaceableGroup(2058660585)
        restartComposer.startReplaceableGroup(-1163856341)
        val columnScope = s.r_2.a
        val verticalSpace = 10f
        // Adds a 10-unit vertical gap above the row, matched by the one after the row closes.
        b1_2.a(y0_2.o(modifier, l2.h_2.m(verticalSpace)), restartComposer, 6)
        val verticalAlignment = alignment.i()
        restartComposer.startReplaceableGroup(693286680)
        val rowMeasurePolicy = u0_2.a(arrangement.g(), verticalAlignment, restartComposer, 48)
        restartComposer.startReplaceableGroup(-1323940314)
        val rowDensity = restartComposer.consume(w0_2.e())
        val rowLayoutDirection = restartComposer.consume(w0_2.k())
        val rowViewConfiguration = restartComposer.consume(w0_2.o())
        val rowFactory = node.a()
        val rowContent = n1.x_2.b(modifier)
        if (restartComposer.applier !is androidx.compose.runtime.Applier) {
            i0.i_2.c()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(rowFactory)
        } else {
            restartComposer.useNode()
        }
        restartComposer.disableReusing()
        val rowUpdater = k2_2.a(restartComposer)
        k2_2.c(rowUpdater, rowMeasurePolicy, node.d())
        k2_2.c(rowUpdater, rowDensity, node.b())
        k2_2.c(rowUpdater, rowLayoutDirection, node.c())
        k2_2.c(rowUpdater, rowViewConfiguration, node.f())
        restartComposer.enableReusing()
        rowContent.invoke(p1_2.a(p1_2.b(restartComposer)), restartComposer, 0)
        restartComposer.startReplaceableGroup(2058660585)
        restartComposer.startReplaceableGroup(-678309503)
        val rowScope = x0_2.a
        b1_2.a(y0_2.A(modifier, l2.h_2.m(verticalSpace)), restartComposer, 6)
        a0_2.a(
            s1.c_2.c(com.dornerio.tbapp.resource_module.R.drawable.coupon_icon, restartComposer, 0),
            "coupon icon",
            y0_2.w(modifier, l2.h_2.m(24f)),
            null,
            null,
            0.0f,
            null,
            restartComposer,
            440,
            120
        )
        b1_2.a(y0_2.A(modifier, l2.h_2.m(smallSize)), restartComposer, 6)
        // Passing dirty and 14 tells the text call whether titleText changed, so it can skip its
        // own work when the title is the same.
        j3_2.c(
            titleText,
            null,
            textColor,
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
            overline,
            restartComposer,
            dirty and 14,
            196608,
            32762
        )
        b1_2.a(v0_2.a(rowScope, modifier, 1.0f, false, 2, null), restartComposer, 0)
        // The two group ends and endNode close the row, in the reverse of the order they were
        // opened.
        restartComposer.endReplaceableGroup()
        restartComposer.endReplaceableGroup()
        restartComposer.endNode()
        restartComposer.endReplaceableGroup()
        restartComposer.endReplaceableGroup()
        b1_2.a(y0_2.o(modifier, l2.h_2.m(verticalSpace)), restartComposer, 6)
        // These calls close the column, mirroring the row's closing sequence above.
        restartComposer.endReplaceableGroup()
        restartComposer.endReplaceableGroup()
        restartComposer.endNode()
        restartComposer.endReplaceableGroup()
        restartComposer.endReplaceableGroup()
    }
    // endRestartGroup returns null when nothing in the group can trigger recomposition, and in
    // that case no restart lambda is registered.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // Setting bit 0 with changed or 1 makes the recomposed call skip the skip check, because
        // the force bit fails the mask-11 test.
        scope.updateScope { nextComposer: androidx.compose.runtime.Composer, _: Int ->
            header(titleText, nextComposer, changed or 1)
        }
    }
}

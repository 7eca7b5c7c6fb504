/*
 * Draws a fixed loading placeholder: one padded row holding a thumbnail block, a gap, and a column
 * of three rounded bars, all filled with the theme's placeholder color. The single composable
 * lambda drives the Compose Composer by hand. It opens replaceable groups, then creates or reuses
 * a layout node for the row and then for the column. It applies consumed local values to each
 * node, emits the child shapes, and closes everything in reverse order. Group starts and ends must
 * stay balanced and nested exactly as written, or the composer's slot table goes out of step on
 * recomposition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package educator.ui

import a0.i1_2
import androidx.compose.ui.platform.w0_2
import i0.k2_2
import i0.p1_2
import n1.x_2
import s.b1_2
import s.l0_2
import s.o_2
import s.u0_2
import s.x0_2
import s.y0_2
import app.ui.typography.ThemeColors

object SkeletonCards {

    /**
     * The cast only restates the lambda's type. The body either skips to its group's end or emits
     * the whole row-and-column tree in one pass.
     */
    val content: (androidx.compose.runtime.Composer, Int) -> Unit =
            p0.c_2.c(452373058, false) { it: androidx.compose.runtime.Composer, changed: Int ->
                // Nothing to redraw when the inputs are unchanged and the composer may skip
                if ((changed and 0xb) == 2 && it.skipping) {
                    it.skipToGroupEnd()
                } else {
                    val alignment = u0.a_2.a
                    val verticalAlignment = alignment.i()
                    val modifier = androidx.compose.ui.Modifier
                    val fullWidthModifier = y0_2.n(modifier, 0.0f, 1, null)
                    val padding = 16f
                    val rowModifier = l0_2.i(fullWidthModifier, l2.h_2.m(padding))
                    // Outer group for the row; it is closed last, after the row's node. Start and
                    // end calls pair only by order, so moving a start without its matching end
                    // breaks the nesting.
                    it.startReplaceableGroup(693286680)
                    val arrangement = s.c_2.a
                    val rowMeasurePolicy = u0_2.a(arrangement.g(), verticalAlignment, it, 48)
                    it.startReplaceableGroup(-1323940314)
                    // The three local values are read before the node is started, then written
                    // into the node by the updater below.
                    val rowDensity = it.consume(w0_2.e())
                    val rowLayoutDirection = it.consume(w0_2.k())
                    val rowViewConfiguration = it.consume(w0_2.o())
                    val nodeCompanion = p1.a_2.S
                    val rowNodeFactory = nodeCompanion.a()
                    val rowContent = x_2.b(rowModifier)
                    if (it.applier !is androidx.compose.runtime.Applier) {
                        i0.i_2.c()
                    }
                    // Creates or reuses the row's layout node and applies its settings
                    it.startReusableNode()
                    // On first composition the composer is inserting, so a new node comes from the
                    // factory; on later passes the node already in this slot is reused instead.
                    if (it.inserting) {
                        it.createNode(rowNodeFactory)
                    } else {
                        it.useNode()
                    }
                    // Reusing is switched off only while the node's settings are written, and
                    // switched back on right after.
                    it.disableReusing()
                    val rowUpdater = k2_2.a(it)
                    k2_2.c(rowUpdater, rowMeasurePolicy, nodeCompanion.d())
                    k2_2.c(rowUpdater, rowDensity, nodeCompanion.b())
                    k2_2.c(rowUpdater, rowLayoutDirection, nodeCompanion.c())
                    k2_2.c(rowUpdater, rowViewConfiguration, nodeCompanion.f())
                    it.enableReusing()
                    // Runs after the node's settings are applied and before the child groups open.
                    rowContent.invoke(p1_2.a(p1_2.b(it)), it, 0)
                    it.startReplaceableGroup(2058660585)
                    it.startReplaceableGroup(-678309503)
                    val rowScope = x0_2.a
                    // Placeholder thumbnail
                    val thumbnailModifier = y0_2.w(modifier, l2.h_2.m(144f))
                    val theme = i1_2.a
                    val thumbnailColor = ThemeColors.placeholderColor(theme.a(it, 8).colors, it, 0)
                    val thumbnailCornerRadius = 12f
                    s.i_2.a(p.g_2.c(thumbnailModifier, thumbnailColor, x.g_2.c(l2.h_2.m(thumbnailCornerRadius))), it, 0)
                    // The gap between the thumbnail and the column reuses the row padding of 16.
                    b1_2.a(y0_2.A(modifier, l2.h_2.m(padding)), it, 6)
                    it.startReplaceableGroup(-483455358)
                    // The column node follows the same sequence as the row: group, consumed
                    // locals, node start, settings, content call. It nests inside the row's
                    // still-open groups.
                    val columnMeasurePolicy = o_2.a(arrangement.h(), alignment.k(), it, 0)
                    it.startReplaceableGroup(-1323940314)
                    val columnDensity = it.consume(w0_2.e())
                    val columnLayoutDirection = it.consume(w0_2.k())
                    val columnViewConfiguration = it.consume(w0_2.o())
                    val columnNodeFactory = nodeCompanion.a()
                    val columnContent = x_2.b(modifier)
                    if (it.applier !is androidx.compose.runtime.Applier) {
                        i0.i_2.c()
                    }
                    // Creates or reuses the column's layout node and applies its settings
                    it.startReusableNode()
                    if (it.inserting) {
                        it.createNode(columnNodeFactory)
                    } else {
                        it.useNode()
                    }
                    it.disableReusing()
                    val columnUpdater = k2_2.a(it)
                    k2_2.c(columnUpdater, columnMeasurePolicy, nodeCompanion.d())
                    k2_2.c(columnUpdater, columnDensity, nodeCompanion.b())
                    k2_2.c(columnUpdater, columnLayoutDirection, nodeCompanion.c())
                    k2_2.c(columnUpdater, columnViewConfiguration, nodeCompanion.f())
                    it.enableReusing()
                    columnContent.invoke(p1_2.a(p1_2.b(it)), it, 0)
                    it.startReplaceableGroup(2058660585)
                    it.startReplaceableGroup(-1163856341)
                    val columnScope = s.r_2.a
                    // Placeholder text lines
                    val lineHeight = 18f
                    // The values passed through y0_2.o down the column are 18, 12, 18, 34 and 18,
                    // totalling 100. The first bar takes 161 through y0_2.A, and the other two
                    // take 132.
                    val firstLineModifier = y0_2.A(y0_2.o(modifier, l2.h_2.m(lineHeight)), l2.h_2.m(161f))
                    val firstLineColor = ThemeColors.placeholderColor(theme.a(it, 8).colors, it, 0)
                    val lineCornerRadius = 4f
                    // Each bar repeats the thumbnail's call pattern, using the placeholder color
                    // and a corner value of 4.
                    s.i_2.a(p.g_2.c(firstLineModifier, firstLineColor, x.g_2.c(l2.h_2.m(lineCornerRadius))), it, 0)
                    b1_2.a(y0_2.o(modifier, l2.h_2.m(thumbnailCornerRadius)), it, 6)
                    val secondLineModifier = y0_2.o(modifier, l2.h_2.m(lineHeight))
                    val shortLineWidth = 132f
                    s.i_2.a(
                            p.g_2.c(
                                    y0_2.A(secondLineModifier, l2.h_2.m(shortLineWidth)),
                                    ThemeColors.placeholderColor(theme.a(it, 8).colors, it, 0),
                                    x.g_2.c(l2.h_2.m(lineCornerRadius))
                            ), it, 0
                    )
                    b1_2.a(y0_2.o(modifier, l2.h_2.m(34f)), it, 6)
                    s.i_2.a(
                            p.g_2.c(
                                    y0_2.A(y0_2.o(modifier, l2.h_2.m(lineHeight)), l2.h_2.m(shortLineWidth)),
                                    ThemeColors.placeholderColor(theme.a(it, 8).colors, it, 0),
                                    x.g_2.c(l2.h_2.m(lineCornerRadius))
                            ), it, 0
                    )
                    // Closing mirrors opening. These two close the column's inner groups, and
                    // endNode closes the column. The next four close the column's outer groups and
                    // the row's inner ones, endNode closes the row, and the last two close the
                    // row's outer groups. That gives eight group ends for eight starts.
                    it.endReplaceableGroup()
                    it.endReplaceableGroup()
                    it.endNode()
                    it.endReplaceableGroup()
                    it.endReplaceableGroup()
                    it.endReplaceableGroup()
                    it.endReplaceableGroup()
                    it.endNode()
                    it.endReplaceableGroup()
                    it.endReplaceableGroup()
                }
            } as (androidx.compose.runtime.Composer, Int) -> Unit

}

/*
 * Builds the content of a text button: a padded row with a play-lesson icon, a small gap and the
 * label "Watch now". The lambda takes a RowScope receiver, the composer and the changed-flags int.
 * It either skips to its group's end or emits one row layout node with the icon, spacer and text
 * inside. It follows a hand-written Composer sequence: open groups, read local values, create or
 * reuse the node, apply settings, run the content, then close the groups in reverse.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package educator.ui

import a0.e1_2
import a0.i1_2
import a0.j3_2
import i0.k2_2
import i0.p1_2
import n1.x_2
import s.b1_2
import s.l0_2
import s.u0_2
import androidx.compose.foundation.layout.RowScope
import s.x0_2
import s.y0_2
import app.ui.typography.TypographyKt

object WatchNowButton {

    val watchNowButton: (RowScope, androidx.compose.runtime.Composer, Int) -> Unit =
            p0.c_2.c(-1527352930, false) { `$this$TextButton`: RowScope, it: androidx.compose.runtime.Composer, changed: Int ->
                // Nothing to redraw when the inputs are unchanged and the composer may skip
                if ((changed and 0x51) == 16 && it.skipping) {
                    it.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.ui.Modifier
                    val horizontalPadding = 12f
                    // 12 goes into the first and third value slots, and 0 into the second and
                    // fourth.
                    val rowModifier = l0_2.m(
                            modifier, l2.h_2.m(horizontalPadding), 0.0f,
                            l2.h_2.m(horizontalPadding), 0.0f, 10, null
                    )
                    val horizontalArrangement = s.c_2.a.b()
                    val verticalAlignment = u0.a_2.a.i()
                    it.startReplaceableGroup(693286680)
                    val measurePolicy = u0_2.a(horizontalArrangement, verticalAlignment, it, 54)
                    it.startReplaceableGroup(-1323940314)
                    val density = it.consume(androidx.compose.ui.platform.w0_2.e())
                    val layoutDirection = it.consume(androidx.compose.ui.platform.w0_2.k())
                    val viewConfiguration = it.consume(androidx.compose.ui.platform.w0_2.o())
                    val nodeCompanion = p1.a_2.S
                    val nodeFactory = nodeCompanion.a()
                    val rowContent = x_2.b(rowModifier)
                    if (it.applier !is androidx.compose.runtime.Applier) {
                        i0.i_2.c()
                    }
                    // Creates or reuses the row's layout node and applies its settings
                    it.startReusableNode()
                    // First composition inserts a new node from the factory; later passes reuse
                    // the node already in this slot.
                    if (it.inserting) {
                        it.createNode(nodeFactory)
                    } else {
                        it.useNode()
                    }
                    it.disableReusing()
                    val updater = k2_2.a(it)
                    k2_2.c(updater, measurePolicy, nodeCompanion.d())
                    k2_2.c(updater, density, nodeCompanion.b())
                    k2_2.c(updater, layoutDirection, nodeCompanion.c())
                    k2_2.c(updater, viewConfiguration, nodeCompanion.f())
                    it.enableReusing()
                    rowContent.invoke(p1_2.a(p1_2.b(it)), it, 0)
                    it.startReplaceableGroup(2058660585)
                    it.startReplaceableGroup(-678309503)
                    val rowScope = x0_2.a
                    // The icon is loaded from the app's drawable resource. Its modifier takes 13,
                    // and a gap built from 4 separates it from the label.
                    val painter = s1.c_2.c(com.dornerio.tbapp.base_tb_super.R.drawable.ic_play_lesson, it, 0)
                    val theme = i1_2.a
                    // The icon tint and the label color both come from the same theme call, so
                    // they always match.
                    val tint = theme.a(it, 8).h()
                    e1_2.a(painter, null, y0_2.w(modifier, l2.h_2.m(13f)), tint, it, 440, 0)
                    b1_2.a(y0_2.A(modifier, l2.h_2.m(4f)), it, 6)
                    // Only the text, color and style are set here; the remaining arguments are
                    // fixed literals.
                    val textStyle = TypographyKt.buttonTextStyle()
                    j3_2.c(
                            "Watch now", null, theme.a(it, 8).h(), 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, null, textStyle, it, 6, 0, 32762
                    )
                    // The two inner groups close, then the row node, then the two outer groups,
                    // matching the four starts in reverse.
                    it.endReplaceableGroup()
                    it.endReplaceableGroup()
                    it.endNode()
                    it.endReplaceableGroup()
                    it.endReplaceableGroup()
                }
            } as (RowScope, androidx.compose.runtime.Composer, Int) -> Unit

}

/*
 * Holds the icon resource, painter flags and snackbar data, and composes them as a row laid out by
 * hand through the composer. The row holds a 21-unit square icon with 10 units of start padding,
 * followed by the snackbar message in the labelMedium style and Lime500 color. The whole body is
 * skipped when the changed flags mark the input as unchanged and the composer is skipping.
 */
package app.forms

import androidx.compose.material.SnackbarData
import a0.j3_2
import androidx.compose.ui.platform.w0_2
import app.ui.typography.Lime500
import app.ui.typography.labelMedium
import i0.k2_2
import i0.p1_2
import n1.x_2
import p.a0_2
import s.l0_2
import s.u0_2
import s.x0_2
import s.y0_2
import androidx.compose.ui.Modifier

/**
 * Implements the two-argument composable function type directly, so an instance can be passed
 * wherever content of that shape is expected.
 */
internal class CouponLabelContent(
    private val iconRes: Int,
    private val painterFlags: Int,
    private val label: SnackbarData,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Bit 0 clear with bit 1 set and bit 3 clear, under mask 11, means nothing relevant
        // changed, so the row body is skipped.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(693286680)
            val modifier = Modifier
            val horizontalArrangement = s.c_2.a.g()
            val alignment = u0.a_2.a
            val measurePolicy = u0_2.a(horizontalArrangement, alignment.l(), composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(w0_2.e())
            val layoutDirection = composer.consume(w0_2.k())
            val viewConfiguration = composer.consume(w0_2.o())
            val node = p1.a_2.S
            val factory = node.a()
            val content = x_2.b(modifier)
            if (composer.applier !is androidx.compose.runtime.Applier) {
                i0.i_2.c()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater = k2_2.a(composer)
            k2_2.c(updater, measurePolicy, node.d())
            k2_2.c(updater, density, node.b())
            k2_2.c(updater, layoutDirection, node.c())
            k2_2.c(updater, viewConfiguration, node.f())
            composer.enableReusing()
            content.invoke(p1_2.a(p1_2.b(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-678309503)
            val rowScope = x0_2.a
            // Moves one three-bit flag group of painterFlags down to slot 0; for example,
            // painterFlags 256 shifted right by 6 gives 4, and 4 and 14 stays 4.
            val painter = s1.c_2.c(iconRes, composer, painterFlags shr 6 and 14)
            val paddedModifier = l0_2.m(modifier, l2.h_2.m(10f), 0.0f, 0.0f, 0.0f, 14, null)
            val iconSize = 21f
            // An empty content description is passed for the icon.
            a0_2.a(
                painter,
                "",
                rowScope.b(y0_2.x(paddedModifier, l2.h_2.m(iconSize), l2.h_2.m(iconSize)), alignment.i()),
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                120
            )
            // The message text is taken from the SnackbarData each time the content is composed.
            val text = label.message
            val style = labelMedium
            val color = Lime500
            val start = l2.h_2.m(9f)
            val verticalPadding = 12f
            val top = l2.h_2.m(verticalPadding)
            val bottom = l2.h_2.m(verticalPadding)
            // Text padding is 9 units at the start, 12 at the top and bottom, and 16 at the end.
            j3_2.c(
                text,
                l0_2.l(modifier, start, top, l2.h_2.m(16f), bottom),
                color,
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
                style,
                composer,
                384,
                196608,
                32760
            )
            // Closes the two inner groups, the node and the outer groups in reverse of their
            // opening order.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}

/*
 * Composes a ribbon badge as a row: an optional 12-unit triangle, then padded text over a brush
 * background with rounded corners, then another optional triangle. The position value picks the
 * side: "left" puts the triangle first and squares the ribbon's top-start corner, "right" puts it
 * last and squares the top-end corner. Optional parameters are resolved from the default bitmask:
 * no brush means a two-color gradient, style falls back to labelSmall, and position falls back to
 * "left". The triangles' draw lambdas are remembered per triangle color. The restart lambda
 * replays the call with the resolved values.
 */
@file:JvmName("RibbonBadge")

package app.forms

import a0.j3_2
import androidx.compose.ui.platform.w0_2
import app.ui.typography.labelSmall
import app.ui.typography.ribbonGradientEnd
import app.ui.typography.ribbonGradientStart
import app.ui.typography.ribbonTriangleColor
import i0.k2_2
import i0.p1_2
import s.l0_2
import s.u0_2
import s.x0_2
import s.y0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import z0.i0_2
import z0.x_2

/**
 * default has one bit per optional parameter in declaration order, with 1 for modifier up to 64
 * for position; a set bit means the caller left that parameter at its default.
 */
fun ribbon(
    modifier: Modifier,
    ribbonText: String,
    brush: x_2?,
    triangleColor: i0_2?,
    textStyle: TextStyle?,
    color: Long,
    position: String?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    default: Int
) {
    // dirty packs three changed bits per parameter starting at bit 1: modifier 14, ribbonText 112,
    // brush 896, triangleColor 7168, textStyle 57344, color 458752, position 3670016.
    var dirty = changed
    val restartComposer = composer.startRestartGroup(1569086825)
    // A defaulted parameter gets 6 in its slot, which passes the skip test like an unchanged
    // value; otherwise an unknown slot (0) is filled by comparing against the last composition,
    // with the higher bit meaning changed.
    if ((default and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 14) == 0) {
        dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
    }
    if ((default and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 112) == 0) {
        dirty = dirty or (if (restartComposer.changed(ribbonText)) 32 else 16)
    }
    val brushDefault = default and 4
    if (brushDefault != 0) {
        dirty = dirty or 384
    } else if ((changed and 896) == 0) {
        dirty = dirty or (if (restartComposer.changed(brush)) 256 else 128)
    }
    val triangleColorDefault = default and 8
    var currentTriangleColor = triangleColor
    if (triangleColorDefault != 0) {
        dirty = dirty or 3072
    } else if ((changed and 7168) == 0) {
        dirty = dirty or (if (restartComposer.changed(triangleColor)) 2048 else 1024)
    }
    val styleDefault = default and 16
    var style = textStyle
    if (styleDefault != 0) {
        dirty = dirty or 24576
    } else if ((changed and 57344) == 0) {
        dirty = dirty or (if (restartComposer.changed(textStyle)) 16384 else 8192)
    }
    val colorDefault = default and 32
    var textColor = color
    if (colorDefault != 0) {
        dirty = dirty or 196608
    } else if ((changed and 458752) == 0) {
        dirty = dirty or (if (restartComposer.changed(color)) 131072 else 65536)
    }
    val positionDefault = default and 64
    var currentPosition = position
    if (positionDefault != 0) {
        dirty = dirty or 1572864
    } else if ((changed and 3670016) == 0) {
        dirty = dirty or (if (restartComposer.changed(position)) 1048576 else 524288)
    }
    val currentBrush: x_2?
    if ((dirty and 2995931) == 599186 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        // When skipped, the brush is kept as passed so the restart lambda replays it unchanged.
        currentBrush = brush
    } else {
        currentBrush = if (brushDefault != 0) null else brush
        // A defaulted triangle color becomes null, and both draw lambdas then fall back to
        // ribbonTriangleColor.
        val resolvedTriangleColor: i0_2? = if (triangleColorDefault == 0) currentTriangleColor else null
        if (styleDefault != 0) {
            style = labelSmall
        }
        if (colorDefault != 0) {
            // The default text color comes from i0_2.b.h().
            textColor = i0_2.b.h()
        }
        if (positionDefault != 0) {
            // Any position other than "left" or "right", including null passed explicitly, draws
            // no triangle and keeps the top-start rounding.
            currentPosition = "left"
        }
        val verticalAlignment = u0.a_2.a.l()
        // Keeps only the modifier's slot and adds 384 for the row's fixed arguments; for example,
        // an unchanged modifier gives 2 or 384 = 386.
        val rowChanged = dirty and 14 or 384
        restartComposer.startReplaceableGroup(693286680)
        val horizontalArrangement = s.c_2.a.g()
        val shifted = rowChanged shr 3
        // Taking 386 as an example, shifted is 48, and 48 and 112 gives 48, which is the flag
        // value passed to the measure policy.
        val measurePolicy = u0_2.a(horizontalArrangement, verticalAlignment, restartComposer, shifted and 112 or (shifted and 14))
        restartComposer.startReplaceableGroup(-1323940314)
        val density = restartComposer.consume(w0_2.e())
        val layoutDirection = restartComposer.consume(w0_2.k())
        val viewConfiguration = restartComposer.consume(w0_2.o())
        val node = p1.a_2.S
        val factory = node.a()
        val content = n1.x_2.b(modifier)
        // Whatever the modifier slot holds, this reduces to 6; for example, 386 shifted left by 3
        // and masked with 112 is 16, shifted left by 9 it is 8192, and masked with 7168 it is 0,
        // giving 0 or 6 = 6.
        val contentChanged = (rowChanged shl 3 and 112) shl 9 and 7168 or 6
        if (restartComposer.applier !is androidx.compose.runtime.Applier) {
            i0.i_2.c()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(factory)
        } else {
            restartComposer.useNode()
        }
        restartComposer.disableReusing()
        val updater = k2_2.a(restartComposer)
        k2_2.c(updater, measurePolicy, node.d())
        k2_2.c(updater, density, node.b())
        k2_2.c(updater, layoutDirection, node.c())
        k2_2.c(updater, viewConfiguration, node.f())
        restartComposer.enableReusing()
        content.invoke(p1_2.a(p1_2.b(restartComposer)), restartComposer, contentChanged shr 3 and 112)
        restartComposer.startReplaceableGroup(2058660585)
        restartComposer.startReplaceableGroup(-678309503)
        if ((contentChanged shr 9 and 14 and 11) == 2 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            val rowScope = x0_2.a
            // With rowChanged 386, this expression gives 6 and 81 = 0, which is not 16, so the
            // triangle and text are composed.
            if (((rowChanged shr 6 and 112 or 6) and 81) == 16 && restartComposer.skipping) {
                restartComposer.skipToGroupEnd()
            } else {
                restartComposer.startReplaceableGroup(1434891012)
                if (currentPosition == "left") {
                    val triangleModifier = y0_2.w(Modifier, l2.h_2.m(12f))
                    restartComposer.startReplaceableGroup(1157296644)
                    // The draw lambda is rebuilt only on first composition (Composer.Empty) or
                    // when the resolved triangle color changed; otherwise the remembered lambda,
                    // holding the earlier color, is reused.
                    val colorChanged = restartComposer.changed(resolvedTriangleColor)
                    var onDraw = restartComposer.rememberedValue()
                    if (colorChanged || onDraw == androidx.compose.runtime.Composer.Empty) {
                        val fillColor = resolvedTriangleColor
                        // Triangle filling the bottom-left half, pointing towards the ribbon
                        onDraw = { drawScope: b1.f_2 ->
                            val path = z0.o_2.a()
                            val height = y0.l_2.g(drawScope.b())
                            val width = y0.l_2.i(drawScope.b())
                            path.a(0.0f, height)
                            path.c(width, 0.0f)
                            path.c(width, height)
                            b1.e_2.l(drawScope, path, fillColor?.x() ?: ribbonTriangleColor.value.toLong(), 0.0f, null, null, 0, 60, null)
                        }
                        restartComposer.updateRememberedValue(onDraw)
                    }
                    restartComposer.endReplaceableGroup()
                    @Suppress("UNCHECKED_CAST")
                    p.l_2.a(triangleModifier, onDraw as (b1.f_2) -> Unit, restartComposer, 6)
                }
                restartComposer.endReplaceableGroup()
                val baseModifier = Modifier
                // A null brush, whether defaulted or passed explicitly, is replaced by a two-stop
                // gradient from ribbonGradientStart to ribbonGradientEnd.
                val ribbonBrush = currentBrush
                    ?: x_2.a_2.c(
                        x_2.b,
                        listOf(i0_2.j(ribbonGradientStart), i0_2.j(ribbonGradientEnd)),
                        0.0f,
                        0.0f,
                        0,
                        14,
                        null
                    )
                // Only the corner touching the triangle is square: "left" gives top-start 0 and
                // top-end 4, and other positions give top-start 4 and top-end 0; both bottom
                // corners are always 4.
                val topEnd = l2.h_2.m(if (currentPosition == "left") 4f else 0f)
                val cornerSize = 4f
                val bottomEnd = l2.h_2.m(cornerSize)
                val bottomStart = l2.h_2.m(cornerSize)
                // Text padding is 8 units horizontally and 5 vertically around the ribbon text.
                j3_2.c(
                    ribbonText,
                    l0_2.j(
                        p.g_2.b(
                            baseModifier,
                            ribbonBrush,
                            x.g_2.d(
                                if (currentPosition == "left") l2.h_2.m(0f) else l2.h_2.m(cornerSize),
                                topEnd,
                                bottomEnd,
                                bottomStart
                            ),
                            0.0f,
                            4,
                            null
                        ),
                        l2.h_2.m(8f),
                        l2.h_2.m(5f)
                    ),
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
                    style,
                    restartComposer,
                    dirty shr 3 and 14 or (dirty shr 9 and 896),
                    dirty shl 3 and 458752,
                    32760
                )
                if (currentPosition == "right") {
                    // The right triangle draws a different outline from the left one, so each
                    // position keeps its own remembered lambda inside its own group.
                    val triangleModifier = y0_2.w(baseModifier, l2.h_2.m(12f))
                    restartComposer.startReplaceableGroup(1157296644)
                    val colorChanged = restartComposer.changed(resolvedTriangleColor)
                    var onDraw = restartComposer.rememberedValue()
                    if (colorChanged || onDraw == androidx.compose.runtime.Composer.Empty) {
                        val fillColor = resolvedTriangleColor
                        // Triangle filling the bottom-left half, pointing away from the ribbon
                        onDraw = { drawScope: b1.f_2 ->
                            val path = z0.o_2.a()
                            val height = y0.l_2.g(drawScope.b())
                            val width = y0.l_2.i(drawScope.b())
                            path.a(0.0f, 0.0f)
                            path.c(0.0f, height)
                            path.c(width, height)
                            b1.e_2.l(drawScope, path, fillColor?.x() ?: ribbonTriangleColor.value.toLong(), 0.0f, null, null, 0, 60, null)
                        }
                        restartComposer.updateRememberedValue(onDraw)
                    }
                    restartComposer.endReplaceableGroup()
                    @Suppress("UNCHECKED_CAST")
                    p.l_2.a(triangleModifier, onDraw as (b1.f_2) -> Unit, restartComposer, 6)
                }
            }
        }
        restartComposer.endReplaceableGroup()
        restartComposer.endReplaceableGroup()
        restartComposer.endNode()
        restartComposer.endReplaceableGroup()
        restartComposer.endReplaceableGroup()
        // Storing the resolved color means the restart lambda sees null when the triangle color
        // was defaulted.
        currentTriangleColor = resolvedTriangleColor
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        val restartBrush = currentBrush
        val restartTriangleColor = currentTriangleColor
        val restartStyle = style
        val restartTextColor = textColor
        val restartPosition = currentPosition
        // The restart lambda passes the same default bits, so defaulted parameters are resolved
        // again on recomposition, and changed or 1 forces the body to run.
        scope.updateScope { nextComposer: androidx.compose.runtime.Composer, _: Int ->
            ribbon(
                modifier,
                ribbonText,
                restartBrush,
                restartTriangleColor,
                restartStyle,
                restartTextColor,
                restartPosition,
                nextComposer,
                changed or 1,
                default
            )
        }
    }
}

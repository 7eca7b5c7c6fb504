/*
 * Draws a placeholder surface whose background sweeps a four-stop gradient diagonally on an
 * endless animation, with caller content laid on top. showShimmerBox drives Compose by hand. It
 * resolves default arguments from the defaults bitmask, records each argument's change state in a
 * dirty bitmask, and skips the whole body when every argument is unchanged. The body turns a
 * constraints value into pixels and animates two offsets that place the gradient's end points. It
 * then emits a surface holding a layout node whose modifier carries the brush, and invokes content
 * inside it. ShimmerBox calls it with the shape left to be derived.
 */
package app.forms

import a0.i1_2
import a0.p2_2
import androidx.compose.ui.platform.w0_2
import androidx.compose.runtime.State
import i0.k2_2
import i0.p1_2
import s.y0_2
import androidx.compose.ui.Modifier
import androidx.compose.animation.core.LinearEasing
import unnamed.`l2$k`
import unnamed.`l2$k0`
import unnamed.`l2$l0`
import unnamed.`l2$m0`
import androidx.compose.animation.core.RepeatMode
import unnamed.`l2$z0`
import z0.i0_2
import androidx.compose.ui.graphics.Shape
import z0.x_2

fun showShimmerBox(
    modifier: Modifier?,
    cornerRadius: Float,
    shape: Shape?,
    content: (androidx.compose.runtime.Composer, Int) -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int
) {
    var dirty = changed
    val current = composer.startRestartGroup(1266364939)
    var boxModifier = modifier
    var radius = cornerRadius
    var boxShape = shape
    // Each argument owns a 3-bit slot of changed: modifier 14, cornerRadius 112, shape 896,
    // content 7168. A set defaults bit marks the slot static. Otherwise an empty slot gets 4 if
    // the composer saw a new value, or 2 if the value is the same.
    if ((defaults and 1) != 0) dirty = changed or 6 else if ((changed and 14) == 0) dirty = (if (current.changed(modifier)) 4 else 2) or changed
    if ((defaults and 2) != 0) dirty = dirty or 48 else if ((changed and 112) == 0) dirty = dirty or if (current.changed(cornerRadius)) 32 else 16
    // The shape slot counts as unchanged when defaults bit 4 is set, because the shape is then
    // rebuilt from the radius rather than taken from the caller.
    if ((changed and 896) == 0) dirty = dirty or if ((defaults and 4) == 0 && current.changed(shape)) 256 else 128
    if ((defaults and 8) != 0) dirty = dirty or 3072 else if ((changed and 7168) == 0) dirty = dirty or if (current.changed(content)) 2048 else 1024
    // 5851 keeps bit 0 and, in each slot, its "same" bit (2, 16, 128, 1024) plus the bit two
    // places higher. Equality with 1170 needs every same bit set and the rest clear. A slot of 4
    // (new value) reads 0 and blocks the skip; 6 (static default) reads 2 and allows it.
    if ((dirty and 5851) == 1170 && current.skipping) {
        current.skipToGroupEnd()
    } else {
        current.startDefaults()
        // On a restart (bit 0 set) with valid defaults, the values captured by the restart lambda
        // are kept, so defaults are not recomputed.
        if ((changed and 1) != 0 && !current.defaultsInvalid) {
            current.skipToGroupEnd()
            if ((defaults and 4) != 0) dirty = dirty and 896.inv()
        } else {
            if ((defaults and 1) != 0) boxModifier = Modifier
            if ((defaults and 2) != 0) radius = l2.h_2.m(14f)
            if ((defaults and 4) != 0) {
                // The shape follows the radius resolved just above, including the default radius.
                // Its dirty bits are cleared because the caller did not supply it.
                boxShape = x.g_2.c(radius)
                dirty = dirty and 896.inv()
            }
        }
        current.endDefaults()
        val surfaceShape = boxShape
        val contentDirty = dirty
        s.l_2.a(y0_2.n(boxModifier!!, 0.0f, 1, null), null, false, p0.c_2.b(current, -2118346783, true) { constraints: s.m_2, boxComposer: androidx.compose.runtime.Composer, boxChanged: Int ->
            if (((if ((boxChanged and 14) == 0) boxChanged or (if (boxComposer.changed(constraints)) 4 else 2) else boxChanged) and 91) == 18 && boxComposer.skipping) {
                boxComposer.skipToGroupEnd()
            } else {
                // The consumed value is the Density that toPx needs, so widthPx and shimmerPx are
                // pixels for the current screen density.
                val widthPx = with(boxComposer.consume(w0_2.e())) { androidx.compose.ui.unit.Dp(constraints.a()).toPx() }
                val shimmerPx = with(boxComposer.consume(w0_2.e())) { androidx.compose.ui.unit.Dp(l2.h_2.m(150f)).toPx() }
                val factor = 2f
                val shimmerSpan = shimmerPx * factor
                // Both gradient end points move from before the box to past its far edge, repeating forever
                val transition = `l2$m0`.c(boxComposer, 0)
                val tween = `l2$k`.k(1000, 10, LinearEasing)
                val repeatMode = RepeatMode.Restart
                val repeatSpec = `l2$k`.d(tween, repeatMode, `l2$z0`.c(100, 0, 2, null))
                val transitionFlags = `l2$l0`.e
                val specFlags = `l2$k0`.d
                val xOffset: State<Float> = `l2$m0`.a(transition, 0.0f, widthPx + shimmerSpan, repeatSpec, boxComposer, specFlags shl 9 or (transitionFlags or 48))
                // yOffset rebuilds the same spec values inline, so a change to one axis's tween or
                // repeat must be copied to the other. Its range ends at shimmerPx + shimmerSpan,
                // not at any box height.
                val yOffset: State<Float> = `l2$m0`.a(transition, 0.0f, shimmerPx + shimmerSpan, `l2$k`.d(`l2$k`.k(1000, 10, LinearEasing), repeatMode, `l2$z0`.c(100, 0, 2, null)), boxComposer, transitionFlags or 48 or (specFlags shl 9))
                val theme = i1_2.a
                // The two outer stops share one theme color and the two inner stops are identical,
                // so a flat band of the second color sits between ends of the first.
                val colors = arrayOf(
                    i0_2.j(theme.a(boxComposer, 8).c()),
                    i0_2.j(i0_2.n(theme.a(boxComposer, 8).e(), 0.3f, 0.0f, 0.0f, 0.0f, 14, null)),
                    i0_2.j(i0_2.n(theme.a(boxComposer, 8).e(), 0.3f, 0.0f, 0.0f, 0.0f, 14, null)),
                    i0_2.j(theme.a(boxComposer, 8).c())
                )
                val colorStops = listOf(*colors)
                // The brush runs from (x - span, y - span) to (x, y). Example with span 600 and
                // widthPx 400: at x 0 it covers -600 to 0, wholly before the box; at x 1000 it
                // starts at 400, past the far edge.
                val brush = x_2.a_2.g(x_2.b, colorStops, y0.g_2.a(xOffset.value - shimmerSpan, yOffset.value - shimmerSpan), y0.g_2.a(xOffset.value, yOffset.value), 0, 8, null)
                val surfaceColor = theme.a(boxComposer, 8).c()
                val surfaceModifier = y0_2.n(y0_2.D(Modifier, null, false, 3, null), 0.0f, 1, null)
                val elevation = l2.h_2.m(factor)
                // surfaceShape must be non-null here: it is the caller's shape or the one derived
                // from the radius. The flag argument moves the shape slot (896, shr 3) into slot 1
                // (112), matching the shape's position as second argument.
                p2_2.a(surfaceModifier, surfaceShape!!, surfaceColor, 0L, null, elevation, p0.c_2.b(boxComposer, -470288611, true) { surfaceComposer: androidx.compose.runtime.Composer, surfaceChanged: Int ->
                    if ((surfaceChanged and 11) == 2 && surfaceComposer.skipping) {
                        surfaceComposer.skipToGroupEnd()
                    } else {
                        val shimmerModifier = p.g_2.b(y0_2.l(Modifier, 0.0f, 1, null), brush, null, 0.0f, 6, null)
                        surfaceComposer.startReplaceableGroup(733328855)
                        val measurePolicy = s.i_2.h(u0.a_2.a.o(), false, surfaceComposer, 0)
                        surfaceComposer.startReplaceableGroup(-1323940314)
                        val density = surfaceComposer.consume(w0_2.e())
                        val layoutDirection = surfaceComposer.consume(w0_2.k())
                        val viewConfiguration = surfaceComposer.consume(w0_2.o())
                        val nodeFactory = p1.a_2.S
                        val nodeConstructor = nodeFactory.a()
                        val boxContent = n1.x_2.b(shimmerModifier)
                        if (surfaceComposer.applier !is androidx.compose.runtime.Applier) {
                            i0.i_2.c()
                        }
                        surfaceComposer.startReusableNode()
                        if (surfaceComposer.inserting) {
                            surfaceComposer.createNode(nodeConstructor)
                        } else {
                            surfaceComposer.useNode()
                        }
                        surfaceComposer.disableReusing()
                        val updater = k2_2.a(surfaceComposer)
                        k2_2.c(updater, measurePolicy, nodeFactory.d())
                        k2_2.c(updater, density, nodeFactory.b())
                        k2_2.c(updater, layoutDirection, nodeFactory.c())
                        k2_2.c(updater, viewConfiguration, nodeFactory.f())
                        surfaceComposer.enableReusing()
                        boxContent.invoke(p1_2.a(p1_2.b(surfaceComposer)), surfaceComposer, 0)
                        surfaceComposer.startReplaceableGroup(2058660585)
                        surfaceComposer.startReplaceableGroup(-2137368960)
                        val boxScope = s.k.a
                        // content's slot (7168) is shifted down by 9 into slot 0 (14). For
                        // example, 1024 for unchanged becomes 2.
                        content(surfaceComposer, (contentDirty shr 9) and 14)
                        surfaceComposer.endReplaceableGroup()
                        // The four replaceable groups and the node must close in reverse order of
                        // opening, with endNode between the inner and outer pairs.
                        surfaceComposer.endReplaceableGroup()
                        surfaceComposer.endNode()
                        surfaceComposer.endReplaceableGroup()
                        surfaceComposer.endReplaceableGroup()
                    }
                } as (androidx.compose.runtime.Composer, Int) -> Unit, boxComposer, (contentDirty shr 3) and 112 or 0x1b0006, 24)
            }
        } as (s.m_2, androidx.compose.runtime.Composer, Int) -> Unit, current, 3072, 6)
    }
    val restartScope = current.endRestartGroup()
    // The restart reuses the resolved modifier, radius and shape with the original defaults, and
    // bit 0 tells the next pass to keep them.
    if (restartScope != null) restartScope.updateScope { nextComposer: androidx.compose.runtime.Composer, _: Int ->
        showShimmerBox(boxModifier, radius, boxShape, content, nextComposer, changed or 1, defaults)
    }
}

/**
 * The source form of [showShimmerBox] for source-form callers: [height] is the box's corner size
 * (the compiled form's radius; the shape is derived from it).
 */
@androidx.compose.runtime.Composable
fun ShimmerBox(
    modifier: Modifier = Modifier,
    height: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(14f),
    content: @androidx.compose.runtime.Composable () -> Unit
) {
    // changed 0 leaves every argument to be compared by the composer. defaults 4 asks for the
    // shape to be derived from height.value, while the radius and modifier are used as given.
    @Suppress("UNCHECKED_CAST")
    showShimmerBox(
        modifier, height.value, null, content as (androidx.compose.runtime.Composer, Int) -> Unit,
        androidx.compose.runtime.currentComposer, 0, 4
    )
}

/*
 * Provides two drawing modifiers: a soft colored shadow behind the content and a dashed outline
 * around it. coloredShadow paints an invisible rounded rect whose framework paint carries a shadow
 * layer, so only the blurred shadow shows. dashedBorder wraps its color in a SolidColor and hands
 * off to dashedBorderWithBrush. That function builds the outline, stroke and paths in
 * drawWithCache, which reruns only when its inputs change, not on every frame. It then draws the
 * content first and the dashed stroke on top in onDrawWithContent.
 */
package app.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * drawBehind puts the shadow beneath the content, and a fresh Paint is made on every draw.
 * borderRadius is used for both the horizontal and the vertical corner radius.
 */
fun Modifier.coloredShadow(
    shadowColor: Color,
    shadowOpacity: Float = 0.20f,
    borderRadius: Dp = 0.dp,
    blurRadius: Dp = 20.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp
) = composed {
    // shadowOpacity replaces the color's own alpha, so with the default 0.20 any input color
    // becomes a 20%-alpha shadow.
    val shadow = shadowColor.copy(alpha = shadowOpacity).toArgb()
    val transparent = shadowColor.copy(alpha = 0.0f).toArgb()
    drawBehind {
        drawIntoCanvas { canvas ->
            val paint = Paint()
            val frameworkPaint = paint.asFrameworkPaint()
            // A fully transparent fill leaves the rounded rect itself invisible, so only its
            // shadow layer appears.
            frameworkPaint.color = transparent
            // Blur and offsets are turned from Dp into pixels at draw time with the current
            // density, and the shadow color is the opacity-adjusted one.
            frameworkPaint.setShadowLayer(blurRadius.toPx(), offsetX.toPx(), offsetY.toPx(), shadow)
            canvas.drawRoundRect(
                0f,
                0f,
                size.width,
                size.height,
                borderRadius.toPx(),
                borderRadius.toPx(),
                paint
            )
        }
    }
}

/**
 * Dashed border modifier.
 * @param width Dp width of the dash stroke.
 * @param color Used to paint the stroke.
 * @param shape Shape to draw the stroke in.
 * @param dashLength Length of each segment to paint.
 * @param gapLength Length of each gap between segments.
 */
fun Modifier.dashedBorder(
    width: Dp, color: Color, shape: Shape, dashLength: Dp, gapLength: Dp
): Modifier = dashedBorderWithBrush(width, SolidColor(color), shape, dashLength, gapLength)

/**
 * Dashed border with [brush] parameter.
 * @param width Dp width of the dash stroke.
 * @param brush Brush to paint the the stroke with.
 * @param shape Shape to draw the stroke in.
 * @param dashLength Length of each segment to paint.
 * @param gapLength Length of each gap between segments.
 */
fun Modifier.dashedBorderWithBrush(
    width: Dp, brush: Brush, shape: Shape, dashLength: Dp, gapLength: Dp
): Modifier {
    // The inspector lists the modifier as "border". For a solid brush it shows the color as both a
    // property and the value; for any other brush it shows the brush.
    return composed(inspectorInfo = debugInspectorInfo {
        name = "border"
        properties["width"] = width
        if (brush is SolidColor) {
            properties["color"] = brush.value
            value = brush.value
        } else {
            properties["brush"] = brush
        }
        properties["shape"] = shape
    }) {
        then(Modifier.drawWithCache {
            val outline = shape.createOutline(size, layoutDirection, this)

            // A hairline width is drawn as exactly 1 pixel. A width that converts to 0 pixels
            // fails the check below, so no stroke is built.
            val borderSize = if (width == Dp.Hairline) 1f else width.toPx()

            var inset: Float = 0.0f

            var insetOutline: Outline? = null
            var borderStroke: Stroke? = null

            var outlinePath: Path? = null
            var borderPath: Path? = null

            // With a zero width or an empty size, borderStroke stays null and only the content is
            // drawn.
            if (borderSize > 0f && size.minDimension > 0f) {
                // Rectangles get a plain dashed stroke of the border width and no inset outline.
                // That sends them to the drawRect branch at draw time.
                if (outline is Outline.Rectangle) {
                    borderStroke = Stroke(
                        borderSize, pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(dashLength.toPx(), gapLength.toPx())
                        )
                    )
                } else {
                    // Other shapes use a stroke 1.2 times wider, centered on an outline inset by
                    // 0.4 times the width. A 10px border gives a 12px stroke and a 4px inset, so
                    // the stroke spans 2px outside to 10px inside the edge. Clipping to the outer
                    // outline then leaves exactly 10px visible.
                    val strokeWidth = borderSize * 1.2f
                    inset = borderSize - strokeWidth / 2
                    // Outline of the shape shrunk by the inset on every side
                    val borderInnerSize =
                        Size(size.width - inset * 2, size.height - inset * 2)
                    // The inset outline is laid out at the origin for the shrunken size; it is
                    // shifted by the inset when it is drawn.
                    insetOutline = shape.createOutline(borderInnerSize, layoutDirection, this)

                    borderStroke = Stroke(
                        strokeWidth,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), gapLength.toPx()))
                    )
                }

                // The full-size outline becomes the clip path. Rectangles never reach this point
                // with a stroke that uses it, so they leave it null.
                when (outline) {
                    is Outline.Generic -> {
                        outlinePath = outline.path
                    }
                    is Outline.Rounded -> {
                        // Clip rounded shapes using geometry API
                        outlinePath = Path().apply {
                            addRoundRect(outline.roundRect)
                        }
                    }
                    else -> {}
                }
                // A simple rounded rect (one shared corner radius) keeps borderPath null and is
                // drawn later with drawRoundRect. Complex rounded rects and generic shapes become
                // a path already shifted by the inset.
                when (insetOutline) {
                    is Outline.Rounded -> {
                        if (!insetOutline.roundRect.isSimple) {
                            borderPath = Path().apply {
                                addRoundRect(insetOutline.roundRect)
                                translate(Offset(inset, inset))
                            }
                        }
                    }
                    is Outline.Generic -> {
                        borderPath = Path().apply {
                            addPath(insetOutline.path, Offset(inset, inset))
                        }
                    }
                    else -> {}
                }
            }
            // Drawing the content first puts the border on top of it.
            onDrawWithContent {
                drawContent()
                if (borderStroke != null) {
                    // Both values are set only for rounded and generic shapes, so rectangles fall
                    // through to the else branch.
                    if (insetOutline != null && outlinePath != null) {
                        // Clip to the shape's outline; a simple rounded rect is drawn directly, moved by the inset
                        val isSimpleRounded = insetOutline is Outline.Rounded && insetOutline.roundRect.isSimple
                        withTransform({
                            clipPath(outlinePath)
                            if (isSimpleRounded) {
                                // The simple rounded rect sits at the origin, so the canvas is
                                // translated by the inset instead of the path.
                                translate(inset, inset)
                            }
                        }) {
                            if (isSimpleRounded) {
                                val roundRect = (insetOutline as Outline.Rounded).roundRect
                                // Passing only the top-left radius is enough, since a simple round
                                // rect uses the same radius at every corner.
                                drawRoundRect(
                                    brush = brush,
                                    topLeft = Offset(roundRect.left, roundRect.top),
                                    size = Size(roundRect.width, roundRect.height),
                                    cornerRadius = roundRect.topLeftCornerRadius,
                                    style = borderStroke
                                )
                            } else {
                                borderPath?.let {
                                    drawPath(it, brush, style = borderStroke)
                                }
                            }
                        }
                    } else {
                        // The stroke is centered on the rect's edge, so insetting by half its
                        // width keeps it inside the bounds. A 4px stroke starts at 2px and makes
                        // the rect 4px smaller in each dimension.
                        val strokeWidth = borderStroke.width
                        val halfStroke = strokeWidth / 2
                        drawRect(brush = brush,
                            topLeft = Offset(halfStroke, halfStroke),
                            size = Size(size.width - strokeWidth, size.height - strokeWidth),
                            style = borderStroke)
                    }
                }
            }
        })
    }
}

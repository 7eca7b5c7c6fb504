/*
 * Draws one vertical dashed line down the left edge of the view, from the top to its measured
 * height, in the set stroke color and width.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import android.content.Context

internal class DashedLineView(context: Context?) : View(context) {

    /**
     * The color and width are read only when the lazy paint is built on the first draw. Set them
     * before the view is first drawn, because later changes have no effect on the paint.
     */
    var strokeColor: Int = 0xFF000000.toInt()
    var strokeWidth: Float = 0f

    /**
     * Each dash is four times the stroke width and each gap is 0.8 of a dash. For example, a 2 px
     * stroke gives 8 px dashes and 6.4 px gaps.
     */
    private val dashLength: Float by lazy { strokeWidth * 4f }

    private val path: Path = Path()
    private val dashPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = this@DashedLineView.strokeWidth
            color = strokeColor
            pathEffect =
                DashPathEffect(floatArrayOf(dashLength, dashLength * 0.8f), 0f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        path.moveTo(0f, 0f)
        path.lineTo(0f, measuredHeight.toFloat())

        canvas.drawPath(path, dashPaint)
    }
}

package com.dornerio.tbapp.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise with the progress (0 to 100) and shows the percentage in its
 * middle.
 */
class NumberCircleProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * density
        color = Color.LTGRAY
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * density
        color = Color.rgb(0x1E, 0x88, 0xE5)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        textSize = 11 * density
    }
    private val bounds = RectF()

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = trackPaint.strokeWidth / 2
        val size = minOf(width, height).toFloat()
        bounds.set(inset, inset, size - inset, size - inset)
        canvas.drawOval(bounds, trackPaint)
        val percent = progress
        canvas.drawArc(bounds, -90f, 360f * percent / 100, false, progressPaint)
        val baseline = size / 2 - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText("$percent%", size / 2, baseline, textPaint)
    }
}

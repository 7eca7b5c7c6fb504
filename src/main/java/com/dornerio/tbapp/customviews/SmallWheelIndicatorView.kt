package com.dornerio.tbapp.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A small progress ring: a grey track, filled clockwise from the top up to the filled percent with
 * the added styles' colours, each taking its weight's share of the filled arc. updateIndicator
 * redraws after changes.
 */
class SmallWheelIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val items = ArrayList<WheelIndicatorStyle>()
    private var filledPercent = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val bounds = RectF()

    fun addIndicatorItem(item: WheelIndicatorStyle) {
        items.add(item)
    }

    /** Percent of the ring to fill, 0 to 100; other values (NaN included) are clamped. */
    fun setFilledPercent(percent: Float) {
        filledPercent = if (percent.isNaN()) 0f else percent.coerceIn(0f, 100f)
    }

    fun updateIndicator() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        paint.strokeWidth = size / 10f
        val inset = paint.strokeWidth / 2f
        bounds.set(paddingLeft + inset, paddingTop + inset, paddingLeft + size - inset, paddingTop + size - inset)
        paint.color = Color.LTGRAY
        canvas.drawArc(bounds, 0f, 360f, false, paint)
        val filledSweep = 360f * filledPercent / 100f
        val totalWeight = items.sumOf { it.weight.toDouble() }.toFloat()
        var start = -90f
        for (item in items) {
            val sweep = if (totalWeight > 0f) filledSweep * item.weight / totalWeight else 0f
            paint.color = item.color
            canvas.drawArc(bounds, start, sweep, false, paint)
            start += sweep
        }
    }
}

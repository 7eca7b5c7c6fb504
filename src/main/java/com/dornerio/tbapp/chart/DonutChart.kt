/*
 * Draws each added slice as a stroked arc inside the largest square that fits the padded area,
 * centred in it, with a stroke one eighth of the square's side. Arcs start at the top and follow
 * one another clockwise; nothing caps the total, so values summing past 360 draw over earlier
 * arcs.
 */
package com.dornerio.tbapp.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring of coloured arcs, drawn clockwise from the top in the order the slices were added; each
 * slice's value is its sweep in degrees.
 */
class DonutChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    class Slice(val color: Int, val value: Int)

    private val slices = ArrayList<Slice>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val bounds = RectF()

    fun addSlice(slice: Slice) {
        slices.add(slice)
        invalidate()
    }

    fun clearSlices() {
        slices.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: a 200x120 view without padding gives size 120, stroke 15, a square from x 40 to
        // 160, and arc bounds from 47.5 to 152.5.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        paint.strokeWidth = size / 8f
        // Half the stroke is inset so the stroke's outer edge stays inside the square.
        val inset = paint.strokeWidth / 2f
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset)
        var start = -90f
        for (slice in slices) {
            paint.color = slice.color
            canvas.drawArc(bounds, start, slice.value.toFloat(), false, paint)
            start += slice.value
        }
    }
}

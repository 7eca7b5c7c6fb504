package com.dornerio.tbapp.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * The count badge on a toolbar icon (the badge layer of a layer-list icon): a filled circle in the
 * given colour at the top right with the count in white; nothing is drawn for a count of zero,
 * and counts over 99 show as "99+".
 */
class BadgeDrawable(context: Context, color: Int) : Drawable() {

    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = Color.WHITE
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
        textSize = TEXT_SIZE_SP * context.resources.displayMetrics.scaledDensity
    }
    private val textBounds = Rect()
    private var count = ""

    fun setCount(count: Int) {
        this.count = when {
            count <= 0 -> ""
            count > MAX_SHOWN -> "$MAX_SHOWN+"
            else -> count.toString()
        }
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (count.isEmpty()) return
        val width = bounds.width().toFloat()
        val radius = maxOf(width, bounds.height().toFloat()) / 4f
        val centerX = bounds.right - radius
        val centerY = bounds.top + radius
        canvas.drawCircle(centerX, centerY, radius, badgePaint)
        textPaint.getTextBounds(count, 0, count.length, textBounds)
        canvas.drawText(count, centerX, centerY + textBounds.height() / 2f, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        badgePaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        badgePaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        const val TEXT_SIZE_SP = 9f
        const val MAX_SHOWN = 99
    }
}

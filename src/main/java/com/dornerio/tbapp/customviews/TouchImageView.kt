/*
 * Zooms by switching to the MATRIX scale type on the first pinch or drag and keeping its own
 * matrix, seeded from the fitted one FIT_CENTER produced. Pinches scale around the fingers' focus,
 * drags move the image only while zoomed, and a double tap or resetZoom returns to FIT_CENTER.
 * Every touch is consumed, and each finger lift counts as a click.
 */
package com.dornerio.tbapp.customviews

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image that can be pinched to zoom (up to four times), dragged while zoomed, and reset by a
 * double tap; used to preview images full screen.
 */
class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val zoomMatrix = Matrix()
    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Only the change is applied to the matrix: at scale 3.5 a pinch factor of 1.5 would
            // give 5.25, clamped to 4, so the matrix grows by 4/3.5, about 1.14.
            val newScale = (scale * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM)
            val factor = newScale / scale
            scale = newScale
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyZoom()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scale <= MIN_ZOOM) return false
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            applyZoom()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            resetZoom()
            return true
        }
    })

    /** Back to the whole image, fitted to the view. */
    fun resetZoom() {
        scale = MIN_ZOOM
        zoomMatrix.reset()
        scaleType = ScaleType.FIT_CENTER
    }

    private fun applyZoom() {
        if (scaleType != ScaleType.MATRIX) {
            // preConcat puts the fitted matrix first, so the zoom acts on the image as FIT_CENTER
            // laid it out; this runs once after each reset, since the scale type then stays
            // MATRIX.
            zoomMatrix.preConcat(imageMatrix)
            scaleType = ScaleType.MATRIX
        }
        imageMatrix = zoomMatrix
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) performClick()
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private companion object {
        const val MIN_ZOOM = 1f
        const val MAX_ZOOM = 4f
    }
}

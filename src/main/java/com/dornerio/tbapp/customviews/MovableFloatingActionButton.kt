/*
 * Drags by setting the view's x and y: on down it stores the raw screen point and the gap to the
 * view's position, and each move places the view at the finger plus that gap, clamped inside the
 * parent. On up it clicks only if the finger ended within ten pixels of where it went down on both
 * axes.
 */
package com.dornerio.tbapp.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.abs

/**
 * A floating action button the user can drag anywhere inside its parent; a touch that hardly
 * moves still counts as a click.
 */
class MovableFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FloatingActionButton(context, attrs) {

    private var downRawX = 0f
    private var downRawY = 0f
    private var offsetX = 0f
    private var offsetY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a View parent there are no bounds to clamp to, so plain button handling applies.
        val parentView = parent as? View ?: return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                // Raw screen coordinates are used because view-relative ones would shift as the
                // view moves under the finger.
                offsetX = x - downRawX
                offsetY = y - downRawY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // coerceAtLeast keeps the upper limit at zero or more when the button is larger
                // than its parent, since coerceIn throws on an empty range.
                x = (event.rawX + offsetX).coerceIn(0f, (parentView.width - width).toFloat().coerceAtLeast(0f))
                y = (event.rawY + offsetY).coerceIn(0f, (parentView.height - height).toFloat().coerceAtLeast(0f))
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (abs(event.rawX - downRawX) < CLICK_SLOP && abs(event.rawY - downRawY) < CLICK_SLOP) {
                    performClick()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    private companion object {
        const val CLICK_SLOP = 10f
    }
}

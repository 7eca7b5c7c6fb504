/*
 * Lets a scrollable child inside a ViewPager2 keep drags along the pager's axis while it can still
 * scroll, and hands them to the pager once it can't. Each intercepted event goes to
 * handleTouchEvent, which finds the nearest ViewPager2 ancestor, records the down point, and turns
 * the parent's right to intercept on or off once the drag passes the touch slop.
 */
package com.dornerio.tbapp.libs.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f

    /**
     * Orientation 0 is horizontal and 1 is vertical, as in ViewPager2. The sign is flipped, so a
     * drag of +30 px asks canScroll…(-1).
     */
    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        val direction = -sign(delta).toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    init {
        // Kotlin runs initializers in textual order, so this runs after the touchSlop = 0
        // initializer.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun handleTouchEvent(event: MotionEvent) {
        parentViewPager?.let { parentViewPager ->
            val orientation = parentViewPager.orientation

            // Early return if child can't scroll in same direction as parent
            if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
                // With no child that scrolls on the pager's axis, the parent's interception is
                // left alone.
                return
            }

            when (event.action) {
                // Disallowing on DOWN stops ancestors from taking the gesture before its direction
                // is known.
                MotionEvent.ACTION_DOWN -> {
                    initialX = event.x
                    initialY = event.y
                    // Tell the parent ViewPager not to intercept
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = event.x - initialX
                    val dy = event.y - initialY
                    val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                    // assuming ViewPager2 touch-slop is 2x touch-slop of child
                    val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                    val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                    // Example with touchSlop 8 on a horizontal pager: dx 20 and dy 4 scale to 10
                    // and 4, so the slop is passed and the drag counts as along the pager.
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            // Gesture is perpendicular to the pager orientation
                            // Let the parents intercept the event
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // ViewPager is scrolling in same direction as child
                            // Let ViewPager2 handle the event only if child can't scroll
                            if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first child is checked, and an empty host counts as unable to scroll.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            // Walks up the parents until it finds a ViewPager2 or runs out. Without one,
            // handleTouchEvent does nothing.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouchEvent(e)
        // Returns the FrameLayout default, so the host only steers its ancestors and never takes
        // events from its child.
        return super.onInterceptTouchEvent(e)
    }
}

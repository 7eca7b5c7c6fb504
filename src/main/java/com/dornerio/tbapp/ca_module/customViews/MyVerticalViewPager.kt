package com.dornerio.tbapp.ca_module.customViews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that pages vertically: each page slides in from below, and vertical swipes are
 * handed to the pager as horizontal ones.
 */
class MyVerticalViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    init {
        setPageTransformer(true, VerticalPageTransformer())
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * Moves to [item]; the velocity of a fling that led here does not change the scroll, which
     * runs at the pager's own speed.
     */
    fun setCurrentItem(item: Int, smoothScroll: Boolean, @Suppress("UNUSED_PARAMETER") velocity: Int) {
        setCurrentItem(item, smoothScroll)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(swapXY(ev))
        swapXY(ev)
        return intercepted
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = super.onTouchEvent(swapXY(ev))

    private fun swapXY(ev: MotionEvent): MotionEvent {
        val newX = ev.y / height * width
        val newY = ev.x / width * height
        ev.setLocation(newX, newY)
        return ev
    }

    private class VerticalPageTransformer : PageTransformer {
        override fun transformPage(page: View, position: Float) {
            if (position < -1 || position > 1) {
                page.alpha = 0f
            } else {
                page.alpha = 1f
                // Cancel the horizontal slide and move the page vertically instead.
                page.translationX = page.width * -position
                page.translationY = page.height * position
            }
        }
    }
}

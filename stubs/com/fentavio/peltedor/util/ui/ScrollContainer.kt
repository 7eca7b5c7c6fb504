// Stand-in for the renamed story SDK: a scroll view whose scrolling can be switched off.
package com.fentavio.peltedor.util.ui

import android.content.Context
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.widget.ScrollView

class ScrollContainer(context: Context) : ScrollView(context) {

    private var scrollable = true

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onTouchEvent(ev)
}

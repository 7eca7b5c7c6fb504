/*
 * Keeps a nested RecyclerView's drag gestures from being taken over by its parent, while leaving
 * every touch to the RecyclerView itself.
 */
package com.dornerio.tbapp.android.selvoLia.studyPlan.subjectwise

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class ScrollInterceptListener internal constructor() : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_MOVE)
            rv.parent.requestDisallowInterceptTouchEvent(true) // keep the parent from taking over move events of the nested list
        // Returning false means this listener never claims the gesture, so onTouchEvent is never
        // called for it.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}

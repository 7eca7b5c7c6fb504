/*
 * A SearchView that reports each touch event passing through its intercept step to two optional
 * listeners, then leaves the intercept decision to SearchView. Touches are never consumed here, so
 * normal search input is unaffected.
 */
package com.dornerio.tbapp.onboarding.versionC.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.SearchView
import listeners.AppBarExpandBehaviourInterface
import listeners.BottomSheetExpandedBehaviourListener

class InterceptTouchSearchView(context: Context, attrs: AttributeSet) : SearchView(context, attrs) {

    private var expandedListener: BottomSheetExpandedBehaviourListener? = null
    private var touchListener: AppBarExpandBehaviourInterface? = null

    /**
     * Listeners that are not set are skipped, and both are called again for every event of a
     * gesture, not once per touch.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Notify both listeners on every touch before the search view handles it
        expandedListener?.onExpanded()
        touchListener?.onTouch()
        return super.onInterceptTouchEvent(ev)
    }

    fun setOnExpandedListener(bottomSheetExpandedBehaviourListener: BottomSheetExpandedBehaviourListener) {
        this.expandedListener = bottomSheetExpandedBehaviourListener
    }

    fun setOnTouchListener(appBarExpandBehaviourInterface: AppBarExpandBehaviourInterface) {
        this.touchListener = appBarExpandBehaviourInterface
    }
}

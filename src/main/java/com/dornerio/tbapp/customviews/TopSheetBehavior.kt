package com.dornerio.tbapp.customviews

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import java.lang.ref.WeakReference

/**
 * A sheet that hangs from the top of the screen (the live class leaderboard): expanded it shows
 * in place, collapsed or hidden it slides up out of sight. States use BottomSheetBehavior's
 * numbers (3 expanded, 4 collapsed, 5 hidden); each change is reported to the callback.
 */
class TopSheetBehavior<V : View> : CoordinatorLayout.Behavior<V>() {

    interface Callback {
        fun onStateChanged(bottomSheet: View, newState: Int)

        fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    private var sheet: WeakReference<V>? = null
    private var callback: Callback? = null

    var isHideable: Boolean = false

    var state: Int = STATE_EXPANDED
        set(value) {
            if (value == STATE_HIDDEN && !isHideable) return
            field = value
            sheet?.get()?.let { view ->
                val offset = if (value == STATE_EXPANDED) 0f else -view.height.toFloat()
                view.animate().translationY(offset).start()
                callback?.onSlide(view, if (value == STATE_EXPANDED) 1f else 0f)
                callback?.onStateChanged(view, value)
            }
        }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        sheet = WeakReference(child)
        child.translationY = if (state == STATE_EXPANDED) 0f else -child.height.toFloat()
        return false
    }

    companion object {
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4
        const val STATE_HIDDEN = 5

        /** The behavior the view's CoordinatorLayout params hold, else a new one driving the view directly. */
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): TopSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
            val behavior = params?.behavior as? TopSheetBehavior<V>
                ?: TopSheetBehavior<V>().also { params?.behavior = it }
            behavior.sheet = WeakReference(view)
            return behavior
        }
    }
}

package com.dornerio.tbapp.base.utils

import android.os.SystemClock
import android.view.View

/** Runs the action on a click, ignoring clicks that come within throttleMs of the last accepted one. */
class ThrottledClickListener(
    private val throttleMs: Long = 600L,
    private val action: () -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < throttleMs) return
        lastClickTime = now
        action()
    }
}

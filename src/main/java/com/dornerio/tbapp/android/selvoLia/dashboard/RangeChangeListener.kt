/*
 * A singleton (positionStart, itemCount) callback; each call forwards to onRangeChanged, which
 * does nothing.
 */
package com.dornerio.tbapp.android.selvoLia.dashboard

object RangeChangeListener : (Int, Int) -> Unit {

    override fun invoke(positionStart: Int, itemCount: Int) {
        onRangeChanged(positionStart, itemCount)
    }

    // Default listener that ignores range changes
    fun onRangeChanged(positionStart: Int, itemCount: Int) {

    }
}

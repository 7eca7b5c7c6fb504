/*
 * Wraps the list of schedule dates together with flags for visibility, auto-scroll, progress
 * display and smooth scrolling, defaulting to smooth scrolling only.
 */
package com.dornerio.tbapp.models.testbookSelect.dailySchedule

import androidx.annotation.Keep

@Keep
data class DailyScheduleDateResponse(
        var dailyScheduleDateList: ArrayList<DailyScheduleDate>,
        var shouldVisible: Boolean = false,
        var shouldAutoScroll: Boolean = false,
        var shouldShowProgress: Boolean = false,
        var shouldSmoothScroll: Boolean = true
) {
    // Equality only considers the date list and visibility, not the scroll/progress flags
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DailyScheduleDateResponse
        // ArrayList equality is ordered and element-wise through DailyScheduleDate.equals, so
        // lists differing only in fromModuleList compare equal.
        if (dailyScheduleDateList != other.dailyScheduleDateList) return false
        return shouldVisible == other.shouldVisible
    }

    override fun hashCode(): Int {
        var result = dailyScheduleDateList.hashCode()
        // Covers only the fields equals checks; since the list and its elements are mutable, this
        // hash shifts whenever a date or its selection changes.
        result = 31 * result + shouldVisible.hashCode()
        return result
    }
}

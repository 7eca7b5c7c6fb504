package com.dornerio.tbapp.models.testbookSelect.dailySchedule

/**
 * A divider between the classes of a day's schedule; shouldShow hides it where it is not wanted.
 */
data class DailyScheduleDividerItem(
    val shouldShow: Boolean = true
)

package com.dornerio.tbapp.models.testbookSelect.dailySchedule

import androidx.annotation.StringRes

/**
 * The "view more" / "view less" row of a day's schedule; shouldExpand flips as it is tapped.
 */
data class DailyScheduleViewMoreItem(
    @StringRes var textResId: Int,
    var shouldExpand: Boolean = false
)

/*
 * Mutable pairing of a class name with its class id.
 */
package com.dornerio.tbapp.models.testbookSelect.dailySchedule

import androidx.annotation.Keep

@Keep
data class DailyScheduleClassNameItem(
    var name: String,
    var classId :String
)

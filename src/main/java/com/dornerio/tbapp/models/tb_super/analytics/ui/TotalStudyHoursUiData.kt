/*
 * Read-only summary of study time, with a list of time-spent log entries.
 */
package com.dornerio.tbapp.models.tb_super.analytics.ui

import com.dornerio.tbapp.models.tb_super.analytics.api.TimeSpentLog

/**
 * timeSpentLog may be null but defaults to an empty list.
 */
data class TotalStudyHoursUiData(
        val totalStudyHours: Double = 0.0,
        val lastWeekTimeSpent: Double = 0.0,
        val timeSpentLog: ArrayList<TimeSpentLog>? = arrayListOf()
)

/*
 * Describes one dated entry in a time-spent log; a new entry defaults to label "S", zero time and
 * progress, and TODAY_IN_PROGRESS.
 */
package com.dornerio.tbapp.models.tb_super.analytics.ui

data class TimeSpentLogUiData(
	var date: String = "",
	var timeSpent: Long = 0,
	var label: String = "S",
	var progress: Float = 0f,
	var state: TimeLogStatus = TimeLogStatus.TODAY_IN_PROGRESS,
)

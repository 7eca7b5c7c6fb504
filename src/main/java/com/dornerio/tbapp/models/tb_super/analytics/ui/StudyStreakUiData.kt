/*
 * Holds mutable study-streak display values: current and longest streak with their texts, a target
 * time, time spent, and a log of entries.
 */
package com.dornerio.tbapp.models.tb_super.analytics.ui

data class StudyStreakUiData(
	var currentStreak: Int? = 0,
	var currentStreakText: String = "",
	var maxStreak: Int? = 0,
	var maxStreakText: String = "",
	var targetTime: Long? = 0,
	var timeSpent: Float = 0f,
	var timeSpentLog: ArrayList<TimeSpentLogUiData>? = arrayListOf(),
	var dailyGoalReached: Boolean = false,
	var isSuperStreak: Boolean = false,
	var isSuperStreakBroken: Boolean = false,
	var streakStatus: String? = null
)

/*
 * Holds one user's study statistics as Gson maps them from JSON: only id, sid and gid are renamed
 * from their JSON keys, and the other properties match their JSON keys by name.
 */
package com.dornerio.tbapp.models.tb_super.analytics.api

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also builds a no-argument constructor, and keys missing
 * from the JSON keep these defaults.
 */
data class UserSuperStats(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("sid")
    val sId: String = "",
    @SerializedName("gid")
    val gId: String = "",
    val timeSpent: Long? = 0,
    val currentStreak: Int? = 0,
    val maxStreak: Int? = 0,
    val targetTime: Long? = 0,
    val testsAttempted: Long? = 0,
    val notesAttempted: Long? = 0,
    val dailyGoalReached: Boolean = false,
    val isSuperStreak: Boolean = false,
    val isSuperStreakBroken: Boolean = false,
    val questionSummary: QuestionSummary? = null,
    val timeSpentLog: ArrayList<TimeSpentLog>? = ArrayList(),
    val lastWeek: LastWeek? = null,
    val streakStatus: String? = null
)

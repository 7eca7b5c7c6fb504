/*
 * Mutable holder for rank, score, study-hour and weekly-average figures, filled field by field
 * after construction; most values are preformatted strings that default to empty.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard

import androidx.annotation.Keep

@Keep
class ClassAnalysisRankAndScoreData {
    var myRank = ""
    var totalRank = ""
    var myTestScore = ""
    var bestInBatchTestScore = ""
    var testScoreComparison = ""
    var bestInBatchStudyHours = ""
    var myTotalStudyHours = ""
    var studyHoursComparison = ""
    var myAttendance = ""
    /**
     * Starts as an empty list, so reading it before assignment never yields null.
     */
    var watchLogs: List<WatchLogs> = ArrayList()
    var weeklyAverage = ""
    var weeklyAverageStartDate = ""
    var weeklyAverageEndDate = ""
    var showComparison =
        true
    var lastWeekHoursSpent: Long = 0
    var lastWeekHoursSpentText: String = ""
    var totalHoursSpent = 0f
    var graphDataAvailable = false
    var maxWatchLogDuration = 0
    var increaseInWeeklyAverage =
        false
}

/*
 * Pairs a daily schedule class response with an optional class summary and a mutable, initially
 * empty list of untyped items, so readers must check each element's type.
 */
package com.dornerio.tbapp.models.testbookSelect.dailyPlan

import com.dornerio.tbapp.models.selvoLia.ClassSummary
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClassResponse

data class DateDataResponse(
    val dailyScheduleClassResponse: DailyScheduleClassResponse,
    val classSummary: ClassSummary?,
    var itemList: MutableList<Any> = mutableListOf()
)

package com.dornerio.tbapp.models.testbookSelect.dailyPlan

import androidx.annotation.Keep

/**
 * data class for classDays in daily plan class
 *
 * @param date day date, used as a key
 * @param count count planned for that day
 *
 * note: do not change any name of the fields present in the data class.
 * otherwise the api response parsing will fail
 */
@Keep
data class DailyPlanClassDays(
    val date : String,
    val count : Int
)

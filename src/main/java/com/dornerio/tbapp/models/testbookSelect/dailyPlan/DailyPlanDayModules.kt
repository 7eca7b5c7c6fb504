package com.dornerio.tbapp.models.testbookSelect.dailyPlan

import androidx.annotation.Keep

/**
 * data class for dayModules in daily plan class
 *
 * @param date day date, used as a key
 * @param moduleIdList ids of the modules for that day
 * @param dateIfFromDailyPlanDeepLink date of the day when opened from a daily plan deep link
 * @property countOfProgress locally set field holding the progress count, not part of the api response
 *
 * note: do not change any name of the fields present in the data class.
 * otherwise the api response parsing will fail.
 */
@Keep
data class DailyPlanDayModules(
    val date : String,
    val moduleIdList : List<String>,
    val dateIfFromDailyPlanDeepLink : String?=null
){
    /**
     * Declared in the body, countOfProgress is left out of equals, hashCode, copy and toString, so
     * two entries differing only in progress compare equal.
     */
    var countOfProgress : Int = 0
}

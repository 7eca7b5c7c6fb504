package com.dornerio.tbapp.models.testbookSelect.dailyPlan

import com.google.gson.JsonObject as l_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Not marked Keep, unlike its sibling models; the four var fields carry no c_2 name and start null
 * until derived from classDays and dayModules.
 */
data class DateAndDetailsData(
    @c_2("classDays")
    val classDays : l_2,

    @c_2("isPremium")
    val isPremium: Boolean = false,

    @c_2("dayModules")
    val dayModules : l_2 ,

    var classDaysMap : Map<String,Int>? = null ,

    var dayModulesMap : Map<String,List<String>>? = null ,

    var classDaysList : List<DailyPlanClassDays>? = null ,

    var moduleDaysList : List<DailyPlanDayModules>? = null ,
)

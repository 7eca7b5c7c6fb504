package com.dornerio.tbapp.models.testbookSelect.dailyPlan

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Not marked Keep, unlike its sibling models; the four var fields carry no SerializedName name and start null
 * until derived from classDays and dayModules.
 */
data class DateAndDetailsData(
    @SerializedName("classDays")
    val classDays : JsonObject,

    @SerializedName("isPremium")
    val isPremium: Boolean = false,

    @SerializedName("dayModules")
    val dayModules : JsonObject ,

    var classDaysMap : Map<String,Int>? = null ,

    var dayModulesMap : Map<String,List<String>>? = null ,

    var classDaysList : List<DailyPlanClassDays>? = null ,

    var moduleDaysList : List<DailyPlanDayModules>? = null ,
)

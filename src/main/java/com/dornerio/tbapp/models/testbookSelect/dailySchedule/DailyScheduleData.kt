package com.dornerio.tbapp.models.testbookSelect.dailySchedule

import androidx.annotation.Keep
import com.dornerio.tbapp.models.course.demo.RegisteredModule
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class DailyScheduleData(
    @c_2("classes")
    val classes: ArrayList<DailyScheduleClass>?,
    @c_2("registeredData")
    val registeredModuleList: List<RegisteredModule>? = null
) {
    /**
     * Not in the constructor, so it is left out of equals, hashCode, copy and toString, and it
     * starts empty.
     */
    var dateClassMap: HashMap<String, ArrayList<DailyScheduleClass>> = hashMapOf()
    var curTime:String = ""
}

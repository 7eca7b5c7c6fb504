/*
 * Schedule payload with a nullable class list and optional registered modules, plus mutable body
 * fields for classes grouped by date key.
 */
package com.dornerio.tbapp.models.testbookSelect.dailySchedule

import androidx.annotation.Keep
import com.dornerio.tbapp.models.course.demo.RegisteredModule
import com.google.gson.annotations.SerializedName

@Keep
data class DailyScheduleData(
    @SerializedName("classes")
    val classes: ArrayList<DailyScheduleClass>?,
    @SerializedName("registeredData")
    val registeredModuleList: List<RegisteredModule>? = null
) {
    /**
     * Declared in the body, so data-class equals, hashCode, copy and toString ignore both fields.
     */
    var dateClassMap: HashMap<String, ArrayList<DailyScheduleClass>> = hashMapOf()
    var curTime:String = ""
}

/*
 * Holds completed and total module counts, mapped by Gson from the named JSON keys; @Keep keeps
 * the class through code shrinking.
 */
package com.dornerio.tbapp.models.testbookSelect.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CourseProgress(
    @SerializedName("modulesCompleted") val modulesCompleted: Int?,
    @SerializedName("totalModules") val totalModules: Int?
)

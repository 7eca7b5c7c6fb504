/*
 * Gson maps a JSON object's "results" array into GoalFaculty items, and @Keep preserves the names
 * it reflects on.
 */
package com.dornerio.tbapp.models.tb_super.recentlyViewed

import androidx.annotation.Keep
import com.dornerio.tbapp.models.tb_super.faculty.GoalFaculty
import com.google.gson.annotations.SerializedName

@Keep
data class ResultsFacultyList(
    @SerializedName("results") var results: ArrayList<GoalFaculty>?
)

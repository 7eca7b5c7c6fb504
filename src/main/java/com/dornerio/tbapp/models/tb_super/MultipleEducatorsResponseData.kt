/*
 * Maps the JSON "faculties" array to a nullable GoalFaculty list, which stays null when the key is
 * absent.
 */
package com.dornerio.tbapp.models.tb_super

import com.dornerio.tbapp.models.tb_super.faculty.GoalFaculty
import com.google.gson.annotations.SerializedName

data class MultipleEducatorsResponseData(
        @SerializedName("faculties")
        val faculty: List<GoalFaculty>? = null
)

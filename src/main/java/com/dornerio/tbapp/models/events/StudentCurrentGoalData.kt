/*
 * Maps JSON key currentGoal to a nullable string, marked Expose for filtered Gson.
 */
package com.dornerio.tbapp.models.events

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StudentCurrentGoalData(

    @Expose
    @SerializedName("currentGoal")
    val currentGoal: String? = null
)

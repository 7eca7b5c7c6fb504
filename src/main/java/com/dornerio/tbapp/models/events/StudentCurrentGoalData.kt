package com.dornerio.tbapp.models.events

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Defaults to null when the currentGoal key is absent.
 */
data class StudentCurrentGoalData(

    @a_2
    @c_2("currentGoal")
    val currentGoal: String? = null
)

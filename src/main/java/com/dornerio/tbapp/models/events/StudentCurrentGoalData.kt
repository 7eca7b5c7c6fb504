package com.dornerio.tbapp.models.events

import yj.a_2
import yj.c_2

/**
 * Defaults to null when the currentGoal key is absent.
 */
data class StudentCurrentGoalData(

    @a_2
    @c_2("currentGoal")
    val currentGoal: String? = null
)

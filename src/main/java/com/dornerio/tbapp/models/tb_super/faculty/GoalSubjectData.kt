/*
 * Holds the subject list, which defaults to empty when built without one.
 */
package com.dornerio.tbapp.models.tb_super.faculty

import com.google.gson.annotations.SerializedName

data class GoalSubjectData(

    @SerializedName("subjects")
    val subjects: List<GoalSubject> = mutableListOf()
)

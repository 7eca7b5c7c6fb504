/*
 * Describes one subject with a count; the JSON key "_id" fills subjectId.
 */
package com.dornerio.tbapp.models.tb_super.faculty

import com.google.gson.annotations.SerializedName

data class GoalSubject(
    @SerializedName("_id")
    val subjectId: String? = null,
    val name: String? = null,
    val count: Int? = null
)

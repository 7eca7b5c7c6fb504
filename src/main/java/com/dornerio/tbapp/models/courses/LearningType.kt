package com.dornerio.tbapp.models.courses

import com.google.gson.annotations.SerializedName as c_2

/**
 * An id and name pair, used both as an entity's single learningType and in its courses list.
 */
data class LearningType (
        @c_2("id")
        val id : String,
        @c_2("name")
        val name : String
)

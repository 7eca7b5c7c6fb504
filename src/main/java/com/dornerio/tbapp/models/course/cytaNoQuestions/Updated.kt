package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are vars; mutating one changes hashCode, which breaks lookups in hashed collections.
 */
data class Updated(
    @c_2("by")
    var by: String,
    @c_2("on")
    var on: String
)

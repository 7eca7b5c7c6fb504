/*
 * Pairs mutable by and on strings, mapped from JSON keys of the same names.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.google.gson.annotations.SerializedName

data class Updated(
    @SerializedName("by")
    var by: String,
    @SerializedName("on")
    var on: String
)

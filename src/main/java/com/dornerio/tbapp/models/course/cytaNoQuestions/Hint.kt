package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.google.gson.annotations.SerializedName

/**
 * The hint of a practice question in one language.
 */
data class Hint(
    @SerializedName("value")
    var value: String?
)

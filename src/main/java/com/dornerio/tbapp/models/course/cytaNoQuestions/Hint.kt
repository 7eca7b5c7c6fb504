package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.google.gson.annotations.SerializedName as c_2

/**
 * The hint of a practice question in one language.
 */
data class Hint(
    @c_2("value")
    var value: String?
)

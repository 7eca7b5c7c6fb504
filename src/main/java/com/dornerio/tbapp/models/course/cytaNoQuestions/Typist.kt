package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.google.gson.annotations.SerializedName as c_2

/**
 * on is a var, so equals and hashCode change if it is reassigned.
 */
data class Typist(
    @c_2("on")
    var on: String
)

package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are vars; mutating one changes hashCode, which breaks lookups in hashed collections.
 */
data class TypistX(
    @c_2("name")
    var name: String,
    @c_2("on")
    var on: String,
    @c_2("uid")
    var uid: String
)

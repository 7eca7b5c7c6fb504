/*
 * Holds name, on and uid as mutable strings, each mapped from the JSON key of the same name.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.google.gson.annotations.SerializedName

data class TypistX(
    @SerializedName("name")
    var name: String,
    @SerializedName("on")
    var on: String,
    @SerializedName("uid")
    var uid: String
)

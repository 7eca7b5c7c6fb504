/*
 * Wraps one mutable on string, read from the JSON key on.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.google.gson.annotations.SerializedName

data class Typist(
    @SerializedName("on")
    var on: String
)

/*
 * Gson-mapped pair of an integer "id" and a string "on" from JSON.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.google.gson.annotations.SerializedName

data class AuthorX(
    @SerializedName("id")
    var id: Int,
    @SerializedName("on")
    var on: String
)

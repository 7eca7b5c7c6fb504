/*
 * Gson-mapped holder for one string under the JSON key "on", shaped like Author.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.google.gson.annotations.SerializedName

data class Copied(
    @SerializedName("on")
    var on: String
)

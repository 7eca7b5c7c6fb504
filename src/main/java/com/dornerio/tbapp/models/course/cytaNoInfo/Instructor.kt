/*
 * Pairs an id and a name, both strings that Gson maps from same-named keys.
 */
package com.dornerio.tbapp.models.course.cytaNoInfo

import com.google.gson.annotations.SerializedName

data class Instructor(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String
)

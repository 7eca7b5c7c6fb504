/*
 * Pairs an id with a name, both read from same-named JSON keys.
 */
package com.dornerio.tbapp.models.course.cytaNoInfo

import com.google.gson.annotations.SerializedName

data class SpecificExam(
        @SerializedName("id")
        var id: String,
        @SerializedName("name")
        var name: String
)

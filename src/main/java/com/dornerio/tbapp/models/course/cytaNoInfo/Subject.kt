/*
 * Maps a JSON object's id and name keys onto two mutable strings.
 */
package com.dornerio.tbapp.models.course.cytaNoInfo

import com.google.gson.annotations.SerializedName

data class Subject(
        @SerializedName("id")
        var id: String,
        @SerializedName("name")
        var name: String
)

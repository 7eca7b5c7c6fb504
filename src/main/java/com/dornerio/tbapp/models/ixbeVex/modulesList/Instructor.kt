/*
 * Holds an instructor's id and name read from JSON keys.
 */
package com.dornerio.tbapp.models.ixbeVex.modulesList

import com.google.gson.annotations.SerializedName

data class Instructor(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)

package com.dornerio.tbapp.models.courses

import com.google.gson.annotations.SerializedName as c_2

/**
 * Names one resource and tags it with its language.
 */
data class ResourceObjects(
    @c_2("language")
    val language: String,
    @c_2("name")
    val name: String
)

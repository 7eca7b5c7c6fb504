package com.dornerio.tbapp.models.courses

import com.google.gson.annotations.SerializedName as c_2

/**
 * Pairs a text value with the language it is written in.
 */
data class NameObject(
    @c_2("language")
    val language: String,
    @c_2("value")
    val value: String
)

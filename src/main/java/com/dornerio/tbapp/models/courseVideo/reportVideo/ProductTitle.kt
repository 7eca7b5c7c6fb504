/*
 * Pairs a language with a course name that Gson maps from the key "value".
 */
package com.dornerio.tbapp.models.courseVideo.reportVideo

import com.google.gson.annotations.SerializedName

data class ProductTitle(
    @SerializedName("language")
    val language: String,
    @SerializedName("value")
    val courseName: String
)

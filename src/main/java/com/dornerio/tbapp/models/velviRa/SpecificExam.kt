package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Kept from minification; fields map by the names given in the annotations.
 */
@Keep
data class SpecificExam(
    @c_2("id")
    val id: String?,
    @c_2("name")
    val name: String?
)

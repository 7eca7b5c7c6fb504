package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The c_2 names fix the wire keys, so renaming these properties leaves parsing unchanged.
 */
@Keep
data class LearningType(
    @c_2("id")
    val id: String?,
    @c_2("name")
    val name: String?
)

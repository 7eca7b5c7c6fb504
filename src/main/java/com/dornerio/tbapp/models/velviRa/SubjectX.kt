package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Kept from minification; same mapped id and name shape as Subject.
 */
@Keep
data class SubjectX(
    @c_2("id")
    val id: String?,
    @c_2("name")
    val name: String?
)

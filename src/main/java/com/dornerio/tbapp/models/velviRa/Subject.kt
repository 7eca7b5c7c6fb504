package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Kept from minification; id and name may be absent, so both are nullable.
 */
@Keep
data class Subject(
    @c_2("id")
    val id: String?,
    @c_2("name")
    val name: String?
)

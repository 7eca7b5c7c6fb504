package com.dornerio.tbapp.models.scholarshipTest.survey

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, including id, unlike Form's id.
 */
@Keep
data class Option(
    @c_2("active")
    val active: Boolean?,
    @c_2("_id")
    val `id`: String?,
    @c_2("text")
    val text: String?
)

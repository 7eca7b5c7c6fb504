/*
 * Payload of a survey post response, carrying a nullable list of id strings.
 */
package com.dornerio.tbapp.models.scholarshipTest.survey

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DataX(
    @SerializedName("id")
    val `id`: List<String>?
)

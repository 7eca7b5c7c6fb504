/*
 * Gson model of one bucket and its sections; all fields except _id are nullable, so callers must
 * handle absent values.
 */
package com.dornerio.tbapp.models.tests.garleLin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Bucket(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("maxAttemptLimit")
    val maxAttemptLimit: Int?,
    @SerializedName("sectionDuration")
    val sectionDuration: Int?,
    @SerializedName("sections")
    val sections: List<Section>?,
    @SerializedName("title")
    val title: String?
)

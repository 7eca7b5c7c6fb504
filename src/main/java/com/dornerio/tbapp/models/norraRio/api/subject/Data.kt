/*
 * Payload that Gson fills with a nullable list of nullable Subject entries.
 */
package com.dornerio.tbapp.models.norraRio.api.subject

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("subjects")
    val subjects: List<Subject?>?
)

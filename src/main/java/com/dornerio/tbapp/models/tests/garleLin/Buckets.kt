/*
 * Top-level Gson wrapper around a nullable list of buckets.
 */
package com.dornerio.tbapp.models.tests.garleLin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Buckets(
    @SerializedName("buckets")
    val buckets: List<Bucket>?
)

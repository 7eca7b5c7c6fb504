package com.dornerio.tbapp.models.tests.garleLin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The buckets list is nullable, so callers must handle it being absent.
 */
@Keep
data class Buckets(
    @c_2("buckets")
    val buckets: List<Bucket>?
)

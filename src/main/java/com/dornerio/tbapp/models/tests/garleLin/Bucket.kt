package com.dornerio.tbapp.models.tests.garleLin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field except _id is nullable, so a bucket may lack limits, sections or title.
 */
@Keep
data class Bucket(
    @c_2("_id")
    val _id: String,
    @c_2("maxAttemptLimit")
    val maxAttemptLimit: Int?,
    @c_2("sectionDuration")
    val sectionDuration: Int?,
    @c_2("sections")
    val sections: List<Section>?,
    @c_2("title")
    val title: String?
)

package com.dornerio.tbapp.models.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * An exam (target) as search and suggestion lists return it. isEnrolled comes from the server;
 * enrolled is flipped on the device when the student adds or removes the exam. searchId,
 * searchPage and index are set by the search screens for click tracking.
 */
@Keep
data class Target(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("properties")
    val properties: Properties,
    @SerializedName("stats")
    val stats: Stats,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("isEnrolled")
    var isEnrolled: Boolean = false,
    @SerializedName("studentImages")
    val studentImages: List<String?>? = emptyList(),
    @set:JvmName("setEnrolledOnDevice")
    var enrolled: Boolean = false,
    var searchId: String? = null,
    var searchPage: String? = null,
    var index: Int = 0
) {
    val id: String
        get() = _id
}

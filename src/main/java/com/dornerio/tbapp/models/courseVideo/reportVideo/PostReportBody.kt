/*
 * Holds a video report for sending; Gson writes each property under its SerializedName key, so
 * reportText goes out as "text" and checkedIssues as "mo".
 */
package com.dornerio.tbapp.models.courseVideo.reportVideo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostReportBody(
    @SerializedName("entityId")
    var entityId: String,
    @SerializedName("entityType")
    var entityType: String,
    @SerializedName("text")
    var reportText: String,
    @SerializedName("image")
    var imageLinks: List<String>,
    @SerializedName("isThroughout")
    var isThroughout: Boolean,
    @SerializedName("mo")
    var checkedIssues: List<String>,
    @SerializedName("timestamp")
    var timestamp: Int,
    @SerializedName("productId")
    var courseId: String? = "",
    @SerializedName("productTitle")
    var productName: ArrayList<ProductTitle>? = null
)

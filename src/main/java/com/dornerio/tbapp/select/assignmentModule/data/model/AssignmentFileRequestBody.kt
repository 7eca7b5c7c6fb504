/*
 * A Gson body that is serialised under the keys resource, comment and fileName, each of which
 * defaults to an empty string.
 */
package com.dornerio.tbapp.select.assignmentModule.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AssignmentFileRequestBody(
    @SerializedName("resource")
    val resource: String = "",
    @SerializedName("comment")
    val comment: String = "",
    @SerializedName("fileName")
    val fileName: String = ""
)

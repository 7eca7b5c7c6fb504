/*
 * Defines the JSON body for posting a comment: a Details payload plus the target entity's id and
 * type, with Gson mapping each field by its serialized name.
 */
package com.dornerio.tbapp.models.doubts.comments

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PostCommentRequestBody(
        @SerializedName("details")
        var details: Details = Details(),
        @SerializedName("entityId")
        var entityId: String? = null,
        @SerializedName("entityType")
        var entityType: String? = null
)

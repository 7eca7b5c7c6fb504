package com.dornerio.tbapp.models.doubts.comments

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

/**
 * Sent as a request body; every field is mutable, so callers fill it in after building it with the
 * default empty details.
 */
@Keep
data class PostCommentRequestBody(
        @c_2("details")
        var details: Details = Details(),
        @c_2("entityId")
        var entityId: String? = null,
        @c_2("entityType")
        var entityType: String? = null
)

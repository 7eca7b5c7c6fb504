package com.dornerio.tbapp.models.doubts.comments

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only data has no default, so a missing data key needs a nullable holder; the other fields fall
 * back to empty or false.
 */
@Keep
data class PostCommentResponse(
    @c_2("curTime")
    val curTime: String? = "",
    @c_2("success")
    val success: Boolean? = false,
    @c_2("message")
    val message: String? = "",
    @c_2("data")
    val data: CommentData?
)

package com.dornerio.tbapp.models.doubts.comments

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Since data has no default, this class has no no-arg constructor, so Gson skips the defaults and
 * missing keys arrive as null rather than "" or false.
 */
@Keep
data class PostCommentResponse(
    @SerializedName("curTime")
    val curTime: String? = "",
    @SerializedName("success")
    val success: Boolean? = false,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("data")
    val data: CommentData?
)

/*
 * Holds the one item sent under JSON key comment, exposed as answer.
 */
package com.dornerio.tbapp.models.doubts.comments

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommentData(
    @SerializedName("comment") val answer: CommentItem?
)

/*
 * List under JSON key details, held as answers; null if absent.
 */
package com.dornerio.tbapp.models.doubts.comments

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("details") val answers: ArrayList<CommentItem>?
)

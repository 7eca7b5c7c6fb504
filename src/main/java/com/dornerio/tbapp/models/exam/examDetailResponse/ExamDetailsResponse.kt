/*
 * Top-level envelope for exam detail replies; the data key maps onto examData via SerializedName.
 */
package com.dornerio.tbapp.models.exam.examDetailResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExamDetailsResponse(
    val curTime: String,
    @SerializedName("data")
    val examData: ExamData,
    val message: String,
    val success: Boolean
)

/*
 * Models a JSON response that Gson parses for a practice summary. The success flag, message and
 * curTime sit beside data, and data holds one summary of measured accuracy and speed, each paired
 * with a stage number and a target value.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GalveVanPracticeSummary(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
) {
    @Keep
    data class Data(
        @SerializedName("summary")
        val summary: Summary?
    ) {
        @Keep
        data class Summary(
            @SerializedName("accuracy")
            val accuracy: Float,
            @SerializedName("accuracyStage")
            val accuracyStage: Int,
            @SerializedName("speed")
            val speed: Float,
            @SerializedName("speedStage")
            val speedStage: Int,
            @SerializedName("targetAccuracy")
            val targetAccuracy: Float,
            @SerializedName("targetSpeed")
            val targetSpeed: Float
        )
    }
}

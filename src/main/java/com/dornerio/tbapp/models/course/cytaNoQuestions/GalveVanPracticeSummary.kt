package com.dornerio.tbapp.models.course.cytaNoQuestions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field here is nullable, so an absent or failed response still yields an instance; check
 * success and data before use.
 */
@Keep
data class GalveVanPracticeSummary(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val data: Data?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
) {
    /**
     * summary may be null, so callers must handle a missing summary.
     */
    @Keep
    data class Data(
        @c_2("summary")
        val summary: Summary?
    ) {
        /**
         * All six fields are non-null primitives with no defaults, so every instance must supply
         * each value.
         */
        @Keep
        data class Summary(
            @c_2("accuracy")
            val accuracy: Float,
            @c_2("accuracyStage")
            val accuracyStage: Int,
            @c_2("speed")
            val speed: Float,
            @c_2("speedStage")
            val speedStage: Int,
            @c_2("targetAccuracy")
            val targetAccuracy: Float,
            @c_2("targetSpeed")
            val targetSpeed: Float
        )
    }
}

/*
 * Wraps a Gson-decoded super-group reply: an envelope with time, message and success flag holds
 * Data, whose list holds SuperGroup entries, each with its own logo/title properties and target
 * stats.
 */
package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TargetSuperGroupResponse(
    @SerializedName("curTime")
    var curTime: String?,
    @SerializedName("data")
    var `data`: Data?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("success")
    var success: Boolean?
) {
    @Keep
    data class Data(
        @SerializedName("superGroup")
        var superGroup: List<SuperGroup?>?
    ) {
        /**
         * JSON key "targetsCount" fills targetCount; isSelected has no key annotation and is false
         * when built in code.
         */
        @Keep
        data class SuperGroup(
            @SerializedName("_id")
            var id: String?,
            @SerializedName("targetsCount")
            var targetCount: Int?,
            @SerializedName("properties")
            var properties: Property?,
            @SerializedName("stats")
            var stats: Stats?,
            var isSelected: Boolean = false
        ) {
            /**
             * Nested inside SuperGroup, so the stats field above resolves to this type with its
             * single count.
             */
            @Keep
            data class Stats(
                @SerializedName("pypTargetsCount")
                var pypTargetCount: Int?,
            )

            @Keep
            data class Property(
                @SerializedName("logo")
                var logo: String?,
                @SerializedName("title")
                var title: String?

            )
        }
    }
}

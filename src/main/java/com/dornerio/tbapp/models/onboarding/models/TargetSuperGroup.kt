package com.dornerio.tbapp.models.onboarding.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing or null key in the response yields null instead of failing
 * the parse. The quoted names in SerializedName are the wire keys; renaming a property is safe, changing the
 * string is not.
 */
@Keep
data class TargetSuperGroup(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
) {
    @Keep
    data class Data(
        @SerializedName("targetCategory")
        val targetCategory: TargetCategory?
    ) {
        /**
         * discoverableTGs reuses TargetGroups.TargetGroup, so changes to that model also change
         * how this list is read.
         */
        @Keep
        data class TargetCategory(
            @SerializedName("createdby")
            val createdby: Createdby?,
            @SerializedName("discoverableTGs")
            val discoverableTGs: List<TargetGroups.TargetGroup>?,
            @SerializedName("_id")
            val id: String?,
            @SerializedName("isPrivate")
            val isPrivate: Boolean?,
            @SerializedName("properties")
            val properties: Properties?,
            @SerializedName("stage")
            val stage: String?,
            @SerializedName("stats")
            val stats: Stats?,
            @SerializedName("updatedby")
            val updatedby: List<Updatedby>?

        ) {
            @Keep
            data class Createdby(
                @SerializedName("on")
                val on: String?,
                @SerializedName("userId")
                val userId: String?
            )

            /**
             * id has no SerializedName key and defaults to an empty string; the caller sets it after parsing.
             */
            @Keep
            data class Properties(
                @SerializedName("description")
                val description: String?,
                @SerializedName("logo")
                val logo: String?,
                @SerializedName("smallTitle")
                val smallTitle: Any?,
                @SerializedName("title")
                val title: String?,
                @SerializedName("weight")
                val weight: Int?,
                var id: String? = ""
            )

            @Keep
            data class Stats(
                @SerializedName("pypTargetsCount")
                val pypTargetsCount: Int?,
                @SerializedName("studentCount")
                val studentCount: Int?,
                @SerializedName("targetsCount")
                val targetsCount: Int?
            )

            @Keep
            data class Updatedby(
                @SerializedName("on")
                val on: String?,
                @SerializedName("userId")
                val userId: String?
            )
        }
    }
}

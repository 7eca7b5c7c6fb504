package com.dornerio.tbapp.models.onboarding.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a missing or null key in the response yields null instead of failing
 * the parse. The quoted names in c_2 are the wire keys; renaming a property is safe, changing the
 * string is not.
 */
@Keep
data class TargetSuperGroup(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val `data`: Data?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
) {
    @Keep
    data class Data(
        @c_2("targetCategory")
        val targetCategory: TargetCategory?
    ) {
        /**
         * discoverableTGs reuses TargetGroups.TargetGroup, so changes to that model also change
         * how this list is read.
         */
        @Keep
        data class TargetCategory(
            @c_2("createdby")
            val createdby: Createdby?,
            @c_2("discoverableTGs")
            val discoverableTGs: List<TargetGroups.TargetGroup>?,
            @c_2("_id")
            val id: String?,
            @c_2("isPrivate")
            val isPrivate: Boolean?,
            @c_2("properties")
            val properties: Properties?,
            @c_2("stage")
            val stage: String?,
            @c_2("stats")
            val stats: Stats?,
            @c_2("updatedby")
            val updatedby: List<Updatedby>?

        ) {
            @Keep
            data class Createdby(
                @c_2("on")
                val on: String?,
                @c_2("userId")
                val userId: String?
            )

            /**
             * id has no c_2 key and defaults to an empty string; the caller sets it after parsing.
             */
            @Keep
            data class Properties(
                @c_2("description")
                val description: String?,
                @c_2("logo")
                val logo: String?,
                @c_2("smallTitle")
                val smallTitle: Any?,
                @c_2("title")
                val title: String?,
                @c_2("weight")
                val weight: Int?,
                var id: String? = ""
            )

            @Keep
            data class Stats(
                @c_2("pypTargetsCount")
                val pypTargetsCount: Int?,
                @c_2("studentCount")
                val studentCount: Int?,
                @c_2("targetsCount")
                val targetsCount: Int?
            )

            @Keep
            data class Updatedby(
                @c_2("on")
                val on: String?,
                @c_2("userId")
                val userId: String?
            )
        }
    }
}

/*
 * Holds one practice chapter parsed by Gson from JSON, with nested Meta, Properties and Summary
 * objects filled from keys of the same names. Gson sets fields by reflection, so a key missing
 * from the JSON can leave a non-null Kotlin property null at runtime.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PracticeChapter(
    @SerializedName("createdOn")
    val createdOn: String?,
    @SerializedName("_id")
    val id: String,
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("properties")
    val properties: Properties,
    @SerializedName("stage")
    val stage: String?,
    @SerializedName("subId")
    val subId: String,
    @SerializedName("summary")
    val summary: Summary,
    @SerializedName("updatedOn")
    val updatedOn: String?,
    @SerializedName("studentImages")
    val studentImages: List<String>?,
    @SerializedName("speedStage")
    val speedStage: Int?,
    @SerializedName("accuracyStage")
    val accuracyStage: Int?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    var type: String
) {
    @Keep
    data class Meta(
        @SerializedName("questionCount")
        val questionCount: Int
    )

    @Keep
    data class Properties(
        @SerializedName("title")
        val title: String
    )

    @Keep
    data class Summary(
        @SerializedName("accuracy")
        val accuracy: Int?,
        @SerializedName("completedQuestionCount")
        val completedQuestionCount: Int,
        @SerializedName("last_modeule_image")
        val lastModeuleImage: String?,
        @SerializedName("last_module_name")
        val lastModuleName: String,
        @SerializedName("speed")
        val speed: Int
    )

    companion object {
        const val CONTINUE_CHAPTER = "continue_chapter"
        const val ALL_CHAPTER = "all_chapter"
    }
}

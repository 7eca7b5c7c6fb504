package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PracticeChapter(
    @c_2("createdOn")
    val createdOn: String?,
    @c_2("_id")
    val id: String,
    @c_2("meta")
    val meta: Meta,
    @c_2("properties")
    val properties: Properties,
    @c_2("stage")
    val stage: String?,
    @c_2("subId")
    val subId: String,
    @c_2("summary")
    val summary: Summary,
    @c_2("updatedOn")
    val updatedOn: String?,
    @c_2("studentImages")
    val studentImages: List<String>?,
    @c_2("speedStage")
    val speedStage: Int?,
    @c_2("accuracyStage")
    val accuracyStage: Int?,
    @c_2("iconUrl")
    val iconUrl: String?,
    var type: String
) {
    @Keep
    data class Meta(
        @c_2("questionCount")
        val questionCount: Int
    )

    @Keep
    data class Properties(
        @c_2("title")
        val title: String
    )

    /**
     * The key last_modeule_image is spelled that way in the payload, so correcting it would stop
     * the image from being read.
     */
    @Keep
    data class Summary(
        @c_2("accuracy")
        val accuracy: Int?,
        @c_2("completedQuestionCount")
        val completedQuestionCount: Int,
        @c_2("last_modeule_image")
        val lastModeuleImage: String?,
        @c_2("last_module_name")
        val lastModuleName: String,
        @c_2("speed")
        val speed: Int
    )

    /**
     * These values are meant for type, separating chapters shown for continuing from the full
     * chapter list.
     */
    companion object {
        const val CONTINUE_CHAPTER = "continue_chapter"
        const val ALL_CHAPTER = "all_chapter"
    }
}

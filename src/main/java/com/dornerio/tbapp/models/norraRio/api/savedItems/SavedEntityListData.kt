/*
 * Holds one saved item decoded from JSON by Gson. Each annotated property reads the JSON key named
 * in its annotation, and entityType, entityId, slug, content, duration and vote are matched by
 * their own Kotlin names. The list of concepts comes from the "gtts" key. Every property except
 * vote is nullable, so a key missing from the payload leaves that property null.
 */
package com.dornerio.tbapp.models.norraRio.api.savedItems

import androidx.annotation.Keep
import com.dornerio.tbapp.models.norraRio.api.Entity
import com.dornerio.tbapp.models.norraRio.api.GlobalConcept
import com.dornerio.tbapp.models.norraRio.api.SavedQuestionData
import com.dornerio.tbapp.models.norraRio.api.Tip
import com.google.gson.annotations.SerializedName

@Keep
data class SavedEntityListData(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("savedOn")
    var savedOn: String?,
    @SerializedName("parentDetails")
    val parentDetails: ParentDetails?,
    @SerializedName("progress")
    val progress: Progress?,
    val entityType: String?,
    val entityId: String?,
    var slug: String? = "",
    var content: String? = "",

    @SerializedName("saved_time")
    var date: String? = "",

    @SerializedName("word_count")
    var wordCount: String? = "",

    @SerializedName("ttid")
    var ttId: String? = "",

    @SerializedName("data")
    var data: SavedQuestionData?,

    @SerializedName(value = "gtts")
    val globalConcepts: List<GlobalConcept>?,

    @SerializedName("isAttempted")
    val isAttempted: Boolean?,

    @SerializedName("lang")
    val lang: String?,

    @SerializedName("languages")
    val languages: List<String>?,

    @SerializedName("client")
    val client: String?,

    @SerializedName("likeCount")
    val likeCount: Int? = 0,

    @SerializedName("disLikeCount")
    val disLikeCount: Int? = 0,

    @SerializedName("type")
    val type: String? = "",

    @SerializedName("isNum")
    val isNum: Boolean? = false,

    @SerializedName("tips")
    val tips: List<Tip>?,
    @SerializedName("entity")
    val entity: Entity?,

    @SerializedName("createdOn")
    val createdOn: String?,

    @SerializedName("updatedOn")
    val updatedOn: String? = "",

    @SerializedName("sid")
    val sid: String?,
    val duration: Long? = 0,
    var vote: Int = 0
)

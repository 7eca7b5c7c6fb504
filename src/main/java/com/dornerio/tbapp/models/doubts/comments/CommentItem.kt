/*
 * Gson-mapped record of one posted entry with its author, counts and flags; several keys are
 * renamed, so likes fills upVotes and _id fills Id.
 */
package com.dornerio.tbapp.models.doubts.comments

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.misc.User

/**
 * Because details and user lack defaults, Gson builds this without a constructor and missing keys
 * give null; the on field accepts either on or postedOn.
 */
@Keep
data class CommentItem (
    @SerializedName("entityType") val entityType: String? = "",
    @SerializedName("isArchived") val isArchived: Boolean? = false,
    @SerializedName("likes") val upVotes: Int? = 0,
    @SerializedName("entityId") val entityId: String? = "",
    @SerializedName("sid") val sid: String? = "",
    @SerializedName("commentsCount") val commentsCount: Int? = 0,
    @SerializedName("upVoted") val upVoted: Boolean? = false,
    @SerializedName("client") val client: String? = "",
    @SerializedName("details") val details: com.dornerio.tbapp.models.misc.Details?,
    @SerializedName("_id") val Id: String? = "",
    @SerializedName("isBestAnswer") val isBestAnswer: Boolean? = false,
    @SerializedName("user") val user: User?,
    @SerializedName("did") val did: String? = "",
    @SerializedName(value = "on", alternate = ["postedOn" ]) val on: String? = ""
    )

/*
 * Describes one answer as Gson maps it from JSON: votes, archive and best-answer flags, author,
 * details and ids. Some parameters lack defaults, so no no-arg constructor exists, and Gson may
 * then build the object without running the Kotlin defaults, leaving absent fields null.
 */
package com.dornerio.tbapp.models.doubts.answer

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.misc.User

/**
 * The property replies is filled from the JSON key commentsCount, so renaming either side breaks
 * that mapping.
 */
@Keep
data class AnswersItem(

	@field:SerializedName("entityType")
	val entityType: String? ="",

	@field:SerializedName("isArchived")
	val isArchived: Boolean? = false,

	@field:SerializedName("upVotes")
	val upVotes: Int? = 0,

	@field:SerializedName("entityId")
	val entityId: String? ="",

	@field:SerializedName("sid")
	val sid: String? = "",

	@field:SerializedName("commentsCount")
	val replies: Int = 0,

	@field:SerializedName("upVoted")
	val upVoted: Boolean? = false,

	@field:SerializedName("client")
	val client: String? = "",

	@field:SerializedName("details")
	val details: com.dornerio.tbapp.models.misc.Details?,

	@field:SerializedName("_id")
	val Id: String? = "",

	@field:SerializedName("isBestAnswer")
	val isBestAnswer: Boolean? = false,

	@field:SerializedName("user")
	val user: User?,

	@field:SerializedName("did")
	val did: String? =  "",

	@field:SerializedName("on")
	val on: String? = "",

	@field:SerializedName("isModeratorAns")
	val isModeratorAns: Boolean
)

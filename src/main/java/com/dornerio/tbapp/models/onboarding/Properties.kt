/*
 * Maps display and enrolment fields from JSON, plus lists of group and super-group entries.
 */
package com.dornerio.tbapp.models.onboarding

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * stateTags has no SerializedName, so Gson reads it from the key stateTags. Gson does not enforce
 * the non-null types of logo, title and superGroupInfo.
 */
@Keep
data class Properties(

	@field:SerializedName("description")
	val description: String?,

	@field:SerializedName("groupInfo")
	val groupInfo: List<GroupInfo?>?,

	@field:SerializedName("isEnrollable")
	val isEnrollable: Boolean?,

	@field:SerializedName("logo")
	val logo: String,

	@field:SerializedName("noEntityPresent")
	val noEntityPresent: Boolean?,

	@field:SerializedName("passText")
	val passText: String?,

	@field:SerializedName("subTitle")
	val subTitle: Any?,

	@field:SerializedName("superGroupInfo")
	val superGroupInfo: List<SuperGroupInfo>,

	@field:SerializedName("title")
	val title: String,

	@field:SerializedName("webEngageId")
	val webEngageId: String?,
	val stateTags: List<SuperGroupInfo>?
)

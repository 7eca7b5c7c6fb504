/*
 * Carries the answers list and the topAnswers list; either is null when its key is absent.
 */
package com.dornerio.tbapp.models.doubts.answer

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Data(

	@field:SerializedName("answers")
	val answers: List<AnswersItem>?,

	@field:SerializedName("topAnswers")
	val topAnswers: List<AnswersItem>?
)

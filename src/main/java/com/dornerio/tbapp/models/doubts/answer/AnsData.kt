/*
 * Wraps a single answer taken from the JSON key answer.
 */
package com.dornerio.tbapp.models.doubts.answer

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AnsData(

	@field:SerializedName("answer")
	val answer: AnswersItem?
)

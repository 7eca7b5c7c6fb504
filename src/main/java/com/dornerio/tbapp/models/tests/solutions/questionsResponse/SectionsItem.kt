/*
 * Holds one test section's solution results as parsed by Gson: its per-question responses, totals,
 * timing, attempt counts and optional scaled-score and cutoff values, with the section number read
 * from either "ssNo" or "SSNo".
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.tests.analysis2.tests.CutOffsItem
import com.dornerio.tbapp.models.tests.analysis2.tests.SectionalItem

/**
 * Keep stops code shrinking from removing or renaming these fields, which Gson finds by
 * reflection.
 */
@Keep
data class SectionsItem(

		@SerializedName("responses")
		val responses: List<ResponsesItem>?,

		@SerializedName("title")
		val title: String = "",

		@SerializedName("totalMarks")
		var totalMarks: Float,

		@SerializedName("accuracy")
		var accuracy: Float,

		@SerializedName("correct")
		var correct: Float,

		@SerializedName("score")
		var score: Float,

		@SerializedName("timeSpent")
		var timeSpent: Float,

		@SerializedName("totalTimeAllotted")
		var totalTimeAllotted: Float,

		@SerializedName("totalAttemptedCount")
    var totalAttemptedCount: Int,

		@SerializedName("totalQuesCount")
    var totalQuesCount: Int,

		@SerializedName(value = "ssNo", alternate = ["SSNo"])
		var sectionNo: Int,

		@SerializedName("tscore")
		var tscore: Float?,

		@SerializedName("cutoff")
		var cutoff: Float?,

		@SerializedName("maxTScore")
		var maxTScore: Float?,

		@SerializedName("isPersonality")
		var isPersonality: Boolean = false,

		@SerializedName("hasOptionalQuestions")
		var hasOptionalQuestions: Boolean = false,

		@SerializedName("maxAttemptableCount")
		var maxAttemptableCount: Int?,

		@SerializedName("couldHaveAttempted")
		var couldHaveAttempted: Int?

) {
	/**
	 * Declared in the body, so this and the fields below are left out of equals, hashCode,
	 * toString and copy.
	 */
	var asmCutOff: Float = 0f
	var sectionalCutoffItem: SectionalItem?=null
	/**
	 * Stays null until some caller assigns a map.
	 */
	var cutOffsHashMap: HashMap<String, Float>?=null
	var cutOffRangeItemHashMap:HashMap<String,CutOffsItem>?=null
	/**
	 * False unless set to true after parsing.
	 */
	var doesCutOffExists:Boolean=false
}

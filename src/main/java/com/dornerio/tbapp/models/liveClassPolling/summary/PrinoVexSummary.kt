/*
 * Describes the summary of one question: identifiers, type, range, raw stats, student details and
 * rankers, plus two display flags.
 */
package com.dornerio.tbapp.models.liveClassPolling.summary

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

@Keep
data class PrinoVexSummary(
		@SerializedName("co")
        val co: String?,
		@SerializedName("maco")
        val maco: List<Int>?,
		@SerializedName("eid")
        val eid: String?,
		@SerializedName("_id")
        val id: String?,
		@SerializedName("qType")
        val qType: String,
		@SerializedName("qid")
        val qid: String?,
		@SerializedName("range")
        val range: Range?,
		@SerializedName("stats")
        var stats: JsonObject,
		@SerializedName("studentsDetail")
        var studentsDetail: List<StudentsDetail>?,
		@SerializedName("rankers")
        var ranker: List<Ranker>?,
        var showLeaderBoard: Boolean = true,
        var showMyInfoInLeaderBoard: Boolean = true
)

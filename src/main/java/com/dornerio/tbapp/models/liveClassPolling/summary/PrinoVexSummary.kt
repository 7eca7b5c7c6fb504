package com.dornerio.tbapp.models.liveClassPolling.summary

import androidx.annotation.Keep
import com.google.gson.JsonObject as l_2
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PrinoVexSummary(
		@c_2("co")
        val co: String?,
		@c_2("maco")
        val maco: List<Int>?,
		@c_2("eid")
        val eid: String?,
		@c_2("_id")
        val id: String?,
		@c_2("qType")
        val qType: String,
		@c_2("qid")
        val qid: String?,
		@c_2("range")
        val range: Range?,
		@c_2("stats")
        var stats: l_2,
		@c_2("studentsDetail")
        var studentsDetail: List<StudentsDetail>?,
		@c_2("rankers")
        var ranker: List<Ranker>?,
        var showLeaderBoard: Boolean = true,
        var showMyInfoInLeaderBoard: Boolean = true
)

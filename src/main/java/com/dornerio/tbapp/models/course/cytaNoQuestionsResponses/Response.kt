/*
 * Gson model for one recorded response: qid, time as a Long, nullable mo and mmo, and lang, which
 * has no JSON name.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestionsResponses

import com.google.gson.annotations.SerializedName

class Response(
    @SerializedName("mo")
    var mo: String?,
    @SerializedName("qid")
    var qid: String,
    @SerializedName("time")
    var time: Long,
    @SerializedName("mmo")
    var mmo: List<String>?,
    var lang: String = ""
)

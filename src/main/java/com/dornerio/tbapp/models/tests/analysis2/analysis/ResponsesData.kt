/*
 * Gson model of one answer, holding the marked option, the time and the language.
 */
package com.dornerio.tbapp.models.tests.analysis2.analysis

import com.google.gson.annotations.SerializedName

/**
 * Every property is a val, so an instance can't be changed after it is built.
 */
class ResponsesData (
    @SerializedName("markedOption") val markedOption : Float,
    @SerializedName("time" ) val time : Float,
    @SerializedName("lang" ) val lang : String
)

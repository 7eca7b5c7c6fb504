/*
 * Holds a response that Gson fills from the JSON keys curTime, data, success and message, and
 * @Keep stops code shrinking from removing or renaming it.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class NorraRioListResponse(


    @SerializedName("curTime")
    val curTime: String = "",

    @SerializedName("data")
    val data: Data,

    @SerializedName("success")
    val success: Boolean = false,

    @SerializedName("message")
    val message: String = ""
)

/*
 * Gson response model that carries a TestSeriesList payload together with a success flag and a
 * time string.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding.TestSeries

import androidx.annotation.Keep

import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeriesList

import com.google.gson.annotations.SerializedName

@Keep
data class GetSelbeBexResponse(
    @SerializedName("success")
    var success: Boolean = true,
    @SerializedName("data")
    var data: TestSeriesList,
    @SerializedName("curTime")
    var curTime: String =""
)

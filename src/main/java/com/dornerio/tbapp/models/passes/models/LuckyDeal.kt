/*
 * Gson model of a deal, read from matching JSON keys, that can report whether its end time still
 * lies after a given date.
 */
package com.dornerio.tbapp.models.passes.models

import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.passes.ImageInfo
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date

data class LuckyDeal(
    @SerializedName("startTime")
    var startTime : String? = null,
    @SerializedName("endTime")
    val endTime : String? = null,
    @SerializedName("imageInfo")
    var imageInfo: ImageInfo? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("prize")
    val prize: String? = "",
    @SerializedName("contestRules")
    var contestRules : ArrayList<String>?=null,
    @SerializedName("useLimitPerAccount")
    var useLimitPerAccount : Int?= null,
){
    /**
     * True only if endTime passes AppUtils' validity check and parses to a later moment than date;
     * startTime is ignored, and any thrown exception yields false.
     */
    fun isOfferActive(date: Date?): Boolean {
        return try {
            val isValid = AppUtils.isValidServerDate(endTime)
            isValid && AppUtils.parseServerTime(endTime).after(date)
        } catch (e: Exception) {
            false
        }
    }
}

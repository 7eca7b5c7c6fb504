/*
 * Describes a practice item read by Gson, combining plain fields with lists of Target and
 * PurchaseInfo from the course package.
 */
package com.dornerio.tbapp.models.course.cytaNoInfo

import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.course.PurchaseInfo
import com.dornerio.tbapp.models.course.Target

/**
 * The JSON key _id maps to id, target has no annotation so it binds by its own name, and showCalc
 * defaults to false only when built from Kotlin.
 */
data class Practice(

    @SerializedName("_id")
    var id: String,
    @SerializedName("quesCount")
    var quesCount: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("parentTitle")
    var parentTitle: String,
    @SerializedName("containMAMCQ")
    var containMAMCQ: Boolean,
    val target: List<Target>?,
    @SerializedName("languages")
    var languages: List<String>,
    @SerializedName("showCalc")
    var showCalc: Boolean? = false,
    @SerializedName("purchaseInfo")
    val purchaseInfo: List<PurchaseInfo>?
)

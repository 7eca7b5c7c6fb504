/*
 * Gson-mapped bundle of info.ChildPage entries, a Target and a TargetInfo, plus one field filled
 * outside JSON parsing.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExamUpdateAndInfoData(
    @SerializedName("childPages")
    val childPages: List<ChildPage>,
    @SerializedName("target")
    val target: Target,
    @SerializedName("targetInfo")
    val targetInfo: TargetInfo,
    var latestExamUpdates: List<com.dornerio.tbapp.models.ralneRa.childInfo.ChildPage>? = null
)

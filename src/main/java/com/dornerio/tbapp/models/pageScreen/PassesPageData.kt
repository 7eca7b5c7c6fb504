package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.dornerio.tbapp.models.passes.models.FaqItem
import com.google.gson.annotations.SerializedName

/**
 * getAccessTo has no SerializedName name, so it is matched by its property name. announcementStripText
 * defaults to empty and is a var, so it can be overwritten after parsing.
 */
@Keep
data class PassesPageData(
    @field:SerializedName("faq") val faq: List<FaqItem?>?,
    @field:SerializedName("zalnoTo") val zalnoTo: ZalnoTo?,
    @field:SerializedName("_id") val id: String?,
    @field:SerializedName("mockTests") val mockTests: MockTests?,
    @field:SerializedName("onlineCourses") val onlineCourses: OnlineCourses?,
    @field:SerializedName("selectionInfo") val selectionInfo: SelectionInfo?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("examCountInfo") val examCountInfo: String?,
    @field:SerializedName("examCountInfoInt") val examCountInfoInt: Int?,
    @field:SerializedName("type") val type: String?,
    @field:SerializedName("uniqueFeatures") val uniqueFeatures: UniqueFeature?,
    @field:SerializedName("whatIncluded") val whatIncluded: WhatIncluded?,
    @field:SerializedName("activeGlobalPasses") val activeGlobalPasses: ActiveGlobalPasses?,
    @field:SerializedName("totalPYPCount") val totalPypCount: TotalPypCount?,
    @field:SerializedName("benefits") val benefits: List<PassBenefit?>?,
    val getAccessTo: List<GetAccessTo>?,
    @field:SerializedName("announce") var announcementStripText: String = "",
    @field:SerializedName("pointer") val pointers: List<String?>?,
)

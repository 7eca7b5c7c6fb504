package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.dornerio.tbapp.models.passes.models.FaqItem
import com.google.gson.annotations.SerializedName as c_2

/**
 * getAccessTo has no c_2 name, so it is matched by its property name. announcementStripText
 * defaults to empty and is a var, so it can be overwritten after parsing.
 */
@Keep
data class PassesPageData(
    @field:c_2("faq") val faq: List<FaqItem?>?,
    @field:c_2("zalnoTo") val zalnoTo: ZalnoTo?,
    @field:c_2("_id") val id: String?,
    @field:c_2("mockTests") val mockTests: MockTests?,
    @field:c_2("onlineCourses") val onlineCourses: OnlineCourses?,
    @field:c_2("selectionInfo") val selectionInfo: SelectionInfo?,
    @field:c_2("title") val title: String?,
    @field:c_2("examCountInfo") val examCountInfo: String?,
    @field:c_2("examCountInfoInt") val examCountInfoInt: Int?,
    @field:c_2("type") val type: String?,
    @field:c_2("uniqueFeatures") val uniqueFeatures: UniqueFeature?,
    @field:c_2("whatIncluded") val whatIncluded: WhatIncluded?,
    @field:c_2("activeGlobalPasses") val activeGlobalPasses: ActiveGlobalPasses?,
    @field:c_2("totalPYPCount") val totalPypCount: TotalPypCount?,
    @field:c_2("benefits") val benefits: List<PassBenefit?>?,
    val getAccessTo: List<GetAccessTo>?,
    @field:c_2("announce") var announcementStripText: String = "",
    @field:c_2("pointer") val pointers: List<String?>?,
)

/*
 * Gson-mapped category page content: lists of EducatorsInfo and StudentTestimonial entries, plus
 * tsgId and type strings, all declared non-null.
 */
package com.dornerio.tbapp.models.supergroup.superGroupCategoryPageDetails

import com.google.gson.annotations.SerializedName

data class TargetSuperGroupCategoryPageData(
    @SerializedName("educatorsInfo")
    val educatorsInfo: List<EducatorsInfo>,
    @SerializedName("studentTestimonials")
    val studentTestimonials: List<StudentTestimonial>,
    @SerializedName("tsgId")
    val tsgId: String,
    @SerializedName("type")
    val type: String
)

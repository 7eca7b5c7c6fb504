package com.dornerio.tbapp.models.supergroup.superGroupCategoryPageDetails

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both lists are non-null, and tsgId identifies the target super group this page belongs to.
 */
data class TargetSuperGroupCategoryPageData(
    @c_2("educatorsInfo")
    val educatorsInfo: List<EducatorsInfo>,
    @c_2("studentTestimonials")
    val studentTestimonials: List<StudentTestimonial>,
    @c_2("tsgId")
    val tsgId: String,
    @c_2("type")
    val type: String
)

package com.dornerio.tbapp.models.supergroup.superGroupCategoryPageDetails

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each field's wire name comes from its c_2 annotation, so renaming a property leaves the mapped
 * key unchanged.
 */
data class TargetSuperGroupCategoryPageResponse(
        @c_2("curTime")
        val curTime: String,
        @c_2("data")
        val targetSuperGroupCategoryPageData: TargetSuperGroupCategoryPageData,
        @c_2("message")
        val message: String,
        @c_2("success")
        val success: Boolean
)

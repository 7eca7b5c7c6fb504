package com.dornerio.tbapp.models.supergroup.superGroupCategoryPageDetails

import com.google.gson.annotations.SerializedName

/**
 * Each field's wire name comes from its SerializedName annotation, so renaming a property leaves the mapped
 * key unchanged.
 */
data class TargetSuperGroupCategoryPageResponse(
        @SerializedName("curTime")
        val curTime: String,
        @SerializedName("data")
        val targetSuperGroupCategoryPageData: TargetSuperGroupCategoryPageData,
        @SerializedName("message")
        val message: String,
        @SerializedName("success")
        val success: Boolean
)

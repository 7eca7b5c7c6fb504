/*
 * Gson model of a target whose annotated properties map to JSON keys, while isSelected, isLast,
 * targetCategory and selectedSupergroup are mutable flags and labels with defaults.
 */
package com.dornerio.tbapp.models.onboarding

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Target(
    @SerializedName("createdBy")
    val createdBy: com.dornerio.tbapp.models.onboarding.CreatedBy?,
    @SerializedName("_id")
    val id: String,
    @SerializedName("pageProperties")
    val pageProperties: com.dornerio.tbapp.models.onboarding.PageProperties?,
    @SerializedName("properties")
    val properties: com.dornerio.tbapp.models.onboarding.Properties,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("stats")
    val stats: com.dornerio.tbapp.models.onboarding.Stats?,
    @SerializedName("isEnrolled")
    var isEnrolled: Boolean = false,
    val studentImages: List<String?>? = emptyList(),
    var isSelected: Boolean = false,
    var isLast: Boolean = false,
    var targetCategory: String = "All Exams",
    var selectedSupergroup: String = ""
)

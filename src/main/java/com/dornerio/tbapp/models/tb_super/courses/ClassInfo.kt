/*
 * Gson model that pairs an optional image string with the FeatureClass holding the class's
 * features.
 */
package com.dornerio.tbapp.models.tb_super.courses

import com.google.gson.annotations.SerializedName

data class ClassInfo(
    @SerializedName("velviRaImage")
    val velviRaImage: String?,
    @SerializedName("classFeature")
    val classFeature: FeatureClass
)

package com.dornerio.tbapp.models.tb_super.courses

import com.google.gson.annotations.SerializedName as c_2

/**
 * Pairs a selling image with its feature block; the feature block is non-null.
 */
data class ClassInfo(
    @c_2("velviRaImage")
    val velviRaImage: String?,
    @c_2("classFeature")
    val classFeature: FeatureClass
)

package com.dornerio.tbapp.models.tb_super.courses

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps the list of features read from the "features" key.
 */
data class FeatureClass(
    @c_2("features")
    val features: List<ClassFeature>
)

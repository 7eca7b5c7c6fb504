/*
 * Gson model that holds the ClassFeature items read from the "features" key.
 */
package com.dornerio.tbapp.models.tb_super.courses

import com.google.gson.annotations.SerializedName

data class FeatureClass(
    @SerializedName("features")
    val features: List<ClassFeature>
)

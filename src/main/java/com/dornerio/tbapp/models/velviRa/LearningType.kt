package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName names fix the wire keys, so renaming these properties leaves parsing unchanged.
 */
@Keep
data class LearningType(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)

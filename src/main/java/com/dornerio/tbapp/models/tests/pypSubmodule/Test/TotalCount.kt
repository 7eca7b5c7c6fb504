package com.dornerio.tbapp.models.tests.pypSubmodule.Test

import androidx.annotation.Keep
import yj.SerializedName

@Keep
data class TotalCount(
    @SerializedName("relation")
    val relation: String?,
    @SerializedName("value")
    val value: Int?
)

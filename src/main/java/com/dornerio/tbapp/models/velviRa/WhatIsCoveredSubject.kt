package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both id and name may be null, so callers must handle missing values.
 */
@Keep
data class WhatIsCoveredSubject(
    @c_2("id")
    val id: String?,
    @c_2("name")
    val name: String?
)

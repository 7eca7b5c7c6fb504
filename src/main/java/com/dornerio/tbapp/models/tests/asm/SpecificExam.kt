package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A specific exam a test belongs to.
 */
@Keep
data class SpecificExam(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("title")
    val title: String?
)

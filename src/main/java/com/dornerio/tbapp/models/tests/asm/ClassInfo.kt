/*
 * Gson model combining a nested ClassSlug, an id string and a premium flag; all three are
 * nullable.
 */
package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClassInfo(
    @SerializedName("classSlug")
    val classSlug: ClassSlug?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("isPremium")
    val isPremium: Boolean?
)

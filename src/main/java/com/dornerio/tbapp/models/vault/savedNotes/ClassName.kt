package com.dornerio.tbapp.models.vault.savedNotes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Pairs a value with its language; either may be null.
 */
@Keep
data class ClassName(
    @c_2("language")
    val language: String?,
    @c_2("value")
    val value: String?
)

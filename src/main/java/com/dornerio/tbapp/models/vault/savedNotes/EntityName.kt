package com.dornerio.tbapp.models.vault.savedNotes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Same shape as ClassName: language and value, both nullable.
 */
@Keep
data class EntityName(
    @c_2("language")
    val language: String?,
    @c_2("value")
    val value: String?
)

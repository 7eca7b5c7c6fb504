package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Language and value are both nullable, so a note may arrive without either.
 */
@Keep
data class EditorNote(
        @JsonKey("language")
        var language: String?,
        @JsonKey("value")
        var value: String?
)

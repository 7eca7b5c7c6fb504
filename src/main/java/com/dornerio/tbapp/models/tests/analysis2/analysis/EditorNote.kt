/*
 * Pairs a language with a text value for a note parsed from JSON, both nullable.
 */
package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EditorNote(
        @SerializedName("language")
        var language: String?,
        @SerializedName("value")
        var value: String?
)

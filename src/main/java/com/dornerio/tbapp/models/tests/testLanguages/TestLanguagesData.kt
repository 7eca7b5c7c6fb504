/*
 * Carries the languages present for a test; the list and its entries may be null.
 */
package com.dornerio.tbapp.models.tests.testLanguages

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TestLanguagesData(
    @SerializedName("langsPresent")
    val langsPresent: List<String?>?
)

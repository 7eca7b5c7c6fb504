package com.dornerio.tbapp.models.tests.testLanguages

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both the list and its entries may be null, so readers must filter before use.
 */
@Keep
data class TestLanguagesData(
    @c_2("langsPresent")
    val langsPresent: List<String?>?
)

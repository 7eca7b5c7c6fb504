/*
 * Scholarship marketing payload that bundles the Scholarship details with its test and a
 * registration flag, which defaults to false.
 */
package com.dornerio.tbapp.models.scholarshipTest.marketing

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("scholarship")
    val scholarship: Scholarship,
    @SerializedName("test")
    val test: TestSeriesSectionTest,
    @SerializedName("isRegistered")
    val isRegistered: Boolean = false
)

/*
 * Gson model of a reward's marketing image and title plus its test. The test field has no
 * SerializedName, so Gson maps it by field name.
 */
package com.dornerio.tbapp.models.scholarshipTest.marketing

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.google.gson.annotations.SerializedName

@Keep
data class RewardMarketing(
    @SerializedName("image")
    val image: String?,
    @SerializedName("title")
    val title: String?,
    var test: TestSeriesSectionTest
)

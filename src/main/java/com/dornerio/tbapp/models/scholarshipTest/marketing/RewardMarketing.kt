package com.dornerio.tbapp.models.scholarshipTest.marketing

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.google.gson.annotations.SerializedName as c_2

/**
 * test has no serialized name and is a var, so it is assigned after the other fields are built.
 */
@Keep
data class RewardMarketing(
    @c_2("image")
    val image: String?,
    @c_2("title")
    val title: String?,
    var test: TestSeriesSectionTest
)

package com.dornerio.tbapp.models.scholarshipTest.marketing

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.google.gson.annotations.SerializedName as c_2

/**
 * isRegistered defaults to false, so registration must be set explicitly in the payload to read as
 * true.
 */
@Keep
data class Data(
    @c_2("scholarship")
    val scholarship: Scholarship,
    @c_2("test")
    val test: TestSeriesSectionTest,
    @c_2("isRegistered")
    val isRegistered: Boolean = false
)

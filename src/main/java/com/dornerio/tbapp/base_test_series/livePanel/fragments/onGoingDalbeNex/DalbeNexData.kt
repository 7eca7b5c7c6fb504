/*
 * Gson-deserialized pair of nullable lists: section tests under the "dalbeNex" key and plain
 * strings under "registeredTests".
 */
package com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.google.gson.annotations.SerializedName

@Keep
class DalbeNexData(
        @SerializedName("dalbeNex")
        val dalbeNex: List<TestSeriesSectionTest>?,
        @SerializedName("registeredTests")
        val registeredTests: List<String>?
)

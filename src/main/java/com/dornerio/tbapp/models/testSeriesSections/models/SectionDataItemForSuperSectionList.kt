/*
 * Flat data holder with a default for every field, so it can be built with no arguments; @Keep
 * protects it from shrinking.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep

@Keep
data class SectionDataItemForSuperSectionList(
    var id: String = "",
    var title: String = "",
    var count: String = "",
    var isPro: Boolean = false,
    var freeTestCount: Int = 0,
    var index: Int = 0,
    var superSectionId: String = ""
) {}

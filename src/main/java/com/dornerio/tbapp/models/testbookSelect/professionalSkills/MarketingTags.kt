/*
 * Bundles rating and enrollment text with extra MarketingTagDetails tags and skill strings, all
 * empty by default.
 */
package com.dornerio.tbapp.models.testbookSelect.professionalSkills

import androidx.annotation.Keep

@Keep
data class MarketingTags(
    val rating: String="",
    val enrollment: String="",
    val extraTags: List<MarketingTagDetails> = ArrayList(),
    val learnSkill: List<String> = ArrayList()
)

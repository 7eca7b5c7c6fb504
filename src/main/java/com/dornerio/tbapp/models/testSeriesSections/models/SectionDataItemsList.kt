/*
 * Pairs an untyped list of section entries with a super-section id.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep

@Keep
data class SectionDataItemsList(
    var sectionsList: List<Any>,
    var superSectionId:String=""
)
